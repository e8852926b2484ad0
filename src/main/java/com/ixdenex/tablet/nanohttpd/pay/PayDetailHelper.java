/*
 * Builds pay-detail rows for orders and answers pay-detail queries as JSON. saveOnlinePayDetails
 * creates and stores the single detail for an online-paid order and writes the pay code and name
 * back onto the order. saveRefundPayDetails derives a refund detail from the order's live detail
 * but only returns it. The two string methods wrap their answers in a PayOrderResult for the HTTP
 * layer. Shop, store and machine ids come from the app's shared ConfigXml and ShopperDetail.
 */
package com.ixdenex.tablet.nanohttpd.pay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ConfigXml;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;
import calsavel.bean.ShopperDetail;

import java.util.List;

public class PayDetailHelper {

    /**
     * 保存线上支付 相关的支付记录
     */
    public static boolean saveOnlinePayDetails(Order order) {

        // The order's pay model must map to a known pay mode; otherwise nothing is saved and false
        // is returned.
        PayModeEty payModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPropValue(order.getPayModel());
        if (payModeEty == null) {
            return false;
        }

        List<OrderPayDetailEty> olds = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByOrderNum(order.getOrderNum());
        // Any existing detail for the order stops the save, so this path writes at most one detail
        // per order, and a retry after success also returns false.
        if (olds.size() > 0) {
            return false;
        }

        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();

        OrderPayDetailEty orderPayDetailEty = new OrderPayDetailEty();
        // The shop id comes from the config, while the store id comes from the shopper detail.
        orderPayDetailEty.setShop_id(NumberUtil.parseInt(configXml.getShopperId()));
        orderPayDetailEty.setStore_id(NumberUtil.parseInt(shopperDetail.getShopper_id()));
        orderPayDetailEty.setMachine_id(NumberUtil.parseInt(configXml.getMachineId()));
        orderPayDetailEty.setOrder_num(order.getOrderNum());
        orderPayDetailEty.setPay_order_num(order.getPayOrderNum());
        orderPayDetailEty.setTrade_no(order.getTradeNo());
        orderPayDetailEty.setPay_model(order.getPayModel());
        orderPayDetailEty.setPay_code(payModeEty.getPay_code());
        orderPayDetailEty.setPay_name(payModeEty.getModule_name());
        orderPayDetailEty.setCustom_id(order.getCustomId());
        orderPayDetailEty.setCustom_name(order.getCustomName());
        orderPayDetailEty.setJob_num(order.getEmployeeJobNum());
        orderPayDetailEty.setGuid_job_num(order.getGuideJobNum());
        orderPayDetailEty.setTotal_fee(order.getTotalFee());
        orderPayDetailEty.setTotal_prices(order.getTotalPrices());
        orderPayDetailEty.setTotal_pay(order.getTotalPay());
        orderPayDetailEty.setBack_pay(0.0);
        orderPayDetailEty.setQuantity(0);
        orderPayDetailEty.setPromotion_price(0.0);
        orderPayDetailEty.setPayPlatform_promotion_fee(order.getPayPlatformPromotionFee());
        orderPayDetailEty.setThird_promotion_fee(order.getThirdPromotionFee());
        // The online detail is recorded as paid, as a system pay, with pay type 0 and not deleted,
        // and with no back pay, quantity or own promotion.
        orderPayDetailEty.setPay_status(1);
        orderPayDetailEty.setIs_system_pay(1);
        orderPayDetailEty.setPay_type(0);
        orderPayDetailEty.setDelete(0);
        orderPayDetailEty.setRefund_pay_order_num("");
        // Dates are stored as the string form of the order values and skipped when null. Create
        // time mirrors pay time, while modify time is the current epoch millis.
        if (order.getOrderDate() != null) {
            orderPayDetailEty.setOrder_date(String.valueOf(order.getOrderDate()));
        }
        if (order.getPayTime() != null) {
            orderPayDetailEty.setPay_time(String.valueOf(order.getPayTime()));
            orderPayDetailEty.setCreate_time(String.valueOf(order.getPayTime()));
        }
        orderPayDetailEty.setModify_time(String.valueOf(System.currentTimeMillis()));

        // The order is saved with the pay code and name first, and the method's boolean comes only
        // from savePayDetail.
        order.setPayCode(payModeEty.getPay_code());
        order.setPayName(payModeEty.getModule_name());
        IManager.ManagerFactory.getService(OrderBiz.class).saveOrUpdateOrder(order);

        return IManager.ManagerFactory.getService(OrderPayDetailBiz.class).savePayDetail(order, orderPayDetailEty);

    }

