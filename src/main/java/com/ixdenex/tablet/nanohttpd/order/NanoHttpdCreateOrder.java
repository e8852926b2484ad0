/*
 * Serves order requests posted as JSON. The body is parsed into RequestCreateOrderParams and kept
 * in orderParams. An inner Callable switches on the numeric code to save online-paid orders,
 * place, park, discard, look up or re-check orders, and returns a JSON string, an empty string or
 * "{}". The Callable runs on the caller's thread and reads orderParams from the enclosing
 * instance, so orderNanoHttpResult must run first. Payment re-checks go through
 * getOrderByCheckPayStatus, which merges the remote order into the local one and settles it via
 * payGLAll. saveRecordAndSendMsg4H5 then queues a settle record.
 */
package com.ixdenex.tablet.nanohttpd.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.FindOrderModel;
import com.ixdenex.base.bean.OrderPayDetailsBean;
import com.ixdenex.base.bean.PayMsg;
import com.ixdenex.base.bean.PromotionRecordBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.OnlineObjConvertHelper;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.bean.UpdateOrderDiningState;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPayStateModel;
import com.ixdenex.tablet.db.CreateOrderAction;
import com.ixdenex.tablet.nanohttpd.pay.PayDetailHelper;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.nanohttpd.uploadH5.OrderRecordH5;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPromotionRuleList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;

import rx.Observable;

//下单，取消单，查询单子
public class NanoHttpdCreateOrder {
    /**
     * The request most recently parsed by orderNanoHttpResult. Each post overwrites it, and every
     * case of the inner Callable reads its data, payMsg and retire items from here rather than
     * from an argument.
     */
    private RequestCreateOrderParams orderParams;

    /**
     * Parses the whole post body, stores it for the Callable, and dispatches on its code field.
     * Callers that use createOrderMssAge directly get whatever request was parsed last.
     */
    public String orderNanoHttpResult(String post) {
        orderParams = JSON.parseObject(post, RequestCreateOrderParams.class);
        return createOrderMssAge(orderParams.getCode());
    }

