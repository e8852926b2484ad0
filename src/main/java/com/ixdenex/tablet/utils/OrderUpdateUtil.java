/*
 * Brings a locally stored order in line with a payment made elsewhere, and sends orders to the
 * scan API. getOrderAndPayDetailByOrderNumV2 fetches an order by number and passes a successful
 * response to posPay. posPay acts only when the local order exists, is still unpaid and the remote
 * order is paid: it copies the payment fields, fills in each pay detail from local pay modes,
 * records coupons and any extra discount, and completes the payment locally or, on a vice machine,
 * sends it to the main machine. It then announces the order, updates table state and posts refresh
 * and print events. doAddOrder posts a clone of an order with cooking options folded into item
 * properties and retries once on failure. addSubscription runs requests on one lazily created
 * CompositeSubscription.
 */
package com.ixdenex.tablet.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpOrder;
import com.ixdenex.base.common.utils.CameTools;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRecordBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.db.CreateOrderAction;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemProp;
import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPromotionRecordEntity;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class OrderUpdateUtil {

    /**
     * Created on the first getUpdateUtil call and reused afterwards.
     */
    private static OrderUpdateUtil updateUtil;
    /**
     * Created on first use in addSubscription; it collects each subscription made there.
     */
    private CompositeSubscription mCompositeSubscription;


    public static OrderUpdateUtil getUpdateUtil() {
        if (updateUtil == null) {
            updateUtil = new OrderUpdateUtil();
        }
        return updateUtil;
    }

    public void getOrderAndPayDetailByOrderNumV2(final String orderNum) {
        addSubscription(ServiceFactory.findApiService(ScanApiService.class).getOrderByOrderNumForBagItem(orderNum),
                new RxSubscriber<HttpOrder>() {
                    @Override
                    protected void onFailure(String message) {

                    }

                    @Override
                    protected void onSuccess(HttpOrder t) {
                        // A failed request, a null body or an unsuccessful response all leave the
                        // local order untouched.
                        if (t != null && t.isSuccess()) {
                            posPay(t.getOrder());
                        }
                    }
                });
    }

    private void posPay(Order order) {
        Order localOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
        if (localOrder == null) {
            return;
        }
        // An order already paid locally is skipped, so receiving the same paid order again does
        // not repeat payment, coupons or printing.
        if (localOrder.getPayStatus() == 1) {
            return;
        }
        // Only a remote pay status of 1 is applied.
        if (order.getPayStatus() != 1) {
            return;
        }
        localOrder.setPayStatus(order.getPayStatus());
        localOrder.setTotalPay(order.getTotalPay());
        localOrder.setTotalPrices(order.getTotalPrices());
        // Reset to zero so the loop below can sum the third-party promotion fees of the pay
        // details from scratch.
        localOrder.setThirdPromotionFee(0.0);
        localOrder.setPayPlatformPromotionFee(order.getPayPlatformPromotionFee());
        localOrder.setPayModel(Integer.valueOf(order.getPayModel()));
        localOrder.setIsPrint(0);
        localOrder.setIsTransFerPrint(0);
        if (!DataUtil.isEmpty(order.getPayOrderNum())) {
            localOrder.setPayOrderNum(order.getPayOrderNum());
        }
        // Taken once here and passed to PayRequestModel as the work date.
        Date workDate = new Date();
        List<OrderPayDetailEty> details = new ArrayList<>();
        // The extend params are a JSON object whose "payDetail" field holds the array of pay
        // details.
        String params = order.getExtendParams();
        if (!TextUtils.isEmpty(params)) {
            JSONObject orderParams = JSON.parseObject(params);

            List<OrderPayDetailEty> payDetails = JSON.parseArray(orderParams.getString("payDetail"), OrderPayDetailEty.class);

            if (!DataUtil.isEmpty(payDetails)) {
                for (int i = 0; i < payDetails.size(); i++) {
                    // A pay_model with no matching local pay mode gives null; the mode-specific
                    // fields are then left as sent.
                    PayModeEty payModeEty = IManager.ManagerFactory.getService(PayModeBiz.class)
                            .findPayModeByPropValue(payDetails.get(i).getPay_model());
                    if (payModeEty != null) {
                    payDetails.get(i).setPay_code(payModeEty.getPay_code());
                    payDetails.get(i).setPay_name(payModeEty.getModule_name());
                    payDetails.get(i).setIs_system_pay(NumberUtil.parseInt(payModeEty.getIs_system_pay()));
                    payDetails.get(i).setPay_type(payModeEty.getPay_type());
                    // For every mode other than 8 (stored value card, per the comment) the
                    // detail's pay order number overwrites the order's, so with several such
                    // details the last one wins.
                    if (payModeEty.getProp_value() != 8) {  //储值卡
                        localOrder.setPayOrderNum(payDetails.get(i).getPay_order_num());
                    }
                    // Likewise the pay code ends as the one from the last detail whose pay mode
                    // was found.
                    localOrder.setPayCode(payModeEty.getPay_code());
                    }

                    //关联优惠
                    if (!TextUtils.isEmpty(payDetails.get(i).getCouponCode())) {
                        MeiTuanCoupon coupon = new MeiTuanCoupon();
                        coupon.setCouponCode(payDetails.get(i).getCouponCode());
                        coupon.setCoupon_type(payDetails.get(i).getCouponType() + "");
                        coupon.setOrderNum(localOrder.getOrderNum());
                        coupon.setDealTitle(StringXmlUtil.getInstance().getString(R.string.text_title_gong_lian_voucher_verify));
                        coupon.setOriginalPrice(payDetails.get(i).getTotal_fee());
                        coupon.setTotalFee(payDetails.get(i).getTotal_fee());
                        coupon.setTotalPay(payDetails.get(i).getTotal_pay());
                        coupon.setTotalPrices(payDetails.get(i).getTotal_prices());
                        coupon.setPayOrderNum(payDetails.get(i).getPay_order_num());
                        IManager.ManagerFactory.getService(MeituanCouponBiz.class).saveConsume(coupon);
                    }

                    //挂账
                    if (payModeEty != null && payModeEty.getProp_value() == 20) {
                        localOrder.setCustomId(payDetails.get(i).getCustom_id());
                        localOrder.setCustomName(payDetails.get(i).getCustom_name());
                    }
                    // Mode 8 details are always recorded with quantity 1.
                    if (payModeEty != null && payModeEty.getProp_value() == 8) {
                        payDetails.get(i).setQuantity(1);
                    }
                    // Running sum over all details; for example fees of 2.0 and 3.0 leave 5.0 on
                    // the order.
                    localOrder.setThirdPromotionFee(DoubleUtil.add(localOrder.getThirdPromotionFee(), payDetails.get(i).getThird_promotion_fee()));
                }
                details.addAll(payDetails);
            }
        }
        // The promotion price comes from DoubleUtil.subMybe applied to the remote order's
        // third-party promotion fee and the sum built above; a positive result is stored below as
        // a separate discount.
        localOrder.setPromotionPrice(DoubleUtil.subMybe(order.getThirdPromotionFee(), localOrder.getThirdPromotionFee()));
        if(localOrder.getPromotionPrice()>0){
            //手持pos关联优惠
            OrderPromotionRecordEntity orderPromotionRecordEntity = new OrderPromotionRecordEntity(null,
                    NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShop_id()),
                    NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()),
                    Long.valueOf(BaseApp.getInstance().getConfigXml().getMachineId()),
                    0,
                    0,
                    localOrder.getOrderNum(),
                    order.getPayOrderNum(),
                    new Date(order.getOrderDate()),
                    0,
                    "33",
                    "手持pos关联优惠",
                    null,
                    order.getOriginalTotalPrice(),
                    localOrder.getPromotionPrice(),
                    0,
                    0,
                    new Date(order.getPayTime()),
                    new Date(),
                    localOrder.getEmployeeJobNum());
            IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).saveOrderPromotionRecord(orderPromotionRecordEntity);
            // The same amount is also stored as a promotion rule of type "1024" for this order.
            OrderPromotionRuleList promotionRuleList = new OrderPromotionRuleList();
            promotionRuleList.setOrderNum(localOrder.getOrderNum());
            promotionRuleList.setDiscount(localOrder.getPromotionPrice());
            promotionRuleList.setDiscountPrice(localOrder.getPromotionPrice());
            promotionRuleList.setRuleType("1024");
            IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).addRule(promotionRuleList);
        }
        // The local total fee is then reduced by that promotion price through subMybe.
        localOrder.setTotalFee(DoubleUtil.subMybe(localOrder.getTotalFee(), localOrder.getPromotionPrice()));
        // The request is built from the local order after every update above; the two string
        // arguments after the trade number are passed empty.
        PayRequestModel payRequestModel = new PayRequestModel(
                localOrder,
                details,
                localOrder.getTotalPrices(),
                localOrder.getPayModel(),
                localOrder.getTotalPay(),
                localOrder.getBackPay(),
                localOrder.getTradeNo(),
                "",
                "",
                localOrder.getPromotionType(),
                localOrder.getDiscountAmount(),
                localOrder.getRidPrice(),
                localOrder.getPromotionPrice(),
                localOrder.getThirdPromotionFee(),
                localOrder.getPayPlatformPromotionFee(),
                localOrder.getPayStatus(),
                workDate,
                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId()
        );
        // A vice machine sends the payment to the main machine with the finished flag set;
        // otherwise payGLAll completes it on this device.
        if (BaseApp.getInstance().isVice) {
            saveOrderAndMixPay(payRequestModel, true);
        } else {
            OrderActionService.getInstance().payGLAll(payRequestModel);
        }
        // Announces the table number when present, otherwise the order sequence number.
        if (!DataUtil.isEmpty(localOrder.getTableNum())) {
            MyPlayer.getInstance().playTableComposeMedio(StringXmlUtil.getInstance().getString(R.string.string_dining_area), localOrder.getTableNum(), "", "");
        } else {
            MyPlayer.getInstance().playTableComposeMedio("订单", String.valueOf(localOrder.getOrderSeq()), "", "");
        }
        OrderActionService.getInstance().updateTableState(localOrder);
        // EventBus delivers these by tag, so subscribers must use "refresh_take_order_num" and
        // "print_new_client".
        EventBus.getDefault().post("", "refresh_take_order_num");
        CheckOutCustomerPrintEvent checkOutCustomerPrintEvent = new CheckOutCustomerPrintEvent(localOrder);
        EventBus.getDefault().post(checkOutCustomerPrintEvent, "print_new_client");
    }

    /**
     * Marks the request finished, serializes it as the "order" parameter with classCode 9000 and
     * code 9101, and posts it through the vice machine service.
     */
    private void saveOrderAndMixPay(final PayRequestModel order, boolean isFinish) {
        order.setPayFinished(isFinish);
        Map<String, Object> parameter = new HashMap<>(0);
        parameter.put("classCode", 9000);
        parameter.put("code", 9101);
        parameter.put("order", JSON.toJSONString(order));
        addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation(parameter),
                new RxSubscriber<String>() {
                    @Override
                    protected void onFailure(final String message) {
                        // A failed request only shows a short toast with the message.
                        ToastUtil.showShort(message);

                    }

                    @Override
                    protected void onSuccess(final String t) {
                        if (!TextUtils.isEmpty(t)) {
                            IOrderActionResultListener.OrderActionResult result = JSON.parseObject(t, IOrderActionResultListener.OrderActionResult.class);
                        }
                    }
                });
    }

    /**
     * The order is cloned so the edits below do not change the caller's object; if cloning is not
     * supported the edits land on o itself. The argument i counts attempts made so far.
     */
    public void doAddOrder(final String op, Order o, final int i) {
        Order order;
        try {
            order = (Order) o.clone();
        } catch (CloneNotSupportedException e) {
            order = o;
            e.printStackTrace();
        }
        List<Item> items = order.getItems();
        // Each cooking option becomes an extra ItemProp with empty type and class fields, appended
        // to the item's props, creating the list when it is null.
        for (Item item : items) {
            ItemCookEty etyCook = item.getItemCook();
            if (etyCook != null) {
                ItemProp prop = new ItemProp();
                prop.setTypeId(0L);
                prop.setTypeName("");
                prop.setPropClassId(0L);
                prop.setPropClassName("");// 属性名称类
                prop.setGoodsId(etyCook.getGoods_id());// 对应 商品的id
                prop.setPropId(etyCook.getCook_id());
                prop.setPropName(etyCook.getCook_name());
                prop.setPropValue(etyCook.getCook_price());
                prop.setItemCount(item.getBuyConut());
                prop.setItemPrice(item.getBuyPrice());
                List<ItemProp> itemProps = item.getItemProps();
                if (itemProps == null) {
                    itemProps = new ArrayList<>();
                }
                itemProps.add(prop);
                item.setItemProps(itemProps);
            }
            //每个明细增加实际金额
            List<GroupPackageItem> groupPackageItems = item.getItemDetails();
            // Each package detail's propPrice is set to its propTotalPrice before sending.
            for (GroupPackageItem detail : groupPackageItems) {
                detail.setPropPrice(detail.getPropTotalPrice());
            }

            //套餐   价格增加加收属性
            if (item.getIsPackageGoods() == PackageEnum.COMBINATION.getValue()) {
                double plusPrice = 0;
                List<GroupPackageItem> details = item.getItemDetails();
                if (!DataUtil.isEmpty(details)) {
                    for (GroupPackageItem detail : details) {
                        plusPrice += detail.getPlusPrice();
                    }
                }
                item.setBuyPrice(DoubleUtil.add(item.getBuyPrice(), plusPrice));
                item.setOriginalPrice(DoubleUtil.add(item.getOriginalPrice(), plusPrice));
            }

        }
        // The edited clone is serialized with fastjson, passed through CameTools.convert, and sent
        // as the "jsonOrder" field.
        String jsonOrder = String.valueOf(CameTools.convert(JSON.toJSONString(order)));
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
        String itemIdsStr = CreateOrderAction.resutlItemsStr(items);
        Map<String, String> map = new HashMap<>();
        map.put("shopperId", shopperId);
        map.put("operationType", op);
        map.put("orderNum", order.getOrderNum());
        map.put("jsonOrder", jsonOrder);
        map.put("itemIds", itemIdsStr);
        // With a dining cabinet configured, orderType "2" is added to the request.
        if (BaseApp.getInstance().HAS_DININGCABINET) {
            map.put("orderType", "2");

        }
        // Runs through MVPPresenter's thread-pool subscription, not this class's
        // CompositeSubscription.
        MVPPresenter
                .addSubscriptionThreadPoolProxyTop(ServiceFactory.findApiService(ScanApiService.class).doPostAddOrder(map), new RxSubscriber<String>() {
                    @Override
                    protected void onFailure(String message) {
                        // retry once with the original order
                        if (i < 1) {
                            // Because the retry starts again from o, a successful clone gives a
                            // fresh copy and the plus prices are added only once; a first call
                            // with i = 0 makes at most one retry.
                            doAddOrder(op, o, i + 1);
                        }
                    }

                    @Override
                    protected void onSuccess(String t) {

                    }
                });
    }

    /**
     * Applies SwitchSchedulers to each request before subscribing, and keeps the subscription in
     * the shared composite, which is created on the first call.
     */
    private <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {// 创建委托对象
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription
                .add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }


}
