/*
 * Pairs a result state string with a list of property types named promotion_type_list; nothing is
 * validated, and both fields stay null until their setters run.
 */
package com.ixdenex.base.bean;

import calsavel.bean.PropType;

import java.util.List;

public class GoodsPropType {
	private String result_state;
	private List<PropType> promotion_type_list;
	public String getResult_state() {
		return result_state;
	}
	public void setResult_state(String result_state) {
		this.result_state = result_state;
	}
	public List<PropType> getPromotion_type_list() {
		return promotion_type_list;
	}
	public void setPromotion_type_list(List<PropType> promotion_type_list) {
		this.promotion_type_list = promotion_type_list;
	}

 
}
