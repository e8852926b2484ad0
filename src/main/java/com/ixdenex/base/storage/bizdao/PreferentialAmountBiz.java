/*
 * Declares storage for PreferentialAmount rows: saving one or a list, deleting all, listing all,
 * and finding one by id or by value, both passed as strings.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PreferentialAmount;

import java.util.List;

/**
 * PreferentialAmount数据库增删改查操作的业务接口类
 * 
 */
public interface PreferentialAmountBiz {

	public boolean savePreferentialAmount(PreferentialAmount preferentialAmount);

	public List<PreferentialAmount> findAllPreferentialAmount();
	
	public boolean deleteAllPreferentialAmount();

	public boolean savePreferentialAmountList(List<PreferentialAmount> preferentialAmounts);

	public PreferentialAmount findPreferentialAmountById(String preferentialAmountId);

	public PreferentialAmount findPreferentialAmountByVaule(String preferentialAmountValue);
}
