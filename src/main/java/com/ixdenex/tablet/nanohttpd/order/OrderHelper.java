/*
 * Static helpers for the order-payment side of the main/vice protocol. They save an order by
 * reverse billing and then notify vice machines, build OrderPayDetailEty records from payment data
 * and the current shop config, lock or unlock an order, and ask the other machine through
 * ViceMachineService how many orders are not yet uploaded. Answers go back as JSON-serialized
 * PayOrderResult objects whose messages come from string resources.
 */
package com.ixdenex.tablet.nanohttpd.order;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderResult;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.ConfigXml;
import calsavel.bean.Order;
import calsavel.bean.OrderExtend;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.ShopperDetail;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderHelper {

    /**
     * A request that parses to null is answered with the order-empty message without calling
     * reverseBilling.
     */
    public static String updateSave(String content) {
        Order order = JSON.parseObject(content, Order.class);
        if (order == null) {
            return JSON.toJSONString(new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_order_empty)));
        }
        IOrderActionResultListener.OrderActionResult orderAction = OrderActionService.getInstance().reverseBilling(order, null);
        if (orderAction.isSuccess()) {
            // On success, vice machines are told to refresh (classCode 10000, taking the shopper
            // id from ShopperDetail) and two local events refresh the tables and the online-order
            // list. The reverse-billed order is returned with the success message.
            Map<String, Object> map = new HashMap<>();
            map.put("classCode", 10000);
            map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
            map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            RefreshServer.getInstance().vicePosRefresh(map);
            EventBus.getDefault().post("Refresh", "vice_refresh_table");
            EventBus.getDefault().post("table", "refresh_online_order"); //更新线上订单
            return JSON.toJSONString(new PayOrderResult(true, StringXmlUtil.getInstance().getString(R.string.main_save_order_success), orderAction.getOrder()));
        } else {
            // On failure, the service's own description is passed back together with its order.
            return JSON.toJSONString(new PayOrderResult(false, orderAction.getDesc(), orderAction.getOrder()));
        }
    }

    /**
     * 创建收款详情
     */
    public static OrderPayDetailEty createPayDetail(String orderNum, String tradeNo, int payStatus, int payModel,
                                                    String payCode, String payName, String payOrderNum,
                                                    double totalFee, double totalPrices, double totalPay,
                                                    double backPay, double promotionPrice,
                                                    double thirdPromotionFee, double payPlatformPromotionFee,
                                                    String companyDebtorUuid, String onAccountTargetUuid,
                                                    int quantity, double couponDenomination, String customUuid,
                                                    String customName, String isFixedCode, long orderDate, Date payItemDate,
                                                    int tradeType) {
        // The shop, store and machine ids are parsed from the current config and shopper detail,
        // so the record always belongs to this device at the time of the call.
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        ConfigXml xml = BaseApp.getInstance().getConfigXml();

        OrderPayDetailEty payDetail = new OrderPayDetailEty();


        payDetail.setShop_id(NumberUtil.parseInt(xml.getShopperId()));
        payDetail.setStore_id(NumberUtil.parseInt(shopperDetail.getShopper_id()));
        payDetail.setMachine_id(NumberUtil.parseInt(xml.getMachineId()));
        payDetail.setOrder_num(orderNum);
        payDetail.setPay_order_num(payOrderNum);
        payDetail.setTrade_no(tradeNo);
        payDetail.setPay_model(payModel);
        payDetail.setPay_code(payCode);
        payDetail.setPay_name(payName);
        
        payDetail.setCustom_id(customUuid);
        payDetail.setCustom_name(customName);
        payDetail.setJob_num(xml.getWorkerNum());
        // The guide job number is always blank and the delete flag always 0. The job number comes
        // from the config's worker number, not from a parameter.
        payDetail.setGuid_job_num("");
        payDetail.setTotal_fee(totalFee);
        payDetail.setTotal_prices(totalPrices);
        payDetail.setTotal_pay(totalPay);
        payDetail.setBack_pay(backPay);
        payDetail.setQuantity(quantity);
        payDetail.setCoupon_denomination(couponDenomination);
        payDetail.setPromotion_price(promotionPrice);
        payDetail.setPayPlatform_promotion_fee(payPlatformPromotionFee);
        payDetail.setThird_promotion_fee(thirdPromotionFee);
        payDetail.setPay_status(payStatus);
        // The isFixedCode string is parsed with NumberUtil into the system-pay flag.
        payDetail.setIs_system_pay(NumberUtil.parseInt(isFixedCode));
        payDetail.setPay_type(tradeType);
        payDetail.setDelete(0);
        payDetail.setOn_account_target_uuid(onAccountTargetUuid);
        payDetail.setCompany_debtor_uuid(companyDebtorUuid);
        // Dates are stored as millisecond strings. Example: orderDate 1000 is stored as "1000".
        payDetail.setOrder_date(String.valueOf(orderDate));
        // Pay and create times use payItemDate when given and the current time otherwise. The
        // modify time below is always the current time.
        if (payItemDate != null) {
            payDetail.setPay_time(String.valueOf(payItemDate.getTime()));
            payDetail.setCreate_time(String.valueOf(payItemDate.getTime()));
        } else {
            payDetail.setPay_time(String.valueOf(System.currentTimeMillis()));
            payDetail.setCreate_time(String.valueOf(System.currentTimeMillis()));
        }

        payDetail.setModify_time(String.valueOf(System.currentTimeMillis()));
        return payDetail;
    }

    /**
     * 上锁或解锁
     */
    public static String updateLockStatus(String orderNum, int status) {
        // Existence is checked first so a missing order gets the order-empty message. The order
        // returned on success is the copy read before the lock status changed.
        Order order = OrderActionService.getInstance().findOrderInfoOnly(orderNum);
        if (order == null) {
            return JSON.toJSONString(new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_order_empty)));
        }

        boolean result = IManager.ManagerFactory.getService(OrderBiz.class).updateOrderLockStatus(orderNum, status);
        if (result) {
            return JSON.toJSONString(new PayOrderResult(true, StringXmlUtil.getInstance().getString(R.string.main_setting_success), order));
        } else {
            return JSON.toJSONString(new PayOrderResult(false, StringXmlUtil.getInstance().getString(R.string.main_operate_failed)));
        }
    }

    /**
     * 检查是否还有未上传订单
     */
    public static void checkOrder() {
        // classCode 20001 with code 3000 asks the other machine for its list of order extends that
        // are not yet uploaded.
        Map<String, Object> map = new HashMap<>();
        map.put("classCode", 20001);
        map.put("code", 3000);

        ServiceFactory.findApiService(ViceMachineService.class)
                .operateOrder(map)
                .map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String s) {
                        // Gson parses the reply as a list. A null result, or a reply that is not a
                        // JSON array such as "{}", counts as 0.
                        Type type = new TypeToken<List<OrderExtend>>() {}.getType();
                        List<OrderExtend> orderExtendList = null;
                        try {
                            orderExtendList = DBAppication.gson.fromJson(s, type);
                            if (orderExtendList == null) return 0;
                            return orderExtendList.size();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        // A toast appears only when the count is positive. Failures are ignored.
                        if (integer != null && integer > 0) {
                            ToastUtil.showShort(String.format(Locale.getDefault(), StringXmlUtil.getInstance().getString(R.string.main_have_un_upload_order_with_num), integer));
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }
}
