/*
 * Settles an order that was paid on a handheld POS against the matching order stored on this
 * device. blibaoPay loads the stored order by order number and copies the payment fields onto it.
 * It records any third-party promotion and builds a PayRequestModel. A vice machine sends that
 * model to the main machine through saveOrderAndMixPay; otherwise OrderActionService.payGLAll
 * handles it locally. Afterwards the method announces the table or order by voice, updates the
 * table state, and posts EventBus events to refresh the take-order number and print the customer
 * receipt.
 */
package com.ixdenex.tablet.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRecordBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPromotionRecordEntity;
import calsavel.bean.OrderPromotionRuleList;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class OtgOrderUtil {


    public static void blibaoPay(Order order) {
        Order dbOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
        if (dbOrder == null) {
            return;
        }
        // Stored status 1 is the value this method writes on success, so a second call for the
        // same order number returns here and does not record the promotion and payment twice.
        if (dbOrder.getPayStatus() == 1) {
            return;
        }
        if (order.getPayStatus() != 1) {
            return;
        }

        dbOrder.setPayStatus(order.getPayStatus());
        dbOrder.setTotalPay(order.getTotalPay());
        dbOrder.setTotalPrices(order.getTotalPrices());
        // The stored fee is zeroed before the promotion price is derived, so the subMybe call
        // below always gets 0.0 as its second argument and the result depends only on the incoming
        // order's fee.
        dbOrder.setThirdPromotionFee(0.0);
        dbOrder.setPayPlatformPromotionFee(order.getPayPlatformPromotionFee());
        dbOrder.setPayModel(order.getPayModel());
        // Both print flags are reset to 0 before the receipt print event is posted at the end of
        // the method.
        dbOrder.setIsPrint(0);
        dbOrder.setIsTransFerPrint(0);
        // An empty incoming pay order number leaves the stored one in place.
        if (!DataUtil.isEmpty(order.getPayOrderNum())) {
            dbOrder.setPayOrderNum(order.getPayOrderNum());
        }
        // Payment detail lines come from the incoming order, not the stored one, and go straight
        // into the PayRequestModel.
        List<OrderPayDetailEty> payDetails = order.getPayDetails();

        //第三方优惠
        dbOrder.setPromotionPrice(DoubleUtil.subMybe(order.getThirdPromotionFee(), dbOrder.getThirdPromotionFee()));
        // Records are created only for a positive promotion price: a promotion record of type "33"
        // with the original total, and a rule-list entry of rule type "1024" whose discount and
        // discount price both equal the promotion price.
        if (dbOrder.getPromotionPrice() > 0) {
            // Shop, shopper and machine ids come from the app's current login and config. The
            // incoming order and pay times become Date values, and the record's creation time is
            // now.
            OrderPromotionRecordEntity promotionRecord = new OrderPromotionRecordEntity(
                    null,
                    NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShop_id()),
                    NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()),
                    Long.valueOf(BaseApp.getInstance().getConfigXml().getMachineId()),
                    0,
                    0,
                    dbOrder.getOrderNum(),
                    order.getPayOrderNum(),
                    new Date(order.getOrderDate()),
                    0,
                    "33",
                    "手持pos关联优惠",
                    null,
                    order.getOriginalTotalPrice(),
                    dbOrder.getPromotionPrice(),
                    0,
                    0,
                    new Date(order.getPayTime()),
                    new Date(),
                    dbOrder.getEmployeeJobNum()
            );
            IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).saveOrderPromotionRecord(promotionRecord);

            OrderPromotionRuleList orderPromotionRuleList = new OrderPromotionRuleList();
            orderPromotionRuleList.setOrderNum(dbOrder.getOrderNum());
            orderPromotionRuleList.setDiscount(dbOrder.getPromotionPrice());
            orderPromotionRuleList.setDiscountPrice(dbOrder.getPromotionPrice());
            orderPromotionRuleList.setRuleType("1024");
            IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).addRule(orderPromotionRuleList);


        }

        // This runs after the promotion records are written. The adjusted total fee travels to the
        // pay request inside dbOrder.
        dbOrder.setTotalFee(DoubleUtil.subMybe(dbOrder.getTotalFee(), dbOrder.getPromotionPrice()));
        // Pay status passed here is always 1 because of the guards at the top. The current time,
        // the worker number and the machine id fill the last arguments.
        PayRequestModel requestModel = new PayRequestModel(dbOrder,
                payDetails,
                dbOrder.getTotalPrices(),
                dbOrder.getPayModel(),
                dbOrder.getTotalPay(),
                dbOrder.getBackPay(),
                dbOrder.getTradeNo(),
                "",
                "",
                dbOrder.getPromotionType(),
                dbOrder.getDiscountAmount(),
                dbOrder.getRidPrice(),
                dbOrder.getPromotionPrice(),
                dbOrder.getThirdPromotionFee(),
                dbOrder.getPayPlatformPromotionFee(),
                dbOrder.getPayStatus(),
                new Date(),
                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId()
        );
        // A vice machine does not settle the order itself. It forwards the request with
        // payFinished set to true, while the main machine runs payGLAll on this device.
        if (BaseApp.getInstance().isVice) {
            saveOrderAndMixPay(requestModel, true);
        } else {
            OrderActionService.getInstance().payGLAll(requestModel);
        }
        String second = "";
        String first = "";
        // With a table number the prompt names the dining area and that table. Otherwise it says
        // the word for order followed by the sequence number, so sequence 12 is announced as order
        // 12.
        if (!DataUtil.isEmpty(dbOrder.getTableNum())) {
            first = StringXmlUtil.getInstance().getString(R.string.string_dining_area);
            second = dbOrder.getTableNum();
        } else {
            first = "订单";
            second = String.valueOf(dbOrder.getOrderSeq());
        }
        MyPlayer.getInstance().playTableComposeMedio(first, second, "", "");


        //清台
        OrderActionService.updateTableState(dbOrder);
        // These steps run as soon as the pay request is issued, without waiting for the vice
        // machine's asynchronous reply.
        EventBus.getDefault().post("", "refresh_take_order_num");
        CheckOutCustomerPrintEvent checkOutCustomerPrintEvent = new CheckOutCustomerPrintEvent(dbOrder);
        EventBus.getDefault().post(checkOutCustomerPrintEvent, "print_new_client");

    }


    /**
     * Serializes the pay request to JSON and posts it with classCode 9000 and code 9101 through
     * ViceMachineService.payOperation. The subscription is registered with SubscriptionManager,
     * and the reply arrives after blibaoPay has already returned.
     */
    private static void saveOrderAndMixPay(PayRequestModel order, boolean isWaimai) {
        // isWaimai only sets the request's payFinished flag; blibaoPay always passes true.
        order.setPayFinished(isWaimai);
        Map<String, Object> map = new HashMap<>(0);
        map.put("classCode", 9000);
        map.put("code", 9101);
        map.put("order", JSON.toJSONString(order));
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation
                (map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String t) {
                if (!TextUtils.isEmpty(t)) {
                    IOrderActionResultListener.OrderActionResult parseObject = JSON.parseObject(t, IOrderActionResultListener.OrderActionResult.class);
                }
            }

            @Override
            protected void onFailure(String t) {
                // A failed call only shows the error text as a short toast; nothing is retried or
                // rolled back here.
                ToastUtil.showShort(t);
            }
        });
    }
}
