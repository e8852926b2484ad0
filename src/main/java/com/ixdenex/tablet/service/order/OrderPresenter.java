/*
 * Drives background upload of locally stored orders and shift records, and prunes old local data.
 * startUpLoadData loads pending UpLoad rows into arrayDeque and posts "upload_start". startUpLoad,
 * an EventBus subscriber, takes the queue head and uploads it. That upload's onCompleted removes
 * the head and posts "upload_start" again, so orders go out one at a time until the queue is
 * empty. When the queue drains after at least one upload, "upload_success" is posted and the vice
 * screen is told to refresh. initData registers the subscriber and detachView unregisters it, so
 * events are only handled between those calls.
 */
package com.ixdenex.tablet.service.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.UpLoad;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.ShiftingRecordBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.service.ServerServiceIView;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderExtend;
import calsavel.bean.ShiftingRecord;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Func1;

/**
 * arrayDeque is read and written from pool threads and event handlers, so every access is wrapped
 * in synchronized on the deque itself.
 */
public class OrderPresenter extends MVPPresenter<ServerServiceIView, OrderModel> implements OrderContract.IPresenter {
    /**
     * The head is the order currently being uploaded. It is only removed in the upload's
     * onCompleted, after the request finishes.
     */
    Deque<UpLoad> arrayDeque = new ArrayDeque<>();
    /**
     * Snapshot of whether the queue was non-empty when startUpLoadData last ran. It only feeds
     * that call's filter.
     */
    private boolean isUpLoad = false;
    /*上传订单日志Tag*/
    private String TAG_LOG = "OrderPresenter";
    /**
     * Set when an upload is dispatched and cleared when the queue is found empty. This makes the
     * success event and the vice refresh fire once per drained batch, not on every empty check.
     */
    private boolean isNeedPostEvent=false;


    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    @Override
    protected void initData() {
        // Registration is what routes "upload_start" posts to startUpLoad. Without it, queued
        // orders are never sent.
        EventBus.getDefault().register(this);
    }

