/*
 * Mutable value object for one line item, with every field held as a String, including numeric
 * ones.
 */
package com.ixdenex.dish.bean;

/**
 * 发给 IoT 客显的一行商品：序号 (从 1 起)、名称、单价、数量、说明
 */
public class IotItem {
    /**
     * A String, so the numbering is the caller's job. The constructor accepts any text without
     * checking that it starts at 1.
     */
    private String index;
    private String name;
    /**
     * Price and count are neither parsed nor validated here. Decimal places and units are whatever
     * the caller formatted.
     */
    private String price;
    private String count;
    /**
     * Free text, which may be null. Nothing here reads it.
     */
    private String desc;

    public IotItem(String index, String name, String price, String count, String desc) {
        this.index = index;
        this.name = name;
        this.price = price;
        this.count = count;
        this.desc = desc;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
