/*
 * Describes one goods line in a specification breakdown: the goods, size type and property names,
 * a summed buy count and buy price as doubles, each with a proportion kept as text, and int counts
 * for properties and sizes. The full constructor fills every field at once, while the no-argument
 * one leaves strings null and numbers 0 for the setters to fill. Field names keep snake_case, so
 * accessors read getSum_buy_count and so on.
 */
package com.ixdenex.base.bean;

public class SpecificationBean {
    private String goods_name;
    private String size_type;
    private String prop_name;
    /**
     * A double, so fractional counts such as 1.5 add up without truncation.
     */
    private double sum_buy_count;
    /**
     * The proportion is stored as text, and nothing here derives it from sum_buy_count, so callers
     * must keep the two consistent.
     */
    private String buy_count_proportion;
    private double sum_buy_price;
    private String buy_price_proportion;
    private int propCount;
    private int sizeCount;
    
    public SpecificationBean(){}
    /**
     * The argument order differs from the field order: sizeCount and propCount come first, then
     * the three names, then each sum followed by its proportion. Swapping the two leading ints
     * still compiles.
     */
    public SpecificationBean(int sizeCount,int propCount,String goods_name,String size_type,String prop_name, double sum_buy_count,
                             String buy_count_proportion, double sum_buy_price, String buy_price_proportion){
        this.goods_name = goods_name;
        this.size_type = size_type;
        this.prop_name = prop_name;
        this.sum_buy_count = sum_buy_count;
        this.buy_count_proportion = buy_count_proportion;
        this.sum_buy_price = sum_buy_price;
        this.buy_price_proportion = buy_price_proportion;
		this.propCount = propCount;
		this.sizeCount = sizeCount;
    }
    
    public int getSizeCount() {
		return sizeCount;
	}
	public void setSizeCount(int sizeCount) {
		this.sizeCount = sizeCount;
	}
	public String getSize_type() {
        return size_type;
    }
    public int getPropCount() {
		return propCount;
	}
	public void setPropCount(int propCount) {
		this.propCount = propCount;
	}
	public void setSize_type(String size_type) {
        this.size_type = size_type;
    }
    public String getProp_name() {
        return prop_name;
    }
    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }
    public String getGoods_name() {
        return goods_name;
    }
    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    public double getSum_buy_count() {
        return sum_buy_count;
    }
    public void setSum_buy_count(double sum_buy_count) {
        this.sum_buy_count = sum_buy_count;
    }
    public String getBuy_count_proportion() {
        return buy_count_proportion;
    }
    public void setBuy_count_proportion(String buy_count_proportion) {
        this.buy_count_proportion = buy_count_proportion;
    }
    public double getSum_buy_price() {
        return sum_buy_price;
    }
    public void setSum_buy_price(double sum_buy_price) {
        this.sum_buy_price = sum_buy_price;
    }
    public String getBuy_price_proportion() {
        return buy_price_proportion;
    }
    public void setBuy_price_proportion(String buy_price_proportion) {
        this.buy_price_proportion = buy_price_proportion;
    }


}
