/*
 * Asks the server for orders that are not checked out and matches them by order number against
 * local orders in status 2 or 3. Only server orders that also exist locally are returned, with
 * local identity fields copied onto them. Several outcomes yield null rather than an empty list,
 * so callers must test for both.
 */
package com.ixdenex.tablet.service.scanorder.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.DiningkoubeicabinetApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 本地在线支付未回调逻辑
 */
public class ScanPaySyncFailModel {

    /**
     * The mapped stream emits null when the server reports failure, sends no orders, or sends an
     * empty array. It also emits null when no local order is in status 2 or 3.
     */
    public Observable<List<Order>> getNoCheckoutOrder(Map<String,Object> map){
        return ServiceFactory.findApiService(DiningkoubeicabinetApiService.class)
                .getNoCheckoutOrder(map).map(new Func1<String, List<Order>>() {
                    @Override
                    public List<Order> call(String s) {
                        JSONObject result = JSONObject.parseObject(s);
                        if(!result.getBoolean("success")){
                            // Null, not an empty list, so the presenter's DataUtil.isEmpty check
                            // has to cover both.
                            return null;
                        }
                        String orders = result.getString("orders");
                        if(TextUtils.isEmpty(orders)){
                            return null;
                        }
                        List<Order> orderList = JSONArray.parseArray(orders, Order.class);
                        if (DataUtil.isEmpty(orderList)){
                            return null;
                        }
                        return queryLocalTableOrderList(orderList);
                    }
                });
    }

    /**
     * 取得本地orderList
     */
    private List<Order> queryLocalTableOrderList(List<Order> orderList){
        //查询状态为2、3的本地账单数据
        Object[] status = {2, 3};
        // Status values 2 and 3 are passed as an Object array. These local orders decide which
        // server orders survive the match.
        List<Order> localPayingOrderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByTableAndStatus(status);
        if(DataUtil.isEmpty(localPayingOrderList)){
            return null;
        }
        //将获取到的账单与本地账单按账单号orderNum匹配
        Map<String, Order> localOrderMap = new HashMap<>(orderList.size());
        for (Order orderInfo : orderList){
            localOrderMap.put(orderInfo.getOrderNum(), orderInfo);
        }
        List<Order> tempOrderList = new ArrayList<>();
        // Iterating the local list means the result follows local order, and server orders with no
        // local match are dropped.
        for (Order orderTemp : localPayingOrderList) {
            Order orderInfo = localOrderMap.get(orderTemp.getOrderNum());
            if (orderInfo != null) {
                //沿用本地账单信息, 并设置上传状态
                orderInfo.setOrderDate(orderTemp.getOrderDate());
                orderInfo.setAutoid(orderTemp.getAutoid());
                orderInfo.set_id(orderTemp.get_id());
                orderInfo.setUploadStatus("0");
                tempOrderList.add(orderInfo);
            }
        }
        // Can be an empty list when no order numbers match, unlike the null returns above.
        return tempOrderList;
    }
}
