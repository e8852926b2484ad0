/*
 * Holds a total and a list of consume record entries. Each entry is a flat set of private fields
 * with matching getters and setters. Some string getters turn null or empty into "", so callers
 * can show or join those values without null checks. The other getters return whatever was stored,
 * which may be null or 0.
 */
package com.ixdenex.member.bean;

import android.text.TextUtils;

import java.util.List;

public class ConsumeRecordBean {

    /**
     * Set independently of the list, so nothing here makes it equal to the list size.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record. The getters for card_id, consume_title, creat_time, mobile, nick, order_id and
     * real_name return "" for null or empty. The getters for email, pay_order_num, serial_id,
     * shopper_name and user_name return the stored value, including null.
     */
    public static class ListBean {
        /**
         * Money fields are doubles, so arithmetic on them can carry binary rounding; for example,
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double blance;
        private String card_id;
        private String consume_title;
        private String creat_time;
        private String email;
        private double give_balance;
        /**
         * Numeric fields default to 0 when never set, so a 0 can mean either unset or a real zero.
         */
        private int id;
        private String mobile;
        private String nick;
        private String order_id;
        private String pay_order_num;
        private int payment;
        private double promotion_price;
        private int promotion_status;
        private String real_name;
        private double real_pay;
        private int record_from;
        private double refund_amount;
        private String serial_id;
        private int shopper_id;
        private String shopper_name;
        private int state;
        private int store_id;
        private double total_pay;
        private int user_info_id;
        private String user_name;
        /**
         * Stored as an int rather than a boolean; its getter returns the value unchanged.
         */
        private int is_all_refund;

        public double getBlance() {
            return blance;
        }

        public void setBlance(double blance) {
            this.blance = blance;
        }

        public String getCard_id() {

            // A null card_id and an empty one both come back as "", so callers cannot tell them
            // apart.
            if (TextUtils.isEmpty(card_id)) {
                return "";
            }
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getConsume_title() {
            if (TextUtils.isEmpty(consume_title)) {
                return "";
            }
            return consume_title;
        }

        public void setConsume_title(String consume_title) {
            this.consume_title = consume_title;
        }

        public String getCreat_time() {
            if (TextUtils.isEmpty(creat_time)) {
                return "";
            }
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        /**
         * Unlike the name and contact getters below, this one can return null.
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public double getGive_balance() {
            return give_balance;
        }

        public void setGive_balance(double give_balance) {
            this.give_balance = give_balance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            if (TextUtils.isEmpty(mobile)) {
                return "";
            }
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick() {
            if (TextUtils.isEmpty(nick)) {
                return "";
            }
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getOrder_id() {
            if (TextUtils.isEmpty(order_id)) {
                return "";
            }
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPay_order_num() {
            // Returned as stored, so it may be null.
            return pay_order_num;
        }

        public void setPay_order_num(String pay_order_num) {
            this.pay_order_num = pay_order_num;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public double getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(double promotion_price) {
            this.promotion_price = promotion_price;
        }

        public int getPromotion_status() {
            return promotion_status;
        }

        public void setPromotion_status(int promotion_status) {
            this.promotion_status = promotion_status;
        }

        public String getReal_name() {
            if (TextUtils.isEmpty(real_name)) {
                return "";
            }
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public double getReal_pay() {
            return real_pay;
        }

        public void setReal_pay(double real_pay) {
            this.real_pay = real_pay;
        }

        public int getRecord_from() {
            return record_from;
        }

        public void setRecord_from(int record_from) {
            this.record_from = record_from;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getSerial_id() {
            // Returned as stored, so it may be null.
            return serial_id;
        }

        public void setSerial_id(String serial_id) {
            this.serial_id = serial_id;
        }

        public int getShopper_id() {
            return shopper_id;
        }

        public void setShopper_id(int shopper_id) {
            this.shopper_id = shopper_id;
        }

        public String getShopper_name() {
            // Returned as stored, so it may be null.
            return shopper_name;
        }

        public void setShopper_name(String shopper_name) {
            this.shopper_name = shopper_name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public double getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(double total_pay) {
            this.total_pay = total_pay;
        }

        public int getUser_info_id() {
            return user_info_id;
        }

        public void setUser_info_id(int user_info_id) {
            this.user_info_id = user_info_id;
        }

        public String getUser_name() {
            // Returned as stored, so it may be null.
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getIs_all_refund() {
            return is_all_refund;
        }

        public void setIs_all_refund(int is_all_refund) {
            this.is_all_refund = is_all_refund;
        }
    }
}
