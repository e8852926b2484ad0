/*
 * Contract for reading and writing the locally stored reserve configuration, either as the single
 * stored config or looked up by store id; methods may throw RuntimeException.
 */
package com.ixdenex.base.storage.bizdao.impl;

import calsavel.bean.ReserveConfig;

public interface ReserveConfigBiz {

	public ReserveConfig findConfigByStoreId(int storeId) throws RuntimeException;

	/**
	 * 获取预约配置
	 */
	public ReserveConfig findConfig() throws RuntimeException;

	public boolean saveReserveConfig(ReserveConfig config) throws RuntimeException;

	public boolean updateLocalSupportMsg(String storeId, int isSupport) throws RuntimeException;

	void updateReserveConfigByStoreId(ReserveConfig config);
}
