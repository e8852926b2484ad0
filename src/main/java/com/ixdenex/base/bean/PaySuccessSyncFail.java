/*
 * Carries a coded response with a message, a sub-message and a list of per-payment records. Each
 * DataBean names the order and payment order numbers, the shop, store and machine, the trade
 * number and pay method, and the amounts paid, received and promoted. Neither class has logic, and
 * both hold whatever a caller sets.
 */
package com.ixdenex.base.bean;

import java.util.List;

public class PaySuccessSyncFail {

    /**
     * The status is a String code, so checks need equals. It is null until set.
     */
    private String code;
    private String msg;
    private String subMsg;
    /**
     * Null until set rather than an empty list, so code that iterates it must check for null
     * first.
     */
    private List<DataBean> data;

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

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built and added to the list without an enclosing
     * PaySuccessSyncFail instance.
     */
    public static class DataBean {

        /**
         * order_num, pay_order_num and trade_no are separate identifiers, and no link between them
         * is enforced here.
         */
        private String trade_no;
        /**
         * Amounts are primitive doubles that default to 0.0, so a missing amount cannot be told
         * apart from a real zero.
         */
        private double third_promotion_fee;
        private double pay_platform_promotion_fee;
        private String shop_id;
        /**
         * An int code that defaults to 0 when unset.
         */
        private int pay_model;
        private String pay_order_num;
        private double receipt_amount;
        private double total_fee;
        private String order_num;
        private String store_id;
        private double total_pay;
        private String machine_id;

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public double getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(double third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public double getPay_platform_promotion_fee() {
            return pay_platform_promotion_fee;
        }

        public void setPay_platform_promotion_fee(double pay_platform_promotion_fee) {
            this.pay_platform_promotion_fee = pay_platform_promotion_fee;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public String getPay_order_num() {
            return pay_order_num;
        }

        public void setPay_order_num(String pay_order_num) {
            this.pay_order_num = pay_order_num;
        }

        public double getReceipt_amount() {
            return receipt_amount;
        }

        public void setReceipt_amount(double receipt_amount) {
            this.receipt_amount = receipt_amount;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(double total_fee) {
            this.total_fee = total_fee;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public double getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(double total_pay) {
            this.total_pay = total_pay;
        }

        public String getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(String machine_id) {
            this.machine_id = machine_id;
        }
    }
}
