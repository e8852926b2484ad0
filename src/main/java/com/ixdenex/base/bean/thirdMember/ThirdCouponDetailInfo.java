/*
 * Models a result envelope: a code, a message and a success flag around one nested record of
 * coupon details. Every value, including the cash amount and the start and expiry times, is kept
 * as a String, so any parsing or arithmetic belongs to the caller. Plain getters and setters move
 * data in and out, and nothing is checked, so data may be null when a result carries no coupon.
 */
package com.ixdenex.base.bean.thirdMember;

public class ThirdCouponDetailInfo {

    private String code;
    private DataBean data;
    private String msg;
    /**
     * A primitive, so it reads false until set, unlike the String fields, which start null.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing result instance.
     */
    public static class DataBean {

        /**
         * The cash amount is held as text, so convert it before comparing or adding values.
         */
        private String thirdCouponCash;
        private String thirdCouponCode;
        private String thirdCouponExpireTime;
        private String thirdCouponId;
        private String thirdCouponName;
        private String thirdCouponStartTime;
        private String thirdCouponType;
        /**
         * Status is raw text, with no mapping to fixed values in this class.
         */
        private String status;

        public String getThirdCouponCash() {
            return thirdCouponCash;
        }

        public void setThirdCouponCash(String thirdCouponCash) {
            this.thirdCouponCash = thirdCouponCash;
        }

        public String getThirdCouponCode() {
            return thirdCouponCode;
        }

        public void setThirdCouponCode(String thirdCouponCode) {
            this.thirdCouponCode = thirdCouponCode;
        }

        public String getThirdCouponExpireTime() {
            return thirdCouponExpireTime;
        }

        public void setThirdCouponExpireTime(String thirdCouponExpireTime) {
            this.thirdCouponExpireTime = thirdCouponExpireTime;
        }

        public String getThirdCouponId() {
            return thirdCouponId;
        }

        public void setThirdCouponId(String thirdCouponId) {
            this.thirdCouponId = thirdCouponId;
        }

        public String getThirdCouponName() {
            return thirdCouponName;
        }

        public void setThirdCouponName(String thirdCouponName) {
            this.thirdCouponName = thirdCouponName;
        }

        public String getThirdCouponStartTime() {
            return thirdCouponStartTime;
        }

        public void setThirdCouponStartTime(String thirdCouponStartTime) {
            this.thirdCouponStartTime = thirdCouponStartTime;
        }

        public String getThirdCouponType() {
            return thirdCouponType;
        }

        public void setThirdCouponType(String thirdCouponType) {
            this.thirdCouponType = thirdCouponType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
