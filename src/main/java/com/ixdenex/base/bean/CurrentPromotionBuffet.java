/*
 * Wraps a list of entries that each hold only a goods_id string. The list stays null until setData
 * is called, so callers must handle null as well as empty.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class CurrentPromotionBuffet implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String goods_id;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
