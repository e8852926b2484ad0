/*
 * Holds the strings that describe one special requirement on a Koubei order item: the practice,
 * the price of that practice, a sales form and a specification. It is Serializable, and every
 * field is plain text exposed through a getter and a setter.
 */
package com.ixdenex.tablet.bean.koubeiorder;

import java.io.Serializable;

/**
 * 口碑订单的特殊项实体
 */
public class KoubeiItemDishInfo implements Serializable {

	private static final long serialVersionUID = 8286506114469759127L;

	private String PRACTICE;// 特殊要求/做法
	private String PRACTICE_PRICE;// 特殊要求价格
	private String SALES_PROPERTY;// 销售形态
	private String SPECIFICATION;// 规格

	public String getPRACTICE() {
		return PRACTICE;
	}

	public void setPRACTICE(String PRACTICE) {
		this.PRACTICE = PRACTICE;
	}

	public String getPRACTICE_PRICE() {
		return PRACTICE_PRICE;
	}

	public void setPRACTICE_PRICE(String PRACTICE_PRICE) {
		this.PRACTICE_PRICE = PRACTICE_PRICE;
	}

	public String getSALES_PROPERTY() {
		return SALES_PROPERTY;
	}

	public void setSALES_PROPERTY(String SALES_PROPERTY) {
		this.SALES_PROPERTY = SALES_PROPERTY;
	}

	public String getSPECIFICATION() {
		return SPECIFICATION;
	}

	public void setSPECIFICATION(String SPECIFICATION) {
		this.SPECIFICATION = SPECIFICATION;
	}
}