    /**
     * Runs the dispatch synchronously and turns any exception thrown out of call(), such as a JSON
     * parse failure, into "{}". Exceptions raised later inside the Rx chain of
     * updateOrderPayStatus do not come back through here.
     */
    public String createOrderMssAge(int code) {
        // The Callable is never handed to an executor, so call() runs on the current thread and
        // the result is returned as soon as the case finishes.
        ThreadCreateOrderMssAge ThreadCreateOrderMssAge = new ThreadCreateOrderMssAge(code);
        try {
            return ThreadCreateOrderMssAge.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";
    }

    /**
     * Pushes the same vice-POS refresh message as cases 7000 and 8000 build inline: classCode
     * 10000 plus this machine's id and the shopper id. It then posts the table-refresh and
     * online-order-refresh EventBus tags. Cases 20002, 20004 and 20005 call it after a non-null
     * result.
     */
    public static void refreshAll() {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("classCode", 10000);
        map2.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        map2.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        RefreshServer.getInstance().vicePosRefresh(map2);
        EventBus.getDefault().post("Refresh", "vice_refresh_table");
        EventBus.getDefault().post("table", "refresh_online_order");
    }

    /**
     * Non-static inner class so that call() can read the outer orderParams field; the only
     * per-instance state it carries is the code to dispatch on.
     */
    private final class ThreadCreateOrderMssAge implements Callable<String> {

        private int code;

        public ThreadCreateOrderMssAge(int code) {
            this.code = code;
        }

        @Override
        public String call() throws Exception {
            // A null orderParams, an unknown code, or a case that breaks out (9116 with no result,
            // 9000 with empty data) all end at the trailing "{}". Cases that fail inside instead
            // return "".
            if (orderParams != null) {
                switch (this.code) {
                    /**
                     * 线上支付完成后，保存已支付订单
                     */
                    case 10000:
                        //h5_order
                        Order order = JSON.parseObject(orderParams.getData(), Order.class);
                        // Case 10000 needs both the order in data and the payment message in
                        // payMsg; if either parses to null the request returns "" before anything
                        // is saved.
                        PayMsg payMsg = JSON.parseObject(orderParams.getPayMsg(), PayMsg.class);
                        if (order == null || payMsg == null) {
                            return "";
                        }
                        order.setPayModel(payMsg.getPayModel());
                        // The paid total is taken as the order's totalPrices. The platform
                        // discounts, trade numbers and pay time come from payMsg, and the pay time
                        // is parsed with the pattern shown.
                        order.setTotalPay(order.getTotalPrices());
                        order.setThirdPromotionFee(payMsg.getThirdPromotionFee());
                        order.setPayPlatformPromotionFee(payMsg.getPayPlatformPromotionFee());
                        order.setTradeNo(payMsg.getTradeNo());
                        order.setPayOrderNum(payMsg.getPayOrderNum());
                        order.setPayStatus(1);// 已支付
                        order.setPayTime(DateUtils.strDateToLong(payMsg.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                        // Online pay details are written before savePayOrder persists the order
                        // itself.
                        PayDetailHelper.saveOnlinePayDetails(order);
                        Order savePayOrder = CreateOrderAction.getInstanse().savePayOrder(order);
                        // The clear-goods event is posted whether or not the save returned an
                        // order, so the screen is cleared even when the response is "".
                        EventBus.getDefault().post("clear", "cleargoods");
                        if (savePayOrder == null) {
                            return "";
                        }
                        return JSONObject.toJSONString(savePayOrder);

                    case 9116:
                        // POS调取线上平台订单是否支付成功查询后再次触发
                        FindOrderModel findOrderModel = JSON.parseObject(orderParams.getData(), FindOrderModel.class);
                        if (findOrderModel != null) {
                            // Only the JSON of a found order is returned. A null result breaks out
                            // of the switch and the caller receives "{}".
                            Order payStatusCheck = payStatusCheck(findOrderModel);
                            if (payStatusCheck != null) {
                                return JSON.toJSONString(payStatusCheck);
                            }
                        }
                        break;
                    case 6000: //h5_order
                    case 20001:
                        // Codes 6000 and 20001 share one model parsed from data. 20001 attaches
                        // the KDS retire map and places the order synchronously, while 6000 goes
                        // through goToPay with no listener.
                        PlaceOrderRequestModel placeModel = JSON.parseObject(orderParams.getData(), PlaceOrderRequestModel.class);
                        IOrderActionResultListener.OrderActionResult placeOrder = null;
                        if (this.code == 20001) {
                            placeModel.setRetireOrderNumToGoodsMap(KdsKitchenLocalHttpService.retireOrderNumToGoodsMap);
                            placeOrder = OrderActionService.getInstance().placeOrderSync(placeModel);//生成订单
                            //本地未支付下单（相当于异步后的），退菜，必须走退菜流程
                            if (placeOrder.getOrder() != null && placeOrder.getOrder().get_id() == -20181010l) {
                                List<Item> retireItemList = placeModel.getRetireItemList();
                                //发起http请求，通知KDS退菜（后续无需再退菜）
                                KdsKitchenLocalHttpService.sendDataToKds(KdsItemHelper.getRetireRequestModel(placeModel.getIntentOrder(), retireItemList));
                                return JSON.toJSONString(placeOrder);
                            }
                        } else {
                            placeOrder = OrderActionService.getInstance().goToPay(placeModel, null);//生成订单
                        }
                        // The vice POS and table screens are refreshed only on success with a
                        // non-null order, but the result JSON is returned in every case, including
                        // failure.
                        if (placeOrder.isSuccess()) {
                            Order orderActionResultOrder = placeOrder.getOrder();
                            if (orderActionResultOrder != null) {
                                PayOrderHelper.noticeOrderRefreshVice(orderActionResultOrder);
                                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                                EventBus.getDefault().post("Refresh", "refresh_take_order_num");
                            }
                        }
                        return JSON.toJSONString(placeOrder);
                    /**
                     * 余额结账以及其它方式结账（即重新恢复订单状态）
                     */
                    case 9000:
                        // For code 9000, data is the pay order number itself. A remote status
                        // check is started through an Rx subscription, and independently the local
                        // order's table is looked up. The table is returned, or an empty
                        // DiningArea when no table matches.
                        String payOrderNum = orderParams.getData();
                        if (!TextUtils.isEmpty(payOrderNum)) {
                            updateOrderPayStatus(payOrderNum);
                            Order orderDetail = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(payOrderNum);
                            DiningTableBiz service = IManager.ManagerFactory.getService(DiningTableBiz.class);
                            DiningArea diningArea = service.findTable(orderDetail.getTableUid());
                            if (diningArea == null) {
                                diningArea = new DiningArea();
                            }
                            return JSONObject.toJSONString(diningArea);
                        }
                        break;
                    /**
                     *  改变订单状态  转为挂单状态
                     */
                    case 7000://h5_pay
                        // 支付单。延迟支付
                        Order parseObject = JSON.parseObject(orderParams.getData(), Order.class);
                        if (parseObject == null) {
                            return "";
                        }
                        IOrderActionResultListener.OrderActionResult changeToPrintModel = OrderActionService.getInstance().changeToPrint(parseObject, null);
                        if (changeToPrintModel.isSuccess()) {
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("classCode", 10000);
                            map2.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                            map2.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                            RefreshServer.getInstance().vicePosRefresh(map2);
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                            CheckOutCustomerPrintEvent checkOutCustomerPrintEvent = new CheckOutCustomerPrintEvent(changeToPrintModel.getOrder());
                            EventBus.getDefault().post(checkOutCustomerPrintEvent, "print_new_client");
                            // The table refresh is posted a second time only for orders bound to a
                            // table, that is, with a non-empty tableUid.
                            if (!TextUtils.isEmpty(changeToPrintModel.getOrder().getTableUid())) {
                                EventBus.getDefault().post("Refresh", "vice_refresh_table");
                            }
                            return JSONObject.toJSONString(changeToPrintModel.getOrder());
                        }
                        return "";

                    /**
                     * 取消点单（普通订单未支付前的单或者外卖点单）
                     */
                    case 8000:
                        // Code 8000 discards the posted order. Only on success is the vice POS
                        // notified and the discarded order returned; a failed discard gives "".
                        Order discardOrder = JSON.parseObject(orderParams.getData(), Order.class);
                        IOrderActionResultListener.OrderActionResult discardOrderModel = OrderActionService.getInstance().discardOrder(discardOrder, null);
                        if (discardOrderModel.isSuccess()) {
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("classCode", 10000);
                            map2.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                            map2.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                            RefreshServer.getInstance().vicePosRefresh(map2);
                            EventBus.getDefault().post("Refresh", "vice_refresh_table");
                            return JSONObject.toJSONString(discardOrderModel.getOrder());
                        }
                        return "";
                    case 12000:
                        // 根据orderNum查询数据  回调数据专用
                        String orderNum = orderParams.getData();
                        if (!TextUtils.isEmpty(orderNum)) {
                            OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                            Order orderInfo = orderBiz.findOrderByOrderNum(orderNum);
                            if (orderInfo != null) {
                                return JSONObject.toJSONString(orderInfo);
                            }
                            return "";
                        }
                        return "";
                    case 20002:
                        // Code 20002 hands the posted order to h5CheckPayOrder. A non-null result
                        // triggers refreshAll and is returned; null gives "".
                        Order order2 = JSON.parseObject(orderParams.getData(), Order.class);
                        Order SyncRecordSaveOrder = CreateOrderAction.getInstanse().h5CheckPayOrder(order2);
                        if (SyncRecordSaveOrder != null) {
                            refreshAll();
                            return JSON.toJSONString(SyncRecordSaveOrder);
                        }
                        return "";
                    case 20004:
                        // 口碑由于缺少下单接口沟通协调，先根据当前订单的退菜情况，修改订单
                        KoubeiPayStateModel koubeiPayStateModel = JSON.parseObject(orderParams.getData(), KoubeiPayStateModel.class);

                        // The Koubei order bean is optional. It is parsed from payMsg only when
                        // payMsg is non-empty, and is otherwise passed as null together with the
                        // request's retire item list.
                        KoubeiOrderBean.OrdersBean ordersBean = null;
                        if (!TextUtils.isEmpty(orderParams.getPayMsg())) {// 更新退菜
                            ordersBean = JSON.parseObject(orderParams.getPayMsg(), KoubeiOrderBean.OrdersBean.class);
                        }
                        UpdateOrderDiningState order3 = KoubeiPostPayModel.updateOrderDiningState(koubeiPayStateModel,
                                orderParams.getRetireItemList(), ordersBean);
                        if (order3 != null) {
                            refreshAll();
                            return JSON.toJSONString(order3);
                        }
                        return "";
                    case 20005:
                        // 本地管理的点外卖订单，有同步状态，但返回信息相同
                        order = JSON.parseObject(orderParams.getData(), Order.class);
                        // 本地管理的外卖订单，非拷贝生成的订单，比如饿了吗等等。
                        OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                        // The posted order is only used for its order number. The local copy found
                        // by that number is what checkPayOrder re-checks, and the non-null result
                        // is returned after refreshAll.
                        Order checkMiddleOrder = orderBiz.findOrderByOrderNum(order.getOrderNum());

                        checkMiddleOrder = CreateOrderAction.getInstanse().checkPayOrder(checkMiddleOrder);
                        if (checkMiddleOrder != null) {
                            refreshAll();
                            return JSON.toJSONString(checkMiddleOrder);
                        }
                        return "";
                }
            }
            return "{}";
        }
    }

    /**
     * 获取支付宝，微信等第三方支付是否付成功并同步数据
     *
     * @param requestOrderBean
     */
    private Order payStatusCheck(FindOrderModel requestOrderBean) {
        // The check runs with needUpdate false, so a failed remote lookup returns the local order
        // instead of throwing. The settle record is queued only when the returned order has
        // payStatus 1. A request without a remote order returns null.
        if (requestOrderBean.getOrder() != null) {
            Order order = getOrderByCheckPayStatus(requestOrderBean.getOrder().getOrderNum(), requestOrderBean, false);
            if (order != null && order.getPayStatus() == 1) {// 线上平台支付成功，那么就做订单状态的同步
                saveRecordAndSendMsg4H5(order);// 同步支付宝信息，如果成功，那么 修改失败数据
            }
            return order;
        }
        return null;
    }

    /**
     * 余额结账和其它方式结账
     *
     * @param orderNum
     */
    private void updateOrderPayStatus(String orderNum) {
        // The remote lookup result is mapped through getOrderByCheckPayStatus with needUpdate
        // true. An ApiException thrown there ends the Observable with an error instead of reaching
        // onSuccess. Only a successfully settled order gets its settle record queued.
        Observable<FindOrderModel> orderByOrderNum = ServiceFactory.findApiService(ScanApiService.class).getOrderByOrderNum(orderNum);

        SubscriptionManager.getInstance().addSubscription(
                orderByOrderNum.map(findOrderModel -> getOrderByCheckPayStatus(orderNum, findOrderModel, true)),
                new RxSubscriber<Order>() {
                    @Override
                    protected void onSuccess(Order order) {
                        saveRecordAndSendMsg4H5(order);// 同步支付宝信息，如果成功，那么 修改失败数据
                    }

                    @Override
                    protected void onFailure(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                    }
                });
    }

    /**
     * 重头同步订单
     *
     * @param orderInfo
     */
    private void saveRecordAndSendMsg4H5(Order orderInfo) {
        // Builds a retry record for the settle call. Its params are the JSON of orderNum and
        // payModel, with count 0, both timestamps now, sourceType 2 and the settleAccounts path.
        // OrderRecordH5 then stores and sends it. The map capacity of 2 matches its two entries.
        Map<String, Object> parMap = new HashMap<>(2);
        parMap.put("orderNum", orderInfo.getOrderNum());
        parMap.put("payModel", orderInfo.getPayModel());

        NetworkRequestRecording requestRecording = new NetworkRequestRecording();
        requestRecording.setParams(JSON.toJSONString(parMap));
        requestRecording.setCount(0);
        requestRecording.setCreateTime(new Date());
        requestRecording.setUpdateTime(new Date());
        requestRecording.setOrderNum(orderInfo.getOrderNum());
        requestRecording.setSourceType(2);
        requestRecording.setUrl("ajax/settleAccounts.htm");

        OrderRecordH5.getInstance().saveRecordAndSendMsg(requestRecording);
    }

    /**
     * 查状态更新订单（可回调）
     *
     * @param orderNum
     * @param requestOrderBean
     * @param needUpdate
     * @return
     */
    private Order getOrderByCheckPayStatus(String orderNum, FindOrderModel requestOrderBean, boolean needUpdate) {
        // Three outcomes are possible. If the remote answer is missing, unsuccessful or has no
        // order, the method throws when needUpdate is set and otherwise returns the local order,
        // possibly null. If a local order exists, it is merged with the remote data and paid
        // through payGLAll. If no local order exists, it throws when needUpdate is set and
        // otherwise returns null.
        OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
        Order order = orderBiz.findOrderByOrderNum(orderNum);// 本地订单
        if (requestOrderBean == null || !requestOrderBean.isSuccess() || requestOrderBean.getOrder() == null) {
            if (needUpdate) {
                throw new ApiException("订单校验失败，请重试");
            }
        } else if (order != null) {// 更新订单转台
            FindOrderModel.OrderBean remoteOrder = requestOrderBean.getOrder();

            // The local order is changed in memory first. The pay time set here is also what
            // tradeTime and the PayRequestModel below read.
            order.setCustomId(remoteOrder.getUid());// 客户id，h5新单就返回，老单有缺省
            order.setPayTime(DateUtils.strDateToLong(remoteOrder.getPayTime(), "yyyy-MM-dd HH:mm:ss"));// 支付时间

            // Remote pay detail rows are used when present. Each converted row whose pay_order_num
            // matches a local row takes that row's PId. If two local rows share a pay_order_num,
            // the later one in the query result wins the map slot.
            List<OrderPayDetailEty> payDetailList = new ArrayList<>();
            List<OrderPayDetailsBean> orderPayDetails = remoteOrder.getOrderPayDetails();
            // 附加json字段时
            if (!DataUtil.isEmpty(orderPayDetails)) {
                payDetailList = OnlineObjConvertHelper.h5PayDetailsConvertPayDetails2(orderPayDetails);
            }
            // 附加json字段时
            if (!DataUtil.isEmpty(payDetailList)) {
                // 线上订单信息，可能已经转台，ID复用，传入PayOrderNum
                Map<String, OrderPayDetailEty> oldDatas = new HashMap<>();
                List<OrderPayDetailEty> orderPayDetailEtys = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByOrderNum(orderNum);
                for (OrderPayDetailEty detailEty : orderPayDetailEtys) {
                    oldDatas.put(detailEty.getPay_order_num(), detailEty);
                }
                // h5移动端支付
                for (OrderPayDetailEty orderPayDetailEty : payDetailList) {
                    OrderPayDetailEty oldOrderPayDetailEty = oldDatas.get(orderPayDetailEty.getPay_order_num());
                    if (oldOrderPayDetailEty != null) {
                        orderPayDetailEty.setPId(oldOrderPayDetailEty.getPId());
                    }
                }
            } else {
                // Without remote detail rows, one row is built from the remote totals. A missing
                // pay order number is generated from the shopper id. The trade time is the local
                // pay time when positive, otherwise now.
                String payOrderNum = remoteOrder.getPayOrderNum();
                payOrderNum = TextUtils.isEmpty(payOrderNum) ? PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()))
                        : payOrderNum;
                String tradeNo = remoteOrder.getTradeNo();
                double totalPay = remoteOrder.getTotalPay();// 优惠后的支付金额
                int payStatus = remoteOrder.getPayStatus(); // 支付状态（1：已支付;2：退款）
                int payModel = remoteOrder.getPayModel();//线上平台支付方式
                String payCode = remoteOrder.getPayCode();
                String paymentName = MyUtil.GETPAYMODEL(payModel);

                double originalPrice = remoteOrder.getOriginalPrice();
                double totalPrices = remoteOrder.getTotalPrices();
                double promotionPrice = remoteOrder.getPromotionPrice();
                double thirdPromotionFee = remoteOrder.getThirdPromotionFee();
                double payPlatformPromotionFee = remoteOrder.getPayPlatformPromotionFee();

                Date curDate = new Date();
                Date tradeTime = order.getPayTime() != null && order.getPayTime() > 0L ? new Date(order.getPayTime()) : curDate;
                // h5移动端支付
                OrderPayDetailEty creatPayDetailEty = DishOrderHelper.createPayDetail(order.getOrderNum(), tradeNo, payStatus, payModel, payCode, paymentName, payOrderNum, originalPrice,
                        totalPrices, totalPay, order.getBackPay(), promotionPrice, thirdPromotionFee, payPlatformPromotionFee, "", "", 0, 0,
                        order.getCustomId(), order.getCustomName(), "1", order.getOrderDate(), tradeTime, 0);

                payDetailList.add(creatPayDetailEty);
            }

            // 单品优惠
            List<PromotionRecordBean> promotionRecords = remoteOrder.getPromotionRecords();
            if (!NullUtil.isEmpty(promotionRecords)) {
                for (PromotionRecordBean promotionRecord : promotionRecords) {
                    // DiscountType 和 PromotionType 有点命名错乱，前者是后者的拷贝。
                    if ("041".equals(promotionRecord.getDiscountType())
                            || "042".equals(promotionRecord.getDiscountType())) {
                        OrderPromotionRuleList orderPromotionRuleList = new OrderPromotionRuleList();
                        orderPromotionRuleList.setRuleId("" + promotionRecord.getPromotionId());
                        orderPromotionRuleList.setRuleName(promotionRecord.getPromotionName());
                        orderPromotionRuleList.setDiscountPrice(promotionRecord.getPromotionAmount());
                        orderPromotionRuleList.setOrderNum(order.getOrderNum());
                        orderPromotionRuleList.setRuleType("1025");

                        IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).addRule(orderPromotionRuleList);
                    }
                }
            }

            // 单品优惠
            double itemPromotionPrice = remoteOrder.getPayPlatformPromotionFee();
            // 商家优惠
            double orderPromotionPrice = remoteOrder.getThirdPromotionFee();
            double totalPrices = remoteOrder.getTotalPrices();
            double totalPay = remoteOrder.getTotalPay();
            int payModel = remoteOrder.getPayModel();
            int payStatus = remoteOrder.getPayStatus();// 支付状态（1：已支付;2：退款）
            String tradeNo = remoteOrder.getTradeNo();

            // The pay request takes its totals, pay model, trade number and status from the remote
            // order. The platform fee is passed as the item promotion and the third-party fee as
            // the order promotion. The merchant amount comes from getBusinessPromotionAmount, and
            // the worker number from the config.
            PayRequestModel payRequestModel = new PayRequestModel(order, payDetailList, totalPrices, payModel, totalPay,
                    0, tradeNo, "", "", order.getPromotionType(), 0, 0, remoteOrder.getBusinessPromotionAmount(), orderPromotionPrice, itemPromotionPrice, payStatus,
                    new Date(order.getPayTime()), BaseApp.getInstance().getConfigXml().getWorkerNum(), String.valueOf(order.getMachineId()));

            payRequestModel.setPayType(0);
            payRequestModel.setOrderBean(remoteOrder);

            // The settled order replaces the local one only when needUpdate is set. Then a
            // customer print is posted if it is paid (payStatus 1), and a table refresh if it has
            // a tableUid. With needUpdate false, the caller gets the in-memory local order.
            IOrderActionResultListener.OrderActionResult moreModel = OrderActionService.getInstance().payGLAll(payRequestModel);
            if (moreModel != null && moreModel.isSuccess()) {
                if (needUpdate) {
                    order = moreModel.getOrder();

                    if (order.getPayStatus() == 1) {
                        CheckOutCustomerPrintEvent checkOutCustomerPrintEvent = new CheckOutCustomerPrintEvent(order);
                        EventBus.getDefault().post(checkOutCustomerPrintEvent, "print_new_client");
                    }
                    if (!TextUtils.isEmpty(order.getTableUid())) {
                        EventBus.getDefault().post("Refresh", "vice_refresh_table");
                    }
                }
            }
        } else if (needUpdate) {
            throw new ApiException("本地订单数据查询异常");
        }
        return order;
    }
}
