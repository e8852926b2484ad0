/*
 * Holds one product line as public mutable fields with no accessors, read and written directly by
 * callers.
 */
package com.ixdenex.base.bean.statistics;

public class SingleProductDatasBean {
	public static String NUNETYPE="NUNETYPE";//电子秤类型
	public String type,goodid;//套餐商品列表名称为：套餐id
	public String goodsName;
	public double originalPrice;//原价
	public double propPrice;//属性单价
	public double promotionPrice;//优惠单价（实际单价）
	public double buyConut;
	public double totalPrice;
	public int promotionCount;//赠送数量
}
