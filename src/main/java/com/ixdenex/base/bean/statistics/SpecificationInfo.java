/*
 * Holds a list of DataBean rows, each pairing a goods_name and size_type with a buy_count. The
 * getter returns the stored list itself.
 */
package com.ixdenex.base.bean.statistics;

import java.io.Serializable;
import java.util.List;

public class SpecificationInfo implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * buy_count is a double rather than an int, so fractional counts fit, and it reads 0.0
         * when unset.
         */
        private double buy_count;
        private String goods_name;
        private String size_type;

        public double getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(double buy_count) {
            this.buy_count = buy_count;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }
    }
}
