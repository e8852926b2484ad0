/*
 * Sends a new reservation to the server as a form map. Store id and signature come from the first
 * stored cloud login record. Contact, type, time, counts, notes and table JSON are copied from the
 * order, and the employee fields come from the login record and the app's config key.
 */
package com.ixdenex.reserve.inner.addorder;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.reserveapi.ReserveTableService;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.OrderReserveTable;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ReserveAddModel implements ReserveAddContract.IModel {
	
	@Override
	public Observable<HttpResult<OrderReserveTable>> uploadReserveOrder(OrderReserveTable reserveTable) {
		// Expects a stored login record. The shopper id, employee name and job number are all read
		// from it.
		CloudLoginMessage loginInfo =IManager.ManagerFactory.getManage().service(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
		Map<String, String> params = new HashMap<>();
		String shopperId = loginInfo.getShopperId();
		params.put("storeId", shopperId);
		// The signature is an MD5 of the shopper id wrapped in constants from AppConfig, in this
		// exact order. Reordering the parts changes the signature.
		String sign = MD5.md5crypt(AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode);
		params.put("sign", sign);
		params.put("contact", reserveTable.getContact());
		params.put("callType", "" + reserveTable.getCallType());
		params.put("contactPhone", reserveTable.getContactPhone());
		params.put("reserveSourceType", "" + reserveTable.getReserveSourceType());
		params.put("tableType", "" + reserveTable.getTableType());
		// reserveTime is left out of the form when unset, and otherwise sent as yyyy-MM-dd
		// HH:mm:ss.
		if(reserveTable.getReserveTime()!=null)
			params.put("reserveTime", DateUtils.formatDate(reserveTable.getReserveTime(), "yyyy-MM-dd HH:mm:ss"));
		params.put("reserveTableNumber", "" + reserveTable.getReserveTablenumber());
		params.put("reservePeopleNumber", "" + reserveTable.getReservePeoplenumber());
		params.put("notes", reserveTable.getNotes());
		// tables carries the JSON text held on the order. getSelectTableJson in the presenter
		// builds such text from the selection.
		params.put("tables", reserveTable.getTableJson());
		params.put("jobName", loginInfo.getEmployeeName() == null ? "" : loginInfo.getEmployeeName());
		String jobType = DBAppication.baseApp.getConfigXml().getKey();
		// A stored job number wins. Without one, the username is sent only when jobType is "1",
		// otherwise an empty string.
		params.put("jobNum",
				loginInfo.getJobNum() == null ? ("1".equals(jobType) ? loginInfo.getUsername() : "") : loginInfo.getJobNum());
		params.put("jobType",jobType);
		
		return ServiceFactory.findApiService(ReserveTableService.class)
				.addReserveTableOrder(params);
	}

}
