/*
 * Retries order uploads and pay-status updates that are stored as NetworkRequestRecording rows,
 * triggered by EventBus tags or by startLoop. Each handler loads the stored record for an order
 * number and URL, deletes it once its count reaches MAX_COUNT, queues it at the head of
 * arrayDeque, and sends it through the model unless a request of the same kind is already in
 * flight. A success deletes the record and notifies other screens, while a failure or unsuccessful
 * reply raises the count through requestFail. initData must run for the events to arrive and
 * detachView stops them; on a vice device every entry point returns at once.
 */
package com.ixdenex.tablet.service.h5;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.NetworkRequestRecordingBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.service.ServerServiceIView;

import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action0;

public class UploadOrder2H5Presenter extends MVPPresenter<ServerServiceIView, UploadOrder2H5Model>{

    /**
     * In-memory queue of pending records: startLoop takes its head first and falls back to the
     * database only when it is empty, and contains/remove match records through
     * NetworkRequestRecording equality.
     */
    private Deque<NetworkRequestRecording> arrayDeque = new ArrayDeque<>();
    /**
     * Set while an order upload is in flight and cleared in onCompleted; uploads triggered
     * meanwhile are queued but not sent, and isUpdate gates status updates the same way.
     */
    private Boolean isUpload = false;
    private boolean isUpdate = false;
    /**
     * Failure limit: a record at count 4 that fails again reaches 5 in requestFail and is deleted
     * instead of retried.
     */
    private final int MAX_COUNT = 5;

    @Override
    protected UploadOrder2H5Model createModel(){
        return new UploadOrder2H5Model();
    }

    @Override
    protected void initData(){
        // Registers the @Subscriber methods below; detachView unregisters them.
        EventBus.getDefault().register(this);
    }

    @Subscriber(tag = "record_upload_order")
    private void uploadOrder(String orderNum){
        // A vice device sends nothing, and its records are left as they are.
        if (BaseApp.getInstance().isVice) {
            return;
        }
        // Database lookups and queue changes run on an io thread, not on the thread that posted
        // the event.
        RxjavaHelper.switchThreadToIo(new Action0(){
            @Override
            public void call(){
                // The URL string tells the two kinds of record apart; startLoop dispatches on the
                // same values.
                NetworkRequestRecording record = ManagerFactory.getService(NetworkRequestRecordingBiz.class).findNetworkRequestRecordingByOrderNum(orderNum, "ajax/uploadOrderForBagItem.htm");
                if (record == null) {
                    return;
                }
                // A record already at the limit is deleted without another try.
                if (record.getCount() >= MAX_COUNT) {
                    removeRecord(record);
                    return;
                }
                // 记录添加到队列中
                if (!arrayDeque.contains(record)) {
                    // New records go to the head, so startLoop picks the most recently triggered
                    // one next.
                    arrayDeque.addFirst(record);
                }
                // 上传信息
                synchronized (isUpload) {
                    if (!isUpload) {
                        isUpload = true;
                        // The stored params are a JSON object of string values, sent as the
                        // request map.
                        Map<String, String> params = JSON.parseObject(record.getParams(), new TypeReference<Map<String, String>>(){});
                        addSubscriptionThreadPoolProxy(model.doPostAddOrder(params), new RxSubscriber<String>(){
                            @Override
                            protected void onSuccess(String t){
                                if (t != null && !t.isEmpty()) {
                                    JSONObject object = JSON.parseObject(t);
                                    // Success needs a non-empty reply whose success field is true;
                                    // the order inside the jsonOrder param is then announced over
                                    // MQTT as table uid, "space" and order number (table "T1",
                                    // order "1001" gives "T1space1001") and the record is deleted.
                                    if (object != null && object.getBoolean("success") != null && object.getBoolean("success") && params != null) {
                                        Order order = JSON.parseObject(params.get("jsonOrder"), Order.class);
                                        MqttHelper.noticeH5PlaceOrder(order.getTableUid() + "space" + order.getOrderNum());
                                        removeRecord(record);
                                    } else {
                                        requestFail(record);
                                    }
                                } else {
                                    requestFail(record);
                                }
                            }

                            @Override
                            protected void onFailure(String message){
                                requestFail(record);
                            }

                            @Override
                            public void onCompleted(){
                                synchronized (isUpload) {
                                    // Reopens the gate so the next upload can be sent once this
                                    // request completes.
                                    isUpload = false;
                                }
                            }
                        });
                    }
                }

            }
        });

    }

