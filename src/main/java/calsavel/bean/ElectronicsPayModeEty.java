/*
 * Serializable bean pairing a Long key with two string mode values, one per payment channel named
 * in the fields. It can be built empty or with all three values at once, and every setter assigns
 * without checks.
 */
package calsavel.bean;

import java.io.Serializable;

public class ElectronicsPayModeEty implements Serializable {

	private static final long serialVersionUID = -7659169735295347650L;

	/**
	 * Boxed, so it is null after the no-argument constructor until setKeyId or the full
	 * constructor sets it.
	 */
	private Long keyId;
	private String aliPayModel;
	private String wxPayModel;

	public ElectronicsPayModeEty(Long keyId, String aliPayModel, String wxPayModel) {
		this.keyId = keyId;
		this.aliPayModel = aliPayModel;
		this.wxPayModel = wxPayModel;
	}

	public ElectronicsPayModeEty() {
	}

	public Long getKeyId() {
		return keyId;
	}

	public void setKeyId(Long keyId) {
		this.keyId = keyId;
	}

	public String getAliPayModel() {
		return aliPayModel;
	}

	public void setAliPayModel(String aliPayModel) {
		this.aliPayModel = aliPayModel;
	}

	public String getWxPayModel() {
		return wxPayModel;
	}

	public void setWxPayModel(String wxPayModel) {
		this.wxPayModel = wxPayModel;
	}

}