    public void deleteOutOfDateMsg() {
        // The cutoff is now minus 86,400,000 ms (24 hours); messages older than that are deleted.
        // The result and any error are ignored.
        addSubscription(Observable.just(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long date) {
                        return IManager.ManagerFactory.getService(MessageCenterBiz.class)
                                .deleteOutOfDateMsg(date);
                    }
                }),
                new RxSubscriber<Boolean>() {

                    @Override
                    protected void onFailure(String error) {

                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                    }
                });
    }

    /***
     * 删除过期订单
     */
    @Override
    public void deleteOutOfDateOrder() {
        //一周前的订单
        final Date date = new Date(System.currentTimeMillis());
        // 7L forces long arithmetic. 7*24*60*60*1000 is 604,800,000 ms, so the cutoff passed in as
        // outDate is one week before date.
        long oneWeekAgo = date.getTime()-7L*24*60*60*1000;
        addSubscription(Observable.just(new Date(oneWeekAgo))
                .map(new Func1<Date, Boolean>() {
                    @Override
                    public Boolean call(Date outDate) {
                        // The count is taken with date, the current time, while the delete uses
                        // the week-old outDate; both are handed to OrderActionService together.
                        long count = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderDateCount(date);
                        OrderActionService.getInstance().deleteOutOfDateOrder(outDate, count);
                        return true;
                    }
                }),
                new RxSubscriber<Boolean>() {

                    @Override
                    protected void onFailure(String error) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, " 过期订单删除异常" + error);
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                    }
                });
        //过期的明细单
        final Date date2 = DateUtils.findDatesBySpace(date,120);
        // This second pass uses date2 from DateUtils.findDatesBySpace for both the count and
        // deleteOutOfDateOrder2, and it runs independently of the first pass.
        addSubscription(Observable.just(date2)
                .map(new Func1<Date, Boolean>() {
                    @Override
                    public Boolean call(Date outDate) {
                        long count = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderDate2Count(date2);
                        OrderActionService.getInstance().deleteOutOfDateOrder2(date2, count);
                        return true;
                    }
                }),
                new RxSubscriber<Boolean>() {

                    @Override
                    protected void onFailure(String error) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, " 过期订单删除异常" + error);
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {

                    }
                });
    }

    /***
     * 开始上传数据
     */
    @Override
    public void startUpLoadData() {
        // Nothing is uploaded when the app runs with isVice set.
        if (BaseApp.getInstance().isVice)
            return;

        synchronized (arrayDeque) {
            // A non-empty queue means an upload chain is already running. The filter then drops
            // this call, so the same rows are not queued twice.
            isUpLoad = arrayDeque.size() > 0;
        }
        addSubscriptionThreadPoolProxy(Observable.just(isUpLoad)
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return !aBoolean;
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Pending rows are appended to the queue. When none are found,
                        // findAndCreateUploadOrder is called instead, and the queue stays as it
                        // was for this round.
                        List<UpLoad> simulationOrderList = OrderActionService.getInstance().queryLoadOrder();
                        if (simulationOrderList != null && simulationOrderList.size() > 0) {
                            synchronized (arrayDeque) {
                                arrayDeque.addAll(simulationOrderList);
                            }
                        } else {
                            OrderActionService.getInstance().findAndCreateUploadOrder();
                        }

                        // A non-null but empty list still returns true. The posted "upload_start"
                        // then finds an empty queue and only fires the success path if an upload
                        // happened earlier.
                        return simulationOrderList != null;
                    }
                }),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean){
                            EventBus.getDefault().post(new Event(), "upload_start");
                        }
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /**
     * 执行sql
     * @param receiverBean
     */
    public void executesql(ReceiverBean receiverBean) {
        try {
            if (BaseApp.getInstance().isVice)
                return;
            // The SQL text comes straight from the command parameter and runs on the thread pool.
            // The try only covers reading it and dispatching the task, not the execution itself.
            final String sql = receiverBean.getValue().getCMDParameter();
            ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
                @Override
                public void runOnThreadPool() {
                    BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
                    basicManager.execNonQuery(sql);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 上传交接班数据
     */
    @Override
    public void startUpLoadShiftingRecord() {
        // Each stored shift record is posted in its own request. A record is deleted only after
        // its upload succeeds, so failed records stay stored and are retried on the next call.
        addSubscriptionThreadPoolProxyLow(Observable.just(true)
                .map(new Func1<Boolean, List<ShiftingRecord>>() {
                    @Override
                    public List<ShiftingRecord> call(Boolean aBoolean) {
                        List<ShiftingRecord> all = IManager.ManagerFactory.getService(ShiftingRecordBiz.class).getAll();
                        if (all != null && all.size() > 0) {
                            for (final ShiftingRecord sr : all) {
                                model.uploadShifting(RequestBody
                                        .create(MediaType.parse("application/json;charset=UTF-8"),
                                                JSON.toJSONString(sr)))
                                        .subscribe(new RxSubscriber<String>() {
                                            @Override
                                            protected void onSuccess(String s) {
                                                try {
                                                    IManager.ManagerFactory.getService(ShiftingRecordBiz.class).delete(sr);
                                                } catch (Exception e) {
                                                    NorlaRixLogger.getLogger()
                                                            .logCatchUpload(TAG_LOG,
                                                                    "upLoadShift", e, " 上传交接班数据");
                                                }
                                            }

                                            @Override
                                            protected void onFailure(String error) {
                                                NorlaRixLogger.getLogger().logService(TAG_LOG, "  上传交接班数据" + error);
                                            }
                                        });
                            }
                        }
                        // The map returns null; the outer subscriber ignores the value, and the
                        // inner uploads report their own results.
                        return null;
                    }
                }),
                new RxSubscriber<List<ShiftingRecord>>() {
                    @Override
                    protected void onSuccess(List<ShiftingRecord> shiftingRecords) {

                    }

                    @Override
                    protected void onFailure(String error) {
                        // Only errors from the outer chain, such as reading the records, reach
                        // this toast; per-record upload errors are logged above.
                        ToastUtil.showShort(error);
                    }
                });
    }

    @Subscriber(tag = "upload_start")
    public void startUpLoad(Event event) {
        // getFirst only peeks, leaving the entry in the deque until the upload's onCompleted
        // removes it. That keeps at most one order in flight at a time.
        UpLoad uploadEty=null;
        synchronized (arrayDeque) {
            if (arrayDeque.size() == 0){
                //如果需要发通知要刷新副屏
                if (isNeedPostEvent){
                    isNeedPostEvent=false;
                    EventBus.getDefault().post(new Event(), "upload_success");
                    notifyViceFresh();
                }
                return;

            }
            uploadEty = arrayDeque.getFirst();
        }
        if (uploadEty == null){
            //如果需要发通知要刷新副屏
            if (isNeedPostEvent){
                isNeedPostEvent=false;
                EventBus.getDefault().post(new Event(), "upload_success");
                notifyViceFresh();
            }
            return ;
        }
        // Marks that the batch sent something, so the later empty-queue check fires
        // "upload_success" and the vice refresh.
        isNeedPostEvent=true;
        //判断是哪个接口上传
        if (uploadEty instanceof OrderExtend) {
            upLoadUnifyOrderResult((OrderExtend) uploadEty);
        }
    }

    /**
     * Sends a map holding classCode 16602 through RefreshServer.vicePosRefresh.
     */
    private void notifyViceFresh() {
        Map<String, Object> map = new HashMap<>();
        int sendClassCpde = 16602;
        map.put("classCode", sendClassCpde);
        RefreshServer.getInstance().vicePosRefresh(map);
    }

    /***
     * 上传 到统一订单接口
     * @param orderExtend
     */
    private void upLoadUnifyOrderResult(final OrderExtend orderExtend) {

        // Null results are filtered out before the map step. The subscriber's onCompleted still
        // runs afterward.
        addSubscriptionThreadPoolProxy(model.upLoadUnifyOrderResult(orderExtend)
                .filter(result -> result != null)
                .map(result -> {//对结果进行操作,并返回
                    try {
                        // A state of 1, 2, 3 or 4 updates the local order and clears its upload
                        // data along with the server message. Any other state, or an unparseable
                        // one, leaves the local data untouched.
                        int resultType = NumberUtil.parseInt(result.getData().getString("state"));
                        if (1 == resultType || 2 == resultType || 4 == resultType || 3 == resultType) {
                            OrderActionService.getInstance().updateAndDeleteOrderUploadData(orderExtend.getOrderNum(), resultType, result.getMsg());
                        }

                        // For sub_code "105", the order is reloaded and queued again with new item
                        // GUIDs, at most while uploadCount is 3 or less. Example: "3" is not above
                        // 3, so it becomes "4" and is re-created; at "4" the next "105" stops.
                        if ("105".equals(result.getSub_code())) {
                            Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderExtend.getOrderNum());
                            if (order == null) return result;

                            if (NumberUtil.parseInt(order.getUploadCount()) > 3) return result;

                            order.setUploadCount(String.valueOf(NumberUtil.parseInt(order.getUploadCount()) + 1));
                            order.setUploadStatus("1");

                            List<Item> itemList = order.getItems();
                            if (itemList == null) return result;

                            for (Item item : itemList) {
                                // Each item gets a fresh GUID so the re-created upload data does
                                // not reuse the item ids from the rejected attempt.
                                item.setItemGuid(MyUtil.getUUId());
                            }

                            OrderActionService.getInstance().createUploadOrderData2(order, null);
                        }
                    } catch (Exception e) {
                        // Exceptions are caught here, so a bad response cannot abort the chain,
                        // and the result still passes on to the subscriber.
                        NorlaRixLogger.getLogger()
                                .logCatchUpload(TAG_LOG + orderExtend.getOrderNum(), "1", e, "订单上传");
                    }
                    return result;
                }),
                new RxSubscriber<HttpResult<JSONObject>>() {

                    @Override
                    protected void onFailure(String error) {
                        NorlaRixLogger.getLogger()
                                .logServiceUpload(TAG_LOG + orderExtend.getOrderNum(), "1", "订单上传", error);
                    }

                    @Override
                    public void onCompleted() {
                        // Removal matches by equals, so the same OrderExtend that was peeked is
                        // taken off the head. The new "upload_start" then sends the next entry or
                        // ends the batch.
                        synchronized (arrayDeque){
                            arrayDeque.remove(orderExtend);
                        }
                        EventBus.getDefault()
                                .post(new Event(), "upload_start");
                    }

                    @Override
                    protected void onSuccess(HttpResult<JSONObject> result) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The order is logged with gson just before the request is sent, which
                        // lets a failed upload be matched to its content.
                        if (orderExtend != null && orderExtend.getOrder() != null) {
                            NorlaRixLogger.getLogger().logService("upLoadUnifyOrderResult",
                                    BaseApp.gson.toJson(orderExtend.getOrder()));
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Unregisters from EventBus so no further "upload_start" events reach this presenter after
        // the view detaches.
        super.detachView();
        EventBus.getDefault().unregister(this);
    }
}
