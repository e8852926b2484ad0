/*
 * Recovers online payments whose callback never arrived. It runs only on a main (non-vice)
 * machine. It fetches matched unpaid orders through ScanPaySyncFailModel and then settles each one
 * locally. Settling means marking it paid, saving the pay details, checking out its table and
 * refreshing views. Each order also produces a settle-accounts record that is sent through
 * ViceMachineService.
 */
package com.ixdenex.tablet.service.scanorder.sync;

import com.alibaba.fastjson.JSON;
import com.norlarix.common.log.LogUtil;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.pay.PayDetailHelper;
import com.ixdenex.tablet.service.ServerServiceIView;

import calsavel.bean.DiningArea;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 本地在线支付未回调逻辑
 */
public class ScanPaySyncFailPresenter extends MVPPresenter<ServerServiceIView,ScanPaySyncFailModel> {

    @Override
    protected void initData() {}

    @Override
    protected ScanPaySyncFailModel createModel() {
        return new ScanPaySyncFailModel();
    }

    public void queryOnlineOrderList(){
        // Vice machines skip the query entirely, so only the main machine settles these orders.
        if(BaseApp.getInstance().isVice){
            return;
        }
        // Both keys come from the running app's config and shopper detail and are sent as the
        // request parameters.
        Map<String, Object> mHashMap = new HashMap<>(2);
        mHashMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        mHashMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        Observable<List<Order>> Orders = model.getNoCheckoutOrder(mHashMap);
        addSubscriptionThreadPoolProxyTop(Orders, new RxSubscriber<List<Order>>() {
            @Override
            protected void onSuccess(List<Order> t) {
                //不为空, 需要回调完成本地账单结账
                onLoadOnlineOrderResult(t);
            }

            // A failed query is ignored here, so nothing is retried until this method is called
            // again.
            @Override
            protected void onFailure(String msg) {
                //请求失败时不处理
            }
        });
    }

    private void onLoadOnlineOrderResult(List<Order> orderList) {
        // Covers both the null and the empty-list results the model can emit.
        if(DataUtil.isEmpty(orderList)){
            return;
        }
        closeScanOrder(orderList);
    }


    /***
     * 有在线支付未结账情况的,回调处理逻辑
     * @param orderList
     */
    private void closeScanOrder(List<Order> orderList) {

        // flatMap runs the local work for every order before its network call. Results from
        // different orders can arrive interleaved.
        final Observable removeScanOrder = Observable.from(orderList).flatMap(new Func1<Order, Observable<String>>() {
            @Override
            public Observable<String> call(Order order) {
                //这里可以处理本地业务逻辑
                order.setPayStatus(1);
                PayDetailHelper.saveOnlinePayDetails(order);

                // The table is looked up by the order's tableUid and checked out with
                // DiningAreaAction.CHECK.
                DiningArea tableEntity = DiningAreaActionService.getInstance().getTableByTableUid(order.getTableUid());
                //处理完成, 对台位执行结账操作
                DiningAreaActionService.getInstance().check(tableEntity, null, DiningAreaAction.CHECK);
                // The "vice_refresh_table" tag is posted once per settled order.
                EventBus.getDefault().post("Refresh", "vice_refresh_table");

                Map<String, Object> businessData = new HashMap<>(2);
                businessData.put("orderNum", order.getOrderNum());
                businessData.put("payModel", order.getPayModel());

                // The recording starts at count 0 with source type 1. Its params hold only
                // orderNum and payModel as JSON.
                NetworkRequestRecording recording = new NetworkRequestRecording();
                recording.setParams(JSON.toJSONString(businessData));
                recording.setCount(0);
                recording.setCreateTime(new Date());
                recording.setUpdateTime(new Date());
                recording.setOrderNum(order.getOrderNum());
                recording.setSourceType(1);
                recording.setUrl("ajax/settleAccounts.htm");

                // The class code 16600 and the recording, converted to JSON, form the body sent to
                // operateNetWorkRequestRecording.
                Map<String, Object> headerData = new HashMap<>(3);
                headerData.put("classCode", 16600);
                headerData.put("record", JSON.toJSON(recording));
                return ServiceFactory.findApiService(ViceMachineService.class).operateNetWorkRequestRecording(headerData);
            }
        });

        // Each response string and each failure message is only logged; nothing is retried here.
        addSubscriptionThreadPoolProxyTop(removeScanOrder, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String t) {
                LogUtil.e(t, null);
            }

            @Override
            protected void onFailure(String msg) {
                LogUtil.e(msg, null);
            }
        });
    }

}
