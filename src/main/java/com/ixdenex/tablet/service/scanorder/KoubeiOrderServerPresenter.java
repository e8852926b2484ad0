/*
 * Fetches pending orders for this store and machine, then either accepts them automatically,
 * refuses them, or leaves them for staff. It also reacts to pushed order-state changes, settles
 * tables once an order is paid, and resends failed uploads. requestKoubeiOrderTimer picks one of
 * two polling paths with KoubeiHelper.isKoubeiOrder(null): requestKoubeiOrders hands orders to
 * processOrder, while requestKoubeiOrdersPostPay splits them among processOrder,
 * processOrderPostPay and refusePostPayOrder. The volatile flags stop a new poll from starting
 * while a batch is still in flight, and processOrderNums, shared by both paths, holds the order
 * numbers being processed so that a later poll does not dispatch them again. Failed orders go into
 * the app-wide failOrderMap and the message center, and failed payment updates go into
 * UpdateOrderFailBeanCache, which updateOrderPayFailAgain works through.
 */
package com.ixdenex.tablet.service.scanorder;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.ExceptionInfo;
import com.ixdenex.base.bean.FailTakeOrderBean;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.UploadExceptionInfoBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.diningarea.inner.presenter.DiningAreaPresenter;
import com.ixdenex.koubei.KoubeiOrderModel;
import com.ixdenex.koubei.KoubeiPostPayHelper;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.KoubeiPrintModel;
import com.ixdenex.koubei.KoubeiUploadInfoHelper;
import com.ixdenex.koubei.bean.PostPayProcessOrderParams;
import com.ixdenex.koubei.bean.UpdateOrderFailBean;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.koubei.util.KoubeiTimeoutOrderCache;
import com.ixdenex.koubei.util.UpdateOrderFailBeanCache;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.service.ServerServiceIView;
import com.ixdenex.tablet.utils.MediaPlayUtil;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;
import calsavel.bean.UploadExceptionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Presenter that drives order polling and order handling for the service view, using
 * KoubeiOrderModel as its main model plus two helper models that createModel builds.
 */
public class KoubeiOrderServerPresenter extends MVPPresenter<ServerServiceIView, KoubeiOrderModel> {

    /**
     * Context passed to the main model, to media playback and to the polling-info uploader.
     */
    private Context mContext;

    /**
     * Guard for requestKoubeiOrders. It is set on entry and cleared when the response is dropped,
     * when the request fails, when nothing new arrives, or when processOrder's last in-flight
     * order completes.
     */
    private volatile boolean requestingFlag = false;
    /**
     * Guard for requestKoubeiOrdersPostPay. It is cleared by the same kinds of events, including
     * completion of orders dispatched through processOrder, which clears both flags.
     */
    private volatile boolean requestingFlagPostPay = false;
    /**
     * Guard for findPayNotFinishOrder, cleared only in that subscription's onCompleted.
     */
    private volatile boolean requestingFlatPayNotFinish = false;
    /**
     * Order numbers dispatched but not yet completed. Both polling paths add to it and both
     * per-order completion handlers remove from it, so an order in flight from one path is skipped
     * by the other.
     */
    private volatile Vector<String> processOrderNums = new Vector<>(); //用于存储正在处理中的订单号

    /**
     * Created in createModel. It is used for fetching orders, post-pay processing, refusals,
     * checkout and update uploads.
     */
    private KoubeiPostPayModel postPayModel;

    private KoubeiPrintModel printModel;

    private UpdateOrderFailBean updateOrderFail;


    /**
     * Stores only the context. postPayModel and printModel stay null until createModel runs, which
     * koubeiPostPayReceivePay checks for.
     */
    public KoubeiOrderServerPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the two helper models as a side effect before returning the main model. Calling it
     * again replaces both helper models; koubeiPostPayReceivePay does this and discards the
     * returned model.
     */
    @Override
    protected KoubeiOrderModel createModel() {
        postPayModel = new KoubeiPostPayModel();
        printModel = new KoubeiPrintModel();
        return new KoubeiOrderModel(mContext);
    }

    /**
     * Post-pay mode sends the poll to requestKoubeiOrdersPostPay, and any other mode sends it to
     * requestKoubeiOrders. Only the chosen path's flag is checked.
     */
    public synchronized void requestKoubeiOrderTimer(){
        if (KoubeiHelper.isKoubeiOrder(null)){
            requestKoubeiOrdersPostPay();
        }else {
            requestKoubeiOrders();
        }
    }

