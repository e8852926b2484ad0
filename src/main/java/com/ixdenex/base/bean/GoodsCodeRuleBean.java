/*
 * Describes how to cut a fixed-length goods code into parts: the total length, a code prefix, and
 * for the goods number, price and weight each a start index, end index, position and name, plus a
 * price unit name and position. The bean only stores these numbers and does no parsing itself.
 * Identity for equals and hashCode rests on the code length alone, so in a HashSet or as HashMap
 * keys two rules of the same positive length count as one even when every index differs.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

/**
 * 商品码规则
 */
public class GoodsCodeRuleBean implements Serializable {

	private int codeLenght;//商品码长度
	private int goodsStartIndex;//起始位置
	private int goodsEndIndex;//商品码结束位置
	private String goodsCodeName;
	private int goodsPosition;//商品码位置（第几位）

	private String code;//商品码前两位

	private int priceStartInex;//价格起始位置
	private int priceEndInex;//价格结束位置
	private String priceCodeName;
	private int pricePositon;//价格位置（第几位）
	private String priceUnitName;
	private int priceUnitPositon;
	private int weightStartIndex;//重量起始位置
	private int weightEndIndex;//重量结束位置
	private String weightCodeName;
	private int weightPosition;//重量位置（第几位）


	public int getCodeLenght() {
		return codeLenght;
	}

	public void setCodeLenght(int codeLenght) {
		this.codeLenght = codeLenght;
	}


	public int getGoodsStartIndex() {
		return goodsStartIndex;
	}

	public void setGoodsStartIndex(int goodsStartIndex) {
		this.goodsStartIndex = goodsStartIndex;
	}

	public int getGoodsEndIndex() {
		return goodsEndIndex;
	}

	public void setGoodsEndIndex(int goodsEndIndex) {
		this.goodsEndIndex = goodsEndIndex;
	}

	public int getGoodsPosition() {
		return goodsPosition;
	}

	public void setGoodsPosition(int goodsPosition) {
		this.goodsPosition = goodsPosition;
	}

	public int getPriceStartInex() {
		return priceStartInex;
	}

	public void setPriceStartInex(int priceStartInex) {
		this.priceStartInex = priceStartInex;
	}

	public int getPriceEndInex() {
		return priceEndInex;
	}

	public void setPriceEndInex(int priceEndInex) {
		this.priceEndInex = priceEndInex;
	}

	public int getPricePositon() {
		return pricePositon;
	}

	public void setPricePositon(int pricePositon) {
		this.pricePositon = pricePositon;
	}

	public int getWeightStartIndex() {
		return weightStartIndex;
	}

	public void setWeightStartIndex(int weightStartIndex) {
		this.weightStartIndex = weightStartIndex;
	}

	public int getWeightEndIndex() {
		return weightEndIndex;
	}

	public void setWeightEndIndex(int weightEndIndex) {
		this.weightEndIndex = weightEndIndex;
	}

	public int getWeightPosition() {
		return weightPosition;
	}

	public void setWeightPosition(int weightPosition) {
		this.weightPosition = weightPosition;
	}



	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public boolean equals(Object obj) {
		// Rejects null and other types before the cast below, since instanceof is false for null.
		if (!(obj instanceof GoodsCodeRuleBean)) {
			return false;
		}
		GoodsCodeRuleBean bean = (GoodsCodeRuleBean) obj;
		// Both lengths must be above zero, so a rule whose length is 0 or below equals no object
		// and separate rules left at the default 0 never match each other, while lengths 13 and 13
		// match whatever their segment indexes.
		if(this.codeLenght > 0 && bean.codeLenght > 0){
			return this.codeLenght == bean.codeLenght;
		}
		return false;
	}

	/**
	 * The hash uses only the code length, so equal rules always hash alike.
	 */
	@Override
	public int hashCode() {
		// Only the code length is used, matching equals.
		String code = "" + this.codeLenght;
		// For a length of 13 this is the hash of the string "13", so any two rules of length 13
		// land in the same bucket.
		return code.hashCode();
	}

	public String getGoodsCodeName() {
		return goodsCodeName;
	}

	public void setGoodsCodeName(String goodsCodeName) {
		this.goodsCodeName = goodsCodeName;
	}

	public String getPriceCodeName() {
		return priceCodeName;
	}

	public void setPriceCodeName(String priceCodeName) {
		this.priceCodeName = priceCodeName;
	}

	public String getWeightCodeName() {
		return weightCodeName;
	}

	public void setWeightCodeName(String weightCodeName) {
		this.weightCodeName = weightCodeName;
	}

	public String getPriceUnitName() {
		return priceUnitName;
	}

	public void setPriceUnitName(String priceUnitName) {
		this.priceUnitName = priceUnitName;
	}

	public int getPriceUnitPositon() {
		return priceUnitPositon;
	}

	public void setPriceUnitPositon(int priceUnitPositon) {
		this.priceUnitPositon = priceUnitPositon;
	}
}
