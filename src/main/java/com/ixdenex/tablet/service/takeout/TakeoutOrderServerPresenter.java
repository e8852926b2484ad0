package com.ixdenex.tablet.service.takeout;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.ElemeOrderList;
import com.ixdenex.base.bean.FailTakeOrderBean;
import com.ixdenex.base.bean.GetOrders;
import com.ixdenex.base.bean.OrderWithTakeOutId;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.ElemeManager;
import com.ixdenex.base.storage.bizdao.MeiTuanManager;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.ServerServiceIView;
import com.ixdenex.tablet.utils.MediaPlayUtil2;
import com.ixdenex.tablet.utils.MyPlayer;
import com.ixdenex.tablet.utils.PushMsgUtils;

import calsavel.bean.ConfigXml;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public class TakeoutOrderServerPresenter extends MVPPresenter<ServerServiceIView, TakeoutOrderServerModel> {

    /**
     * Gate for the eleme fetch: requestElemeOrder(int) drops its timer tick while this is false,
     * sets it false just before calling the server, and sets it back to true in both onSuccess and
     * onFailure. Being static, it is shared by every presenter instance.
     */
    public static boolean getEleOrderFlag = true;//饿了么

    /**
     * Same gate for the meituan fetch in requestMeituanOrder(int, boolean); its onSuccess reopens
     * it only after parseMeituanOrder has been called.
     */
    public static boolean getMeiTuanOrderFlag = true;//美团

    /**
     * Gate for the box fetch; unlike the other two it is volatile and is reopened in onCompleted,
     * both by getBoxNewOrder and by each per-order subscriber in doGetOrder.
     */
    public static volatile boolean getBoxOrderFlag = true;//外卖盒子

    private Context mContext;

    public TakeoutOrderServerPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Accept state per local orderNum: false while an accept call is in flight, true once
     * accepted. Any key present makes elemeHandlerOrder skip the order, failures remove the key,
     * and true entries are purged on the next push message.
     */
    private Map<String, Boolean> elemeAcceptFlag = new HashMap<>();
    /**
     * Push messages keyed by orderNum. The first one for an order is kept until a successful
     * accept confirms it through PushMsgUtils and removes it.
     */
    private Map<String, ReceiverBean> elemeMsgData = new HashMap<>();


    /**
     * Meituan counterpart of elemeAcceptFlag with the same false/true meaning, read and written by
     * meituanHandlerOrder.
     */
    private Map<String, Boolean> meituanAcceptFlag = new HashMap<>();
    /**
     * Meituan push messages held until meituanHandlerOrder confirms and removes them.
     */
    private Map<String, ReceiverBean> meituanMsgData = new HashMap<>();

    /**
     * Filled by initData; stays empty when no shopper detail exists, and the parsers then use shop
     * id 0.
     */
    private String shopperId = "";
    /**
     * Filled by initData from ConfigXml; when empty, the parsers pass machine id 0 to the storage
     * managers.
     */
    private String machineId = "";

    /**
     * Call counter for requestDowngradedElemeOrder, which fetches only once it has reached 10.
     */
    private int count = 0;

    @Override
    protected TakeoutOrderServerModel createModel() {
        return new TakeoutOrderServerModel();
    }

    /**
     * Copies the shopper and machine ids once. Every request built later reads these fields, so a
     * request issued before this runs sends empty strings.
     */
    @Override
    protected void initData() {
        if (BaseApp.getInstance().getShopperDetail() != null) {
            shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        }
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (configXml != null) {
            machineId = configXml.getMachineId();
        }
    }

    /**
     * 接收饿了么推送的消息
     **/

    public void requestElemeOrder(ReceiverBean receiverBean) {
        // The first push for an orderNum is kept and later duplicates are ignored. Entries whose
        // accept succeeded (true) are dropped, while in-flight (false) entries stay so their
        // orders are not accepted a second time. The block shares its monitor with this
        // presenter's synchronized methods.
        synchronized (this) {
            if (receiverBean != null && !NullUtil.isEmpty(receiverBean.getOrderNum()) && !elemeMsgData.containsKey(receiverBean.getOrderNum()))
                elemeMsgData.put(receiverBean.getOrderNum(), receiverBean);
            Iterator<String> iterator = elemeAcceptFlag.keySet().iterator();
            while (iterator.hasNext()) {
                if (elemeAcceptFlag.get(iterator.next()))
                    iterator.remove();
            }
        }
        // The "auto" preference decides whether a fetch starts now, with no delay; with it off
        // only the switch value is logged. The status "8" query below runs in either case.
        boolean state = SpUtil.getBoolean("auto", false);
        if (state) {
            //设置了自动接收订单
            requestElemeOrder(0);
        } else {
            //没有设置自动接单
            NorlaRixLogger.getLogger().logService("饿了么自动接单开关", "开关=" + state);
        }
        findThirdElemeOrderByStatus();
    }

    /**
     * 本地已收单降级请求
     */
    public void requestDowngradedElemeOrder() {
        // Fetches on every eleventh call: calls 1 to 10 raise count from 0 to 10, call 11 sees 10,
        // resets it to 0 and requests status "10" orders, after which the cycle repeats.
        if (count >= 10) {
            count = 0;
            Map<String, String> map = new HashMap<>();
            map.put("shopperId", shopperId);
            map.put("orderStatus", "10");
            Observable<ElemeOrderList> elemeOrderObser = model.getElemeOrder(map);
            addSubscriptionThreadPoolProxyHigh(elemeOrderObser, new RxSubscriber<ElemeOrderList>() {
                @Override
                protected void onSuccess(ElemeOrderList elemeOrderList) {
                    // The reply is wrapped again so parsedowngradedEleMeOrder applies its own
                    // success filter and JSON parsing.
                    parsedowngradedEleMeOrder(Observable.just(elemeOrderList));
                }

                @Override
                protected void onFailure(String msg) {
                    NorlaRixLogger.getLogger().logService("请求饿了么降级数据", msg);
                }
            });
        } else {
            count++;
        }
    }

    /**
     * Sends one downgraded order's elemeOrderId and local orderNum through
     * uploadElemeOrderByStatus. The reply is only logged, so nothing local changes whatever the
     * result.
     */
    public void upLoadDowngradedElemeOrder(String eleMeOrderId, String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("elemeOrderId", eleMeOrderId);
        map.put("orderNum", orderNum);
        Observable<String> elemeOrderObser = model.uploadElemeOrderByStatus(map);
        addSubscriptionThreadPoolProxyHigh(elemeOrderObser, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String elemeOrderList) {
                NorlaRixLogger.getLogger().logService("校验饿了么降级订单", elemeOrderList);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("校验饿了么降级订单", msg);
            }
        });
    }

    /**
     * 通过第三方已接单状态来获取本地未接单的饿了么订单
     */
    public synchronized void findThirdElemeOrderByStatus() {
        // Asks for this shopper's status "8" orders and hands the reply to parseThirdEleMeOrder,
        // which stores them through addMyOrder2. Failures are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("orderStatus", "8");
        Observable<ElemeOrderList> elemeOrderObser = model.findThirdElemeOrderByStatus(map);
        addSubscriptionThreadPoolProxyHigh(elemeOrderObser, new RxSubscriber<ElemeOrderList>() {
            @Override
            protected void onSuccess(ElemeOrderList elemeOrderList) {
                parseThirdEleMeOrder(Observable.just(elemeOrderList));
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("请求饿了么第三方接单数据(推送)", msg);
            }
        });
    }

    /**
     * 解析饿了么第三方接单订单
     */
    public synchronized void parseThirdEleMeOrder(Observable<ElemeOrderList> elemeOrderListObser) {
        // Null or unsuccessful replies are dropped. An empty listOrders string maps to null, which
        // RxJava 1 passes on, so onSuccess has to check for it.
        Observable<JSONArray> elemeOrderListObservable = elemeOrderListObser.filter(new Func1<ElemeOrderList, Boolean>() {
            @Override
            public Boolean call(ElemeOrderList elemeOrderList) {
                return elemeOrderList != null && elemeOrderList.isSuccess();
            }
        }).map(new Func1<ElemeOrderList, JSONArray>() {
            @Override
            public JSONArray call(ElemeOrderList elemeOrderList) {
                if (!TextUtils.isEmpty(elemeOrderList.getListOrders()))
                    return JSON.parseArray(elemeOrderList.getListOrders());
                else
                    return null;
            }
        });
        addSubscriptionThreadPoolProxyHigh(elemeOrderListObservable, new RxSubscriber<JSONArray>() {
            @Override
            protected void onSuccess(JSONArray listOrder) {
                if (listOrder == null)
                    return;
                int shopId = TextUtils.isEmpty(shopperId) ? 0 : Integer.valueOf(shopperId);
                long mMachineId = 0;
                if (!TextUtils.isEmpty(machineId)) {
                    mMachineId = NumberUtil.parseLong(machineId);
                }
                // Each order younger than 24 hours by createdAt and carrying an elemeOrderId goes
                // to addMyOrder2 with the same fixed arguments the new-order path gives
                // addMyOrder; no accept call and no prompt follow here.
                for (int i = 0; i < listOrder.size(); i++) {
                    String orderStr = listOrder.get(i).toString();
                    if (orderStr != null) {
                        JSONObject jsonObject = JSON.parseObject(orderStr);
                        String eleMeOrderId = jsonObject.getString("elemeOrderId");
                        if (getIfTimeOn(jsonObject, "createdAt")) {
                            if (eleMeOrderId != null) {
                                if (jsonObject != null) {
                                    ManagerFactory.getService(ElemeManager.class).addMyOrder2(jsonObject, orderStr, shopId, mMachineId, "", 1, 0, true);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("饿了么第三方接单订单解析", msg);
            }
        });
    }

    /**
     * 解析饿了么降级订单
     */
    public synchronized void parsedowngradedEleMeOrder(Observable<ElemeOrderList> elemeOrderListObser) {
        // Same success filter and parsing as parseThirdEleMeOrder, but no 24-hour check is applied
        // and nothing is stored locally.
        Observable<JSONArray> elemeOrderListObservable = elemeOrderListObser.filter(new Func1<ElemeOrderList, Boolean>() {
            @Override
            public Boolean call(ElemeOrderList elemeOrderList) {
                return elemeOrderList != null && elemeOrderList.isSuccess();
            }
        }).map(new Func1<ElemeOrderList, JSONArray>() {
            @Override
            public JSONArray call(ElemeOrderList elemeOrderList) {
                if (!TextUtils.isEmpty(elemeOrderList.getListOrders()))
                    return JSON.parseArray(elemeOrderList.getListOrders());
                else
                    return null;
            }
        });
        addSubscriptionThreadPoolProxyHigh(elemeOrderListObservable, new RxSubscriber<JSONArray>() {
            @Override
            protected void onSuccess(JSONArray listOrder) {
                if (listOrder == null)
                    return;
                // Each order with an elemeOrderId triggers its own upload call, so a list holding
                // n such orders makes n requests.
                for (int i = 0; i < listOrder.size(); i++) {
                    String orderStr = listOrder.get(i).toString();
                    if (orderStr != null) {
                        JSONObject jsonObject = JSON.parseObject(orderStr);
                        String elemeOrderId = jsonObject.getString("elemeOrderId");
                        String orderNum = jsonObject.getString("orderNum");
                        if (elemeOrderId != null) {
                            if (jsonObject != null) {
                                upLoadDowngradedElemeOrder(elemeOrderId, orderNum);
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("饿了么第三方接单订单解析", msg);
            }
        });
    }


    /**
     * 接收美团推送的消息
     **/

    public void requestMeituanOrder(ReceiverBean receiverBean) {
        // Same bookkeeping as the eleme push handler: keep the first message per orderNum and
        // purge accepted entries while leaving in-flight ones.
        synchronized (this) {
            if (receiverBean != null && !NullUtil.isEmpty(receiverBean.getOrderNum()) && !meituanMsgData.containsKey(receiverBean.getOrderNum()))
                meituanMsgData.put(receiverBean.getOrderNum(), receiverBean);
            Iterator<String> iterator = meituanAcceptFlag.keySet().iterator();
            while (iterator.hasNext()) {
                if (meituanAcceptFlag.get(iterator.next()))
                    iterator.remove();
            }
        }
        // With "auto" on, the fetch runs at once with requestAgain true; the status "8" query
        // below runs either way.
        boolean state = SpUtil.getBoolean("auto", false);
        if (state) {
            //设置了自动接收订单
            requestMeituanOrder(0, true);
        } else {
            //没有设置自动接单
            NorlaRixLogger.getLogger().logService("美团开关", "美团自动接单开关" + state);
        }
        requestThirdMeituanOrder();
    }

    /**
     * 通过第三方已接单状态来获取本地未接单的美团订单
     */
    public synchronized void requestThirdMeituanOrder() {
        // Status "8" query for meituan; the reply goes to parseThirdMeituanOrder and failures are
        // logged.
        Map<String, String> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("orderStatus", "8");
        Observable<TakeoutBaseBean<Object>> meituanOrderObser = model.getThirdMeituanOrder(map);
        addSubscriptionThreadPoolProxyHigh(meituanOrderObser, new RxSubscriber<TakeoutBaseBean<Object>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<Object> data) {
                parseThirdMeituanOrder(Observable.just(data));
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("请求美团第三方接单数据", msg);
            }
        });
    }

    /**
     * 解析美团第三方接单数据
     */

    public void parseThirdMeituanOrder(Observable<TakeoutBaseBean<Object>> meituanOrderObser) {
        // Only an integer code of 10000 counts as success; data is turned back into text and
        // parsed as a JSON array.
        Observable<JSONArray> meituanOrderListObservable = meituanOrderObser.filter(new Func1<TakeoutBaseBean<Object>, Boolean>() {
            @Override
            public Boolean call(TakeoutBaseBean<Object> meituanResultData) {
                if (meituanResultData != null && 10000 == meituanResultData.getCode()) {
                    return true;
                }
                return false;
            }
        }).map(new Func1<TakeoutBaseBean<Object>, JSONArray>() {
            @Override
            public JSONArray call(TakeoutBaseBean<Object> meituanResultData) {
                return JSON.parseArray(meituanResultData.getData().toString());
            }
        });
        addSubscriptionThreadPoolProxyHigh(meituanOrderListObservable, new RxSubscriber<JSONArray>() {
            @Override
            protected void onSuccess(JSONArray listOrder) {
                // Each order is handled inside its own try, so a malformed entry is logged and the
                // loop moves on to the next.
                long mMachineId = 0;
                if (!TextUtils.isEmpty(machineId)) {
                    mMachineId = NumberUtil.parseLong(machineId);
                }
                for (int i = 0; i < listOrder.size(); i++) {
                    String orderStr = listOrder.get(i).toString();
                    if (orderStr != null) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(orderStr);
                            // Only orders paid within 24 hours with source "0" are considered, and
                            // something is written only when no OrderOuter exists for their
                            // orderNum. Example: an order whose OrderOuter is already stored is
                            // skipped entirely, even if its Order row is missing.
                            if (getIfTimeOn(jsonObject, "payTime")) {
                                String source = jsonObject.getString("source");
                                if (source.equals("0")) {
                                    OrderOuter outer = ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(jsonObject.getString("orderNum"));
                                    if (outer == null) {
                                        outer = ManagerFactory.getService(MeiTuanManager.class).addOrderOuter(orderStr, mMachineId, 1, 0);
                                        if (outer != null) {
                                            Order o = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(jsonObject.getString("orderNum"));
                                            if (o == null) {
                                                // Saved with 5 where parseMeituanOrder passes 1; a
                                                // successful save posts 11 on the "meituan" EventBus
                                                // tag.
                                                o = ManagerFactory.getService(MeiTuanManager.class).addOrder(orderStr, outer.getOrderNum(), mMachineId, 5, true, true);
                                                if (o != null) {
                                                    EventBus.getDefault().post(11, "meituan");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            NorlaRixLogger.getLogger().logCatch(e, "解析美团第三方接单订单:" + orderStr);
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("解析美团第三方接单订单", msg);
            }
        });
    }


    /**
     * 请求我们自己的外卖盒子订单
     */
    public void requestBoxOrder() {
        // The box fetch starts, with no delay, only when the box auto-get preference is on.
        boolean boxTakeOutAutoGetorder = SpUtil.getBoolean("box_takeout_auto_getorder", false);
        if (boxTakeOutAutoGetorder)
            getBoxNewOrder(0);
    }

    /**
     * 新的获取饿了么订单
     */

    private synchronized void requestElemeOrder(int time) {
        // The timer waits time seconds, and the tick is dropped while the gate is closed. The
        // request asks for status "1" orders with padeIndex 1 and padeSize 10.
        Observable<ElemeOrderList> elemeOrderObser = Observable.timer(time, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return getEleOrderFlag;
            }
        }).flatMap(new Func1<Long, Observable<ElemeOrderList>>() {
            @Override
            public Observable<ElemeOrderList> call(Long aLong) {
                getEleOrderFlag = false;
                Map<String, String> map = new HashMap<>();
                map.put("shopperId", shopperId);
                map.put("machineId", machineId);
                map.put("orderStatus", "1");
                map.put("padeIndex", "1");
                map.put("padeSize", "10");
                return model.getElemeOrder(map);
            }
        });
        addSubscriptionThreadPoolProxyHigh(elemeOrderObser, new RxSubscriber<ElemeOrderList>() {
            @Override
            protected void onSuccess(ElemeOrderList elemeOrderList) {
                // The gate reopens before parsing, so a follow-up fetch scheduled by
                // parseNewEleMeOrder can pass it.
                getEleOrderFlag = true;
                parseNewEleMeOrder(Observable.just(elemeOrderList));
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("请求饿了么数据", msg);
                getEleOrderFlag = true;
            }
        });

    }

    /**
     * 解析新的饿了么订单
     */
    public synchronized void parseNewEleMeOrder(Observable<ElemeOrderList> elemeOrderListObser) {
        Observable<OrderWithTakeOutId> elemeOrderListObservable = elemeOrderListObser.filter(new Func1<ElemeOrderList, Boolean>() {
            @Override
            public Boolean call(ElemeOrderList elemeOrderList) {
                // When the shopper's CTR_SWEEP_PAY_PRINT is "1", null or failed replies are logged
                // in full before being dropped.
                if ("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT())) {
                    if (elemeOrderList == null || !elemeOrderList.isSuccess()) {
                        NorlaRixLogger.getLogger().logService("饿了么请求接单数据=", "" + JSON.toJSONString(elemeOrderList == null ? "" : elemeOrderList));
                    }
                }
                return elemeOrderList != null && elemeOrderList.isSuccess();
            }
        }).map(new Func1<ElemeOrderList, JSONArray>() {
            @Override
            public JSONArray call(ElemeOrderList elemeOrderList) {
                if (!TextUtils.isEmpty(elemeOrderList.getListOrders()))
                    return JSON.parseArray(elemeOrderList.getListOrders());
                else
                    return null;
            }
        }).filter(new Func1<JSONArray, Boolean>() {
            @Override
            public Boolean call(JSONArray jsonArray) {
                // A non-empty list passes on. With more than two orders another fetch is scheduled
                // 15 seconds later: 3 orders give a follow-up, 2 do not.
                if (jsonArray != null && jsonArray.size() > 0) {
                    if (jsonArray.size() > 2)
                        requestElemeOrder(15);
                    return true;
                }
                return false;
            }
        }).map(new Func1<JSONArray, List<OrderWithTakeOutId>>() {
            @Override
            public List<OrderWithTakeOutId> call(JSONArray listOrder) {
                int shopId = TextUtils.isEmpty(shopperId) ? 0 : NumberUtil.parseInt(shopperId);
                long mMachineId = 0;
                if (!TextUtils.isEmpty(machineId)) {
                    mMachineId = NumberUtil.parseLong(machineId);
                }
                List<OrderWithTakeOutId> results = new ArrayList<>();
                // Each order younger than 24 hours by createdAt is saved through addMyOrder; only
                // orders that come back non-null are paired with their elemeOrderId for accepting.
                // Older orders are neither saved nor accepted.
                for (int i = 0; i < listOrder.size(); i++) {
                    String orderStr = listOrder.get(i).toString();
                    if (orderStr != null) {
                        JSONObject jsonObject = JSON.parseObject(orderStr);
                        String eleMeOrderId = jsonObject.getString("elemeOrderId");
                        Order order = null;
                        if (getIfTimeOn(jsonObject, "createdAt")) {
                            if (eleMeOrderId != null) {
                                if (jsonObject != null) {
                                    order = ManagerFactory.getService(ElemeManager.class).addMyOrder(jsonObject, orderStr, shopId, mMachineId, "", 1, 0, true);
                                }
                            }
                            if (order != null)
                                results.add(new OrderWithTakeOutId(order, eleMeOrderId));
                        }

                    }
                }
                return results;
            }
        }).filter(new Func1<List<OrderWithTakeOutId>, Boolean>() {
            @Override
            public Boolean call(List<OrderWithTakeOutId> results) {
                // An empty result list ends the chain; otherwise the list is split so each order
                // reaches elemeHandlerOrder on its own.
                return results != null && results.size() > 0;
            }
        }).flatMap(new Func1<List<OrderWithTakeOutId>, Observable<OrderWithTakeOutId>>() {
            @Override
            public Observable<OrderWithTakeOutId> call(List<OrderWithTakeOutId> list) {
                return Observable.from(list);
            }
        });
        addSubscription(elemeOrderListObservable, new RxSubscriber<OrderWithTakeOutId>() {
            @Override
            protected void onSuccess(OrderWithTakeOutId o) {
                elemeHandlerOrder(o);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("饿了么订单解析", msg);
                // A failure message of "0" plays the new-eleme-order prompt; other failures are
                // only logged.
                if ("0".equals(msg)) {
                    view.audioPlay(R.string.main_new_eleme_take_out_order);
                }
            }
        });
    }

    /**
     * 新的饿了么接单
     */
    public void elemeHandlerOrder(final OrderWithTakeOutId order) {
        // Any marker, in flight or accepted, blocks a second accept of the same orderNum. The
        // false marker is set before the call so a later fetch of the same order sees it.
        if (elemeAcceptFlag.containsKey(order.getOrder().getOrderNum()))
            return;
        elemeAcceptFlag.put(order.getOrder().getOrderNum(), false);
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<GetOrders>() {
            @Override
            public GetOrders call() {
                // Calls the accept endpoint with the eleme order id through
                // RxjavaHelper.switchThreadNextIoCallBackMain, which passes the reply to the
                // Action1 below.
                GetOrders handlerElemeOrder = model.handlerElemeOrderHttpConnect(shopperId, machineId, order.getTakeoutOrderId());
                return handlerElemeOrder;
            }
        }, new Action1<GetOrders>() {
            @Override
            public void call(GetOrders getOrders) {
                Observable<Boolean> elemeOrderObser = Observable.just(getOrders).filter(new Func1<GetOrders, Boolean>() {
                    @Override
                    public Boolean call(GetOrders jsonObject) {
                        // A null reply plays a sound and ends the chain, so no map below runs. The
                        // in-flight marker is removed so a later fetch can try again.
                        if (jsonObject == null) {
                            elemeAcceptFlag.remove(order.getOrder().getOrderNum());
                            NorlaRixLogger.getLogger().logService("饿了么接单失败：", "orderNum=" + order.getOrder().getOrderNum() + "outerorderId" + order.getTakeoutOrderId());
                            MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623971"));
                        }
                        return getOrders != null;
                    }
                }).map(new Func1<GetOrders, Boolean>() {
                    @Override
                    public Boolean call(GetOrders getOrders) {
                        // Code "10000", compared as a string here, is success: the order is
                        // printed, marked true, and a stored push message is confirmed only if its
                        // msg is non-empty, then removed. Any other code drops the marker,
                        // discards the local order through OrderActionService, plays an error
                        // sound and emits false.
                        if (getOrders != null && "10000".equals(getOrders.getCode())) {
                            getElemePrint(order.getOrder().getOrderNum());
                            elemeAcceptFlag.put(order.getOrder().getOrderNum(), true);
                            if (elemeMsgData.containsKey(order.getOrder().getOrderNum())) {
                                ReceiverBean receiverBean = elemeMsgData.get(order.getOrder().getOrderNum());
                                if (receiverBean != null && !NullUtil.isEmpty(receiverBean.getMsg())) {
                                    PushMsgUtils.getInstanse().confirmMsg(receiverBean.getMsgCode());
                                }
                                elemeMsgData.remove(order.getOrder().getOrderNum());
                            }
                            return true;
                        } else {
                            elemeAcceptFlag.remove(order.getOrder().getOrderNum());
                            OrderActionService.getInstance().discardOrder(order.getOrder(), null);
                            NorlaRixLogger.getLogger().logService("饿了么接单失败：", "orderNum=" + order.getOrder().getOrderNum() + "outerorderId" + order.getTakeoutOrderId());
                            MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623948"));
                        }
                        return false;
                    }
                });
                addSubscription(elemeOrderObser, new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // Only a true result plays the accepted prompt and clears the order from
                        // failOrderMap; false does nothing further.
                        if (aBoolean) {
                            TakeoutOrderServerPresenter.this.view.audioPlay(R.string.main_auto_accept_new_eleme_order);
                            BaseAppication.baseApp.failOrderMap.remove(order.getOrder().getOrderNum());
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });

            }
        });


    }

    /**
     * 新的饿了么打印
     */
    public void getElemePrint(String orderNum) {
        // Prints only when both the OrderOuter and the Order exist for orderNum; otherwise nothing
        // happens. After posting the print event on "print_new_client" it marks the order printed
        // through changeToPrint. Any exception is logged and swallowed.
        try {
            NorlaRixLogger.getLogger().logService("饿了么接单成功打印：", "" + orderNum);
            if (!TextUtils.isEmpty(orderNum)) {
                OrderOuter orderOuter = ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(orderNum);
                Order order = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
                if (orderOuter != null && order != null) {
                    order.setItems(order.getItems());
                    TakeOutOrderPrintEvent event = new TakeOutOrderPrintEvent(order, orderOuter);
                    EventBus.getDefault().post(event, "print_new_client");
                    OrderActionService.getInstance().changeToPrint(order, null);
                }
            }
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, "饿了么自动接单打印失败");
            e.printStackTrace();
        }
    }


    /**
     * 用户已取消订单
     */
    public void userRefundOrder(final String orderNum) {
        // An empty orderNum, no matching local order, or a payStatus other than 1 ends the chain,
        // so only orders with payStatus 1 are charged back.
        Observable<Boolean> elemeOrderObser = Observable.just(orderNum).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String orderNum) {
                return !TextUtils.isEmpty(orderNum);
            }
        }).map(new Func1<String, Order>() {
            @Override
            public Order call(String orderNum) {
                return ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
            }
        }).filter(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                return order != null && 1 == order.getPayStatus();
            }
        }).map(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                // The full totalPay becomes the refund amount before chargeBack. The receipt uses
                // the order chargeBack returns when it succeeds, otherwise the edited local order,
                // so a receipt is printed either way.
                String note = StringXmlUtil.getInstance().getString(R.string.main_user_canceled);
                order.setTempRefundFee(order.getTotalPay());
                order.setNote(note);
                order.setPayName(MyUtil.GETPAYMODEL(order.getPayModel()));
                IOrderActionResultListener.OrderActionResult refundOrder = OrderActionService.getInstance().chargeBack(order, null);
                Order printRefundOrder = refundOrder.isSuccess() ? refundOrder.getOrder() : order;
                RefundReceiptPrintEvent refundReceiptPrintEvent = new RefundReceiptPrintEvent(printRefundOrder);
                EventBus.getDefault().post(refundReceiptPrintEvent, "print_new_client");
                return true;
            }
        });
        addSubscription(elemeOrderObser, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // The map above always emits true, so a charged-back order is removed from the
                // retry map whether or not chargeBack succeeded.
                BaseAppication.baseApp.failOrderMap.remove(orderNum);

            }

            @Override
            public void onCompleted() {
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * 新的获取美团订单
     */

    private synchronized void requestMeituanOrder(int time, final boolean requestAgain) {
        // Same gated timer pattern as the eleme fetch, but status "0" orders are requested
        // straight from TakeoutApi.getAutoOrder, with startDate from findDatesBySpace(now, 1) and
        // endDate from findDatesBySpace(now, -1).
        Observable<TakeoutBaseBean<Object>> eleOrderObser = Observable.timer(time, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return getMeiTuanOrderFlag;
            }
        }).flatMap(new Func1<Long, Observable<TakeoutBaseBean<Object>>>() {
            @Override
            public Observable<TakeoutBaseBean<Object>> call(Long aLong) {
                getMeiTuanOrderFlag = false;
                Map<String, String> map = new HashMap<>(0);
                map.put("shopperId", shopperId);
                map.put("machineId", machineId);
                map.put("orderStatus", "0");
                Date nDate = DateUtils.findDatesBySpace(new Date(), 1);
                Date nDate2 = DateUtils.findDatesBySpace(new Date(), -1);
                map.put("startDate", DateUtils.formatDate(nDate, "yyyy-MM-dd HH:mm:ss"));
                map.put("endDate", DateUtils.formatDate(nDate2, "yyyy-MM-dd HH:mm:ss"));
                Observable<TakeoutBaseBean<Object>> meituanOrderObser = ServiceFactory.findApiService(TakeoutApi.class).getAutoOrder(map);
                return meituanOrderObser;
            }
        });
        addSubscriptionThreadPoolProxyHigh(eleOrderObser, new RxSubscriber<TakeoutBaseBean<Object>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<Object> data) {
                parseMeituanOrder(Observable.just(data), requestAgain);
                getMeiTuanOrderFlag = true;
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("请求美团数据", msg);
                getMeiTuanOrderFlag = true;
            }
        });
    }

    /**
     * 新的美团订单解析
     */
    public void parseMeituanOrder(Observable<TakeoutBaseBean<Object>> meituanOrderObser, final boolean requestAgain) {
        Observable<OrderWithTakeOutId> observable = meituanOrderObser.filter(new Func1<TakeoutBaseBean<Object>, Boolean>() {
            @Override
            public Boolean call(TakeoutBaseBean<Object> meituanResultData) {
                // Integer code 10000 passes; other replies are logged in full when
                // CTR_SWEEP_PAY_PRINT is "1", then dropped.
                if (meituanResultData != null && 10000 == meituanResultData.getCode()) {
                    return true;
                } else {
                    if ("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT())) {
                        NorlaRixLogger.getLogger().logService("美团请求接单数据=", "" + JSON.toJSONString(meituanResultData == null ? "" : meituanResultData));
                    }
                }
                return false;
            }
        }).map(new Func1<TakeoutBaseBean<Object>, JSONArray>() {
            @Override
            public JSONArray call(TakeoutBaseBean<Object> meituanResultData) {
                return JSON.parseArray(meituanResultData.getData().toString());
            }
        }).filter(new Func1<JSONArray, Boolean>() {
            @Override
            public Boolean call(JSONArray jsonArray) {
                // Same rule as the eleme parser: more than two orders schedule another fetch 15
                // seconds later, with requestAgain false.
                if (jsonArray != null && jsonArray.size() > 0) {
                    if (jsonArray.size() > 2)
                        requestMeituanOrder(15, false);
                    return true;
                }
                return false;
            }
        }).map(new Func1<JSONArray, List<OrderWithTakeOutId>>() {
            @Override
            public List<OrderWithTakeOutId> call(JSONArray listOrder) {
                int shopId = TextUtils.isEmpty(shopperId) ? 0 : Integer.valueOf(shopperId);
                long mMachineId = 0;
                if (!TextUtils.isEmpty(machineId)) {
                    mMachineId = NumberUtil.parseLong(machineId);
                }

                List<OrderWithTakeOutId> results = new ArrayList<>();
                // Each order paid within 24 hours is saved as an OrderOuter, then as an Order
                // linked by the outer's orderNum. Only orders where both saves succeed and the
                // outer has an outerOrderId go on to be accepted; the two failure cases log
                // different messages. No existing record is looked up first, unlike
                // parseThirdMeituanOrder.
                for (int i = 0; i < listOrder.size(); i++) {
                    String orderStr = listOrder.get(i).toString();
                    if (orderStr != null) {
                        JSONObject jsonObject = JSON.parseObject(orderStr);
                        if (getIfTimeOn(jsonObject, "payTime")) {
                            OrderOuter outer = ManagerFactory.getService(MeiTuanManager.class).addOrderOuter(orderStr, mMachineId, 1, 0);
                            if (outer != null) {
                                Order order = ManagerFactory.getService(MeiTuanManager.class).addOrder(orderStr, outer.getOrderNum(), mMachineId, 1, true, true);
                                if (order != null && outer.getOuterOrderId() != null) {
                                    results.add(new OrderWithTakeOutId(order, outer.getOuterOrderId()));
                                } else {
                                    NorlaRixLogger.getLogger().logService("美团外卖订单表保存失败", "" + orderStr);
                                }
                            } else {
                                NorlaRixLogger.getLogger().logService("美团外卖订单外卖表保存失败", "" + orderStr);
                            }
                        }
                    }
                }
                return results;
            }
        }).filter(new Func1<List<OrderWithTakeOutId>, Boolean>() {
            @Override
            public Boolean call(List<OrderWithTakeOutId> results) {
                return results != null && results.size() > 0;
            }
        }).flatMap(new Func1<List<OrderWithTakeOutId>, Observable<OrderWithTakeOutId>>() {
            @Override
            public Observable<OrderWithTakeOutId> call(List<OrderWithTakeOutId> list) {
                return Observable.from(list);
            }
        });
        addSubscription(observable, new RxSubscriber<OrderWithTakeOutId>() {
            @Override
            protected void onSuccess(OrderWithTakeOutId o) {
                meituanHandlerOrder(o);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("解析美团订单", msg);
                // A failure message of "0" plays the new-meituan-order prompt.
                if ("0".equals(msg)) {
                    view.audioPlay(R.string.main_new_meituan_take_out_order);
                }
            }
        });
    }

    /**
     * 新的美团接单
     */
    public void meituanHandlerOrder(final OrderWithTakeOutId order) {
        // Same in-flight guard as elemeHandlerOrder, keyed on the local orderNum.
        if (meituanAcceptFlag.containsKey(order.getOrder().getOrderNum()))
            return;
        meituanAcceptFlag.put(order.getOrder().getOrderNum(), false);
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<TakeoutBaseBean>() {
            @Override
            public TakeoutBaseBean call() {
                // The accept call sends both the local orderNum and the meituan order id.
                TakeoutBaseBean handlerMeituanOrder = model.handlerMeituanOrderHttpUrl(shopperId, machineId, order.getOrder().getOrderNum(), order.getTakeoutOrderId());
                return handlerMeituanOrder;
            }
        }, new Action1<TakeoutBaseBean>() {
                    @Override
                    public void call(TakeoutBaseBean resultData) {
                        Observable<Boolean> meituanOrderObser = Observable.just(resultData).filter(new Func1<TakeoutBaseBean, Boolean>() {
                            @Override
                            public Boolean call(TakeoutBaseBean meituanResultData) {
                                // A null reply ends the chain here and removes the in-flight marker
                                // for this order, so a later fetch may try again.
                                if (meituanResultData == null) {
                                    meituanAcceptFlag.remove(order.getOrder().getOrderNum());
                                    NorlaRixLogger.getLogger().logService("美团订单接单失败！", "==>" + order.getOrder().getOrderNum());
                                    MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623962"));
                                }
                                return meituanResultData != null;
                            }
                        }).map(new Func1<TakeoutBaseBean, Boolean>() {
                            @Override
                            public Boolean call(TakeoutBaseBean meituanResultData) {
                                // Integer code 10000 is success: it prints with type 0 and
                                // isAutoPrintContains 0, marks the order accepted, and confirms a
                                // stored push message whenever one exists, without the non-empty
                                // msg check the eleme path makes. Any other code undoes the
                                // marker, discards the local order and plays an error sound.
                                if (meituanResultData != null && 10000 == meituanResultData.getCode()) {
                                    getMeituanPrint(0, 0, order.getOrder().getOrderNum());
                                    meituanAcceptFlag.put(order.getOrder().getOrderNum(), true);
                                    if (meituanMsgData.containsKey(order.getOrder().getOrderNum())) {
                                        ReceiverBean receiverBean = meituanMsgData.get(order.getOrder().getOrderNum());
                                        if (receiverBean != null)
                                            PushMsgUtils.getInstanse().confirmMsg(receiverBean.getMsgCode());
                                        meituanMsgData.remove(order.getOrder().getOrderNum());
                                    }
                                    return true;

                                } else {
                                    meituanAcceptFlag.remove(order.getOrder().getOrderNum());
                                    OrderActionService.getInstance().discardOrder(order.getOrder(), null);
                                    NorlaRixLogger.getLogger().logService("美团订单接单失败！", "==>" + order.getOrder().getOrderNum());
                                    MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623962"));
                                    return false;
                                }
                            }
                        });
                        addSubscription(meituanOrderObser, new RxSubscriber<Boolean>() {
                            @Override
                            protected void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    TakeoutOrderServerPresenter.this.view.audioPlay(R.string.main_auto_accept_new_meituan_take_out_order);
                                    BaseAppication.baseApp.failOrderMap.remove(order.getOrder().getOrderNum());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // Once the chain completes, 5 is posted on the "waimai" tag, also
                                // when the filter above dropped a null reply.
                                EventBus.getDefault().post(5, "waimai");
                            }

                            @Override
                            protected void onFailure(String msg) {

                            }
                        });

                    }
                });

    }


    /**
     * type 0 resets each item's isPrint and isTransFerPrint to 0 and later marks the order
     * printed; isAutoPrintContains 0 posts the print event. Nothing runs when the order is missing
     * or has no items. Example: the accept path's call (0, 0, orderNum) does all three, while (1,
     * 0, orderNum) would only post the print event. The Integer arguments are unboxed for ==, so a
     * null throws and is caught below.
     */
    public void getMeituanPrint(Integer type, final Integer isAutoPrintContains, String orderNum) {
        try {
            NorlaRixLogger.getLogger().logService("美团接单成功打印：", "" + orderNum);
            Order order = ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
            OrderOuter outer = ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(orderNum);
            if (order != null) {
                final List<calsavel.bean.Item> items = order.getItems();
                if (items != null && items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {
                        calsavel.bean.Item i = items.get(j);
                        if (type == 0) {
                            i.setIsPrint(type);
                            i.setIsTransFerPrint(type);
                        }
                    }
                    order.setItems(items);
                    if (isAutoPrintContains == 0) {
                        TakeOutOrderPrintEvent takeOutOrderPrintEvent = new TakeOutOrderPrintEvent(order, outer);
                        EventBus.getDefault().post(takeOutOrderPrintEvent, "print_new_client");
                    }
                    if (type == 0)
                        OrderActionService.getInstance().changeToPrint(order, null);
                }
            }
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, "美团打印");
            e.printStackTrace();
        }
    }


    /**
     * True only when machine detail is loaded and its UI_IS_ELM_TAKEOUT equals 1.
     */
    public boolean isOpenEleme() {
        //饿了么外卖是否开启
        return BaseApp.getInstance().getMachineDetail() != null && BaseApp.getInstance().getMachineDetail().getUI_IS_ELM_TAKEOUT() ==1;
    }

    /**
     * True only when machine detail is loaded and its UI_IS_MT_TAKEOUT equals 1.
     */
    public boolean isOpenMeituan() {
        //美团外卖是否开启
        return BaseApp.getInstance().getMachineDetail() != null&& BaseApp.getInstance().getMachineDetail().getUI_IS_MT_TAKEOUT() ==1;
    }

    /**
     * 判断时间 使服务只运营24小时内的单
     */
    private boolean getIfTimeOn(JSONObject jsonObject, String timeStr) {
        // An order counts as recent when its time is later than now minus 86,400,000 ms, which
        // fits in an int, with both sides read as epoch milliseconds. Example: now 200,000,000
        // gives a cut-off of 113,600,000, so 150,000,000 passes and 100,000,000 fails. If parsing
        // throws, the order is treated as recent and kept.
        long currentTime = System.currentTimeMillis();
        Long dataTime;
        try {
            dataTime = Long.valueOf(NumberUtil.parseLong(jsonObject.getString(timeStr)));
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, "判断是否是24小时内订单");
            e.printStackTrace();
            return true;
        }
        //订单时间是否在当前时间24小时以内
        if (dataTime > currentTime - 24 * 60 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }


    public void updateBoxWaimaiSendStatus(ReceiverBean receiverBean) {
        // Only a true reply posts an empty string on "box_takeout_update_sendstatus"; a false
        // reply is ignored and errors are logged.
        Observable<Boolean> elemeOrderObser = model.updateBoxWaimaiSendStatus(receiverBean);
        addSubscriptionThreadPoolProxyHigh(elemeOrderObser, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean == true)
                    EventBus.getDefault().post("", "box_takeout_update_sendstatus");
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("更改商家外卖配送状态", msg);
            }
        });
    }


    /**
     * Tracks failed box accepts in the app-wide failOrderMap, keyed by orderNum; userRefundOrder
     * and the accept handlers remove entries from the same map.
     */
    private void addOrderToRetryList(String orderNum, String source) {
        if (BaseAppication.baseApp.failOrderMap.get(orderNum) != null) {
            FailTakeOrderBean bean = BaseAppication.baseApp.failOrderMap.get(orderNum);
            // A fresh entry starts at 0. Each retry raises the count while it is below 3, giving
            // 1, 2 and then 3. On the next failure the entry is removed and this order's
            // message-centre row is deleted.
            if (bean.getErrorCount() < 3) {
                bean.setErrorCount(bean.getErrorCount() + 1);
                BaseAppication.baseApp.failOrderMap.remove(orderNum);
                BaseAppication.baseApp.failOrderMap.put(orderNum, bean);
                ManagerFactory.getService(MessageCenterBiz.class).updateRepeatCountOrDelete(orderNum, source);
            } else {
                BaseAppication.baseApp.failOrderMap.remove(orderNum);
                ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(orderNum);
            }
        } else {
            // The first failure only creates the entry; the message centre is touched only when
            // the same order fails again.
            FailTakeOrderBean bean = new FailTakeOrderBean();
            bean.setOrderNum(orderNum);
            bean.setErrorCount(0);
            bean.setMsgType(source);
            BaseAppication.baseApp.failOrderMap.put(orderNum, bean);
        }
    }


    //外卖盒子
    private BoxTakeoutModel boxTakeoutModel;

    public synchronized void getBoxNewOrder(int time) {
       // Created lazily on the first box fetch; doGetOrder uses the same instance and is called
       // only from this method's subscriber.
       if (boxTakeoutModel==null)
           boxTakeoutModel = new BoxTakeoutModel();

        // Gated like the other fetches. An empty list stops quietly; a non-empty list while the
        // auto-get preference is off raises ApiException("-1"), so the chain ends in error instead
        // of reaching doGetOrder.
        Observable<List<OrderOuter>> getUnsureTakeoutOrderObser = Observable.timer(time, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return getBoxOrderFlag;
            }
        }).flatMap(new Func1<Long, Observable<List<OrderOuter>>>() {
            @Override
            public Observable<List<OrderOuter>> call(Long aLong) {
                // The gate closes before the request and stays closed until onCompleted;
                // getUnsureTakeoutOrders is called with an empty string.
                getBoxOrderFlag = false;
                return boxTakeoutModel.getUnsureTakeoutOrders("");
            }
        }).filter(new Func1<List<OrderOuter>, Boolean>() {
            @Override
            public Boolean call(List<OrderOuter> list) {
                return list != null && list.size() > 0;
            }
        }).filter(new Func1<List<OrderOuter>, Boolean>() {
            @Override
            public Boolean call(List<OrderOuter> list) {
                boolean boxTakeOutAutoGetorder = SpUtil.getBoolean("box_takeout_auto_getorder", false);
                if (!boxTakeOutAutoGetorder) {
                    throw new ApiException("-1");
                } else {
                    return true;
                }
            }
        });
        addSubscriptionThreadPoolProxyHigh(getUnsureTakeoutOrderObser, new RxSubscriber<List<OrderOuter>>() {
            @Override
            protected void onSuccess(List<OrderOuter> o) {

                if (!NullUtil.isEmpty(o))
                    doGetOrder(o);


            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("getBoxNewOrder", msg);
            }

            @Override
            public void onCompleted() {
                // The gate reopens on completion; the per-order subscribers in doGetOrder also
                // reopen it.
                getBoxOrderFlag = true;
            }
        });
    }


    private void doGetOrder(List<OrderOuter> o) {

        // Both preferences are read once and apply to every order in the batch.
        int boxTakeOutSendType = SpUtil.getInt("box_takeout_send_type", 0);
        boolean boxTakeOutAutoSend = SpUtil.getBoolean("box_takeout_auto_send", false);
        for (OrderOuter orderOuter : o) {
            // Each order is accepted on its own subscription; a false reply becomes
            // ApiException("-1").
            Observable<Boolean> getUnsureTakeoutOrderObser = boxTakeoutModel.doGetOrder(orderOuter,boxTakeOutAutoSend,boxTakeOutSendType).filter(new Func1<Boolean, Boolean>() {
                @Override
                public Boolean call(Boolean aBoolean) {
                    if (!aBoolean)
                        throw new ApiException("-1");
                    return true;
                }
            });

            addSubscriptionThreadPoolProxyHigh(getUnsureTakeoutOrderObser, new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean o) {

                    view.audioPlay(R.string.main_auto_accept_new_take_out_order);

                }

                @Override
                protected void onFailure(String msg) {
                    NorlaRixLogger.getLogger().logService("商家外卖新订单自动接单", msg);
                    // Only a "-1" message plays the new-order prompt, but every failure goes to
                    // addOrderToRetryList with this source tag.
                    if ("-1".equals(msg))
                        view.audioPlay(R.string.main_new_take_out_order);
                    addOrderToRetryList(orderOuter.getOrderNum(), "alipay-order-waimai");
                }

                @Override
                public void onCompleted() {
                    // Each completed order reopens the box gate and posts on
                    // "take_out_order_refresh" so listeners reload the takeout list.
                    super.onCompleted();
                    getBoxOrderFlag = true;

                    EventBus.getDefault().post("", "take_out_order_refresh");

                }
            });
        }

    }

}
