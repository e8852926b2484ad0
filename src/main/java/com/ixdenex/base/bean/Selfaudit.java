/*
 * Holds one row of a payment-method summary: a method code and name, its share, the amount
 * received, an order count and a total, plus preformatted print strings and a list of string maps
 * for grouped details. It implements Serializable so instances can pass through Java
 * serialization. The three-argument constructor fills only the name, count and total, and leaves
 * the boxed Double fields null.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Selfaudit implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5156622112944018276L;
	/**
	 * 支付方式
	 */
	private int payModel;
	/**
	 * 支付名称
	 */
	private String modelName;
	/**
	 * 平台占比
	 */
	private Double proportion;
	/**
	 * 实收金额
	 */
	private Double guestPrice;
	/**
	 * 付款笔数
	 */
	private int orderCount;
	/**
	 * 总计
	 */
	private Double totalMoney;
	/**
	 * 打印 金额
	 */
	private String printMoney;
	/**
	 * 打印 支付方式
	 */
	private String printPayName;
	/**
	 * 分组耗时统计
	 */
	private List<Map<String,String>> groupDetails;

	public Selfaudit() {
	}

	/**
	 * The double total is autoboxed into the Double field, while payModel stays 0 and proportion
	 * and guestPrice stay null until they are set.
	 */
	public Selfaudit(String modelName, int orderCount, double totalMoney) {
		super();
		this.modelName = modelName;
		this.orderCount = orderCount;
		this.totalMoney = totalMoney;
	}

	public String getPrintMoney() {
		return printMoney;
	}

	public void setPrintMoney(String printMoney) {
		this.printMoney = printMoney;
	}

	public int getPayModel() {
		return payModel;
	}

	public void setPayModel(int payModel) {
		this.payModel = payModel;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public Double getProportion() {
		return proportion;
	}

	public void setProportion(Double proportion) {
		this.proportion = proportion;
	}

	public Double getGuestPrice() {
		return guestPrice;
	}

	public void setGuestPrice(Double guestPrice) {
		this.guestPrice = guestPrice;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	/**
	 * Returns null when the object was built with the no-argument constructor and never set, so
	 * unboxing the result into a double throws NullPointerException.
	 */
	public Double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(Double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getPrintPayName() {
		return printPayName;
	}

	public void setPrintPayName(String printPayName) {
		this.printPayName = printPayName;
	}

	public List<Map<String, String>> getGroupDetails() {
		return groupDetails;
	}

	public void setGroupDetails(List<Map<String, String>> groupDetails) {
		this.groupDetails = groupDetails;
	}

}
