/*
 * Describes a discount setting for goods. It holds the category ids and goods it covers, a
 * discount switch, the shopper and one or more store ids. Fields keep their snake_case names with
 * matching accessors, so with field-based binding the keys are the field names as written.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDiscountInfo implements Serializable {
    private List<String> category_ids;
    private List<GoodsListBean> goods_list;
    /**
     * An int rather than a boolean; a new instance holds 0.
     */
    private int is_discount;
    private String shopper_id;
    /**
     * store_id and store_ids are kept side by side, and nothing here keeps one consistent with the
     * other.
     */
    private String store_id;
    private List<String> store_ids;

    public List<String> getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(List<String> category_ids) {
        this.category_ids = category_ids;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public List<String> getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(List<String> store_ids) {
        this.store_ids = store_ids;
    }

    public static class GoodsListBean implements Serializable {
        /**
         * Boxed, so goods_id can be null. The shopper and store ids on the outer class are Strings
         * instead.
         */
        private Long goods_id;
        private String goods_name;

        public Long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Long goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
