/*
 * Wraps an int code and a list of DataBean groups. Each group has a pay_model, a double
 * square_total_pay, a batch_num, a long square_account_time and a list of OrdersBean entries that
 * hold only order_num. All three levels are static Serializable classes, so one instance
 * serializes together with every list beneath it.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class ClearCreditBean implements Serializable {
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {
        /**
         * A boxed Integer, so it can be null, and unboxing it in an int switch or comparison
         * throws NullPointerException when it is absent.
         */
        private Integer pay_model;
        /**
         * A double, so summing several totals can pick up binary rounding error: for example, 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double square_total_pay;
        private String batch_num;
        /**
         * Written with its full nested name, and it refers to the OrdersBean declared below.
         */
        private List<ClearCreditBean.DataBean.OrdersBean> orders;
        private long square_account_time;

        public Integer getPay_model() {
            return pay_model;
        }

        public void setPay_model(Integer pay_model) {
            this.pay_model = pay_model;
        }

        public double getSquare_total_pay() {
            return square_total_pay;
        }

        public void setSquare_total_pay(double square_total_pay) {
            this.square_total_pay = square_total_pay;
        }

        public String getBatch_num() {
            return batch_num;
        }

        public void setBatch_num(String batch_num) {
            this.batch_num = batch_num;
        }

        public List<ClearCreditBean.DataBean.OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<ClearCreditBean.DataBean.OrdersBean> orders) {
            this.orders = orders;
        }

        public long getSquare_account_time() {
            return square_account_time;
        }

        public void setSquare_account_time(long square_account_time) {
            this.square_account_time = square_account_time;
        }

        public static class OrdersBean implements Serializable {
            private String order_num;

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }
        }
    }
}
