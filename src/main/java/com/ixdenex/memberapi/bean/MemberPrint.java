/*
 * Carries the fields of a member top-up printout: shop and machine names, serial number, card,
 * discount, print and top-up times, amounts, balance and payment type. Every value is a String, so
 * number and date formatting must happen before the setters are called; each accessor stores or
 * returns its value unchanged.
 */
package com.ixdenex.memberapi.bean;

import java.io.Serializable;

public class MemberPrint implements Serializable {
	/**
	 * Pins the serialized form; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6602858920679315324L;
	// 门店名称
	private String shopperName;
	// 机台名称
	private String machineName;
	// 流水号
	private String SerialNumber;
	// 卡号
	private String cardNum;
	// 会员折扣
	private String discount;
	// 打印时间
	private String printDate;
	// 充值时间
	private String topUpDate;
	// 充值金额
	private String topUpAmount;
	// 赠送金额
	private String givenAmount;
	// 账户余额
	private String ccountBalance;
	// 支付方式
	private String payType;

	public String getShopperName() {
		return shopperName;
	}

	public void setShopperName(String shopperName) {
		this.shopperName = shopperName;
	}

	public String getMachineName() {
		return machineName;
	}

	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	/**
	 * The field name starts with a capital letter, so the parameter does not shadow it and the
	 * assignment needs no this. prefix; bean tools still see the property as serialNumber through
	 * its getter.
	 */
	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * A String here, unlike the double discount in the other beans, so copying values between them
	 * needs explicit conversion.
	 */
	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getTopUpDate() {
		return topUpDate;
	}

	public void setTopUpDate(String topUpDate) {
		this.topUpDate = topUpDate;
	}

	public String getTopUpAmount() {
		return topUpAmount;
	}

	public void setTopUpAmount(String topUpAmount) {
		this.topUpAmount = topUpAmount;
	}

	public String getGivenAmount() {
		return givenAmount;
	}

	public void setGivenAmount(String givenAmount) {
		this.givenAmount = givenAmount;
	}

	public String getCcountBalance() {
		return ccountBalance;
	}

	public void setCcountBalance(String ccountBalance) {
		this.ccountBalance = ccountBalance;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}
}
