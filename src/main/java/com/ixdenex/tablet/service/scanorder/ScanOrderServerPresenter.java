/*
 * Polls the server for newly placed scan-to-order orders and carries each one through checks,
 * local placement, acceptance, printing and customer notification. requestScanOrderData records
 * push messages and, depending on the round counter in AppConfig, calls getOnlineOrder, which
 * fetches orders and hands the response to parseScanNewOrder, an RxJava chain that converts,
 * filters and places each order. The end of that chain routes every placed order to
 * agreeScanOrder, koubeiOrderReceiving, koubeiPreOrderReceving or viceAgreeAcceptOrder, depending
 * on its outer support id and on whether the app runs as vice. Three pieces of state are shared
 * across these paths: getOrderFlag lets one fetch run at a time, scanOrdersStatus holds order
 * numbers in flight, and msgData keeps push messages whose receipts are confirmed after
 * acceptance. Failed acceptances go to addOrderToRetryList, which counts attempts in the
 * application-wide failOrderMap.
 */
package com.ixdenex.tablet.service.scanorder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.FailTakeOrderBean;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.bean.OrderReceiving;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.OnlineObjConvertHelper;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.service.ServerServiceIView;
import com.ixdenex.tablet.utils.MQTT;
import com.ixdenex.tablet.utils.MediaPlayUtil2;
import com.ixdenex.tablet.utils.MyPlayer;
import com.ixdenex.tablet.utils.OrderUtil;
import com.ixdenex.tablet.utils.PushMsgUtils;
import com.ixdenex.tablet.utils.Util;
import com.ixdenex.vice.localhttpapi.ViceOrderService;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ScanOrderServerPresenter extends MVPPresenter<ServerServiceIView, ScanOrderServerModel> {
    /**
     * Read from BaseApp when the presenter is built and used for shopperId and machineId in most
     * request maps here; the map builders near the end of the class read
     * BaseApp.getInstance().getConfigXml() again on each call instead.
     */
    private ConfigXml configXml = BaseApp.getInstance().getConfigXml();
    /**
     * Gate for getOnlineOrder: true means no fetch is running. The fetch operator sets it to false
     * before it sends its request, and the subscriber's onCompleted sets it back to true. While it
     * is false, the filter drops new calls, so a poll made during a fetch is skipped, not queued.
     */
    private volatile boolean getOrderFlag = true;
    private EventBus eventBus;

    private List<String> getNetOrderNum = new ArrayList<>();
    private Context mContext;
    private Map<String, Order> map_getOrders = new HashMap<>();
    /**
     * Push messages keyed by order number. After an order is accepted, its entry's msg code is
     * passed to PushMsgUtils.confirmMsg. Only the first message for a number is stored.
     */
    private Map<String, ReceiverBean> msgData = new HashMap<>();
    /**
     * Order numbers seen by parseScanNewOrder that have not yet finished. The mapping step uses
     * the list as a toggle, and acceptance, placement failure and the receiving callbacks remove
     * entries so that a later poll can pick the order up again.
     */
    private List<String> scanOrdersStatus = new ArrayList<>();

    /**
     * The EventBus registration is done for the passed context, not for this presenter, so the
     * context object is the one whose subscriber methods receive events from this registration.
     */
    public ScanOrderServerPresenter(Context context) {
        this.eventBus = EventBus.getDefault();
        mContext = context;
        eventBus.register(context);
    }


    @Override
    protected ScanOrderServerModel createModel() {
        return new ScanOrderServerModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * Entry point for a push. The order number from the push is stored only so that its receipt
     * can be confirmed later; it is not passed to the fetch, which always queries with an empty
     * parameter through autoGetNewOrders.
     */
    public void requestScanOrderData(ReceiverBean receiverBean){
        //保存推送的订单号,接单成功后用于消息回执
        if(receiverBean != null){
            // A null bean or an empty order number skips the bookkeeping, but the round check
            // below still runs.
            if(!NullUtil.isEmpty(receiverBean.getOrderNum())){//推送订单编号不为空
                //判断map中是否已经包含此订单号
                if(!msgData.containsKey(receiverBean.getOrderNum())){
                    // If the same order number is pushed twice, the first ReceiverBean stays, so
                    // the first message code is the one confirmed.
                    msgData.put(receiverBean.getOrderNum(), receiverBean);
                }
            }
        }
        // 按轮次控制是否拉取新订单
        if (Util.getInstanse().canGetScanOrderFlag(AppConfig.getScanOrderRound)){
            autoGetNewOrders();
        }else {
            // The counter rises while it is at or below getScanRoundCount and wraps to 0 on the
            // next skip. With a count of 3 and no fetches allowed, the values run 0,1,2,3,4,0.
            // parseScanNewOrder also resets it to 0 whenever an order reaches the acceptance
            // stage.
            if (AppConfig.getScanOrderRound <= AppConfig.getScanRoundCount){
                AppConfig.getScanOrderRound++;
            }else {
                AppConfig.getScanOrderRound = 0;
            }
        }
    }

    /**
     * 不带查询参数拉取新订单
     * */
    private void autoGetNewOrders(){
        // An empty string makes getNewOrderMap leave out queryParameter, so the request asks for
        // all new orders.
        getOnlineOrder("");
    }

    /**
     * Records a failed acceptance: it logs the hint, plays an audio cue and keeps a per-order
     * failure counter in BaseAppication.baseApp.failOrderMap. The first failure inserts a bean
     * with count 0 and the given msg type. Later failures raise the count while it is below 3 and
     * update the message-center repeat count. Once the count reaches 3, the next failure removes
     * the entry. Traced: failures 1 to 4 leave counts 0,1,2,3, and failure 5 removes the entry.
     */
    private void addOrderToRetryList(Order order,String type,String logHint){
        NorlaRixLogger.getLogger().logService("在线订单接单失败！"+logHint,"==>"+order.getOrderNum());
        MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url+"2131623978"));
        if(BaseAppication.baseApp.failOrderMap.get(order.getOrderNum())!=null){
            FailTakeOrderBean failTakeOrderBean=BaseAppication.baseApp.failOrderMap.get(order.getOrderNum());
            if(failTakeOrderBean.getErrorCount()<3){
                failTakeOrderBean.setErrorCount(failTakeOrderBean.getErrorCount()+1);
                BaseAppication.baseApp.failOrderMap.remove(order.getOrderNum());
                BaseAppication.baseApp.failOrderMap.put(order.getOrderNum(),failTakeOrderBean);
                // The type string ("order" or "alipay-order" in this class) tells the message
                // center which record kind to update or delete.
                IManager.ManagerFactory.getService(MessageCenterBiz.class).updateRepeatCountOrDelete(order.getOrderNum(),type);
            }else{
                BaseAppication.baseApp.failOrderMap.remove(order.getOrderNum());
            }
        }else{
            FailTakeOrderBean failTakeOrderBean=new FailTakeOrderBean();
            failTakeOrderBean.setOrderNum(order.getOrderNum());
            failTakeOrderBean.setErrorCount(0);
            failTakeOrderBean.setMsgType(type);
            BaseAppication.baseApp.failOrderMap.put(order.getOrderNum(),failTakeOrderBean);
        }
    }

    /**
     * 自动获取在线订单
     */
    public synchronized void getOnlineOrder(String orderNum) {

        // Builds a one-item chain: gate on getOrderFlag, fetch new orders, then parse them. The
        // synchronized modifier covers only building and subscribing the chain; the fetch and the
        // parsing run when the subscription executes. Results come back through onFailure codes,
        // not through onSuccess.
        Observable<Boolean> observable = Observable.just(orderNum).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // When a fetch is already running, the item is filtered out and no request is
                // sent.
                return getOrderFlag;
            }
        }).flatMap(new Func1<String, Observable<NewOrder>>() {
            @Override
            public Observable<NewOrder> call(String s) {
                // The flag is cleared before the request is made, so any call that arrives while
                // this fetch is in flight is dropped by the filter above.
                getOrderFlag = false;
                return model.getNewOrder(getNewOrderMap(s));
            }
        }).flatMap(new Func1<NewOrder, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(NewOrder newOrder) {
                // Each order in the response is handled inside parseScanNewOrder; this outer chain
                // sees only its Boolean results.
                return parseScanNewOrder(newOrder);
            }
        });

        addSubscriptionThreadPoolProxyHigh(observable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }

            @Override
            protected void onFailure(String msg) {
                // The codes come from ApiExceptions thrown in parseScanNewOrder. "0" means a null
                // or unsuccessful fetch response, and the caches are cleared. "1" means
                // auto-receive is off, so the view is only notified of a new order. "90" means the
                // remote order was already paid or refused. Other messages, such as "2" for an
                // empty order list or a localized parse error, produce no action here.
                if ("0".equals(msg)) {
                    // 没有接到新的单 请求网络失败
                    getNetOrderNum.clear();
                    map_getOrders.clear();
                } else if ("1".equals(msg)) {
                    // 不自动接单只提示
                    view.newOnlineOrder();
                } else if (TextUtils.equals(msg, "90")) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_order_already_finish));
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Reopens the gate for the next poll once the chain has finished.
                getOrderFlag = true;
            }
        });
    }

    /**
     * Turns one fetch response into placed and accepted orders. Stages in order: validate the
     * response, require at least one order and auto-receive, split into single orders, skip
     * repeats and convert, check the dining table, check the remote pay state, load pay details in
     * pay-first mode, place the order locally, then route it for acceptance. Any ApiException
     * thrown along the way ends the whole stream, so orders later in the same batch are not
     * processed on this poll.
     */
    private synchronized Observable<Boolean> parseScanNewOrder(final NewOrder newOrder) {
        return Observable.just(newOrder)
                .filter(new Func1<NewOrder, Boolean>() {
                    @Override
                    public Boolean call(NewOrder newOrder) {
                        // A null or unsuccessful response becomes code "0", which makes
                        // getOnlineOrder clear its caches.
                        if (newOrder == null || !newOrder.isSuccess())
                             throw new ApiException("0");
                        return true;
                    }
                })
                .map(new Func1<NewOrder, List<NewOrder.OrdersBean>>() {
                    @Override
                    public List<NewOrder.OrdersBean> call(NewOrder newOrder) {
                        return newOrder.getOrders();
                    }
                })
                .filter(new Func1<List<NewOrder.OrdersBean>, Boolean>() {
                    @Override
                    public Boolean call(List<NewOrder.OrdersBean> ordersBeans) {
                        // An empty order list ends the chain with code "2", which getOnlineOrder
                        // ignores.
                        if (ordersBeans.size() <= 0)
                             throw new ApiException("2");
                        return true;
                    }
                })
                .filter(new Func1<List<NewOrder.OrdersBean>, Boolean>() {
                    @Override
                    public Boolean call(List<NewOrder.OrdersBean> ordersBeans) {
                        // With the auto_receive_order preference off, nothing is placed; code "1"
                        // only prompts the view.
                        if (!SpUtil.getBoolean("auto_receive_order"))
                            throw new ApiException("1");
                        return true;
                    }
                })
                .flatMap(new Func1<List<NewOrder.OrdersBean>, Observable<NewOrder.OrdersBean>>() {
                    @Override
                    public Observable<NewOrder.OrdersBean> call(List<NewOrder.OrdersBean> ordersBeans) {
                        // Emits each order separately, so each stage below runs once per order.
                        return Observable.from(ordersBeans);
                    }
                })
                .map(new Func1<NewOrder.OrdersBean, Order>() {
                    @Override
                    public Order call(NewOrder.OrdersBean ordersBean) {
                        // Toggle on the in-flight list. If the number is already present, it is
                        // removed and the order is skipped, so the next poll that returns it
                        // processes it again. For example, a poll adds A; a second poll that
                        // returns A before A finishes removes it and skips it; a third poll
                        // processes A.
                        if (ordersBean != null && scanOrdersStatus.contains(ordersBean.getOrderNum())) {
                            scanOrdersStatus.remove(ordersBean.getOrderNum());
                            return null;
                        }
                        scanOrdersStatus.add(ordersBean.getOrderNum());

                        Order order = new Order();
                        // OrderUtil fills a new local Order from the server bean. Its items are
                        // then rewritten by two Util helpers, in the order shown.
                        Order newOrder = OrderUtil.getInstanse().setOrder(order, ordersBean);
                        newOrder.setItems(Util.removePrint(newOrder.getItems()));
                        newOrder.setItems(Util.changeOnlineCFee(newOrder.getItems(), 0));
                        return newOrder;

                    }
                })
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        // Drops the nulls produced by the toggle above.
                        return order != null;
                    }
                })
                .flatMap(new Func1<Order, Observable<String>>() {
                             @Override
                             public Observable<String> call(Order order) {
                                 // Orders with outer support id 2 or 4 skip the table lookup. The
                                 // empty string makes the combiner below return the order
                                 // unchanged; the same ids are routed to the koubei methods at the
                                 // end.
                                 if (order.getOuterSupportId() == 4L || order.getOuterSupportId() == 2L) {
                                     return Observable.just("");
                                 }
                                 // Asks the vice machine service, with classCode 10001 and code
                                 // 1007, for the table identified by pid (the order's table uid).
                                 // The combiner parses the reply as a DiningArea.
                                 HashMap<String, Object> map = new HashMap<>();
                                 map.put("shopperId", configXml.getShopperId());
                                 map.put("classCode", 10001);
                                 map.put("machineId", configXml.getMachineId());
                                 map.put("pid", order.getTableUid());
                                 map.put("code", 1007);
                                 return ServiceFactory.findApiService(ViceMachineService.class).
                                         operationViceDiningTable(map);
                             }
                         }, new Func2<Order, String, Order>() {
                             // The combiner of this flatMap receives the original order together
                             // with the table reply, so it can drop the order by returning null or
                             // pass it on.
                             @Override
                             public Order call(Order order, String s) {
                                 if (!TextUtils.isEmpty(s)) {
                                     DiningArea diningArea = JSON.parseObject(s, DiningArea.class);
                                     // In pay-first mode (either shop flag) the table state is not
                                     // checked. The three events refresh the dining view and the
                                     // badges, and the order continues.
                                     if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_FIRST_PAYMENT() == 1
                                             || TextUtils.equals(BaseApp.getInstance().getShopperDetail().getCTR_SHOP_DINNER_FIRST_PAYMENT(), "1")) {
                                         //先付款模式
                                         EventBus.getDefault().post("pay", "updateDiningView");
                                         EventBus.getDefault().post(4, "newOrderCome");
                                         EventBus.getDefault().post("online", "update_dot");
                                     } else if (diningArea.getState() == 2
                                             && !order.getOrderNum().equals(diningArea.getOrderNums())) {
                                         // The table is in state 2 and holds a different order
                                         // number. The failure text is posted, the order is
                                         // refused on the server, and null drops it from the
                                         // chain.
                                         String s1 = StringXmlUtil.getInstance().getString(R.string.main_table_has_un_charge_order, diningArea.getName());
                                         EventBus.getDefault().post(s1, "online_order_auto_get_faild");
                                         doRefuseNewOrders(order, order.getOrderNum());
                                         return null;
                                     } else if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())
                                             && diningArea != null
                                             && diningArea.getState() == 2
                                             && diningArea.getIsPrintPreOrder() != null
                                             && diningArea.getIsPrintPreOrder() == 1) {
                                         // With PRE_ORDER_LOCK_TABLE on and the table in state 2
                                         // with its pre-order printed, the order is held: a cue
                                         // plays, the views are refreshed and null drops it, but
                                         // it is not refused.
                                         MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + "2131623972"));
                                         EventBus.getDefault().post("pay", "updateDiningView");
                                         EventBus.getDefault().post(4, "newOrderCome");
                                         EventBus.getDefault().post("online", "update_dot");
                                         return null;
                                     }
                                 }
                                 // No table data, or no blocking condition, lets the order through
                                 // unchanged.
                                 return order;
                             }
                         }
                )
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        return order != null;
                    }
                })
                .flatMap(new Func1<Order, Observable<String>>() {
                    @Override
                    public Observable<String> call(Order order) {
                        // The same 2/4 exemption as the table lookup: these orders skip the vice
                        // order query.
                        if (order.getOuterSupportId() == 4L || order.getOuterSupportId() == 2L) {
                            return Observable.just("");
                        }
                        // Looks up the same order number through the vice local order service. The
                        // reply is a JSON string, and an empty string or "-1" means there is
                        // nothing to compare.
                        return ServiceFactory.findApiService(ViceOrderService.class)
                                .quiryOrderByNum(order.getOrderNum());
                    }
                }, new Func2<Order, String, Order>() {
                    @Override
                    public Order call(Order order, String s) {
                        // A remote copy with payStatus 1 is reported via updateOrderState, and one
                        // with payStatus 2 is refused. Both then throw "90", which shows a toast
                        // saying the order is finished and ends the rest of this batch.
                        if (!TextUtils.isEmpty(s) && !s.equals("-1")) {
                            Order vicerOrder = JSON.parseObject(s, Order.class);
                            if (vicerOrder == null) {
                                String string = StringXmlUtil.getInstance().getString(R.string.order_exception_single_text);
                                // An unparseable remote order ends the chain with a localized
                                // message that getOnlineOrder's onFailure does not match, so it is
                                // silently dropped.
                                throw new ApiException(string);
                            }
                            if (vicerOrder.getPayStatus() == 1) {
                                updateOrderState(order);
                                throw new ApiException("90");
                            }
                            if (vicerOrder.getPayStatus() == 2) {
                                doRefuseNewOrders(order, order.getOrderNum());
                                throw new ApiException("90");
                            }
                        }
                        return order;
                    }
                })
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        return order != null;
                    }
                })
                .flatMap(new Func1<Order, Observable<NewOrder>>() {
                    @Override
                    public Observable<NewOrder> call(Order order) {
                        // In pay-first mode, the server's pay details for this order are fetched
                        // for the next combiner. Otherwise a single null is emitted so that the
                        // combiner still runs.
                        if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_FIRST_PAYMENT() == 1
                                || TextUtils.equals(BaseApp.getInstance().getShopperDetail().getCTR_SHOP_DINNER_FIRST_PAYMENT(), "1")) {
                            String orderNum = order.getOrderNum();
                            return ServiceFactory.findApiService(ScanApiService.class)
                                    .getOrderByOrderNumForBagItem2(orderNum);
                        } else {
                            return Observable.just(null);
                        }
                    }
                }, new Func2<Order, NewOrder, Order>() {
                    @Override
                    public Order call(Order order, NewOrder o2) {
                        // Collects the OrderPayDetailEty list attached to the placement. The
                        // server's own detail list is converted when present; otherwise one detail
                        // is built from the order-level payment fields.
                        List<OrderPayDetailEty> orderPayDetails = new ArrayList<>();
                        if(o2!=null && o2.getOrder()!=null){
                            List<NewOrder.OrdersBean.OrderPayDetails> payDetails = o2.getOrder().getOrderPayDetails();
                            NorlaRixLogger.getLogger().logService("自动接单", JSONObject.toJSONString(payDetails));
                            if (!DataUtil.isEmpty(payDetails)) {
                                orderPayDetails.addAll(OnlineObjConvertHelper.h5PayDetailsConvertPayDetails(payDetails));
                            } else {
                                String tradeNo;
                                String payOrderNum;
                                String payModelName;
                                double originPrice;
                                double totalPrice;
                                double payFee;
                                double benefitMoney;
                                double promationPrice;
                                double thirdPayPromotionFee;
                                double yunHeBenefitMoney;
                                int isCharge;
                                Date date = new Date();
                                Date payTime = null;
                                NewOrder.OrdersBean payResult = o2.getOrder();
                                payOrderNum = payResult.getPayOrderNum();
                                if (TextUtils.isEmpty(payOrderNum)) {
                                    // When the server gives no pay order number, a new one is
                                    // generated from the shopper id.
                                    payOrderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
                                }
                                tradeNo = payResult.getTradeNo();
                                payFee = NumberUtil.parseDouble(payResult.getTotalPay());
                                isCharge = NumberUtil.parseInt(payResult.getPayStatus());
                                int payMode = NumberUtil.parseInt(payResult.getPayModel());
                                String authCode = payResult.getPayCode();
                                payModelName = MyUtil.GETPAYMODEL(payMode);
                                originPrice = NumberUtil.parseDouble(payResult.getOriginalPrice());
                                totalPrice = NumberUtil.parseDouble(payResult.getTotalPrices());
                                benefitMoney = NumberUtil.parseDouble(payResult.getPromotionPrice());
                                promationPrice = NumberUtil.parseDouble(payResult.getThirdPromotionFee());
                                thirdPayPromotionFee = NumberUtil.parseDouble(payResult.getPayPlatformPromotionFee());
                                yunHeBenefitMoney = 0;
                                // payTime uses the order's pay timestamp only when it is positive;
                                // a null or zero value falls back to the current time.
                                if (order.getPayTime() != null && order.getPayTime() > 0) {
                                    payTime = new Date(order.getPayTime());
                                }
                                if (payTime == null) {
                                    payTime = date;
                                }
                                // createPayDetail takes positional arguments, so their order
                                // matters. The fixed values (empty strings, zeros and "1") are
                                // passed as they stand, and the back pay, customer and order date
                                // come from the converted local order.
                                OrderPayDetailEty orderPayDetail = DishOrderHelper.createPayDetail(order.getOrderNum(), tradeNo, isCharge, payMode, authCode, payModelName, payOrderNum, originPrice,
                                        totalPrice, payFee, order.getBackPay(), benefitMoney,
                                        promationPrice, thirdPayPromotionFee, "", "", 0,
                                        yunHeBenefitMoney, order.getCustomId(), order.getCustomName(),
                                        "1", order.getOrderDate(), payTime, 0);
                                orderPayDetails.add(orderPayDetail);
                            }
                        }else {
                            // Reached when o2 or its order is null, which includes every order not
                            // in pay-first mode, so this log also appears in normal operation.
                            // Placement continues with an empty detail list.
                            NorlaRixLogger.getLogger().logService("自动接单", "支付明细丢失"+JSONObject.toJSONString(o2));
                        }
                        // A vice device does not place the order locally. It attaches the details
                        // and passes the order on, and viceAgreeAcceptOrder sends the placement to
                        // the main device.
                        if (BaseApp.getInstance().isVice) {
                            order.setPayDetails(orderPayDetails);
                            return order;
                        }
                        Order saveOrder = null;
                        // The action is SCAN_ORDER_PAY_PLACE when the order is already paid
                        // (payStatus 1), otherwise SCAN_ORDER_PLACE. This model passes totalPrices
                        // where viceAgreeAcceptOrder and updateOrder pass originalPrice, and it
                        // uses a null note and false for the takeaway flag.
                        PlaceOrderRequestModel model = new PlaceOrderRequestModel(
                                order.getPayStatus() == 1 ? OrderAction.SCAN_ORDER_PAY_PLACE.getValue() : OrderAction.SCAN_ORDER_PLACE.getValue(),
                                order,
                                order.getItems(),
                                order.getTableUid(),
                                order.getTableNum(),
                                order.getPeopleNumber(),
                                order.getOuterSupportId(),
                                order.getPayModel(),
                                order.getTotalPrices(),
                                false,//不需要设置为外卖
                                null,
                                false,
                                null,
                                true,
                                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                                DBAppication.baseApp.getConfigXml().getMachineId());

                        // Details are set only when non-empty, so unpaid orders are placed without
                        // a detail list.
                        if (!DataUtil.isEmpty(orderPayDetails)) {
                            model.setOrderPayDetails(orderPayDetails);
                        }
                        // placeOrderSync returns its result right away and the result is read at
                        // once, so local placement finishes inside this operator before acceptance
                        // starts.
                        IOrderActionResultListener.OrderActionResult result = OrderActionService
                                .getInstance()
                                .placeOrderSync(model);
                        if (result != null && result.isSuccess()) {
                            saveOrder = result.getOrder();
                        }

                        // A failed placement frees the order number so that the next poll retries
                        // it; returning null drops the order at the filter below.
                        if(saveOrder == null){
                            scanOrdersStatus.remove(order.getOrderNum());
                        }
                        return saveOrder;


                    }

                })
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        return order != null;
                    }
                })
                .flatMap(new Func1<Order, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Order order) {
                        // Any order that reaches this stage restarts the round counter used by
                        // requestScanOrderData.
                        AppConfig.getScanOrderRound = 0;
                        // Routing: on a main device, ids other than 2/4 go to agreeScanOrder; for
                        // 2/4, hexiaoType "1" or order type 1 or 2 goes to koubeiPreOrderReceving
                        // and everything else to koubeiOrderReceiving. On a vice device, only ids
                        // other than 2/4 are accepted, through viceAgreeAcceptOrder. Vice orders
                        // with 2/4 are not routed anywhere. Acceptance runs in its own
                        // subscription, so true is emitted whatever its outcome.
                        if (!BaseApp.getInstance().isVice) {
                            if (order.getOuterSupportId() != 2L
                                    && order.getOuterSupportId() != 4L) {
                                agreeScanOrder(order);
                            } else {
                                if ("1".equals(order.getHexiaoType())
                                        || order.getOrderType() == 2
                                        || order.getOrderType() == 1) {

                                    koubeiPreOrderReceving(order);
                                } else {
                                    koubeiOrderReceiving(order);
                                }
                            }
                        } else if (order.getOuterSupportId() != 2L
                                && order.getOuterSupportId() != 4L) {
                            scanOrdersStatus.remove(order.getOrderNum());
                            viceAgreeAcceptOrder(order);
                        }
                        return Observable.just(true);
                    }

                });

    }

    /**
     * Sends the order number and pay model to the scan API when the remote copy is already paid.
     * Both the result and any failure are only logged.
     */
    private void updateOrderState(Order order) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", order.getOrderNum());
        map.put("payModel", order.getPayModel());
        addSubscription(ServiceFactory.findApiService(ScanApiService.class)
                .getUpdateOrderStatue(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                NorlaRixLogger.getLogger().logService("扫码接单已结账订单", s);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService("扫码接单已结账订单", msg);
            }
        });
    }

    //拒绝订单接口
    private void doRefuseNewOrders(Order order, String orderNum) {
        // The map is built before subscribing. The refusal runs on the io scheduler outside
        // addSubscription, so it is not tied to this presenter's subscriptions. The reply is
        // ignored, and errors are only logged.
        final Map map = getdoRefuseNewOrders(order, orderNum);
        Observable.just(orderNum).
                observeOn(Schedulers.io()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                flatMap(new Func1<String, Observable<AreeOrderMsg>>() {
                    @Override
                    public Observable<AreeOrderMsg> call(String s) {
                        return ServiceFactory.findApiService(ScanApiService.class)
                                .getdoRefuseNewOrders(map);
                    }
                }).subscribe(new Action1<AreeOrderMsg>() {
                    @Override
                    public void call(AreeOrderMsg areeOrderMsg) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        NorlaRixLogger.getLogger().logService("拒绝订单", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * invalidType is "1" when OrderUtil.isOrderAdd reports the order as an add-on, otherwise "0".
     * With a null order, the map carries only orderNum.
     */
    public Map<String, Object> getdoRefuseNewOrders(Order order, String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", orderNum);
        if (order != null) {
            map.put("invalidType", OrderUtil.isOrderAdd(order)?"1":"0");
            map.put("originalPrice", order.getOriginalPrice());
            map.put("totalPrices", order.getTotalPrices());
            map.put("totalFee", order.getTotalFee());
        }

        return map;
    }

    /**
     * Vice-side acceptance: the whole placement model is serialized into "data" and sent with
     * classCode 20002 and code 20001 through model.isOpenViceSaveOrder. The reply's data is parsed
     * as an OrderActionResult. On success, the returned order goes to acceptOrder for server
     * acceptance; on failure, a toast is shown and the local order is discarded. Empty reply data
     * does neither.
     */
    private void viceAgreeAcceptOrder(Order order) {
        PlaceOrderRequestModel model = new PlaceOrderRequestModel(
                order.getPayStatus() == 1 ? OrderAction.SCAN_ORDER_PAY_PLACE.getValue() : OrderAction.SCAN_ORDER_PLACE.getValue(),
                order,
                order.getItems(),
                order.getTableUid(),
                order.getTableNum(),
                order.getPeopleNumber(),
                order.getOuterSupportId(),
                order.getPayModel(),
                order.getOriginalPrice(),
                order.getIsOut()==1,
                order.getNote(),
                false,
                null,
                true,
                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId());
        // These are the pay details attached in parseScanNewOrder's vice branch in place of local
        // placement.
        if (!DataUtil.isEmpty(order.getPayDetails()))
            model.setOrderPayDetails(order.getPayDetails());
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", configXml.getShopperId());
        map.put("machineId", configXml.getMachineId());
        map.put("classCode", 20002);
        map.put("code", 20001);
        map.put("data", JSON.toJSONString(model));
        addSubscription(this.model.isOpenViceSaveOrder(map)
                .map(new Func1<NanoHttpdCreateOrderParams, NanoHttpdCreateOrderParams>() {
                    @Override
                    public NanoHttpdCreateOrderParams call(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                        String data = nanoHttpdCreateOrderParams.getData();
                        if (!TextUtils.isEmpty(data)) {
                            // Parsing and acceptance happen inside map, before the subscriber sees
                            // the reply.
                            IOrderActionResultListener.OrderActionResult result = JSON.parseObject(data, IOrderActionResultListener.OrderActionResult.class);
                            if (result.isSuccess())
                                acceptOrder(result.getOrder());
                            else {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_accept_order_failed));
                                //失败了
                                OrderActionService.getInstance().discardOrder(order, null);
                            }
                        }
                        return nanoHttpdCreateOrderParams;
                    }
                }), new RxSubscriber<NanoHttpdCreateOrderParams>() {
            @Override
            protected void onSuccess(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                // A result code of 10000 refreshes the online-order table view; other codes do
                // nothing.
                if (nanoHttpdCreateOrderParams.getResultCode() == 10000) {
                    EventBus.getDefault().post("table", "refresh_online_order");
                }

            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);

            }
        });

    }

    /**
     * Builds the items JSON by string concatenation, with "id" taken from getItemId and "itemId"
     * from get_id. Example: two items with itemId/_id 5/11 and 6/12 give
     * [{"id":5,"itemId":11},{"id":6,"itemId":12}] followed by a trailing space. A null or empty
     * item list sends an empty string, and a null order sends nothing.
     */
    private void acceptOrder(Order order) {
        if (order != null) {
            String itemsJson = "";
            List<Item> items = order.getItems();
            if (items != null && items.size() > 0) {
                itemsJson = itemsJson + "[{" + "\"id\":" + String.valueOf(items.get(0).getItemId()) + "," + "\"itemId\":" + items.get(0).get_id() + "}";
                for (int i = 1; i < items.size(); i++) {
                    itemsJson = itemsJson + "," + "{" + "\"id\":" + String.valueOf(items.get(i).getItemId()) + "," + "\"itemId\":" + items.get(i).get_id() + "}";
                }
                itemsJson = itemsJson + "]" + " ";
            }
            doAcceptOrder(order, itemsJson);
        }
    }

    /**
     * Accepts the order on the server, then reports the outcome over the same
     * model.isOpenViceSaveOrder request used by viceAgreeAcceptOrder. On success, code 7000
     * carries the order and the returned copy is printed; on an unsuccessful reply, code 8000
     * reports the failure and the order joins the retry list. A request error only adds it to the
     * retry list.
     */
    private void doAcceptOrder(final Order saveOrder, String itemsJson) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemsJson", itemsJson);
        map.put("machineId", configXml.getMachineId());
        map.put("orderNum", saveOrder.getOrderNum());
        addSubscription(model.doAreeOrder(map)
                .map(new Func1<AreeOrderMsg, AreeOrderMsg>() {
                    @Override
                    public AreeOrderMsg call(AreeOrderMsg areeOrderMsg) {
                        // The first map refreshes vice POS clients as soon as acceptance succeeds,
                        // before the 7000 report is sent.
                        if (areeOrderMsg.isSuccess()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("classCode", 10000);
                            map.put("machineId", configXml.getMachineId());
                            map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                            RefreshServer.getInstance().vicePosRefresh(map);
                        }
                        return areeOrderMsg;
                    }
                })
                .map(new Func1<AreeOrderMsg, AreeOrderMsg>() {
                    @Override
                    public AreeOrderMsg call(AreeOrderMsg areeOrderMsg) {
                       if(areeOrderMsg.isSuccess()){
                           Map<String, Object> map = new HashMap<>();
                           map.put("shopperId", configXml.getShopperId());
                           map.put("machineId", configXml.getMachineId());
                           map.put("classCode", 20002);
                           map.put("code", 7000);
                           map.put("data", JSONObject.toJSONString(saveOrder));
                           // Nested subscription: the printing below depends on this second reply,
                           // not on the acceptance reply.
                           addSubscription(model  .isOpenViceSaveOrder(map), new RxSubscriber<NanoHttpdCreateOrderParams>() {
                               @Override
                               protected void onSuccess(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                                   // Printing needs result code 10000 and non-empty data; the data
                                   // is parsed as the order to print and is not checked against
                                   // saveOrder.
                                   if (nanoHttpdCreateOrderParams != null && nanoHttpdCreateOrderParams.getResultCode() == NumberUtil.parseInt("10000") && !TextUtils.isEmpty(nanoHttpdCreateOrderParams.getData())) {
                                       Order order = JSONObject.parseObject(nanoHttpdCreateOrderParams.getData(), Order.class);
                                       if (order != null) {
                                           Map<String, Object> map = new HashMap<>();
                                           map.put("classCode", 10000);
                                           map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                                           map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                                           RefreshServer.getInstance().vicePosRefresh(map);
                                           StatementOrderPrintEvent event = new StatementOrderPrintEvent(order, null);
                                           EventBus.getDefault().post(event, "print_new_client");
                                           // The table view is refreshed only for orders bound to
                                           // a table.
                                           if (!TextUtils.isEmpty(order.getTableUid())) {
                                               EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                           }
                                       }
                                   }
                               }

                               @Override
                               protected void onFailure(String msg) {
                                   ToastUtil.showShort(msg);
                               }
                           });


                       }else{
                           // An unsuccessful acceptance reply counts as a failed attempt and is
                           // then reported with code 8000.
                           addOrderToRetryList(saveOrder,"order","接单返回数据为空");
                           Map<String, Object> map = new HashMap<>();
                           map.put("shopperId", configXml.getShopperId());
                           map.put("machineId", configXml.getMachineId());
                           map.put("classCode", 20002);
                           map.put("code", 8000);
                           // This message puts the order under "order", while codes 7000 and 20001
                           // use "data". Its reply is ignored.
                           map.put("order", JSONObject.toJSONString(saveOrder));
                           addSubscription(model  .isOpenViceSaveOrder(map), new RxSubscriber<NanoHttpdCreateOrderParams>() {
                               @Override
                               protected void onSuccess(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {

                               }

                               @Override
                               protected void onFailure(String msg) {
                               }
                           });

                       }

                        return areeOrderMsg;
                    }


                }), new RxSubscriber<AreeOrderMsg>() {

            @Override
            protected void onSuccess(AreeOrderMsg areeOrderMsg) {

            }

            @Override
            protected void onFailure(String msg) {
                // A failed acceptance request is only added to the retry list; the local order
                // stays as it is.
                addOrderToRetryList(saveOrder,"order","接单请求失败");
            }

            @Override
            public void onCompleted() {
            }
        });

    }

    /**
     * Sends the classCode 10000 refresh map to RefreshServer; it is called after a successful
     * agreeScanOrder on a main device.
     */
    private synchronized void refreshServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("classCode", 10000);
        map.put("machineId", configXml.getMachineId());
        map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        RefreshServer.getInstance().vicePosRefresh(map);
    }

    /**
     * Main-device acceptance. Items are read from local storage by the order's local id and
     * number, not from order.getItems(), and are encoded in the same way as in acceptOrder. The
     * result decides between printing, table clearing, customer notice and push receipt on one
     * side, and retry, discard and table refresh on the other.
     */
    private void agreeScanOrder(final Order order) {

        String res = "";
        String itemsJson = "";
        List<Item> items = IManager.ManagerFactory.getService(ItemBiz.class).
                findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == com.ixdenex.base.action.OrderUtil.dbStatus);
        if (items != null && items.size() > 0) {
            itemsJson = itemsJson + "[{" + "\"id\":" + String.valueOf(items.get(0).getItemId()) + "," + "\"itemId\":" + items.get(0).get_id() + "}";
            for (int i = 1; i < items.size(); i++) {
                itemsJson = itemsJson + "," + "{" + "\"id\":" + String.valueOf(items.get(i).getItemId()) + "," + "\"itemId\":" + items.get(i).get_id() + "}";
            }
            itemsJson = itemsJson + "]" + " ";
        }
        // res ends up equal to itemsJson; the map stage below only swaps the order for this
        // captured string.
        res = res + itemsJson;

        final String finalRes = res;
        addSubscription(Observable
                        .just(order)
                        .map(new Func1<Order, String>() {
                            @Override
                            public String call(Order order) {
                                return finalRes;
                            }
                        })
                        .flatMap(new Func1<String, Observable<AreeOrderMsg>>() {
                            @Override
                            public Observable<AreeOrderMsg> call(String s) {
                                // getAreeOrder adds machineId to the order number and the items
                                // string.
                                return model.doAreeOrder(getAreeOrder(order.getOrderNum(), s));
                            }
                        })
                        .map(new Func1<AreeOrderMsg, Boolean>() {
                            @Override
                            public Boolean call(AreeOrderMsg areeOrderMsg) {
                                // The in-flight mark is removed before the reply is inspected, so
                                // both success and failure free the number for later polls.
                                scanOrdersStatus.remove(order.getOrderNum());
                                if (areeOrderMsg != null && areeOrderMsg.isSuccess()) {
                                    IOrderActionResultListener.OrderActionResult result
                                            = OrderActionService.getInstance().changeToPrint(order, null);
                                    if (result != null && result.getOrder() != null) {
                                        Order saveOrder = result.getOrder();
                                        Object event;
                                        if(saveOrder.getPayStatus() == 1) {
                                            event = new CheckOutCustomerPrintEvent(saveOrder);
                                        }else if(saveOrder.getPayStatus() == 3) {
                                            event = new BackGoodReceiptPrintEvent(saveOrder);
                                        }else {
                                            event = new StatementOrderPrintEvent(saveOrder, null);
                                        }
                                        EventBus.getDefault().post(event, "print_new_client");
                                    }
                                    // With dining_clear on and the order paid, the table is
                                    // cleared automatically and refreshed only if clearTable
                                    // returned a result; otherwise the table view is refreshed
                                    // directly.
                                    if (SpUtil.getBoolean("dining_clear") && order.getPayStatus() == 1) {
                                        if (DiningAreaActionService.getInstance().clearTable(order.getTableUid(), DiningAreaAction.AUTO_CLEAR, null) != null)
                                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                    } else {
                                        EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                    }
                                    // Joining tableUid and orderNum with "space" and splitting
                                    // again gives [tableUid, orderNum]; for example "T1spaceA100"
                                    // gives ["T1","A100"]. The notice is sent to the table uid,
                                    // whereas the koubei paths send to the customer id.
                                    String[] key_id = (order.getTableUid() + "space" + order.getOrderNum()).split("space");
                                    if (BaseApp.getInstance().getShopperDetail() != null && BaseApp.getInstance().getShopperDetail().getShopper_id() != null) {
                                        String message = "{\"from\":\"shopper\",\"msg\":\"店铺已接单\",\"type\":\"process\",\"orderNum\":" + "\"" + key_id[1].toString() + "\"}";
                                        MQTT.getInstanse().send_msg(message, key_id[0].toString() + "");
                                    }
                                    //------根据orderNum判断此短信是否需要回执
                                    if (msgData.containsKey(order.getOrderNum())) {
                                        ReceiverBean msgData_receiverBean = msgData.get(order.getOrderNum());
                                        if (msgData_receiverBean != null) {
                                            PushMsgUtils.getInstanse().confirmMsg(msgData_receiverBean.getMsgCode());
                                        }
                                    }
                                    return true;
                                } else {
                                    // Failure: the reply's message (or a fixed text when it is
                                    // null) becomes the retry hint, and the locally placed order
                                    // is discarded so the table does not keep it.
                                    String s = areeOrderMsg == null ? "接单反回为空" : areeOrderMsg.getMsg() + areeOrderMsg + "";
                                    addOrderToRetryList(order,"order",s);
                                    OrderActionService.getInstance().discardOrder(order, null);
                                    EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                    return false;
                                }
                            }
                        })
                , new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // Only a successful acceptance notifies the view; main devices also push a
                        // refresh to RemoteServer clients through refreshServer.
                        if (aBoolean) {
                            view.autoGetNetOrderSuccess(0, 0);
                            if (BaseApp.getInstance().isMain) {
                                refreshServer();
                            }
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A request error is only added to the retry list; unlike the
                        // unsuccessful-reply branch, the local order is not discarded.
                        addOrderToRetryList(order,"order","接单请求失败");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }

    /**
     * EventBus handler for the "agreeOrderBy" tag; it gives the view the same (0, 0) success call
     * as agreeScanOrder.
     */
    @Subscriber(tag = "agreeOrderBy")
    public void agreeOrderBy() {
        view.autoGetNetOrderSuccess(0, 0);
    }


    /**
     * 支付宝订单接单,失败时加入重试列表并作废订单
     */
    private void koubeiOrderReceiving(final Order order) {

        // Single-step receiving for orders with outer support id 2/4 that need no verification.
        // orderSeq is sent as a string, and a "10000" code counts as success.
        addSubscription(model.doOrderReceiving(getDoOrderReceiving(order.getOrderNum(), order.getOrderSeq() + ""))
                , new RxSubscriber<OrderReceiving>() {

                    @Override
                    protected void onSuccess(OrderReceiving doOrderReceiving) {
                        // The in-flight mark is removed for every reply, whether it succeeds or
                        // not.
                        scanOrdersStatus.remove(order.getOrderNum());
                        if (doOrderReceiving != null && "10000".equals(doOrderReceiving.getCode())) {//成功
                            view.autoGetNetOrderSuccess(1, 0);
                            String message = "{\"from\":\"shopper\",\"msg\":\"商家已接单\",\"type\":\"process\",\"orderNum\":" + "\"" + order.getOrderNum() + "\"}";
                            MQTT.getInstanse().send_msg(message, order.getCustomId() + "");
                            //------根据orderNum判断此短信是否需要回执
                            if (msgData.containsKey(order.getOrderNum())) {
                                ReceiverBean msgData_receiverBean = msgData.get(order.getOrderNum());
                                if (msgData_receiverBean != null) {
                                    PushMsgUtils.getInstanse().confirmMsg(msgData_receiverBean.getMsgCode());
                                }
                            }
                            // After success, the first message-center record for this order number
                            // is deleted.
                            IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(order.getOrderNum());
                        } else {
                            // A null reply leaves the retry hint empty here, while
                            // koubeiPreOrderReceving uses a fixed text in the same case.
                            String doOrderReceiving_str = "";
                            if (doOrderReceiving == null) {
                                doOrderReceiving_str = "";
                            } else {
                                doOrderReceiving_str = doOrderReceiving.getMsg() + " submsg:" + doOrderReceiving.getSubMsg();
                            }
                            addOrderToRetryList(order,"alipay-order",doOrderReceiving_str);
                            // On failure the local order is discarded, and the table view is
                            // refreshed only when the order has a table.
                            OrderActionService.getInstance().discardOrder(order, null);
                            if (!TextUtils.isEmpty(order.getTableUid())) {
                                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A request error is handled like an unsuccessful reply: retry entry,
                        // in-flight mark removed, local order discarded.
                        addOrderToRetryList(order,"alipay-order","接单请求失败");
                        scanOrdersStatus.remove(order.getOrderNum());
                        OrderActionService.getInstance().discardOrder(order, null);
                        if (!TextUtils.isEmpty(order.getTableUid())) {
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Two-step flow: receive the order, then verify it with a chain-store flag. A failed receive
     * is filtered out, so the chain ends without calling the subscriber. A verification code of
     * "10000" marks the order checked, prints it and emits "1". Code "40004" either treats a
     * changed order state as checked, emitting "1" and then a message, or emits only the message.
     * Any other code throws an empty ApiException, which onFailure ignores.
     */
    private void koubeiPreOrderReceving(final Order order) {
        addSubscription(model.doOrderReceiving(getDoOrderReceiving(order.getOrderNum(), order.getOrderSeq() + ""))
                .filter(new Func1<OrderReceiving, Boolean>() {
                    @Override
                    public Boolean call(OrderReceiving doOrderReceiving) {
                        // The in-flight mark is removed before the receive result is checked, as
                        // in koubeiOrderReceiving.
                        scanOrdersStatus.remove(order.getOrderNum());
                        if (doOrderReceiving != null && "10000".equals(doOrderReceiving.getCode())) {//成功
                            String message = "{\"from\":\"shopper\",\"msg\":\"商家已接单\",\"type\":\"process\",\"orderNum\":" + "\"" + order.getOrderNum() + "\"}";
                            MQTT.getInstanse().send_msg(message, order.getCustomId() + "");
                            //------根据orderNum判断此短信是否需要回执
                            if (msgData.containsKey(order.getOrderNum())) {
                                ReceiverBean msgData_receiverBean = msgData.get(order.getOrderNum());
                                if (msgData_receiverBean != null) {
                                    PushMsgUtils.getInstanse().confirmMsg(msgData_receiverBean.getMsgCode());
                                }
                            }
                            return true;
                        } else {
                            String doOrderReceiving_str = "";
                            if (doOrderReceiving == null) {
                                doOrderReceiving_str = "接单请求无返回数据";
                            } else {
                                doOrderReceiving_str = doOrderReceiving.getMsg() + " submsg:" + doOrderReceiving.getSubMsg();
                            }
                            addOrderToRetryList(order,"alipay-order",doOrderReceiving_str);
                            return false;
                        }
                    }
                })
                .map(new Func1<OrderReceiving, String>() {
                    @Override
                    public String call(OrderReceiving orderReceiving) {
                        // The receive reply is replaced by CTR_VIP_CHAIN_STORE as a string, or ""
                        // when shopper details are missing; it becomes isChainStore in the
                        // verification request.
                        return BaseApp.getInstance().getShopperDetail() != null ? BaseApp.getInstance().getShopperDetail().getCTR_VIP_CHAIN_STORE() + "" : "";
                    }
                })
                .flatMap(new Func1<String, Observable<OrderReceiving>>() {
                    @Override
                    public Observable<OrderReceiving> call(String s) {
                        return model.doOrderVerification(getdoOrderVerification(order, s));
                    }
                })
                .filter(new Func1<OrderReceiving, Boolean>() {
                    @Override
                    public Boolean call(OrderReceiving doOrderReceiving) {
                        // Lets every verification reply through; the codes are checked in the next
                        // step.
                        return true;
                    }
                })
                .flatMap(new Func1<OrderReceiving, Observable<String>>() {
                             @Override
                             public Observable<String> call(OrderReceiving doOrderReceiving) {
                                 //10000 核销成功
                                 if ("10000".equals(doOrderReceiving.getCode())) {//核销成功
                                     // The checked flag is set before changeToPrint, so the stored
                                     // order is saved as checked. Printing and the customer notice
                                     // run in the listener's onOtherThread callback after a
                                     // successful result.
                                     order.setIs_check(1);
                                     OrderActionService.getInstance().changeToPrint(order, new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
                                         @Override
                                         public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
                                             if (result != null && result.isSuccess()) {
                                                 CheckOutCustomerPrintEvent event = new CheckOutCustomerPrintEvent(result.getOrder());
                                                 EventBus.getDefault().post(event, "print_new_client");
                                                 String message = "{\"from\":\"shopper\",\"msg\":\"订单已核销\",\"type\":\"process\",\"orderNum\":" + "\"" + result.getOrder().getOrderNum() + "\"}";
                                                 MQTT.getInstanse().send_msg(message, result.getOrder().getCustomId() + "");
                                             }
                                         }

                                         @Override
                                         public boolean isNotNeedOtherThread() {
                                             return false;
                                         }

                                         public void onMainThread(IOrderActionResultListener.OrderActionResult result) {

                                         }
                                     });
                                     if (!TextUtils.isEmpty(order.getTableUid()))
                                         EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                     // "1" makes the subscriber call autoGetNetOrderSuccess(1, 1).
                                     return Observable.just("1");
                                 }
                                 else if ("40004".equals(doOrderReceiving.getCode())) {
                                     List<String> list = new ArrayList<>();
                                     String encode = "";
                                     String msg = doOrderReceiving.getMsg();
                                     String submsg = doOrderReceiving.getSubMsg();
                                     // Verification reporting that the order state has changed is
                                     // treated as already checked: the order is saved and printed
                                     // as a statement, and "1" is emitted before the message.
                                     if (submsg != null && submsg.contains("订单状态已改变")) {
                                         //订单状态已改变,直接打印
                                         encode = submsg + "!";
                                         order.setIs_check(1);
                                         OrderActionService.getInstance().changeToPrint(order, new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
                                             @Override
                                             public void onOtherThread(IOrderActionResultListener.OrderActionResult result) {
                                                 if (result != null && result.isSuccess()) {
                                                     Object event = null;
                                                     event = new StatementOrderPrintEvent(result.getOrder(), null);
                                                     EventBus.getDefault().post(event, "print_new_client");

                                                     String message = "{\"from\":\"shopper\",\"msg\":\"订单已核销\",\"type\":\"process\",\"orderNum\":" + "\"" + result.getOrder().getOrderNum() + "\"}";
                                                     MQTT.getInstanse().send_msg(message, result.getOrder().getCustomId() + "");
                                                 }
                                             }

                                             @Override
                                             public boolean isNotNeedOtherThread() {
                                                 return false;
                                             }

                                             public void onMainThread(IOrderActionResultListener.OrderActionResult result) {

                                             }
                                         });
                                         list.add("1");
                                     } else {
                                         // Any other 40004 reply only shows the server message and
                                         // sub-message, joined by a comma.
                                         encode = msg + "," + submsg + "!";
                                     }

                                     if (!TextUtils.isEmpty(order.getTableUid()))
                                         EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                     // The list holds "1" first, when present, and then the
                                     // message, so the subscriber reports success and then shows
                                     // the toast. For example, a changed-state reply emits "1" and
                                     // then submsg followed by "!".
                                     list.add(encode);
                                     return Observable.from(list);
                                 } else {

                                     // Unhandled verification codes end the chain with an empty
                                     // message; onFailure does nothing with it.
                                     throw new ApiException("");
                                 }
                             }
                         }

                )
                , new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Empty strings are ignored, so empty items reach neither the success call
                        // nor a toast.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        if ("1".equals(s)) {
                            view.autoGetNetOrderSuccess(1, 1);
                        } else {
                            view.showToast(s);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Request map for fetching new orders; queryParameter is added only for a non-empty order
     * number, so a null or empty value asks for all new orders.
     */
    public Map<String, Object> getNewOrderMap(String orderNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        if (!TextUtils.isEmpty(orderNumber)) {
            map.put("queryParameter", orderNumber);
        }
        return map;
    }

    /**
     * Acceptance request body used by agreeScanOrder; an empty itemsJson is still sent.
     */
    public Map<String, Object> getAreeOrder(String orderNum, String itemsJson) {
        Map<String, Object> map = new HashMap<>(0);
        map.put("itemsJson", itemsJson);
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("orderNum", orderNum);
        return map;
    }


    /**
     * orderSeq arrives already converted to a string by its callers, which append "" to the
     * sequence.
     */
    public Map<String, Object> getDoOrderReceiving(String orderNum, String orderSeq) {
        Map<String, Object> map = new HashMap<>(0);
        map.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("orderNum", orderNum);
        map.put("orderSeq", orderSeq);
        return map;
    }

    /**
     * tableNum is included only when non-empty, while identifyingCode is always put, even when
     * null.
     */
    public Map<String, Object> getdoOrderVerification(Order order, String chainStore) {
        Map<String, Object> map = new HashMap<>(0);
        map.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("orderNum", order.getOrderNum());
        map.put("isChainStore", chainStore);
        if (!TextUtils.isEmpty(order.getTableNum()))
            map.put("tableNum", order.getTableNum());
        map.put("identifyingCode", order.getIdentifyingCode());
        return map;
    }

    /**
     * 同步下单,失败时返回null
     */
    public Order updateOrder(Order order) {
        // Synchronous placement with the same arguments as viceAgreeAcceptOrder, except that false
        // is passed where the other builders pass true. It returns the saved order on success and
        // null when placement fails or returns no result.
        PlaceOrderRequestModel model = new PlaceOrderRequestModel(
                order.getPayStatus() == 1 ? OrderAction.SCAN_ORDER_PAY_PLACE.getValue() : OrderAction.SCAN_ORDER_PLACE.getValue(),
                order,
                order.getItems(),
                order.getTableUid(),
                order.getTableNum(),
                order.getPeopleNumber(),
                order.getOuterSupportId(),
                order.getPayModel(),
                order.getOriginalPrice(),
                order.getIsOut() == 1,
                order.getNote(),
                false,
                null,
                false,
                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId());
        IOrderActionResultListener.OrderActionResult result
                = OrderActionService.getInstance().placeOrderSync(model);
        Order placedOrder = null;
        if (result != null && result.isSuccess()) {//成功
            placedOrder = result.getOrder();
        }
        return placedOrder;
    }

}
