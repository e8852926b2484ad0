/*
 * Models a refund-related reply: an outer envelope of an int code, a msg text and a success flag
 * wrapping a DataBean that describes one order's amounts and identifiers plus a nested
 * RefundJsonBean holding a single canRefund flag. Callers read success or code first and then
 * reach data, which stays null when never set, so data and its refundJson should both be
 * null-checked before use.
 */
package com.ixdenex.base.bean.statistics;

public class RefundPayMsg {

    /**
     * code : 200
     * msg :
     * success : true
     */

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so a reply that never set it reads false, the same as an explicit
     * failure.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
     * Every field here is a String, including amounts and has_password, so callers parse them; in
     * the sample has_password holds the text true rather than a boolean.
     */
    public static class DataBean {

        /**
         * has_password : true
         * id : 2
         * left_refund : 5295.00
         * order_date : 2018/12/18 13:38:29
         * pay_model : 支付宝
         * refundJson : {"canRefund":true}
         * total_fee : 5295.00
         * total_pay : 5300.00
         * version_no : NUNE
         */

        private String buyer_email;
        private String has_password;
        private String id;
        private String job_num;
        /**
         * In the sample left_refund 5295.00 equals total_fee, while total_pay is 5300.00, 5.00
         * higher; the class keeps all three as given and enforces no ordering between them.
         */
        private String left_refund;
        /**
         * Text in year/month/day hour:minute:second form per the sample, a different separator
         * from the payment time held in PayResultBean, so one parse pattern will not fit both.
         */
        private String order_date;
        private String out_trade_no;
        private String pay_model;
        private String pay_order_num;
        /**
         * Arrives as a nested object rather than a string, as the sample value shows; if it is
         * absent the getter returns null, so check it before calling isCanRefund.
         */
        private RefundJsonBean refundJson;
        private String total_fee;
        private String total_pay;
        private String trade_no;
        private String version_no;

        public String getBuyer_email() {
            return buyer_email;
        }

        public void setBuyer_email(String buyer_email) {
            this.buyer_email = buyer_email;
        }

        public String getHas_password() {
            return has_password;
        }

        public void setHas_password(String has_password) {
            this.has_password = has_password;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public String getLeft_refund() {
            return left_refund;
        }

        public void setLeft_refund(String left_refund) {
            this.left_refund = left_refund;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getPay_model() {
            return pay_model;
        }

        public void setPay_model(String pay_model) {
            this.pay_model = pay_model;
        }

        public String getPay_order_num() {
            return pay_order_num;
        }

        public void setPay_order_num(String pay_order_num) {
            this.pay_order_num = pay_order_num;
        }

        public RefundJsonBean getRefundJson() {
            return refundJson;
        }

        public void setRefundJson(RefundJsonBean refundJson) {
            this.refundJson = refundJson;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getVersion_no() {
            return version_no;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public static class RefundJsonBean {
            /**
             * canRefund : true
             */

            private boolean canRefund;

            /**
             * Primitive boolean, so it reads false when never set, indistinguishable from an
             * explicit false.
             */
            public boolean isCanRefund() {
                return canRefund;
            }

            public void setCanRefund(boolean canRefund) {
                this.canRefund = canRefund;
            }
        }
    }
}
