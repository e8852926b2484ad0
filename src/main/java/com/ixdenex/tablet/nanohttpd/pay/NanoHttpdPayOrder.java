/*
 * Turns a JSON pay request from the embedded HTTP server into a JSON reply. payOrderNanoHttpResult
 * parses the body into PayOrderParams, hands it to an inner Callable chosen by the request code,
 * and runs call() on the same thread. Each code either delegates to OrderActionService,
 * PayOrderHelper or PayDetailHelper, or reads and writes member info through MemberInfoBiz. Every
 * reply is a JSON string, and unknown codes or any thrown exception yield "{}". The outer class is
 * reached through getInstanse, which creates one shared instance on first use.
 */
package com.ixdenex.tablet.nanohttpd.pay;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.PayMsg;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MemberInfoBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.order.OrderHelper;

import calsavel.bean.MemberInfo;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;

import java.util.Date;
import java.util.concurrent.Callable;

/***
 * 处理各种支付的http请求
 */
public class NanoHttpdPayOrder {
    private static NanoHttpdPayOrder nanoHttpdPayOrder;
    private PayOrderParams params;

    public static NanoHttpdPayOrder getInstanse() {
        if (nanoHttpdPayOrder == null)
            nanoHttpdPayOrder = new NanoHttpdPayOrder();

        return nanoHttpdPayOrder;
    }

