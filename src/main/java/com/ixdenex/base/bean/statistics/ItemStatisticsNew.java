/*
 * Groups an item statistics result: a TotalBean summary next to a list of ItemStatisticsDetail
 * rows, each reached through plain getters and setters. The list is stored and returned as the
 * same reference, so changes a caller makes to it show up for every holder of this object, and it
 * stays null until set.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

public class ItemStatisticsNew {
    private TotalBean total;
    private List<ItemStatisticsDetail> detail;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<ItemStatisticsDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<ItemStatisticsDetail> detail) {
        this.detail = detail;
    }

    /**
     * Summary figures for the whole detail list; nothing in this class computes them from the
     * rows, so they agree with the list only if the producer made them agree.
     */
    public static class TotalBean {
        /**
         * total_count : 142
         * total_discount_fee : 0
         * total_original_price : 1029
         * total_price : 1029
         * total_prop_price : 0
         * total_sum_price : 1029
         */

        private int total_count;//总销售量
        /**
         * In the sample above total_sum_price 1029 equals total_original_price 1029 plus
         * total_prop_price 0 minus total_discount_fee 0.
         */
        private double total_discount_fee;
        private double total_original_price;
        private double total_price;
        private double total_prop_price;
        private double total_sum_price;//合计总金额

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public double getTotal_discount_fee() {
            return total_discount_fee;
        }

        public void setTotal_discount_fee(double total_discount_fee) {
            this.total_discount_fee = total_discount_fee;
        }

        public double getTotal_original_price() {
            return total_original_price;
        }

        public void setTotal_original_price(double total_original_price) {
            this.total_original_price = total_original_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public double getTotal_prop_price() {
            return total_prop_price;
        }

        public void setTotal_prop_price(double total_prop_price) {
            this.total_prop_price = total_prop_price;
        }

        public double getTotal_sum_price() {
            return total_sum_price;
        }

        public void setTotal_sum_price(double total_sum_price) {
            this.total_sum_price = total_sum_price;
        }
    }
}
