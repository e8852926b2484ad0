/*
 * Builds the request that changes one reservation on the cloud side. It sends the store id and a
 * sign hash from the logged-in shopper, the reservation number and operation code, then either
 * every editable field (for OPERATE_MODIFY) or a status equal to the operation code, plus the
 * operator's name and number. It returns the Observable from ReserveTableService without
 * subscribing; callers pick threads and subscribe.
 */
package com.ixdenex.reserve.inner.detail;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.reserveapi.ReserveTableService;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.OrderReserveTable;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 预订单的修改提交到云端。operateType 为操作：1 确认、2 拒单、4 到店（完成）、5 取消、10 修改内容。
 */
public class ReserveDetailModel {

    public static final int OPERATE_CONFIRM = 1;
    public static final int OPERATE_REFUSE = 2;
    public static final int OPERATE_COMPLETE = 4;
    public static final int OPERATE_CANCEL = 5;
    public static final int OPERATE_MODIFY = 10;

    public static Observable<HttpResult> updateNetData(OrderReserveTable reserveTable, int operateType) {
        // Relies on a stored cloud login record; the first one found supplies the shopper and the
        // operator.
        CloudLoginMessage loginInfo = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        String shopperId = loginInfo.getShopperId();
        Map<String, String> params = new HashMap<>();
        params.put("storeId", shopperId);
        // The sign hashes fixed app constants around the shopper id, so it differs per store but
        // not per request.
        params.put("sign", MD5.md5crypt(AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode));
        params.put("reserveNum", reserveTable.getReserveNum());
        params.put("operateType", String.valueOf(operateType));
        // Modify sends the full edited reservation, and numeric fields are turned into text by
        // string concatenation.
        if (operateType == OPERATE_MODIFY) {
            params.put("contact", reserveTable.getContact());
            params.put("callType", "" + reserveTable.getCallType());
            params.put("contactPhone", reserveTable.getContactPhone());
            params.put("tableType", "" + reserveTable.getTableType());
            // The time is sent only when set, and to the second, unlike the minute-level display.
            if (reserveTable.getReserveTime() != null) {
                params.put("reserveTime", DateUtils.formatDate(reserveTable.getReserveTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            params.put("reserveTableNumber", "" + reserveTable.getReserveTablenumber());
            params.put("reservePeopleNumber", "" + reserveTable.getReservePeoplenumber());
            params.put("notes", reserveTable.getNotes());
            params.put("tables", reserveTable.getTableJson());
        } else {
            // For other operations the status sent is the operation code itself, e.g. a cancel
            // sends operateType 5 and status 5; refuseReason is added only for refusals that carry
            // one.
            params.put("status", String.valueOf(operateType));
            if (operateType == OPERATE_REFUSE && reserveTable.getRefuseReason() != null) {
                params.put("refuseReason", reserveTable.getRefuseReason());
            }
        }
        // A missing operator name or number is sent as "" rather than left out.
        params.put("jobName", loginInfo.getEmployeeName() == null ? "" : loginInfo.getEmployeeName());
        params.put("jobNum", loginInfo.getJobNum() == null ? "" : loginInfo.getJobNum());
        return ServiceFactory.findApiService(ReserveTableService.class).updateReserveTableOrder(params);
    }
}
