/*
 * Builds the parameter map for the reserve order list request and returns the service's Observable
 * without subscribing to it. findAllDatasByOrderType takes the shop id from the first stored cloud
 * login message and delegates to the static findValidDatas. ReserveOutServiceImpl also calls that
 * static method, passing its own shopId.
 */
package com.ixdenex.reserve.inner;

import android.text.TextUtils;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.reserveapi.ICommonModel;
import com.ixdenex.reserveapi.ReserveTableService;

import calsavel.bean.OrderReserveTable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ReserveCommonModel implements ICommonModel {

    @Override
    public Observable<HttpResult<List<OrderReserveTable>>> findAllDatasByOrderType(String orderNo, Date reserveTime, String reserveType, int times) {
        String shopId = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                .findFirstCloudLoginMessage().getShopperId();
        return findValidDatas(orderNo, reserveTime, reserveType, times, shopId);
    }

    public static Observable<HttpResult<List<OrderReserveTable>>> findValidDatas(String orderNo, Date reserveTime, String reserveType, int times, String shopId) {
        Map<String, String> params = new HashMap<>();

        params.put("storeId", shopId);
        // The sign is MD5 over constants concatenated around shopId. ReserveModel uses the same
        // formula, so both must change together.
        String sign = MD5.md5crypt(AppConfig.commonCode + shopId + AppConfig.publicKey + AppConfig.specialCode);
        params.put("sign", sign);
        // Optional filters are added only when non-empty. A null or empty orderNo sends no
        // queryNum key at all.
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("queryNum", orderNo);
        }
        // The pattern fixes the time part to 00:00:00, so any time on a day gives a beginTime at
        // that day's midnight. With the next-day endTime, the window covers exactly that day.
        if (reserveTime != null) {
            params.put("beginTime", DateUtils.formatDate(reserveTime, "yyyy-MM-dd 00:00:00"));
            params.put("endTime", DateUtils.getDataFromSpec(reserveTime, 1, "yyyy-MM-dd 00:00:00"));  //获取下一天的时间
        }
        if (!TextUtils.isEmpty(reserveType)) {
            params.put("tableType", reserveType);
        }
        // Always sent. The int becomes its decimal text, so 2 gives "2".
        params.put("orderType", times + "");
        ReserveTableService service = ServiceFactory.findApiService(ReserveTableService.class);
        return service.getReserveTableOrder(params);
    }
}
