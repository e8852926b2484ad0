/*
 * Declares storage and lookup for PayModeEty payment modes. Modes are written singly, in batches,
 * as save-or-update, as insert-or-replace, or as an update of a whole list. They are read back by
 * pay code, by one or several property values, or in sort order. Fixed queries also return the
 * member, member points, cash, cashier and shopping-car default modes.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface PayModeBiz {
	public PayModeEty savePayMode(PayModeEty mode);
	public boolean updatePayMode(PayModeEty mode);
	public List<PayModeEty> findAllPayMode();
	public PayModeEty findPayModeByPayCode(String payCode);
	public boolean batchSavePayMode(List<PayModeEty> modes);
	public List<PayModeEty> findPayModesByPropValue(int value);
	public List<PayModeEty> findAllPayModeBySort();
	public boolean batchSaveOrUpdatePayMode(List<PayModeEty> payModes);
	public void detachAll();
	//删除所有的支付方式数据
	public boolean deleteAllPayMode();
	/**
	 * 查询会员支付方式
	 * @return
	 */
	public PayModeEty findMemberPayMode();
	
	/** 根据属性值查询支付方式 */
	public PayModeEty findPayModeByPropValue(int propValue);
	
	/** 根据属性值查询电子支付方式 */
	public PayModeEty findPayModeIsElectronicsPayByPropValue(int propValue);
	
	/**
	 * Takes a Set, so each property value is passed at most once.
	 */
	List<PayModeEty> findPayModesByPropValues(Set<Integer> propValues);
	public PayModeEty findCashPayMode();
	
	List<PayModeEty> findSystemNotOnlinePayMode();
	
	public PayModeEty findMemberPointsPayMode();
	List<PayModeEty> findPayModeByPayCodeList(Set<String> codeList);
	public List<PayModeEty> findPayModeByCashier();
	public List<PayModeEty> findListCashier();
	List<PayModeEty> findlistShoppingCarDefualtPay();
	public void insertOrReplace(PayModeEty objects);
	public void updateInTx(ArrayList<PayModeEty> payModes);
}