    @Subscriber(tag = "record_update_pay_status")
    private void updateOrderPayStatus(String orderNum){
        if (BaseApp.getInstance().isVice) {
            return;
        }
        RxjavaHelper.switchThreadToIo(new Action0(){
            @Override
            public void call(){
                final NetworkRequestRecording record = ManagerFactory.getService(NetworkRequestRecordingBiz.class).findNetworkRequestRecordingByOrderNum(orderNum, "ajax/settleAccounts.htm");
                if (record == null) {
                    return;
                }
                if (record.getCount() >= MAX_COUNT) {
                    removeRecord(record);
                    return;
                }
                // 移除集合中的 上传订单记录
                Iterator<NetworkRequestRecording> arrayDequeIterator = arrayDeque.iterator();
                while (arrayDequeIterator.hasNext()) {
                    NetworkRequestRecording next = arrayDequeIterator.next();
                    if (next.getOrderNum().equals(orderNum) && next.getUrl().equals("ajax/uploadOrderForBagItem.htm")) {
                        arrayDequeIterator.remove();
                        ManagerFactory.getService(NetworkRequestRecordingBiz.class).deleteNetworkRequestRecording(next);
                    }
                }
                // 记录添加到队列中
                if (!arrayDeque.contains(record)) {
                    arrayDeque.addFirst(record);
                }
                // 上传信息
                synchronized (isUpload) {
                    if (!isUpdate) {
                        isUpdate = true;
                        // fastjson's JSONObject is a Map<String, Object>, so the parsed params go
                        // straight to the model.
                        JSONObject object = JSON.parseObject(record.getParams());
                        addSubscriptionThreadPoolProxy(model.getUpdateOrderStatus(object), new RxSubscriber<String>(){
                            @Override
                            protected void onSuccess(String t){
                                if (!TextUtils.isEmpty(t)) {
                                    JSONObject object = JSON.parseObject(t);
                                    if (object != null && object.getBoolean("success") != null && object.getBoolean("success")) {
                                        // 成功
                                        switch (record.getSourceType()) {
                                            case 1:
                                                MqttHelper.posAddItemNoticeH5(orderNum);
                                                break;
                                            case 2:
                                                // 删除待点单
                                                Order order = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
                                                DiningAreaActionService.deleteStoreByOrderId(order.get_id());
                                                EventBus.getDefault().post("setstate", "setstate");
                                                EventBus.getDefault().post(3, "newOrderCome");
                                                // 通知副屏刷新
                                                Map<String, Object> map = new HashMap<>(3);
                                                map.put("classCode", 10000);
                                                map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                                                map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                                                RefreshServer.getInstance().vicePosRefresh(map);
                                                break;
                                        }
                                        removeRecord(record);
                                    } else {
                                        requestFail(record);
                                    }
                                } else {
                                    requestFail(record);
                                }
                            }

                            @Override
                            protected void onFailure(String message){
                                requestFail(record);
                            }

                            @Override
                            public void onCompleted(){
                                synchronized (isUpload) {
                                    // Reopens the gate for the next pay-status update.
                                    isUpdate = false;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Retries one pending record per call: the queue head if there is one, else the first stored
     * record, dispatched to the handler for its URL, so that handler's vice, MAX_COUNT and
     * in-flight checks all apply; records with other URLs are ignored.
     */
    public void startLoop(){
        if (BaseApp.getInstance().isVice) {
            return;
        }
        NetworkRequestRecording record;
        if (arrayDeque.size() > 0) {
            record = arrayDeque.getFirst();
        } else {
            record = ManagerFactory.getService(NetworkRequestRecordingBiz.class).findFirstNetworkRequestRecording();
        }
        if (record == null) {
            return;
        }
        switch (record.getUrl()) {
            case "ajax/uploadOrderForBagItem.htm":
                uploadOrder(record.getOrderNum());
                break;
            case "ajax/settleAccounts.htm":
                updateOrderPayStatus(record.getOrderNum());
                break;
        }
    }

    /**
     * 删除缓存记录
     *
     * @param record
     */
    private synchronized void removeRecord(NetworkRequestRecording record){
        // Synchronized on the presenter so it and requestFail do not change the queue at the same
        // time; the record leaves both the queue and the database.
        arrayDeque.remove(record);
        ManagerFactory.getService(NetworkRequestRecordingBiz.class).deleteNetworkRequestRecording(record);
    }

    /**
     * 订单任务失败，更新次数，删除失败次数达到上限的任务
     *
     * @param record
     */
    private synchronized void requestFail(NetworkRequestRecording record){
        // Counts this failure: a record at count 3 becomes 4 and is saved with a new update time,
        // while one at count 4 reaches 5 and is deleted instead.
        int count = record.getCount();
        count++;
        if (count >= MAX_COUNT) {
            arrayDeque.remove(record);
            ManagerFactory.getService(NetworkRequestRecordingBiz.class).deleteNetworkRequestRecording(record);
        } else {
            record.setCount(count);
            record.setUpdateTime(new Date());
            ManagerFactory.getService(NetworkRequestRecordingBiz.class).saveOrUpdateNetworkRequestRecording(record);
        }
    }

    @Override
    public void detachView(){
        super.detachView();
        // Unregistering after the base detach stops the event tags from reaching a detached
        // presenter.
        EventBus.getDefault().unregister(this);
    }
}
