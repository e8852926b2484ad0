/*
 * Pairs a result state string with a list of goods property entries; both start null, and the
 * setter stores the caller's list itself rather than a copy.
 */
package com.ixdenex.base.bean;

import calsavel.bean.GoodsPrivatePropEty;

import java.util.List;

public class GoodsPrivatePropResult {

	private String result_state;
	private List<GoodsPrivatePropEty> goodsPropList;

	public String getResult_state() {
		return result_state;
	}

	public void setResult_state(String result_state) {
		this.result_state = result_state;
	}

	public List<GoodsPrivatePropEty> getGoodsPropList() {
		return goodsPropList;
	}

	public void setGoodsPropList(List<GoodsPrivatePropEty> goodsPropList) {
		this.goodsPropList = goodsPropList;
	}


}
