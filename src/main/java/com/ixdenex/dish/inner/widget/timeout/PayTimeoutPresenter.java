/*
 * Re-checks an order whose payment timed out and brings its stored state into line with the
 * payment gateway. queryOrderPayDetail fetches the order's pay details through ViceMachineService.
 * Each detail is then queried at the gateway with method blibao.trade.query. A successful trade
 * becomes a pay detail record, which is saved through payOperation; the order is then marked paid
 * and pushed back with doCreateOrderPay. Otherwise the order gets status 6, unless it is already
 * 9, and is pushed back unpaid. Outcomes reach PayTimeoutView.onLoadOrder, and every request is
 * added to one CompositeSubscription.
 */
package com.ixdenex.dish.inner.widget.timeout;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.statistics.PayResult;
import com.ixdenex.base.bean.statistics.PayResultBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.PayApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderResult;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class PayTimeoutPresenter {
    /**
     * May be null. Callbacks check it before use, and updateOrderState takes a null view as the
     * cue to post a print event instead.
     */
    private PayTimeoutView payTimeoutView;
    private Context context;
    /**
     * Holds every request subscription this presenter starts.
     */
    private CompositeSubscription compositeSubscription;

    public PayTimeoutPresenter(Context context, PayTimeoutView payTimeoutView) {
        this.context = context;
        this.payTimeoutView = payTimeoutView;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * 单独查询明细 并更新
     */
    public void queryOrderPayDetail(final Order order){
        // A null order sends nothing and produces no callback.
        if(order == null){
            return;
        }

        // The request carries the operation codes, the whole order serialized with fastjson, and
        // its order number.
        Map<String, Object> pushParam = new HashMap<>(4);
        pushParam.put("classCode", 9000);
        pushParam.put("code", 9106);
        pushParam.put("order", JSON.toJSONString(order));
        pushParam.put("orderNum", order.getOrderNum());

        Observable<String> stringObservable =
                ServiceFactory
                        .findApiService(ViceMachineService.class)
                        .operateOrder(pushParam)
                        .compose(new SwitchSchedulers<>());

        compositeSubscription.add(stringObservable.subscribe(new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                // An empty response gives the view a null order and a retry message.
                if(TextUtils.isEmpty(result)){
                    if(payTimeoutView != null){
                        payTimeoutView.onLoadOrder(null, "请求失败，请重试");
                    }
                    return;
                }

                //转换为实体
                PayOrderResult payOrderResult = null;
                // A parse failure leaves payOrderResult null, which is handled the same as a false
                // result.
                try {
                    payOrderResult = JSON.parseObject(result, PayOrderResult.class);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // A missing or false result gives the view a null order and an empty message.
                if (payOrderResult == null || !payOrderResult.isResult()) {
                    if(payTimeoutView != null){
                        IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
                        payTimeoutView.onLoadOrder(null, "");
                    }
                } else {
                    //转换数据
                    List<OrderPayDetailEty> payDetailEties = null;
                    try {
                        // The message field holds a JSON array of pay details. A parse failure and
                        // an empty array both lead to the retry message below.
                        payDetailEties = JSON.parseArray(payOrderResult.getMessage(), OrderPayDetailEty.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(payDetailEties != null && payDetailEties.size() > 0) {
                        onLoadPayDetailPayNotPay(order, payDetailEties);
                    }else{
                        if(payTimeoutView != null){
                            IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
                            payTimeoutView.onLoadOrder(null, "没有查询到支付结果，请重试");
                        }
                    }
                }
            }
            @Override
            protected void onFailure(String msg) {
                // A transport failure also gives the view a null order with a retry message.
                if(payTimeoutView != null){
                    payTimeoutView.onLoadOrder(null, "请求失败，请重试");
                }
            }
        }));
    }

    /***
     * 对获取的数据 获取详细明细保存
     */
    private void onLoadPayDetailPayNotPay(final Order order, List<OrderPayDetailEty> groupDetailEties) {
        // flatMap sends one gateway request per pay detail, and replies arrive in any order.
        // onSuccess runs once per detail, so one order can produce several onLoadOrder calls. An
        // error from any request ends the stream, and the remaining details are not checked.
        compositeSubscription.add(Observable
                .from(groupDetailEties)
                .flatMap(payDetailEty -> {
                    Map<String, Object> map = new HashMap<>();

                    Map<String, Object> content_map = new HashMap<>();
                    content_map.put("order_num", payDetailEty.getOrder_num());
                    content_map.put("pay_order_num", payDetailEty.getPay_order_num());
                    content_map.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
                    content_map.put("machine_id", BaseApp.getInstance().getConfigXml().getMachineId());
                    // out_request_no is the current time in milliseconds as a string. biz_content
                    // is a JSON string of order number, pay order number, store id and machine id.
                    map.put("out_request_no", String.valueOf(System.currentTimeMillis()));
                    map.put("method", "blibao.trade.query");
                    //放入参数
                    map.put("biz_content", JSON.toJSONString(content_map));
                    return ServiceFactory.findApiService(PayApiService.class, GsonConverterFactory.create(), "/pay/gateway")
                            .syncPayStatus(map);
                })
                .compose(new SwitchSchedulers<>())
                .subscribe(new RxSubscriber<PayResult<PayResultBean>>() {
                    @Override
                    protected void onSuccess(PayResult<PayResultBean> payResult) {
                        // Only the exact status "TRADE_SUCCESS" counts as paid. A null result or
                        // any other status goes to the unpaid branch.
                        if (payResult != null && TextUtils.equals("TRADE_SUCCESS", payResult.getTrade_status())) {
                            PayTimeoutPresenter.this.updatePayDetail(order, payResult);
                        } else {
                            //重新获取现在最新的订单的支付状态
                            Order findOrder =OrderActionService.getInstance().findOrderInfoOnly(order.getOrderNum());
                            // If the saved order is gone, or it or this order is already marked paid
                            // (status 1), it is left as it is, so the unpaid state never overwrites a
                            // payment recorded elsewhere.
                            if (findOrder == null || findOrder.getPayStatus() == 1 || order.getPayStatus() == 1){
                                if(payTimeoutView != null){
                                    payTimeoutView.onLoadOrder(order, "");
                                }
                                return;
                            }

                            //没有支付成功
                            if (order.getPayStatus() != 9) {
                                order.setPayStatus(6);
                            }

                            // The unpaid order is pushed back before the view is told.
                            PayTimeoutPresenter.this.updateOrderState(order);

                            if(payTimeoutView != null){
                                // The message is chosen as follows. A null result gives the
                                // timeout text. Missing data with a message gives that message. An
                                // empty message gives the timeout text. Otherwise the gateway
                                // message is shown.
                                if(payResult == null){
                                    payTimeoutView.onLoadOrder(order, StringXmlUtil.getInstance().getString(R.string.dish_tip_query_timeout_and_retruy));
                                }else if(payResult.getData() == null && !TextUtils.isEmpty(payResult.getMsg())){
                                    payTimeoutView.onLoadOrder(order, payResult.getMsg());
                                }else if(TextUtils.isEmpty(payResult.getMsg())){
                                    payTimeoutView.onLoadOrder(order, StringXmlUtil.getInstance().getString(R.string.dish_tip_query_timeout_and_retruy));
                                }else{
                                    payTimeoutView.onLoadOrder(order, payResult.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if(payTimeoutView != null){
                            // A gateway request failure gives the view a null order with the
                            // failure text.
                            payTimeoutView.onLoadOrder(null, msg);
                        }
                    }

                }));
    }

    /**
     * Resets isStore to 0 on every item, then sends the whole order with the machine and shopper
     * ids. A failure is only logged.
     */
    private void updateOrderState(Order order) {
        List<Item> items = order.getItems();
        for (Item item : items) {
            item.setIsStore(0);
        }

        Map<String, Object> paramMap = new HashMap<>(0);
        paramMap.put("classCode", 20002);
        paramMap.put("code", 20005);
        paramMap.put("data", JSON.toJSONString(order));
        paramMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        paramMap.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        compositeSubscription.add(ServiceFactory
                .findApiService(ViceMachineService.class)
                .doCreateOrderPay(paramMap)
                .compose(new SwitchSchedulers<>())
                .subscribe(new RxSubscriber<NanoHttpdCreateOrderParams>() {
                    @Override
                    protected void onSuccess(NanoHttpdCreateOrderParams s) {
                        // With a view, success is reported only when the reply message is empty
                        // and the order's status is 1; otherwise the view gets nothing. Without a
                        // view, the stored order is reloaded and a customer print event is posted
                        // if it is paid.
                        if (payTimeoutView != null) {
                            if (TextUtils.isEmpty(s.getMsg()) && order.getPayStatus() == 1) {
                                payTimeoutView.onLoadOrder(order, StringXmlUtil.getInstance().getString(R.string.text_pay_success));
                            }
                        } else {
                            //已支付的订单发出顾客小票打印事件
                            Order findOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
                            if (findOrder.getPayStatus() == 1) {
                                CheckOutCustomerPrintEvent printEvent = new CheckOutCustomerPrintEvent(findOrder);
                                // The event goes only to subscribers registered for the tag
                                // "print_new_client".
                                EventBus.getDefault().post(printEvent, "print_new_client");
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("PayTimeout", "更新失败" + msg);
                    }
                }));
    }

    /**
     * 更新支付明细 并更新订单状态
     */
    private void updatePayDetail(Order order, PayResult<PayResultBean> payResult) {
        PayResultBean data = payResult.getData();

        // Looks up the electronic pay mode by the gateway's pay_model; its code, module name and
        // system-pay flag fill the detail.
        PayModeEty payModeEtyByPropValue = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeIsElectronicsPayByPropValue(data.getPay_model());
        // Gateway amounts fill the matching arguments, and fields the gateway does not return are
        // passed as zeros or empty strings. The pay time is read as epoch milliseconds by Date.
        OrderPayDetailEty payDetail =
                DishOrderHelper.createPayDetail(order.getOrderNum(),
                        data.getTrade_no(),
                        1,
                        data.getPay_model(),
                        payModeEtyByPropValue.getPay_code(),
                        payModeEtyByPropValue.getModule_name(),
                        payResult.getData().getPay_order_num(),
                        data.getTotal_amount(),
                        data.getReceipt_amount(),
                        data.getBuyer_pay_amount(),
                        0.0,
                        0.0,
                        data.getShop_promotion_amount(),
                        data.getPay_platform_promotion_amount(),
                        "",
                        "",
                        0,
                        0.0,
                        "",
                        "",
                        payModeEtyByPropValue.getIs_system_pay(),
                        order.getOrderDate(),
                        new Date(order.getPayTime())
                        , 0);

        //保存支付明细
        updatePayDetail(order, payDetail);
    }

    /**
     * The detail is serialized into the request before any field is copied onto the order. With a
     * null payDetail the order is left as it is, but the request is still sent.
     */
    public void updatePayDetail(Order copyOrder, OrderPayDetailEty payDetail) {
        Map<String, Object> paramMap = new HashMap<>(0);
        paramMap.put("classCode", 9000);
        paramMap.put("code", 9103);
        paramMap.put("payDetail", JSON.toJSONString(payDetail));

        if (payDetail != null) {
            copyOrder.setPayModel(payDetail.getPay_model());
            // A non-null detail marks the order paid, clears its print, exception and
            // transfer-print flags, and takes a new sequence from createOrderSeq(false).
            copyOrder.setPayStatus(1);
            copyOrder.setTotalFee(payDetail.getTotal_fee());
            copyOrder.setTotalPay(payDetail.getTotal_pay());
            copyOrder.setTradeNo(payDetail.getTrade_no());
            copyOrder.setIsPrint(0);
            copyOrder.setIsException(0);
            copyOrder.setIsTransFerPrint(0);
            copyOrder.setOrderSeq(BaseApp.getInstance().createOrderSeq(false));
            copyOrder.setThirdPromotionFee(payDetail.getThird_promotion_fee());
            copyOrder.setPayPlatformPromotionFee(payDetail.getPayPlatform_promotion_fee());
            copyOrder.setTotalPrices(payDetail.getTotal_prices());
            copyOrder.setPartnerId(payDetail.getPId() + "");
            copyOrder.setTradeNo(payDetail.getTrade_no());
            copyOrder.setUserId(payDetail.getCustom_id());
            copyOrder.setPayName(payDetail.getPay_name());
        }

        // The order state is pushed only after payOperation reports success, so the detail is
        // saved before the paid order; a failure is only logged.
        compositeSubscription.add(ServiceFactory
                .findApiService(ViceMachineService.class)
                .payOperation(paramMap)
                .compose(new SwitchSchedulers<>())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        PayOrderResult payOrderResult = JSON.parseObject(s, PayOrderResult.class);
                        if (payOrderResult.isResult()) {
                            // copyOrder now has status 1, so with a view and an empty reply
                            // message, updateOrderState reports pay success.
                            PayTimeoutPresenter.this.updateOrderState(copyOrder);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("PayTimeout", "支付明细保存失败" + msg);
                    }
                }));
    }
}