    /**
     * 支付相关操作接口
     */
    public String payOrderNanoHttpResult(String jsonRequset) {
        // This default is the reply whenever parsing or handling throws, because the catch below
        // only prints the stack trace.
        String json = "{}";
        try {
            PayOrderParams requestParams = JSON.parseObject(jsonRequset, PayOrderParams.class);
            // The code chooses the branch in call(), and params must be set before call() runs
            // because every branch reads it; a null parse result throws here and ends in "{}".
            ThreadPayOrderCallable callable = new ThreadPayOrderCallable(requestParams.getCode());
            callable.params = requestParams;
            json = callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Holds one request's code and params and is built fresh for each request, so no state is
     * shared between calls.
     */
    private final class ThreadPayOrderCallable implements Callable<String> {
        private int code;
        private PayOrderParams params;

        private ThreadPayOrderCallable(int code) {
            this.code = code;
        }

        @Override
        public String call() {
            // Codes with no matching case, 9113 among them, leave this "{}" as the reply.
            String json = "{}";
            switch (code) {
                case 9101://付全部
                    PayRequestModel model = JSON.parseObject(params.getOrder(), PayRequestModel.class);
                    // A finished payment settles the whole order through payAll and, on success,
                    // tells the secondary screens to refresh their tables. The break sits inside
                    // the if, so the refund and part-pay choices below run only for unfinished
                    // payments.
                    if (model.isPayFinished()) {
                        IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().payAll(model, null);
                        if (result.isSuccess()) {
                            PayOrderHelper.noticeTableRefreshVice();
                        }
                        json = JSON.toJSONString(result);
                        break;
                    }

                    // Refund type 1 goes to payRefundPart, 2 goes to mtPayRefund, and any other
                    // value goes to payPart.
                    if (model.getRefundType() == 1) {
                        json = JSON.toJSONString(OrderActionService.getInstance().payRefundPart(model, null));
                    } else if (model.getRefundType() == 2) {
                        json = JSON.toJSONString(OrderActionService.getInstance().mtPayRefund(model, null));
                    } else {
                        json = JSON.toJSONString(OrderActionService.getInstance().payPart(model, null));
                    }
                    break;

                case 9102://保存订单
                    json = PayOrderHelper.saveOrder(params.getOrder());
                    break;

                case 9103://保存支付记录
                    json = PayOrderHelper.updatePayDetail(params.getPayDetail());
                    break;

                case 9104://完成订单（获取pos结款单号确认线上支付完结情况）
                    json = JSON.toJSONString(OrderActionService.getInstance().finishPay(
                            params.getOrderNum(), params.getUpdateTime(), null));
                    break;

                case 9105://取消订单支付（取消支付时，处理数据）
                    // Both the order JSON and the pay detail id come from params, and the service
                    // result is serialized as it is.
                    Order order = JSON.parseObject(params.getOrder(), Order.class);
                    json = JSON.toJSONString(OrderActionService.getInstance().deletePayDetailById(
                            order, params.getPayDetailId(), null));
                    break;

                case 9106:
                    json = PayDetailHelper.queryPayDetailForNotPay(params.getOrderNum());
                    break;

                case 9107:
                    PlaceOrderRequestModel model3 = JSON.parseObject(params.getOrder(), PlaceOrderRequestModel.class);
                    json = JSON.toJSONString(OrderActionService.getInstance().placeOrderSync(model3));
                    break;

                case 9108:
                    json = PayDetailHelper.resetDiscount(params.getOrderNum());
                    break;

                case 9109://会员信息关联
                    MemberInfo memberInfo = JSON.parseObject(params.getOrder(), MemberInfo.class);
                    // The save result picks the localized success or failure text; the third
                    // MemberInfoResult argument is always null here.
                    boolean isSuccess = IManager.ManagerFactory.getService(MemberInfoBiz.class).saveOrUpdateMemberInfo(memberInfo);
                    String msg = isSuccess ? StringXmlUtil.getInstance().getString(R.string.save_member_info_success)
                            : StringXmlUtil.getInstance().getString(R.string.save_member_info_failed);
                    json = JSON.toJSONString(new MemberInfoResult(isSuccess, msg, null));
                    break;

                case 9110://会员信息查询
                    // Serializes whatever the lookup returns for the order number.
                    memberInfo = IManager.ManagerFactory.getService(MemberInfoBiz.class).getMemberInfoByOrderNum(params.getOrderNum());
                    json = JSON.toJSONString(memberInfo);
                    break;

                case 9111://会员信息删除
                    isSuccess = IManager.ManagerFactory.getService(MemberInfoBiz.class).deleteMemberInfo(params.getOrderNum());
                    msg = isSuccess ? StringXmlUtil.getInstance().getString(R.string.cancel_member_success)
                            : StringXmlUtil.getInstance().getString(R.string.cancel_member_failed);
                    json = JSON.toJSONString(new MemberInfoResult(isSuccess, msg, null));
                    break;

                case 9112:// 保存主屏扫码付款记录
                    json = PayOrderHelper.saveMainSweepPayDetail(params.getOrder());
                    break;

                case 9114:
                    // Like 9107, this parses params.order into its own bean and serializes the
                    // service result directly.
                    Order orderForPrePay = JSON.parseObject(params.getOrder(), Order.class);
                    json = JSON.toJSONString(OrderActionService.getInstance().prePay(orderForPrePay, null));
                    break;

                case 9115:

                    Order order1 = JSON.parseObject(params.getOrder(), Order.class);
                    // 9115 needs both the order and the payMsg JSON. payTime must match yyyy-MM-dd
                    // HH:mm:ss because it becomes the order's pay time, which is later wrapped in
                    // Date objects.
                    PayMsg pay_msg = JSON.parseObject(params.getPayMsg(), PayMsg.class);

                    order1.setPayTime(DateUtils.strDateToLong(pay_msg.getPayTime(), "yyyy-MM-dd HH:mm:ss"));

                    PayModeEty payModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPayCode(pay_msg.getPayCode());
                    // An unknown pay code falls back to an empty PayModeEty, so its module name,
                    // system-pay flag and pay type can still be read below.
                    if (payModeEty == null) {
                        payModeEty = new PayModeEty();
                    }

                    // Promotions count as paid. For example, totalPay 80, promotionPrice 10,
                    // thirdPromotionFee 5 and payPlatformPromotionFee 5 sum to 100, which is then
                    // passed through DoubleUtil.maybe.
                    double totalPay = DoubleUtil.maybe(
                            pay_msg.getTotalPay() + pay_msg.getPromotionPrice()
                                    + pay_msg.getThirdPromotionFee() + pay_msg.getPayPlatformPromotionFee());

                    // The lookup is by pay order number, so a repeated message for the same
                    // payment can be marked as an update below.
                    OrderPayDetailEty exPayDetailEty = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByPayOrderNum(pay_msg.getPayOrderNum());

                    OrderPayDetailEty newPayDetail = OrderHelper.createPayDetail(order1.getOrderNum(), pay_msg.getTradeNo(), pay_msg.getPayStatus(),
                            pay_msg.getPayModel(), pay_msg.getPayCode(), payModeEty.getModule_name(),
                            pay_msg.getPayOrderNum(), totalPay, pay_msg.getTotalPrices(), pay_msg.getTotalPay(),
                            0, 0, pay_msg.getThirdPromotionFee(), pay_msg.getPayPlatformPromotionFee(),
                            "", "", 0, 0, order1.getCustomId(), order1.getCustomName(),
                            payModeEty.getIs_system_pay(), order1.getOrderDate(), new Date(order1.getPayTime()), payModeEty.getPay_type());

                    //判断是否已有该支付单号的支付明细，如果有，则更新原支付明细
                    int payType = 0;
                    int payStatus = order1.getPayStatus();

                    if (exPayDetailEty != null) {
                        // Reusing the stored PId and setting payType to 1 ties the new detail to
                        // the existing one; payType stays 0 for a new detail.
                        newPayDetail.setPId(exPayDetailEty.getPId());
                        payType = 1;
                    }

                    // Pay status starts from the order's own value and becomes 1 once the summed
                    // amount reaches the total fee, e.g. 100 against a fee of 100.
                    if (totalPay >= order1.getTotalFee()) {
                        payStatus = 1;
                    }

                    PayRequestModel requestModel = new PayRequestModel(order1,
                            newPayDetail,
                            "", "",
                            pay_msg.getTotalPrices(), pay_msg.getPayModel(), pay_msg.getTotalPay(),
                            0, pay_msg.getTradeNo(), "", "", order1.getPromotionType(),
                            0, 0, pay_msg.getPromotionPrice(),
                            pay_msg.getThirdPromotionFee(), pay_msg.getPayPlatformPromotionFee(),
                            payStatus, new Date(order1.getPayTime()), StringXmlUtil.getInstance().getString(R.string.customer_pay),
                            String.valueOf(order1.getMachineId()));
                    requestModel.setPayType(payType);
                    // With the same example, 100 is not below 100, so payAll handles it; a sum of
                    // 90 against a fee of 100 would go to payPart instead.
                    if (totalPay < order1.getTotalFee()) {
                        requestModel.setPayFinished(true);
                        IOrderActionResultListener.OrderActionResult res = OrderActionService.getInstance().payPart(requestModel, null);
                        json = JSON.toJSONString(res);
                    } else {
                        requestModel.setPayFinished(false);
                        IOrderActionResultListener.OrderActionResult res = OrderActionService.getInstance().payAll(requestModel, null);
                        json = JSON.toJSONString(res);
                    }
                    break;
            }
            return json;
        }
    }

}