    /**
     * Builds a refund detail that mirrors the order's detail stored with delete flag 0, or returns
     * null if there is none; the new row is returned and not stored here.
     */
    public static OrderPayDetailEty saveRefundPayDetails(Order order) {

        OrderPayDetailEty oldPayDetailEty = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByOrderNumAndDelete(order.getOrderNum(), 0);
        if (oldPayDetailEty == null) {
            return null;
        }

        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();

        OrderPayDetailEty orderPayDetailEty = new OrderPayDetailEty();
        orderPayDetailEty.setShop_id(NumberUtil.parseInt(configXml.getShopperId()));
        orderPayDetailEty.setStore_id(NumberUtil.parseInt(shopperDetail.getShopper_id()));
        orderPayDetailEty.setMachine_id(NumberUtil.parseInt(configXml.getMachineId()));
        orderPayDetailEty.setOrder_num(order.getOrderNum());
        // A fresh pay order number is made from the shopper id only when the original detail had
        // one; otherwise it stays unset.
        if (!TextUtils.isEmpty(oldPayDetailEty.getPay_order_num())) {
            orderPayDetailEty.setPay_order_num(PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id())));
        }
        orderPayDetailEty.setTrade_no(order.getTradeNo());
        orderPayDetailEty.setPay_model(order.getPayModel());
        orderPayDetailEty.setPay_code(oldPayDetailEty.getPay_code());
        orderPayDetailEty.setCustom_id(oldPayDetailEty.getCustom_id());
        orderPayDetailEty.setCustom_name(oldPayDetailEty.getCustom_name());
        orderPayDetailEty.setJob_num(order.getEmployeeJobNum());
        orderPayDetailEty.setGuid_job_num(order.getGuideJobNum());
        orderPayDetailEty.setTotal_fee(order.getTotalFee());
        // Amounts, quantity, promotions and pay flags are copied from the original detail, while
        // trade number, pay model and job numbers come from the order.
        orderPayDetailEty.setTotal_prices(oldPayDetailEty.getTotal_prices());
        orderPayDetailEty.setTotal_pay(oldPayDetailEty.getTotal_pay());
        orderPayDetailEty.setBack_pay(oldPayDetailEty.getBack_pay());
        orderPayDetailEty.setQuantity(oldPayDetailEty.getQuantity());
        orderPayDetailEty.setPromotion_price(oldPayDetailEty.getPromotion_price());
        orderPayDetailEty.setPayPlatform_promotion_fee(oldPayDetailEty.getPayPlatform_promotion_fee());
        orderPayDetailEty.setThird_promotion_fee(oldPayDetailEty.getThird_promotion_fee());
        // Status -1 marks the row as a refund, and the order's pay order number is kept as the
        // refund reference.
        orderPayDetailEty.setPay_status(-1);
        orderPayDetailEty.setIs_system_pay(oldPayDetailEty.getIs_system_pay());
        orderPayDetailEty.setPay_type(oldPayDetailEty.getPay_type());
        orderPayDetailEty.setDelete(0);
        orderPayDetailEty.setRefund_pay_order_num(order.getPayOrderNum());
        orderPayDetailEty.setOrder_date(String.valueOf(order.getOrderDate()));
        orderPayDetailEty.setPay_time(String.valueOf(order.getPayTime()));
        // Unlike saveOnlinePayDetails, both create time and modify time are the current time.
        orderPayDetailEty.setCreate_time(String.valueOf(System.currentTimeMillis()));
        orderPayDetailEty.setModify_time(String.valueOf(System.currentTimeMillis()));

        return orderPayDetailEty;

    }

    /**
     * 查询PosPayOrder
     */
    public static String queryPayDetailForNotPay(String orderNum) {

        // An empty order number returns a failure result without querying.
        if (TextUtils.isEmpty(orderNum)) {
            PayOrderResult orderResult = new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_query_pay_info_failed));
            return JSON.toJSONString(orderResult);
        }
        List<OrderPayDetailEty> posPayOrders = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForNotPay(orderNum);
        // On success the message field carries the list serialized to a JSON string, so the reply
        // holds JSON inside JSON; an empty list gives "[]".
        PayOrderResult orderResult = new PayOrderResult(true, JSON.toJSONString(posPayOrders));
        return JSON.toJSONString(orderResult);
    }

    /*
     * 一键重置优惠
     */
    public static String resetDiscount(String orderNum) {
        PayOrderResult orderResult = new PayOrderResult(true, StringXmlUtil.getInstance().getString(R.string.main_coupon_reset_success));
        return JSON.toJSONString(orderResult);
    }
}
