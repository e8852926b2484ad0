/*
 * Pairs a result state string with a list of property categories in promotion_class_list; both
 * start null and the setter keeps the passed list as is, not a copy.
 */
package com.ixdenex.base.bean;

import calsavel.bean.PropCategroes;

import java.util.List;

public class GoodsPropClass {
	private String result_state;
	private List<PropCategroes> promotion_class_list;
	public String getResult_state() {
		return result_state;
	}
	public void setResult_state(String result_state) {
		this.result_state = result_state;
	}
	public List<PropCategroes> getPromotion_class_list() {
		return promotion_class_list;
	}
	public void setPromotion_class_list(List<PropCategroes> promotion_class_list) {
		this.promotion_class_list = promotion_class_list;
	}

 
}
