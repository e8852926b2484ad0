/*
 * Serializable result holder with a code, a message and a nested DataBean that carries a fee and a
 * coupon code. The data reference stays null until setData is called, so readers must check it
 * before reaching the nested fields.
 */
package com.ixdenex.base.bean.thirdMember;

import java.io.Serializable;
import java.util.List;

public class ThirdCouponVerification implements Serializable {
    private DataBean data;
    private String code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * A primitive double reads 0.0 when never set, so an absent fee cannot be told apart from
         * a zero fee.
         */
        private double thirdPromotionFee;
        private String thirdCouponCode;

        public double getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public void setThirdPromotionFee(double thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }

        public String getThirdCouponCode() {
            return thirdCouponCode;
        }

        public void setThirdCouponCode(String thirdCouponCode) {
            this.thirdCouponCode = thirdCouponCode;
        }
    }
}
