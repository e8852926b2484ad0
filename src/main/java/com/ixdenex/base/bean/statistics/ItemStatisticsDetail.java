/*
 * Holds one row of per-item sales statistics, one instance per goods entry, with a plain getter
 * and setter for each field that store and return the value unchanged. Counts, unit price,
 * category ID and both proportions are kept as strings while money totals are doubles, so callers
 * must parse the string fields before doing arithmetic and format the doubles themselves for
 * display.
 */
package com.ixdenex.base.bean.statistics;

public class ItemStatisticsDetail {
    /**
     * Kept as text, so any percent sign or rounding comes from whoever sets it; nothing here
     * checks that the amount and quantity shares of all rows add up to 100.
     */
    private String amountProportion;//金额占比
    private String buy_count;//销售量
    private String buy_price;//单价
    private String category_id;//分类ID
    private String category_name;//分类名称
    /**
     * Primitive doubles default to 0.0 when never set, so an absent value cannot be told apart
     * from a real zero discount; the same holds for original_price, prop_price and sum_price.
     */
    private double discount_fee;//优惠总额
    /**
     * goods_id and outer_support_id are primitive ints and read 0 when never set, unlike the
     * String fields, which stay null.
     */
    private int goods_id;//商品ID
    private String goods_name;//商品名称
    private double original_price;//原价
    private int outer_support_id;//平台ID
    private String outer_support_name;//平台名称
    private double prop_price;//属性总额
    private String quantityProportion;//数量占比
    private String size_type;//规格
    private int size_type1;
    /**
     * No code here derives sum_price from original_price, prop_price and discount_fee; it is
     * stored exactly as given.
     */
    private double sum_price;//总金额

    public String getAmountProportion() {
        return amountProportion;
    }

    public void setAmountProportion(String amountProportion) {
        this.amountProportion = amountProportion;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public double getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(double discount_fee) {
        this.discount_fee = discount_fee;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public int getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(int outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public String getOuter_support_name() {
        return outer_support_name;
    }

    public void setOuter_support_name(String outer_support_name) {
        this.outer_support_name = outer_support_name;
    }

    public double getProp_price() {
        return prop_price;
    }

    public void setProp_price(double prop_price) {
        this.prop_price = prop_price;
    }

    public String getQuantityProportion() {
        return quantityProportion;
    }

    public void setQuantityProportion(String quantityProportion) {
        this.quantityProportion = quantityProportion;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }

    public int getSize_type1() {
        return size_type1;
    }

    public void setSize_type1(int size_type1) {
        this.size_type1 = size_type1;
    }

    public double getSum_price() {
        return sum_price;
    }

    public void setSum_price(double sum_price) {
        this.sum_price = sum_price;
    }
}