    /**
     * 请求口碑订单
     */
    public synchronized void requestKoubeiOrders() {
        // If a poll's batch is still being handled, the call returns at once instead of queueing a
        // second request.
        if(requestingFlag){
            return;
        }
        requestingFlag = true;
        // A single item starts the chain so that building the request and everything after it runs
        // on the pool behind addSubscriptionThreadPoolProxyHigh.
        addSubscriptionThreadPoolProxyHigh(Observable.just(1).flatMap(new Func1<Integer, Observable<KoubeiOrderBean>>() {
            @Override
            public Observable<KoubeiOrderBean> call(Integer integer) {
                Map<String,Object> params = new HashMap<>();
                params.put("storeId",BaseApp.getInstance().getShopperDetail().getShopper_id());
                params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                // Asks for orders with status 0, five per page, tied to the current shop and
                // machine id.
                params.put("orderStatus", 0);
                params.put("pageSize", 5);
                return postPayModel.getKoubeiOrderV2(params, true);
            }
        }).filter(new Func1<KoubeiOrderBean, Boolean>() {
            @Override
            public Boolean call(KoubeiOrderBean koubeiOrderBean) {
                //上传轮询订单时的信息
                KoubeiUploadInfoHelper.getInstance().setUploadInfoWhenPollingOrder(koubeiOrderBean, mContext);
                // A dropped item never reaches onSuccess, so the flag has to be cleared here or
                // polling would stay blocked.
                if(null == koubeiOrderBean || !koubeiOrderBean.isSuccess()){
                    requestingFlag = false;
                    return false;
                }
                // An empty result clears every message-center entry of type koubei-order-notify
                // before ending the poll.
                if(null == koubeiOrderBean.getOrders() || koubeiOrderBean.getOrders().size() == 0){
                    confirmMsgForClear();
                    requestingFlag = false;
                    return false;
                }
                return true;
            }
        }).map(new Func1<KoubeiOrderBean, List<KoubeiOrderBean.OrdersBean>>() {
            @Override
            public List<KoubeiOrderBean.OrdersBean> call(KoubeiOrderBean koubeiOrderBean) {
                // Timeouts are cached before the auto-accept check, so deadlines are tracked even
                // when orders are left for manual handling. An order whose receipt timeout yields
                // no date is not cached.
                for(KoubeiOrderBean.OrdersBean ordersBean : koubeiOrderBean.getOrders()){
                    Date date = DateUtils.strToDate(ordersBean.getReceiptTimeout(), "yyyy-MM-dd HH:mm:ss");
                    if(date != null){
                        KoubeiTimeoutOrderCache.getInstance().addTimeoutCache(ordersBean.getOrderNum(), date.getTime(),
                                ordersBean.getOuterSupportId());
                    }
                }

                // When the koubei_is_auto setting is off (the default is false), the exception
                // ends the chain, and onFailure's "-1" check turns that into a new-order alert
                // instead of an acceptance.
                boolean open = SpUtil.getBoolean("koubei_is_auto", false);
                if(!open){
                    throw new ApiException("-1");
                }
                return koubeiOrderBean.getOrders();
            }
        }), new RxSubscriber<List<KoubeiOrderBean.OrdersBean>>() {
            @Override
            protected void onSuccess(final List<KoubeiOrderBean.OrdersBean> data) {
                // Only orders not already in processOrderNums go on. For example, if a poll
                // returns A and B while A is still being processed, only B is dispatched and
                // marked.
                List<KoubeiOrderBean.OrdersBean> needDealOrder = new ArrayList<>();
                boolean hasNewOrder = false;
                for(KoubeiOrderBean.OrdersBean ordersBean : data){
                    if(ordersBean != null && !processOrderNums.contains(ordersBean.getOrderNum())){
                        needDealOrder.add(ordersBean);
                        processOrderNums.add(ordersBean.getOrderNum());
                        hasNewOrder = true;
                    }
                }
                // If something was dispatched, requestingFlag stays set until processOrder's
                // completion handler empties processOrderNums.
                if(needDealOrder.size() > 0){
                    processOrder(needDealOrder);
                }else {
                    requestingFlag = false;
                }
                // One sound and one event are sent per poll, however many new orders arrived.
                if(hasNewOrder){
                    MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                    EventBus.getDefault().post("0", "koubei_new_order_come");
                }
            }

            @Override
            protected void onFailure(String msg) {
                requestingFlag = false;
                // Only the "-1" outcome (auto-accept off) alerts staff. Other failures just
                // release the flag.
                if("-1".equals(msg)){
                    MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                    EventBus.getDefault().post("0", "koubei_new_order_come");
                }
            }
        });
    }

