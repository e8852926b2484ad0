/*
 * Reconciles orders left waiting on a member-card payment. On the main machine it loads the
 * matching local orders, asks the member service for each order's consume record, and, when a
 * trade number comes back, builds a pay detail and completes the order through
 * OrderActionService.payAll. Orders are indexed by order number in orderMap, so each asynchronous
 * response, which carries only the order id, can be matched back to its local Order. Failed
 * queries are dropped, so a later call to memberPayOrderCheckAndSync is what retries them. The
 * member pay mode read in the constructor supplies the pay code, name and type for every detail
 * written.
 */
package com.ixdenex.tablet.service.paysync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.MemberPayCheckEty;
import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 会员支付同步
 */
public class MemberPayOrderSyncPresenter {

    /**
     * Filled before any query is sent, so every response handled by onLoadMemberPayResult can find
     * its order; an order number seen again in a later run overwrites its earlier entry.
     */
    private Map<String, Order> orderMap = new HashMap<>();
    private PayModeEty payMode;

    public MemberPayOrderSyncPresenter() {
        // Looked up once at construction, so a pay-mode change made later is not seen by this
        // instance. It may be null, which updateMemberPayOrder guards against.
        payMode = ManagerFactory.getService(PayModeBiz.class).findMemberPayMode();
    }

    /**
     * Returns at once on any machine other than the main one, and when the query finds no orders,
     * so no network call is made in either case.
     */
    public void memberPayOrderCheckAndSync() {
        if (!BaseApp.getInstance().isMain)
            return;
        // 1. 查找所有会员支付中的订单
        List<Order> orders = ManagerFactory.getService(OrderBiz.class).queryOrderBySignOrderTypeAndState(20, 2);
        if (DataUtil.isEmpty(orders))
            return;
        // 2. 存到一个map中
        for (Order order : orders) {
            // Must run before the subscription below is added, since responses are looked up here
            // as soon as the observable starts emitting.
            orderMap.put(order.getOrderNum(), order);
        }
        // 3. 查询支付结果
        SubscriptionManager.getInstance().addSubscription(
                Observable.from(orders).flatMap(new Func1<Order, Observable<MemberPayCheckEty>>() {
                    @Override
                    public Observable<MemberPayCheckEty> call(Order order) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("orderId", order.getOrderNum());
                        return ServiceFactory.findApiService(MemberService.class).queryConsumeByOrderId(params);
                    }
                }), new RxSubscriber<MemberPayCheckEty>() {

                    // A failed query is ignored and nothing is written, so the order remains as it
                    // was until the next check.
                    @Override
                    protected void onFailure(String message) {

                    }

                    @Override
                    protected void onSuccess(MemberPayCheckEty memberPayCheckEty) {
                        onLoadMemberPayResult(memberPayCheckEty);
                    }
                }
        );
    }

    /**
     * Copies the response fields onto a MemberPayResultEty under its own names, then looks up the
     * local order by the response's order id; a null response is ignored. User id and name are not
     * set here.
     */
    private void onLoadMemberPayResult(MemberPayCheckEty memberPayResult) {
        if (memberPayResult == null) {
            return;
        }
        MemberPayResultEty result = new MemberPayResultEty();
        result.setBlance(memberPayResult.getNewBlance());
        result.setPartnerId(memberPayResult.getShopper_id());
        result.setPromotionPrice(memberPayResult.getPromotion_price());
        result.setPromotionStatus(memberPayResult.getPromotion_status());
        result.setTotalPay(memberPayResult.getTotal_pay());
        result.setTradeNo(memberPayResult.getSerial_id());

        Order order = orderMap.get(memberPayResult.getOrder_id());
        updateMemberPayOrder(order, result);
    }

    /**
     * 更新会员卡支付结果
     */
    private void updateMemberPayOrder(Order order, MemberPayResultEty userCardEty) {
        // An empty trade number is taken as no completed payment, so nothing is written and the
        // order stays as it is for the next check.
        if (TextUtils.isEmpty(userCardEty.getTradeNo())) {
            return;
        }
        // The external pay number is generated here from the shopper id parsed to int, not taken
        // from the response.
        String out_trade_no = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(DBAppication.baseApp.getShopperDetail().getShopper_id()));//外部交易单号
        String tradeNo = userCardEty.getTradeNo();//交易编号
        String customId = userCardEty.getUserId();//会员ID
        if (TextUtils.isEmpty(customId)) {
            customId = order.getCustomId();
        }
        String customName = userCardEty.getUserName();//会员姓名
        if (TextUtils.isEmpty(customName)) {
            customName = order.getCustomName();
        }
        String partnerIdStr = String.valueOf(userCardEty.getPartnerId());//商户ID
        double sysDiscountMoney = userCardEty.getPromotionPrice();//系统优惠金额，折扣金额
        double totalFee = order.getTotalFee();//原价
        // Amount paid is the order's original total minus the service-reported promotion; for
        // example a total of 100.00 with a promotion price of 12.50 gives 87.50.
        double dealFee = DoubleUtil.sub(totalFee, sysDiscountMoney);//实付金额
        String payCode = "";
        String payName = "";
        String isSystemPay = "0";
        // When no member pay mode was found the defaults stay: empty code and name, and "0" for
        // the system-pay flag.
        if (payMode != null) {
            payCode = payMode.getPay_code();
            payName = payMode.getModule_name();
            isSystemPay = payMode.getIs_system_pay();
        }
        // Like the fields above, this read is guarded, so a missing member pay mode leaves 0.
        int payType = payMode != null ? payMode.getPay_type() : 0;
        // The detail records dealFee as both received and actual amount and the service promotion
        // as the system discount; it keeps the order's own date and stored pay time rather than
        // the current time.
        OrderPayDetailEty orderPayDetailEty = DishOrderHelper.createPayDetail(order.getOrderNum(), tradeNo, 1, 20, payCode, payName,
                out_trade_no, totalFee,
                dealFee, dealFee, 0, 0, sysDiscountMoney, 0, "", "",
                0, 0, customId,
                customName, isSystemPay, order.getOrderDate(), new Date(order.getPayTime()), payType);
        //拼接一个参数，方便
        PayRequestModel requestModel = new PayRequestModel(order, orderPayDetailEty, "", "", dealFee, 20, dealFee, 0,
                tradeNo, customId, partnerIdStr, 0, order.getDiscountAmount(), 0, order.getPromotionPrice(),
                sysDiscountMoney, 0, 1, new Date(), DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId());
        // The request itself is stamped with the current time while the detail keeps the order's
        // pay time. The listener only logs the resulting order as JSON on its background-thread
        // callback and does nothing on the main thread.
        OrderActionService.getInstance().payAll(requestModel, new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {
            @Override
            public void onOtherThread(IOrderActionResultListener.OrderActionResult actionResult) {
                Order order = actionResult.getOrder();
                NorlaRixLogger.getLogger().logService("MemberPayOrderSyncPresenter", JSON.toJSONString(order));
            }

            @Override
            public void onMainThread(IOrderActionResultListener.OrderActionResult actionResult) {

            }

            @Override
            public boolean isNotNeedOtherThread() {
                return false;
            }

        });
    }
}
