/*
 * Wraps a single refund application record: the outer class holds one ApplyOrderRefundInfoBean
 * under the apply_order_refund_info key shown in the sample, and the nested static class carries
 * the record's fields. Every nested field is a String, including numeric, boolean and timestamp
 * values, so callers parse them as needed and must handle null or empty strings. The outer field
 * is null until set, so callers reaching into the nested record must check it first.
 */
package com.ixdenex.base.bean;

public class RefundApplicationDetail {

    /**
     * apply_order_refund_info : {"id":"1","order_num":"20180000100","apply_status":4,"apply_status_str":"申请退款","apply_user":"10100111","verifier":"","pay_amount":"115.4","refund_amount":"0.0","is_all_refund":"false","refund_des":"","refuse_des":"","shop_id":"10000001","store_id":"0","machine_id":"0","create_time":"2018-07-24 19:32:13","modify_time":"2018-07-24 19:32:13"}
     */

    private ApplyOrderRefundInfoBean apply_order_refund_info;

    public ApplyOrderRefundInfoBean getApply_order_refund_info() {
        return apply_order_refund_info;
    }

    public void setApply_order_refund_info(ApplyOrderRefundInfoBean apply_order_refund_info) {
        this.apply_order_refund_info = apply_order_refund_info;
    }

    /**
     * Static nested, so it is created independently of a RefundApplicationDetail instance and then
     * attached via setApply_order_refund_info.
     */
    public static class ApplyOrderRefundInfoBean {
        /**
         * id : 1
         * order_num : 20180000100
         * apply_status : 4
         * apply_status_str : 申请退款
         * apply_user : 10100111
         * verifier :
         * pay_amount : 115.4
         * refund_amount : 0.0
         * is_all_refund : false
         * refund_des :
         * refuse_des :
         * shop_id : 10000001
         * store_id : 0
         * machine_id : 0
         * create_time : 2018-07-24 19:32:13
         * modify_time : 2018-07-24 19:32:13
         */

        private String id;
        private String order_num;
        /**
         * Although the sample carries apply_status as a bare number, the field is a String, so
         * comparisons against status codes must use string equality such as equals rather than ==.
         */
        private String apply_status;
        private String apply_status_str;
        private String apply_user;
        private String verifier;
        /**
         * pay_amount and refund_amount are decimal strings in the sample; parse both before
         * subtracting, and use BigDecimal for exact cents, because parsing a value like 115.4 into
         * a double is inexact.
         */
        private String pay_amount;
        private String refund_amount;
        /**
         * Stored as text; Boolean.parseBoolean returns true only for a case-insensitive "true", so
         * null, an empty string or any other value reads as false.
         */
        private String is_all_refund;
        /**
         * refund_des and refuse_des are separate texts; the sample leaves both as empty strings
         * rather than null.
         */
        private String refund_des;
        private String refuse_des;
        private String shop_id;
        private String store_id;
        private String machine_id;
        /**
         * create_time and modify_time are kept as formatted text with no time zone; parsing them
         * needs a pattern matching the sample's year-month-day hour:minute:second layout.
         */
        private String create_time;
        private String modify_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getApply_status() {
            return apply_status;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public String getApply_status_str() {
            return apply_status_str;
        }

        public void setApply_status_str(String apply_status_str) {
            this.apply_status_str = apply_status_str;
        }

        public String getApply_user() {
            return apply_user;
        }

        public void setApply_user(String apply_user) {
            this.apply_user = apply_user;
        }

        public String getVerifier() {
            return verifier;
        }

        public void setVerifier(String verifier) {
            this.verifier = verifier;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getIs_all_refund() {
            return is_all_refund;
        }

        public void setIs_all_refund(String is_all_refund) {
            this.is_all_refund = is_all_refund;
        }

        public String getRefund_des() {
            return refund_des;
        }

        public void setRefund_des(String refund_des) {
            this.refund_des = refund_des;
        }

        public String getRefuse_des() {
            return refuse_des;
        }

        public void setRefuse_des(String refuse_des) {
            this.refuse_des = refuse_des;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }
    }
}
