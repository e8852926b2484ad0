/*
 * Holds a shop binding lookup result: a success flag, two int status fields is_Authorization and
 * is_band, a selected shop id and name, and a list of shop entries that each carry the same id and
 * name pair.
 */
package com.ixdenex.base.bean;

import java.util.List;

public class KoubeiInfo {

	private boolean success;
	/**
	 * Stored as int, so an absent value reads as 0, the same as an explicit 0.
	 */
	private int is_Authorization;
	private int is_band;
	private String alipayShopId;
	private String alipayShopName;
	private List<AlipayShopListBean> alipay_shop_list;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getIs_Authorization() {
		return is_Authorization;
	}

	public void setIs_Authorization(int is_Authorization) {
		this.is_Authorization = is_Authorization;
	}

	public int getIs_band() {
		return is_band;
	}

	public void setIs_band(int is_band) {
		this.is_band = is_band;
	}

	public String getAlipayShopId() {
		return alipayShopId;
	}

	public void setAlipayShopId(String alipayShopId) {
		this.alipayShopId = alipayShopId;
	}

	public String getAlipayShopName() {
		return alipayShopName;
	}

	public void setAlipayShopName(String alipayShopName) {
		this.alipayShopName = alipayShopName;
	}

	public List<AlipayShopListBean> getAlipay_shop_list() {
		return alipay_shop_list;
	}

	public void setAlipay_shop_list(List<AlipayShopListBean> alipay_shop_list) {
		this.alipay_shop_list = alipay_shop_list;
	}

	/**
	 * Static nested, unlike an inner class, so list entries can be created without an outer
	 * instance.
	 */
	public static class AlipayShopListBean {

		private String alipayShopId;
		private String alipayShopName;

		public String getAlipayShopId() {
			return alipayShopId;
		}

		public void setAlipayShopId(String alipayShopId) {
			this.alipayShopId = alipayShopId;
		}

		public String getAlipayShopName() {
			return alipayShopName;
		}

		public void setAlipayShopName(String alipayShopName) {
			this.alipayShopName = alipayShopName;
		}
	}

}