    /**
     * 处理订单
     * @param data 订单数据
     */
    private void processOrder(List<KoubeiOrderBean.OrdersBean> data){
        // Each order gets its own subscription, so the orders in a batch are accepted
        // independently and complete in any order.
        for(final KoubeiOrderBean.OrdersBean ordersBean : data) {
            //自动接单处理，免确认
            boolean isImmediately = ordersBean.getReachTime().contains("立即");
            boolean isDirectConfirm = (1 == ordersBean.getSource()
                    && 0 == ordersBean.getIsOut() && isImmediately);
            // The order is added to the helper list before acceptance and removed again in
            // onFailure.
            KoubeiHelper.add2KoubeiList(null, ordersBean, null);
            addSubscriptionThreadPoolProxyHigh(model.doGetOrderAuto(ordersBean,
                    isDirectConfirm, isImmediately), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean data) {
                    //自动接单处理
                    if (data) {
                        // Once the order is accepted, its receipt-timeout entry is no longer
                        // needed.
                        KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache(ordersBean.getOrderNum());
                        //播放提示音
                        MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_opened_auto_receipt);

                    } else {
                        // A false result means the order was not accepted automatically, so staff
                        // are alerted as for a new order.
                        MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                        EventBus.getDefault().post("0", "koubei_new_order_come");
                    }
                }

                @Override
                protected void onFailure(String resultMsg) {
                    KoubeiHelper.removeFromKoubeiList(ordersBean.getOrderNum());
                    // Failures whose message contains 桌台号不存在 are not announced, but they still go
                    // into the retry bookkeeping below.
                    if(!resultMsg.contains("桌台号不存在")) {
                        MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                        EventBus.getDefault().post("0", "koubei_new_order_come");
                    }
                    //失败的订单纳入消息池：给重试次数和重试的消息类型
                    addOrderToRetryList(ordersBean.getOrderNum(), "koubei-order");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    //去掉正在处理订单编号
                    processOrderNums.remove(ordersBean.getOrderNum());
                    // When the last in-flight order finishes, both poll flags are cleared, because
                    // the post-pay path also sends immediate orders here.
                    if(processOrderNums.size() == 0){
                        requestingFlag = false;
                        requestingFlagPostPay = false;
                    }
                    //移除消息中心已查到的订单
                    IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(ordersBean.getOrderNum());
                }
            });
        }
    }

    /**
     * 订单状态变化通知
     */
    public void orderStateChanged(final ReceiverBean receiverBean) {
        if (null == receiverBean) {
            return;
        }
        String orderNum = receiverBean.getOrderNum();
        String orderStatus = receiverBean.getOrderStatus();
        if (TextUtils.equals("1", orderStatus)) {//新订单
            pushGetOrder(orderNum);
            MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.koubei_manager_receipt);
            EventBus.getDefault().post("01", "koubei_new_order_come");
            KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache(orderNum);
        }else if(TextUtils.equals("6", orderStatus)){
            pushRefund(orderNum);
            EventBus.getDefault().post("23", "koubei_new_order_come");
        }else if (TextUtils.equals("11", orderStatus)) {//核验
            pushHexiao(orderNum);
            MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.koubei_manager_hexiao_order);
            EventBus.getDefault().post("12", "koubei_new_order_come");
        }else if (TextUtils.equals("2", orderStatus)) {
            MediaPlayUtil.getInstance().playMediaByResId(mContext,R.raw.koubei_manager_refuse_receipt);
            EventBus.getDefault().post("0", "koubei_new_order_come");
            KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache(orderNum);
        } else if (TextUtils.equals("7", orderStatus)) {
            EventBus.getDefault().post("23", "koubei_new_order_come");
        }
    }

    /**
     * Runs on the io scheduler. An empty order number or an order missing locally ends the stream
     * quietly, and any error is logged against the order number.
     */
    private void pushGetOrder(String orderNum) {
        Observable.just(orderNum).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String orderNum) {
                        return !TextUtils.isEmpty(orderNum);
                    }
                }).flatMap(new Func1<String, Observable<Order>>() {
            @Override
            public Observable<Order> call(String orderNum) {
                try {
                    // Waits five seconds on the io thread before the local lookup. An interrupt is
                    // only printed, and the lookup still runs.
                    Thread.sleep(1000 * 5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return model.findOrderByOrderNum(orderNum);
            }
        }).filter(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                return order != null;
            }
        }).flatMap(new Func1<Order, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final Order order) {
                return model.afterDoGetOrder(order);
            }
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                //记录拉取订单的异常信息
                NorlaRixLogger.getLogger().logServiceUpload(orderNum, "1", "口碑接单拉取异常", e.toString());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Same shape as pushGetOrder without the delay. A found order goes to afterDoHexiao, and
     * errors are logged with the order number.
     */
    private void pushHexiao(String orderNum) {
        Observable.just(orderNum).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String orderNum) {
                        return !TextUtils.isEmpty(orderNum);
                    }
                }).flatMap(new Func1<String, Observable<Order>>() {
            @Override
            public Observable<Order> call(String orderNum) {
                return model.findOrderByOrderNum(orderNum);
            }
        }).filter(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                return order != null;
            }
        }).flatMap(new Func1<Order, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Order order) {
                return model.afterDoHexiao(order);
            }
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                //记录核销推送处理的异常信息
                NorlaRixLogger.getLogger().logServiceUpload(orderNum, "1", "口碑掌柜核销后推送处理", e.toString());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * For an order found locally, saves and prints the refund with the order's note, then calls
     * dealOrderWaitForTableDb for it. Errors are swallowed.
     */
    private void pushRefund(String orderNum) {
        Observable.just(orderNum).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String orderNum) {
                        return !TextUtils.isEmpty(orderNum);
                    }
                }).flatMap(new Func1<String, Observable<Order>>() {
            @Override
            public Observable<Order> call(String orderNum) {
                return model.findOrderByOrderNum(orderNum);
            }
        }).filter(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                return order != null;
            }
        }).subscribe(new Subscriber<Order>() {
            @Override
            public void onNext(Order order) {
                // The refund is saved before the table-side handling of the same order number.
                model.refundSaveAndPrint(order, order.getNote());
                model.dealOrderWaitForTableDb(orderNum);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 往重试列表中添加或修改次数
     * @param orderNum
     * @param msgType
     */
    private void addOrderToRetryList(String orderNum, String msgType) {
        // The map is keyed by order number, so the two message types passed by the two processing
        // paths share one entry per order.
        if(BaseAppication.baseApp.failOrderMap.get(orderNum) != null) {
            FailTakeOrderBean failTakeOrderBean = BaseAppication.baseApp.failOrderMap.get(orderNum);
            if(failTakeOrderBean.getErrorCount() < 3){
                failTakeOrderBean.setErrorCount(failTakeOrderBean.getErrorCount() + 1);
                //重新放入map
                BaseAppication.baseApp.failOrderMap.remove(orderNum);
                // The same bean is put back under the same key, and the database repeat count is
                // updated to match.
                BaseAppication.baseApp.failOrderMap.put(orderNum, failTakeOrderBean);
                //同时更新数据库失败次数
                IManager.ManagerFactory.getService(MessageCenterBiz.class).updateRepeatCountOrDelete(orderNum, msgType);
            }else {//如果超过三次则把消息删除掉
                BaseAppication.baseApp.failOrderMap.remove(orderNum);
                // Deletes only this order's message.
                IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(orderNum);
            }
        }else {
            // A first failure only creates the map entry. The message center is not touched until
            // a later failure.
            FailTakeOrderBean failTakeOrderBean = new FailTakeOrderBean();
            failTakeOrderBean.setOrderNum(orderNum);
            failTakeOrderBean.setErrorCount(0);
            failTakeOrderBean.setMsgType(msgType);
            BaseAppication.baseApp.failOrderMap.put(orderNum, failTakeOrderBean);
        }
    }

    /**
     * 清理消息中心的口碑订单通知消息
     */
    private void confirmMsgForClear() {
        IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteMessageCentersByMsgType("koubei-order-notify");
    }

    //////////////////////////////////////桌台后付款//////////////////////////////////////////////////
    /**
     * 请求口碑订单（桌台后付款模式）
     */
    public synchronized void requestKoubeiOrdersPostPay() {
        // Same single-poll guard as requestKoubeiOrders, using the post-pay flag.
        if(requestingFlagPostPay){
            return;
        }
        requestingFlagPostPay = true;
        addSubscriptionThreadPoolProxyHigh(Observable.just(1).flatMap(new Func1<Integer, Observable<KoubeiOrderBean>>() {
            @Override
            public Observable<KoubeiOrderBean> call(Integer integer) {
                Map<String,Object> params = new HashMap<>();
                params.put("storeId",BaseApp.getInstance().getShopperDetail().getShopper_id());
                params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                params.put("orderStatus", 0);
                params.put("pageSize", 5);
                return postPayModel.getKoubeiOrderV2(params, true);
            }
        }).filter(new Func1<KoubeiOrderBean, Boolean>() {
            @Override
            public Boolean call(KoubeiOrderBean koubeiOrderBean) {
                // Unlike the other path, this one does not upload polling info. It releases its
                // flag for the same reasons.
                if(null == koubeiOrderBean || !koubeiOrderBean.isSuccess()){
                    requestingFlagPostPay = false;
                    return false;
                }
                if(null == koubeiOrderBean.getOrders() || koubeiOrderBean.getOrders().size() == 0){
                    confirmMsgForClear();
                    requestingFlagPostPay = false;
                    return false;
                }
                return true;
            }
        }).map(new Func1<KoubeiOrderBean, List<KoubeiOrderBean.OrdersBean>>() {
            @Override
            public List<KoubeiOrderBean.OrdersBean> call(KoubeiOrderBean koubeiOrderBean) {
                // Caches timeouts for the whole list in one call, then applies the same
                // auto-accept gate as the other path.
                KoubeiTimeoutOrderCache.getInstance().addTimeoutCache(koubeiOrderBean.getOrders());
                boolean open = SpUtil.getBoolean("koubei_is_auto", false);
                if(!open){
                    throw new ApiException("-1");
                }
                return koubeiOrderBean.getOrders();
            }
        }), new RxSubscriber<List<KoubeiOrderBean.OrdersBean>>() {
            @Override
            protected void onSuccess(final List<KoubeiOrderBean.OrdersBean> data) {
                List<KoubeiOrderBean.OrdersBean> needDealOrder = new ArrayList<>();
                List<KoubeiOrderBean.OrdersBean> needDealPostPayOrder = new ArrayList<>();
                List<String> tableUids = new ArrayList<>();
                List<KoubeiOrderBean.OrdersBean> needRefuseOrder = new ArrayList<>();
                boolean hasNewOrder = false;
                // Sorts each order into a bucket. Orders with outerSupportId 103 are table
                // post-pay orders. Other orders are refused if they name a table, and otherwise go
                // to processOrder. Null entries only trigger the alert.
                for(KoubeiOrderBean.OrdersBean ordersBean : data){
                    if(ordersBean != null){
                        if(103 == ordersBean.getOuterSupportId()){
                            // A 103 order that is already in flight is skipped with no alert and
                            // no refusal.
                            if(!processOrderNums.contains(ordersBean.getOrderNum())){
                                // Only the first order per table in a batch can be dispatched. For
                                // example, two orders for table T in one response: the first is
                                // checked, and the second falls to the else branch and is refused.
                                if(!tableUids.contains(ordersBean.getTableUid())) {
                                    DiningArea tableEntity = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(ordersBean.getTableUid());
                                    // A table in state 2 whose recorded order number differs from
                                    // this order is refused. So the lock check below is reached in
                                    // state 2 only when the table already holds this very order.
                                    if ((tableEntity!=null&&tableEntity.getState() == 2) && !ordersBean.getOrderNum().equals(tableEntity.getOrderNums())) {
                                        needRefuseOrder.add(ordersBean);
                                        continue;
                                    }
                                    //开启点菜锁台且当前桌台打印后，不允许拉取
                                    if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue()) && tableEntity != null && 2 == tableEntity.getState() && tableEntity.getIsPrintPreOrder() != null && tableEntity.getIsPrintPreOrder() == 1) {
                                        EventBus.getDefault().post("0", "koubei_update_dot");
                                        hasNewOrder = true;
                                        continue;

                                    }
                                    Order orderInfo = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(ordersBean.getOrderNum());
                                    //收过款的订单直接拒绝订单
                                    if (orderInfo != null && (orderInfo.getPayStatus() == 1 || orderInfo.getPayStatus() == 2)) {
                                        needRefuseOrder.add(ordersBean);
                                        continue;
                                    }
                                    // The order is marked in flight and its table recorded only
                                    // once it passes every check.
                                    needDealPostPayOrder.add(ordersBean);
                                    processOrderNums.add(ordersBean.getOrderNum());
                                    tableUids.add(ordersBean.getTableUid());
                                }else{
                                    needRefuseOrder.add(ordersBean);
                                }
                            }
                        }else {
                            boolean haveTable = false;
                            // Non-103 orders that carry a table uid or table number are refused,
                            // even if they are already in flight.
                            if (!TextUtils.isEmpty(ordersBean.getTableUid()) || !TextUtils.isEmpty(ordersBean.getTableNum())) {
                                haveTable = true;
                            }
                            if (haveTable) {
                                needRefuseOrder.add(ordersBean);
                                continue;
                            }
                            if (!processOrderNums.contains(ordersBean.getOrderNum())) {
                                //自动接单处理，免确认
                                needDealOrder.add(ordersBean);
                                processOrderNums.add(ordersBean.getOrderNum());
                            } else {
                                hasNewOrder = true;
                            }
                        }
                    }else {
                        hasNewOrder = true;
                    }
                }

                if(needDealOrder.size() > 0){
                    processOrder(needDealOrder);
                }
                if(needDealPostPayOrder.size() > 0){
                    processOrderPostPay(needDealPostPayOrder);
                }
                // Refusals do not hold the poll flag, so they run without touching
                // processOrderNums.
                if(needRefuseOrder.size() > 0){
                    refusePostPayOrder(needRefuseOrder);
                }
                // The flag is released here only when nothing was dispatched. Otherwise the
                // completion handlers of processOrder or processOrderPostPay release it.
                if(needDealOrder.size() == 0 && needDealPostPayOrder.size() == 0){
                    requestingFlagPostPay = false;
                }
                if(hasNewOrder){
                    MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                    EventBus.getDefault().post("0", "koubei_new_order_come");
                }
            }

            @Override
            protected void onFailure(String msg) {
                requestingFlagPostPay = false;
                if("-1".equals(msg)){
                    MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                    EventBus.getDefault().post("0", "koubei_new_order_come");
                }
            }
        });
    }

    /**
     * 处理订单（后付款模式）
     * @param data 订单数据
     */
    private void processOrderPostPay(List<KoubeiOrderBean.OrdersBean> data){
        // One subscription per table order, each on the high-priority pool.
        for(final KoubeiOrderBean.OrdersBean ordersBean : data) {
            addSubscriptionThreadPoolProxyHigh(Observable.just(ordersBean)
                    .filter(new Func1<KoubeiOrderBean.OrdersBean, Boolean>() {
                        @Override
                        public Boolean call(KoubeiOrderBean.OrdersBean ordersBean) {
                            //正在支付的订单直接跳过
                            if(TextUtils.equals(ordersBean.getOrderNum(), BaseApp.payingOrderNum)){
                                throw new ApiException("");
                            }
                            return true;
                        }
                    })
                    .flatMap(new Func1<KoubeiOrderBean.OrdersBean, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(KoubeiOrderBean.OrdersBean ordersBean) {
                            // The selected batch numbers are turned into a string here and rebuilt
                            // in onSuccess with the same arguments, so that the timeout entry
                            // removed matches the one processed.
                            String batchNos = postPayModel.getSelectBatchNoArray(ordersBean.getBatchNos(), true).toString();
                            PostPayProcessOrderParams params = new PostPayProcessOrderParams(ordersBean,
                                    batchNos, "");
                            // The order is added to the helper list just before processOrderV2,
                            // and onFailure removes it again.
                            KoubeiHelper.add2KoubeiList(null, ordersBean, null);
                            return postPayModel.processOrderV2(params);
                        }
                    }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean data) {
                    //自动接单处理
                    if (data) {
                        // On acceptance, the timeout entry keyed by order number, batch string and
                        // empty string is removed.
                        String batchNos = postPayModel.getSelectBatchNoArray(ordersBean.getBatchNos(), true).toString();
                        KoubeiTimeoutOrderCache.getInstance().removeTimeoutCache4PostPay(ordersBean.getOrderNum(),
                                batchNos, "");
                        //播放提示音
                        MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_opened_auto_receipt);

                    } else {
                        MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                        EventBus.getDefault().post("0", "koubei_new_order_come");
                    }
                }

                @Override
                protected void onFailure(String resultMsg) {
                    KoubeiHelper.removeFromKoubeiList(ordersBean.getOrderNum());
                    if(!resultMsg.contains("桌台号不存在")) {
                        MediaPlayUtil.getInstance().playMediaByResId(mContext, R.raw.order_unopened_auto_receipt);
                        EventBus.getDefault().post("0", "koubei_new_order_come");
                    }
                    //失败的订单纳入消息池：给重试次数和重试的消息类型
                    addOrderToRetryList(ordersBean.getOrderNum(), "koubei-order-notify");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    //去掉正在处理订单编号
                    processOrderNums.remove(ordersBean.getOrderNum());
                    // Only the post-pay flag is released here, because this path is reached only
                    // from requestKoubeiOrdersPostPay.
                    if(processOrderNums.size() == 0){
                        requestingFlagPostPay = false;
                    }
                    //移除消息中心已查到的订单
                    IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(ordersBean.getOrderNum());
                }
            });
        }
    }

    /**
     * 拒绝口碑订单
     * @param orderList
     */
    private void refusePostPayOrder(List<KoubeiOrderBean.OrdersBean> orderList){
        // Each refused order is rebuilt into the same parameters used for processing, with the
        // selected batch numbers and reason BUSY.
        for(KoubeiOrderBean.OrdersBean ordersBean : orderList){
            String batchNos = postPayModel.getSelectBatchNoArray(ordersBean.getBatchNos(), true).toString();
            PostPayProcessOrderParams params = new PostPayProcessOrderParams(ordersBean,
                    batchNos, "");
            postPayModel.havePaiedOrderRefuseOrder(params, "BUSY");
        }
    }

    /**
     * 口碑统一下单桌台后付款：已收款
     * @param orderNum
     */
    public void koubeiPostPayReceivePay(String orderNum){
        //根据订单号查询订单桌台
        if (IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum) != null) {
            DiningArea table = IManager.ManagerFactory.getService(DiningTableBiz.class).findTableByOrderNum(orderNum);
            if(table == null){
                return;
            }
            /************************付款清台的逻辑begin*************************/
            if (SpUtil.getBoolean("dining_clear") && table.getState() != 0) {
                DiningAreaActionService.getInstance().resetDiningArea(table);
                table.setState(0);
                table.setStore(false); //购物车没商品
                table.setPersons(0); //人数置为0
                table.setIsPrintPreOrder(0); //没有打印预结单
                table.setOrderNums(""); //订单号置空
                table.setTotalPrice(0.0); //总价置0
                table.setOriginal_price(0.0);
                IManager.ManagerFactory.getService(DiningTableBiz.class).updateTable(table);
            } else if (table.getState() != 3) {
                table.setIsPrintPreOrder(0); //设置为无预结单

                //点菜锁台状态下，点菜付款桌台后恢复就餐买单
                DiningAreaActionService.getInstance().check(table, null, DiningAreaAction.CHECK);
                KoubeiPostPayHelper.getInstance().refreshTableArea();
            }
            /************************付款清台的逻辑end*************************/
        }

        // Checkout needs postPayModel, so createModel rebuilds the helper models if they were
        // never built.
        if (postPayModel == null) {
            createModel();
        }
        // Checkout runs on the top-priority pool, and its result is ignored.
        addSubscriptionThreadPoolProxyTop(postPayModel.checkoutOrder(mContext, orderNum),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    /**
     * 查询之前未完成的支付订单（后付款挂单收款问题）
     */
    public void findPayNotFinishOrder(){
        // Runs only in post-pay mode and only if no earlier search is still running.
        if(requestingFlatPayNotFinish || !KoubeiHelper.isKoubeiOrder(null)){
            return;
        }
        requestingFlatPayNotFinish = true;
        addSubscriptionThreadPoolProxy(postPayModel.findPayNotFinishOrder(mContext),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }

                    @Override
                    public void onCompleted() {
                        // The guard is cleared on completion, which allows the next call.
                        requestingFlatPayNotFinish = false;
                    }
                });
    }


    /**
     * 异常数据上传
     */
    public synchronized void abnormalDataUpload(){
        final Date currentTime = new Date();
        // The interval starts at zero, so the first batch is read at once.
        addSubscriptionThreadPoolProxy(Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, List<UploadExceptionInfo>>() {
                    @Override
                    public List<UploadExceptionInfo> call(Long aLong) {
                        return IManager.ManagerFactory.getService(UploadExceptionInfoBiz.class).
                                findUploadExceptionInfoWithTenItem(currentTime);
                    }
                }).filter(new Func1<List<UploadExceptionInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<UploadExceptionInfo> exceptionInfos) {
                        // An empty batch throws, which ends the interval stream. Polling therefore
                        // stops once the table is drained.
                        if (null == exceptionInfos || exceptionInfos.size() <= 0) {
                            throw new ApiException("");
                        }
                        return true;
                    }
                }).flatMap(new Func1<List<UploadExceptionInfo>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<UploadExceptionInfo> exceptionInfos) {
                        ExceptionInfo execInfo = new ExceptionInfo();
                        List<ExceptionInfo.ExceptionInfoBean> execInfoBean = new ArrayList<ExceptionInfo.ExceptionInfoBean>();
                        // Each stored record is copied field by field, with both timestamps
                        // formatted as yyyy-MM-dd HH:mm:ss.
                        for (UploadExceptionInfo ueInfo : exceptionInfos) {
                            ExceptionInfo.ExceptionInfoBean item = new ExceptionInfo.ExceptionInfoBean();
                            item.setId(ueInfo.getId());
                            item.setShopId(ueInfo.getShopId());
                            item.setStoreId(ueInfo.getStoreId());
                            item.setMachineId(ueInfo.getMachineId());
                            item.setOrderNum(ueInfo.getOrderNum());
                            item.setTradeNo(ueInfo.getTradeNo());
                            item.setUsername(ueInfo.getUsername());
                            item.setNick(ueInfo.getNick());
                            item.setResultCode(ueInfo.getResultCode());
                            item.setResultMsg(ueInfo.getResultMsg());
                            item.setJsonInfo(ueInfo.getJsonInfo());
                            item.setDescription(ueInfo.getDescription());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            item.setEventTime(dateFormat.format(ueInfo.getEventTime()));
                            item.setCreateTime(dateFormat.format(ueInfo.getCreateTime()));
                            item.setOutSupportId(ueInfo.getOutSupportId());
                            item.setClientVersion(ueInfo.getClientVersion());
                            item.setLogType(ueInfo.getLogType());
                            item.setSource(ueInfo.getSource());
                            execInfoBean.add(item);

                        }
                        execInfo.setExceptionInfo(execInfoBean);

                        Map<String, Object> params = new HashMap<>();
                        // The whole batch is sent as one fastjson string under the key
                        // jsonExecInfo.
                        String jsonExecInfo = JSON.toJSONString(execInfo);
                        params.put("jsonExecInfo", jsonExecInfo);
                        return model.abnormalDataUpload(params);
                    }
                }, new Func2<List<UploadExceptionInfo>, String, Boolean>() {
                    @Override
                    public Boolean call(List<UploadExceptionInfo> exceptionInfos, String s) {
                        JSONObject responseJson = null;
                        boolean uploadFlag = false;
                        try {
                            responseJson = new JSONObject(s);
                            String uploadSuccess = responseJson.getString("success");
                            // Deleting the uploaded rows is what lets the next tick fetch
                            // different records. Without the delete, the same batch would be sent
                            // again every second.
                            if (uploadSuccess.equals("true")) {
                                if (exceptionInfos != null && exceptionInfos.size() > 0) {
                                    IManager.ManagerFactory.getService(UploadExceptionInfoBiz.class).deleteAllUploadExceptionInfoInList(exceptionInfos);
                                }
                                uploadFlag = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (uploadFlag) {
                            return true;
                        } else {
                            // A reply without success "true", or one that cannot be parsed, throws
                            // and ends the loop, and the records stay stored.
                            throw new ApiException("");
                        }
                    }
                }), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * Sends request class 200012 for the order and handles only result code 10000. Any other code,
     * or a null result, does nothing.
     */
    public void notifyMainInvokeOnlinePay(String orderNum){
        HashMap<String, Object> params = new HashMap<>();
        params.put("classCode",200012);
        params.put("orderNum",orderNum);
        // Uses a newly built KoubeiPostPayModel, not the postPayModel field, so this call works
        // even before createModel has run.
        addSubscription(new KoubeiPostPayModel().notifyMainInvokeOnlinePay(params),new RxSubscriber<NanoHttpdCreateOrderParams>() {
            @Override
            protected void onSuccess(NanoHttpdCreateOrderParams data) {
                if (data == null) {
                    return;
                }
                switch (String.valueOf(data.getResultCode())) {
                    case "10000":
                        String dataString = data.getData();
                        // 门店的清台逻辑
                        if (SpUtil.getBoolean("dining_clear") && !TextUtils.isEmpty(dataString)) {
                            DiningArea diningArea = JSON.parseObject(dataString, DiningArea.class);
                            if (diningArea.getState() != 0) {
                                DiningAreaPresenter.cleaningMachineVice(KoubeiOrderServerPresenter.this, dataString, new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        // The callback's JSON is read as an action result, and
                                        // either the success text or the result's description is
                                        // shown as a toast.
                                        IActionResultListener.ActionResult actionResult = DBAppication.gson.fromJson(s, new TypeToken<IActionResultListener.ActionResult<DiningAreaRequestModel>>() {
                                        }.getType());
                                        if (actionResult.isSuccess()) {
                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.clear_table_success));
                                        } else {
                                            ToastUtil.showShort(actionResult.getDesc());
                                        }
                                    }
                                });
                            }
                        }
                        break;
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * Wraps one order's update upload. Each emitted result removes the order from the fail cache,
     * and an error re-adds it while its count is below 4, then ends quietly.
     */
    private Observable<Boolean> trackUpdateResult(final UpdateOrderFailBean failBean, Observable<Boolean> upload) {
        return upload.doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean data) {
                UpdateOrderFailBeanCache.getInstance().removeUpdateFailCache(failBean.getOrderNum());
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Throwable e) {
                if (failBean.getCount() < 4) {
                    UpdateOrderFailBeanCache.getInstance().addUpdateFailCache(failBean.getOrderNum());
                }
                // Returning an empty stream keeps one failing order from ending the flatMap in
                // updateOrderPayFailAgain, so the other orders still upload.
                return Observable.<Boolean>empty();
            }
        });
    }

    public void updateOrderPayFailAgain() {
        if (UpdateOrderFailBeanCache.getInstance().getUpdateFailCacheList().size() > 0) {
            List<UpdateOrderFailBean> updateFailCacheList = new ArrayList<>();
            // Iterates a copy, because trackUpdateResult adds to and removes from the live cache
            // while the uploads run.
            updateFailCacheList.addAll(UpdateOrderFailBeanCache.getInstance().getUpdateFailCacheList());
            addSubscriptionThreadPoolProxy(Observable.from(updateFailCacheList)
            .flatMap(new Func1<UpdateOrderFailBean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(UpdateOrderFailBean updateOrderFailBean) {
                    // Each order's result updates its own cache entry through trackUpdateResult.
                    Order orderInfo = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(updateOrderFailBean.getOrderNum());
                    // An order not found locally is dropped from the cache. The empty result skips
                    // any upload.
                    if(orderInfo == null){
                        //无此订单
                        UpdateOrderFailBeanCache.getInstance().removeUpdateFailCache(updateOrderFailBean.getOrderNum());
                        return Observable.<Boolean>empty();
                    }
                    if(updateOrderFailBean.getCount() >= 4){//超过三次则执行关单操作
                        UpdateOrderFailBeanCache.getInstance().removeUpdateFailCache(updateOrderFailBean.getOrderNum());
                        // The entry is removed before the close upload. If the close fails,
                        // trackUpdateResult sees count 4 or more and does not re-add it, so the
                        // order is dropped.
                        return trackUpdateResult(updateOrderFailBean, postPayModel.uploadOrderForClose("update", updateOrderFailBean.getOrderNum(), "CLOSE"));
                    }else {
                        // Below the limit, the local order is uploaded again with status SUCCESS,
                        // and trackUpdateResult decides whether it stays cached.
                        return trackUpdateResult(updateOrderFailBean, postPayModel.uploadOrder("update", orderInfo, "SUCCESS"));
                    }
                }
            }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean data) {
                    if(updateOrderFail != null){
                        UpdateOrderFailBeanCache.getInstance().removeUpdateFailCache(updateOrderFail.getOrderNum());
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    if(updateOrderFail != null && updateOrderFail.getCount() < 4){
                        UpdateOrderFailBeanCache.getInstance().addUpdateFailCache(updateOrderFail.getOrderNum());
                    }
                }
            });
        }
    }
}
