/*
 * Wraps a list of nested entries, each carrying one goods_id.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NodiscountGoods implements Serializable {
    private List<NodiscountGoods.GoodsListBean> goods_list;

    public List<NodiscountGoods.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<NodiscountGoods.GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean implements Serializable {
        /**
         * goods_id is a boxed Long, so an absent id stays null rather than 0, and unboxing that
         * null into a long throws NullPointerException.
         */
        private Long goods_id;

        public Long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Long goods_id) {
            this.goods_id = goods_id;
        }
    }
}
