/*
 * Sends refund requests for orders to the remote pay API and, when the server reports success,
 * updates the local order data and posts receipt print events. refundOrderNew4Order rejects orders
 * that have an extend record and then hands off to refundOrderNew. refundOrderNew builds the
 * business payload, calls getPosRefundNew, turns any failed or null result into an ApiException,
 * and then picks one of two post-refund paths. One path is refundSuccessSaveAndPrint4KoubeiPrePay,
 * for a full refund on an order with outer support id 101; the other is
 * refundSuccessSaveOrderAndPrint, for everything else. reverseRefundOrderNew sends the same
 * request method but returns the raw result without touching local data. The only shared state is
 * two helper models that are created on first use and then reused by later calls on the same
 * instance.
 */
package com.ixdenex.order.inner.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RefundOrder;
import com.ixdenex.base.bean.RefundResultBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.PayApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.KoubeiOrderPrintTaskBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.ReverseCheckOutBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.koubei.KoubeiOrderModel;
import com.ixdenex.koubei.KoubeiPrintModel;
import com.ixdenex.koubei.KoubeiTableHelper;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.KoubeiOrderPrintTask;
import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.ReverseCheckout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Every public method returns an RxJava Observable whose request building and database work run
 * inside operators, so nothing happens until a caller subscribes.
 */
public class RefundOrderModel {

    /**
     * Created on demand by both post-refund methods when still null, then reused by later calls on
     * this instance.
     */
    KoubeiOrderModel koubeiModel;

    /**
     * Created only by the prepay post-refund path before its chain is built; that chain reads the
     * online print config from it and asks it for the per-order print value.
     */
    KoubeiPrintModel printModel;

    /**
     * 全单退款，单品退菜，整桌协议退款
     *
     * @param order
     */
    public Observable<Boolean> refundOrderNew4Order(Order order, String orderNum, String buyerEmail, String pwd, int type, String reason, String refundFee) {
        // All arguments are packed into one RefundParam so the same object flows through the guard
        // and into refundOrderNew. The guard reads the order number from the Order itself, so
        // order must be non-null here.
        return Observable.just(new RefundParam(order, orderNum, buyerEmail, pwd, type, reason, refundFee))
                .filter(new Func1<RefundParam, Boolean>() {
                    @Override
                    public Boolean call(RefundParam orderParam) {
                        // An existing extend record for this order number blocks the refund. The
                        // filter throws instead of returning false, so subscribers get onError
                        // with the message rather than an empty completion.
                        if (IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtendByOrderNum(orderParam.getOrder().getOrderNum()) != null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_one_point_upload_order));
                        }
                        // false is never returned, so the filter acts only as a guard that either
                        // passes the single param or fails the stream.
                        return true;
                    }
                }).flatMap(new Func1<RefundParam, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(RefundParam orderParam) {
                        // refundOrderNew returns a raw Observable; its single true value is what
                        // this chain emits as Boolean.
                        return refundOrderNew(orderParam);
                    }
                });
    }

    /**
     * Sends one refund and, on success, applies it locally. A rejected request, a null result or
     * an unsuccessful result all reach the subscriber as onError, never as false.
     */
    public Observable refundOrderNew(RefundParam param) {
        // This check runs before any network call. For example, an order with outer support id 101
        // and a refund fee of "0" or "-5" fails at once with the no-refund-needed message.
        if (param.getOrder() != null && param.getOrder().getOuterSupportId() == 101L
                && NumberUtil.parseDouble(param.getRefundFee()) <= 0) {
            return Observable.error(new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_un_need_refund_koubei_order)));
        }

        // The request is built inside flatMap, so the timestamp, the today check and the database
        // lookups happen at subscription time rather than when the Observable is created.
        return Observable.just(param)
                .flatMap(param1 -> {
                    // bizMap is the business payload serialized into biz_content; map holds the
                    // outer envelope fields of the call.
                    Map<String, Object> bizMap = new HashMap<>();

                    Map<String, Object> map = new HashMap<>();
                    // With an Order, both the number and the operator job number come from it.
                    // Otherwise the standalone order number is sent, and the buyer email field is
                    // sent as refund_job_num.
                    if (param1.getOrder() != null) {
                        bizMap.put("order_num", param1.getOrder().getOrderNum());
                        bizMap.put("refund_job_num", param1.getOrder().getEmployeeJobNum());
                    } else {
                        bizMap.put("order_num", param1.getOrderNum());
                        bizMap.put("refund_job_num", param1.getBuyer_email());
                    }
                    bizMap.put("shopper_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
                    bizMap.put("password", param1.getPwd());
                    bizMap.put("refund_reason", param1.getReson());
                    bizMap.put("machine_id", BaseApp.getInstance().getConfigXml().getMachineId());
                    // Sends 1 when the order date is not today and 0 for today's orders. The same
                    // today test later decides whether the local order's pay status changes after
                    // the refund.
                    bizMap.put("create_refund_order", !DateUtils.isToday(new Date(param1.getOrder().getOrderDate())) ? 1 : 0);
                    bizMap.put("invoke_source", 1301);
                    bizMap.put("version", "100");
                    String payOrderNum = param1.getPayOrderNum();
                    // pay_order_num is sent only when it is non-empty and differs from the order
                    // number. For example, order "A1" with pay order "A1" omits it, while pay
                    // order "A1-2" includes it.
                    if (!TextUtils.isEmpty(payOrderNum) && !TextUtils.equals((param1.getOrder() != null ? param1.getOrder().getOrderNum() : param1.getOrderNum()), payOrderNum))
                        bizMap.put("pay_order_num", payOrderNum);//如果payOrderNum为空，则表示没有使用多次支付
                    //是否保存退款详情标志
                    bizMap.put("is_save_order_pay_detail", param1.getIs_save_order_pay_detail());


                    String refund_mode = ""; //退款方式  //是否为部分退款
                    double parseDouble = NumberUtil.parseDouble(param1.getRefundFee());  //退款总金额
                    // For pay model 20 the payload gets refund_type 1, and the configured worker
                    // number replaces the refund_job_num put above, because a later put on the
                    // same HashMap key wins.
                    if (param1.getOrder() != null && param1.getOrder().getPayModel() == 20) {
                        bizMap.put("refund_type", 1);//欠账

                        bizMap.put("refund_job_num", BaseApp.getInstance().getConfigXml().getWorkerNum());//设置默认操作员号码
                    }
                    // pay_model and pay_code are read from the Order on every type, so this path
                    // needs getOrder() to be set even when an order number was also given.
                    bizMap.put("pay_model", param1.getOrder().getPayModel());
                    bizMap.put("pay_code", param1.getOrder().getPayCode());

                    // refund_mode stays empty for a full refund and becomes "1" for a partial one.
                    // Each refund type decides this in its own way below.
                    if (2 == param1.getType()) {//如果是单品退菜
                        //根据订单实付金额与退款总金额对比
                        if (!TextUtils.isEmpty(param1.getOrderNum())) {
                            OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                            Order dbOrder = orderBiz.findOrderByOrderNum(param1.getOrderNum());
                            // Single-item refunds compare the stored order's total with the
                            // requested fee. A total of 50.00 with a fee of 12.00 marks the refund
                            // partial, while a fee of 50.00 leaves refund_mode empty; a missing
                            // number or missing stored order also leaves it empty.
                            if (dbOrder != null && !DoubleUtil.equals(dbOrder.getTotalPrices(), parseDouble)) {
                                refund_mode = "1";//是部分退款
                            }
                        }
                    } else if (1 == param1.getType()) {//一键退款

                    } else {
                        Order order = param1.getOrder();
                        // Other types fall back to loading the order by number when no Order
                        // object was passed; if neither yields an order, refund_mode stays empty.
                        if (order == null && !TextUtils.isEmpty(param1.getOrderNum())) {
                            OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                            order = orderBiz.findOrderByOrderNum(param1.getOrderNum());
                        }

                        if (order != null) {

                            if (order.getOuterSupportId() == 101L) {//支付宝单独处理逻辑
                                // For outer support id 101 the fee is compared with the original
                                // price rather than the total, and earlier refunds are not
                                // counted.
                                if (!DoubleUtil.equals(order.getOriginalPrice(), parseDouble)) {
                                    refund_mode = "1";
                                }
                            } else {
                                //退款总金额要加上当前退款单内的历史退款金额
                                double temp = DoubleUtil.add(order.getRefundFee(), parseDouble);
                                // Other orders count earlier refunds too. With a total of 100 and
                                // 30 already refunded, a fee of 70 sums to 100 and is full, while
                                // a fee of 40 sums to 70 and is marked partial.
                                if (!DoubleUtil.equals(order.getTotalPrices(), temp)) {
                                    refund_mode = "1";
                                }
                            }
                        }
                    }
                    bizMap.put("refund_mode", refund_mode);
                    bizMap.put("refund_fee", param1.getRefundFee());
                    // The reason code is sent alongside the free-text reason put earlier.
                    bizMap.put("refund_reason_code", param1.getResonEnum());

                    // out_request_no is the current time in milliseconds as a string, taken when
                    // the request is built.
                    map.put("out_request_no", String.valueOf(System.currentTimeMillis()));
                    map.put("method", "blibao.trade.refund");
                    map.put("biz_content", JSON.toJSONString(bizMap));

                    // The API is looked up with an explicit Gson converter and the method name;
                    // reverseRefundOrderNew uses the single-argument lookup instead.
                    GsonConverterFactory convertFactory = GsonConverterFactory.create();
                    PayApiService request = ServiceFactory.findApiService(PayApiService.class, convertFactory, "getPosRefundNew");
                    return request.getPosRefundNew(map);
                }).filter(result -> {
                    // A null response becomes the generic request-failed error instead of passing
                    // a null into the next step.
                    if (result == null) {
                        throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_request_failed));
                    }
                    if (result.isSuccess() == true) {
                        return true;
                    }

                    // On failure the more specific sub_msg is preferred and msg is the fallback,
                    // so the error text depends on which field the server filled.
                    if (!TextUtils.isEmpty(result.getSub_msg())) {
                        throw new ApiException(result.getSub_msg());
                    } else {
                        throw new ApiException(result.getMsg());
                    }

                }).flatMap(result -> {
                    // A full refund is detected here by comparing strings, so the fee must match
                    // String.valueOf of the original price exactly. For example, "25.0" matches
                    // 25.0, but "25" does not and goes down the general path.
                    if (param.getOrder() != null && param.getOrder().getOuterSupportId() == 101L
                            && TextUtils.equals(param.getRefundFee(), String.valueOf(param.getOrder().getOriginalPrice()))) {//全单退走预点单退款处理，其他走普通退款处理
                        return refundSuccessSaveAndPrint4KoubeiPrePay(param.getOrder(), param.getReson(), result);
                    } else {
                        return refundSuccessSaveOrderAndPrint(param, result);
                    }
                });
    }

    /**
     * Builds the same refund request as refundOrderNew but has no order-number fallback, no
     * partial-refund detection, no success check and no local updates. The caller receives the raw
     * HttpResult and must act on it itself.
     */
    public Observable<HttpResult<RefundResultBean>> reverseRefundOrderNew(RefundParam param) {
        return Observable.just(param)
                .flatMap(param1 -> {
                    Map<String, Object> bizMap = new HashMap<>();

                    Map<String, Object> map = new HashMap<>();
                    bizMap.put("order_num", param1.getOrderNum());
                    bizMap.put("refund_job_num", param1.getBuyer_email());
                    bizMap.put("shopper_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
                    bizMap.put("password", param1.getPwd());
                    bizMap.put("refund_reason", param1.getReson());
                    bizMap.put("machine_id", BaseApp.getInstance().getConfigXml().getMachineId());
                    bizMap.put("invoke_source", 1301);
                    bizMap.put("version", "100");
                    // Sent without the emptiness and equality check that refundOrderNew applies
                    // before adding this key.
                    bizMap.put("pay_order_num", param1.getPayOrderNum());
                    //是否保存退款详情标志
                    bizMap.put("is_save_order_pay_detail", param1.getIs_save_order_pay_detail());

                    if (param1.getOrder() != null && param1.getOrder().getPayModel() == 20) {//如果是虚拟支付,则按欠账退款
                        bizMap.put("pay_model", 20);//欠账
                        bizMap.put("refund_type", 1);//欠账
                        bizMap.put("refund_job_num", BaseApp.getInstance().getConfigXml().getWorkerNum());//设置默认操作员号码
                    }

                    // refund_mode is always empty on this path, so the server gets no
                    // partial-refund hint from the client.
                    String refund_mode = ""; //退款方式  //是否为部分退款
                    bizMap.put("refund_mode", refund_mode);
                    bizMap.put("refund_fee", param1.getRefundFee());
                    bizMap.put("refund_reason_code", param1.getResonEnum());

                    map.put("out_request_no", String.valueOf(System.currentTimeMillis()));
                    map.put("method", "blibao.trade.refund");
                    map.put("biz_content", JSON.toJSONString(bizMap));

                    // Uses the default API lookup, without the converter factory and method name
                    // passed in refundOrderNew.
                    return ServiceFactory.findApiService(PayApiService.class).getPosRefundNew(map);
                });
    }

    /**
     * Applies a successful refund locally. It first stores any refund order the server returned,
     * then updates the original order according to the refund type and posts a refund receipt
     * print event. It emits true when done; local save failures are only printed.
     */
    private Observable<Boolean> refundSuccessSaveOrderAndPrint(RefundParam param, HttpResult<RefundResultBean> refundMoreSuccess) {
        if (koubeiModel == null) {
            koubeiModel = new KoubeiOrderModel(BaseApp.getInstance());
        }
        return Observable.just(param)
                .map(new Func1<RefundParam, Boolean>() {
                    @Override
                    public Boolean call(RefundParam orderParam) {
                        /**
                         * 退款接口返回退款单数据时，将退款单保存到本地
                         */
                        if (refundMoreSuccess.getData() != null && !TextUtils.isEmpty(refundMoreSuccess.getData().getRefund_order())) {
                            String refund_order = refundMoreSuccess.getData().getRefund_order();
                            if (!TextUtils.isEmpty(refund_order)) {
                                RefundOrder order = DBAppication.gson.fromJson(refund_order, RefundOrder.class);
                                if (order != null) {
                                    if (order.getOrder() != null) {
                                        RefundOrder.OrderBean bean = order.getOrder();
                                        // The server's refund order is copied into a new local
                                        // Order with order type 6, pay status 1 and print flag 4.
                                        // refundOrderNum links it to the original order's number.
                                        Order refundOrder = new Order();
                                        refundOrder.setOrderSeq(BaseApp.getInstance().createOrderSeq(false));
                                        refundOrder.setIsOut(bean.getIs_out());
                                        refundOrder.setRefundOrderNum(orderParam.getOrder().getOrderNum());//把原单号传给退款单
                                        refundOrder.setDbStatus(OrderUtil.dbStatus);
                                        refundOrder.setOriginalPrice(bean.getOriginal_price());
                                        refundOrder.setIsDiscount(bean.getIs_discount());
                                        refundOrder.setPayModel(bean.getPay_model());
                                        refundOrder.setTotalPrices(bean.getTotal_prices());
                                        refundOrder.setIsRid(bean.getIs_rid());
                                        refundOrder.setPayTime(bean.getPay_time());
                                        refundOrder.setBackNoPay(bean.getBack_no_pay());
                                        refundOrder.setDiscountAmount(bean.getDiscount_amount());
                                        refundOrder.setPayStatus(1);
                                        refundOrder.setIsPrint(4);
                                        refundOrder.setUploadStatus("1");
                                        refundOrder.setOrderDate(bean.getOrder_date());
                                        refundOrder.setMix_state(bean.getMix_state());
                                        refundOrder.setTotalPay(bean.getTotal_pay());
                                        refundOrder.setOrderType(6);
                                        refundOrder.setOrderNum(bean.getOrder_num());
                                        refundOrder.setShopperId(String.valueOf(bean.getShopp_id()));
                                        refundOrder.setStoreId(bean.getStore_id());
                                        refundOrder.setPayPlatformPromotionFee(bean.getPay_platform_promotion_fee());
                                        refundOrder.setThirdPromotionFee(bean.getThird_promotion_fee());
                                        refundOrder.setRidPrice(bean.getRid_price());
                                        refundOrder.setBackPay(bean.getBack_pay());
                                        // The item and pay-detail lists from the server are
                                        // converted by the two helpers below, which iterate each
                                        // list as given.
                                        refundOrder.setItems(getItems(bean.getItems(), refundOrder.getOrderNum()));
                                        refundOrder.setPayDetails(getOrderPayDetails(bean.getBox_order_pay_detail()));

                                        // Items and pay details are saved before the refund order
                                        // itself. Any exception is printed and swallowed, so a
                                        // failed save does not stop the original order from being
                                        // updated below.
                                        try {
                                            //保存本地
                                            IManager.ManagerFactory.getService(ItemBiz.class).insertOrReplaceInTx(refundOrder.getItems());
                                            OrderPayDetailBiz biz = IManager.ManagerFactory.getService(OrderPayDetailBiz.class);
                                            biz.batchSavePayDetail(refundOrder.getPayDetails());
                                            IManager.ManagerFactory.getService(OrderBiz.class).saveOrUpdateOrder(refundOrder);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // Single-item refunds look up the standalone order number; every other
                        // type uses the number of the passed Order.
                        String orderNum = (2 == orderParam.getType() ? orderParam.getOrderNum() : orderParam.getOrder().getOrderNum());
                        OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
                        Order dbOrder = orderBiz.findOrderByOrderNum(orderNum);
                        // A single-item refund with no local order ends here with true, and no
                        // receipt is printed.
                        if (dbOrder == null && 2 == orderParam.getType()) {//单品退菜时本地找不到订单，直接返回
                            return true;
                        } else {
                            //退款成功
                            /*******************一键退款********************/
                            if (1 == orderParam.getType()) {
                                // Type 1 sets pay status 4 and is_check 0 only on today's orders;
                                // an older order is saved unchanged.
                                if (dbOrder != null) {
                                    //当日订单和过往订单修改状态逻辑
                                    if (DateUtils.isToday(new Date(orderParam.getOrder().getOrderDate()))) {
                                        dbOrder.setPayStatus(4);
                                        dbOrder.setIs_check(0);
                                    }
                                    orderBiz.saveOrUpdateOrder(dbOrder);
                                }


                                /************************无核逆向退款**********************/
                                ReverseCheckout info = new ReverseCheckout();
                                // A ReverseCheckout record with state 0 is written for every type
                                // 1 refund, whether or not a local order was found. It holds the
                                // original total, pay model, source id and the whole passed Order
                                // serialized as JSON.
                                info.setCreateTime(new Date());
                                info.setEmployeeJobNum("");
                                info.setOrderNum(orderParam.getOrder().getOrderNum());
                                info.setReal_order_num(com.ixdenex.tablet.utils.OrderUtil.getRealOrderNum(orderParam.getOrder().getOrderNum()));
                                info.setState(0);
                                info.setRefundReason(orderParam.getReson());
                                info.setShopperId(Integer.valueOf(BaseApp.getInstance().getShopperDetail().getShopper_id()));
                                info.setOriginalPrice(orderParam.getOrder().getTotalPrices());
                                info.setOldPayModel(orderParam.getOrder().getPayModel());
                                info.setSource(orderParam.getOrder().getOuterSupportId());
                                info.setJsonOriginalOrder(JSON.toJSONString(orderParam.getOrder()));

                                if (PayOrderUtil.isUnityPay(orderParam.getOrder().getPayModel())) {
                                    info.setType(0);
                                } else {
                                    info.setType(1);
                                }

                                // Failure to save the reverse record is printed and ignored, so
                                // the method still emits true.
                                try {//保存无核逆向信息
                                    ReverseCheckOutBiz reverseCheckOutBiz = IManager.ManagerFactory.getService(ReverseCheckOutBiz.class);
                                    reverseCheckOutBiz.saveReverseCheckout(info);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            } else if (2 == orderParam.getType()) {
                                double parseDouble = NumberUtil.parseDouble(orderParam.getRefundFee());
                                //单品退菜
                                if (dbOrder != null) {
                                    // Pay status becomes 4 only when this fee equals what was
                                    // still unrefunded and the order is from today. For example, a
                                    // total of 80 with 30 refunded and a fee of 50 qualifies,
                                    // while a fee of 20 does not.
                                    if (DoubleUtil.equals(dbOrder.getTotalPrices() - dbOrder.getRefundFee(), parseDouble)
                                            && DateUtils.isToday(new Date(orderParam.getOrder().getOrderDate()))) {
                                        dbOrder.setPayStatus(4);
                                    }
                                    dbOrder.setNote(orderParam.getReson());
                                    // The cumulative refund prefers the server's refund fee.
                                    // Without server data, this fee is added to the stored amount,
                                    // for example 30 + 50 = 80.
                                    dbOrder.setRefundFee(refundMoreSuccess.getData() != null ? refundMoreSuccess.getData().getDoubleRefundFee()
                                            : DoubleUtil.maybe(DoubleUtil.add(dbOrder.getRefundFee(), parseDouble)));
                                    orderBiz.saveOrUpdateOrder(dbOrder);
                                    //退款是实际应退金额
                                    dbOrder.setTempRefundFee(refundMoreSuccess.getData() != null ? refundMoreSuccess.getData().getDoubleSendBackFee() : parseDouble);
                                    RefundReceiptPrintEvent event = new RefundReceiptPrintEvent(dbOrder);
                                    EventBus.getDefault().post(event, "print_new_client");
                                }
                            } else {
                                //退款金额优先取退款接口返回值
                                double refundFee = (refundMoreSuccess.getData() != null && orderParam.getOrder().getOuterSupportId() == 101L) ?
                                        refundMoreSuccess.getData().getDoubleSendBackFee()
                                        : (refundMoreSuccess.getData() != null && orderParam.getOrder().getOuterSupportId() != 103L) ?
                                        refundMoreSuccess.getData().getDoubleRefundFee()
                                        : orderParam.getOrder() != null && orderParam.getOrder().getOuterSupportId() != 103L ?
                                        DoubleUtil.maybe(DoubleUtil.add(orderParam.getOrder().getRefundFee(), NumberUtil.parseDouble(orderParam.getRefundFee())))
                                        : DoubleUtil.maybe(NumberUtil.parseDouble(orderParam.getRefundFee()));

                                // refundFee above is chosen in this order: with server data and id
                                // 101, the send-back fee; with data and any id except 103, the
                                // server refund fee; without data and an id other than 103, the
                                // previous refund plus this fee; otherwise this fee alone. For id
                                // 103 every refund is treated as full.
                                boolean isAllRefund; //是否为全单退
                                if (orderParam.getOrder().getOuterSupportId() == 101L) {
                                    isAllRefund = DoubleUtil.equals(refundFee, orderParam.getOrder().getOriginalPrice());
                                } else if (orderParam.getOrder().getOuterSupportId() == 103L) {
                                    isAllRefund = true;
                                } else {
                                    isAllRefund = DoubleUtil.equals(refundFee, orderParam.getOrder().getTotalPrices());
                                }

                                // A full refund frees the table, marks the items as returned and
                                // prints a receipt. A partial refund only updates the note and
                                // refund amounts, then prints.
                                if (isAllRefund) {

                                    //全单退时重置订单所在桌台
                                    DiningArea diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTableByOrderNum(orderParam.getOrder().getOrderNum());
                                    // Only a table that is found for the order and is not in state
                                    // 0 is reset, set back to state 0 and unstored, then saved.
                                    if (diningArea != null && diningArea.getState() != 0) {
                                        DiningAreaActionService.getInstance().resetDiningArea(diningArea);
                                        diningArea.setState(0);
                                        diningArea.setStore(false);

                                        IManager.ManagerFactory.getService(DiningTableBiz.class).updateTable(diningArea);
                                    }

                                    // When the order is not in the local database, the passed
                                    // Order is used instead and nothing is written back, so only
                                    // the printed receipt reflects the refund.
                                    boolean isExsitOrder = true;
                                    if (dbOrder == null) {
                                        dbOrder = orderParam.getOrder();
                                        isExsitOrder = false;
                                    }
                                    if (dbOrder != null) {

                                        if (DateUtils.isToday(new Date(orderParam.getOrder().getOrderDate()))) {
                                            dbOrder.setPayStatus(4);
                                        }

                                        // For id 103 the printed amount is refundFee; for other
                                        // ids it is the server's send-back fee, or the requested
                                        // fee when there is no data.
                                        if (103 == dbOrder.getOuterSupportId()) {
                                            dbOrder.setTempRefundFee(refundFee);
                                        } else {
                                            //退款是实际应退金额
                                            dbOrder.setTempRefundFee(refundMoreSuccess.getData() != null ? refundMoreSuccess.getData().getDoubleSendBackFee() : NumberUtil.parseDouble(orderParam.getRefundFee()));
                                        }
                                        dbOrder.setRefundFee(refundFee);

                                        List<Item> itemList;
                                        // A stored order reloads its items from ItemBiz, passing
                                        // whether its dbStatus equals OrderUtil.dbStatus. An order
                                        // that is not stored uses the items it already holds.
                                        if (isExsitOrder) {
                                            itemList = IManager.ManagerFactory.getService(ItemBiz.class)
                                                    .findAllItemByOid(dbOrder.get_id(), dbOrder.getOrderNum(),
                                                            dbOrder.getDbStatus() == OrderUtil.dbStatus ? true : false);
                                            dbOrder.setItems(itemList);
                                        } else {
                                            itemList = dbOrder.getItems();
                                        }
                                        dbOrder.setNote(!TextUtils.isEmpty(orderParam.getReson()) ? orderParam.getReson() : "");
                                        dbOrder.setIsPrint(0); //将订单打印状态改为0
                                        dbOrder.setIsTransFerPrint(0);

                                        //退菜的跟单状态修改
                                        if (DateUtils.isToday(new Date(orderParam.getOrder().getOrderDate()))) {
                                            // Only for today's orders, each item whose print flag
                                            // is not 3 gets print flags 0, the refund text
                                            // wrapping its property description, a return mark and
                                            // a return time. Each item is saved on its own, and
                                            // only when the order is stored.
                                            for (Item item : itemList) {
                                                if (item.getIsPrint() != 3) {//跳过打印状态为3的菜品
                                                    item.setIsPrint(0);
                                                    item.setIsTransFerPrint(0);
                                                    item.setPropdesc(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_refund_meal_with_reason, TextUtils.isEmpty(item.getPropdesc()) ? "" : item.getPropdesc()));
                                                    item.setIsBack(1);
                                                    item.setReturnTime(System.currentTimeMillis());
                                                    if (isExsitOrder) {
                                                        try {
                                                            IManager.ManagerFactory.getService(ItemBiz.class).saveItem(item);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The updated list is attached again so the print event
                                        // carries the changed items.
                                        dbOrder.setItems(itemList);
                                        if (isExsitOrder) {
                                            orderBiz.saveOrUpdateOrder(dbOrder);
                                        }
                                        // Posted with the print_new_client tag; the receipt is
                                        // printed by whichever subscriber listens on that tag.
                                        RefundReceiptPrintEvent event = new RefundReceiptPrintEvent(dbOrder);
                                        EventBus.getDefault().post(event, "print_new_client");
                                    }
                                } else {

                                    // For a partial refund, the stored order gets the note and
                                    // cumulative refund. The passed Order is updated separately
                                    // and used for the receipt, so a receipt is printed even when
                                    // no stored order exists.
                                    if (dbOrder != null) {
                                        dbOrder.setNote(orderParam.getReson());
                                        dbOrder.setRefundFee(refundFee);

                                        orderBiz.saveOrUpdateOrder(dbOrder);
                                    }
                                    // Uses the same printed-amount rule as the full-refund branch:
                                    // refundFee for id 103, otherwise the send-back fee or the
                                    // requested fee.
                                    double tempRefundFee = 103L == orderParam.getOrder().getOuterSupportId() ? refundFee
                                            : (refundMoreSuccess.getData() != null ? refundMoreSuccess.getData().getDoubleSendBackFee() : NumberUtil.parseDouble(orderParam.getRefundFee()));
                                    orderParam.getOrder().setNote(orderParam.getReson());
                                    orderParam.getOrder().setTempRefundFee(tempRefundFee);
                                    orderParam.getOrder().setRefundFee(refundFee);
                                    RefundReceiptPrintEvent event = new RefundReceiptPrintEvent(orderParam.getOrder());
                                    EventBus.getDefault().post(event, "print_new_client");
                                }
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Converts each server pay-detail bean into one local entity, keeping the list order. Each
     * entity is marked paid with pay status 1, and its date and time values are turned into
     * strings with String.valueOf.
     */
    private List<OrderPayDetailEty> getOrderPayDetails(List<RefundOrder.OrderBean.BoxOrderPayDetailBean> details) {
        List<OrderPayDetailEty> orderPayDetailEties = new ArrayList<>();
        for (RefundOrder.OrderBean.BoxOrderPayDetailBean detail : details) {
            OrderPayDetailEty payDetailEty = new OrderPayDetailEty();
            payDetailEty.setOrder_num(detail.getOrder_num());
            payDetailEty.setPay_model(detail.getPay_model());
            payDetailEty.setTotal_fee(detail.getTotal_fee());
            payDetailEty.setTotal_pay(detail.getTotal_pay());
            payDetailEty.setTotal_prices(detail.getTotal_prices());
            payDetailEty.setPayPlatform_promotion_fee(detail.getPayPlatform_promotion_fee());
            payDetailEty.setThird_promotion_fee(detail.getThird_promotion_fee());
            payDetailEty.setPay_status(1);
            payDetailEty.setOrder_date(String.valueOf(detail.getOrder_date()));
            payDetailEty.setPay_time(String.valueOf(detail.getPay_time()));
            payDetailEty.setRefund_pay_order_num(detail.getRefund_pay_order_num());
            payDetailEty.setPay_type(detail.getPay_type());
            payDetailEty.setIs_system_pay(detail.getIs_system_pay());
            payDetailEty.setSubject(detail.getSubject());
            payDetailEty.setPay_order_num(detail.getPay_order_num());
            payDetailEty.setCreate_time(String.valueOf(detail.getCreate_time()));
            payDetailEty.setQuantity(detail.getQuantity());
            orderPayDetailEties.add(payDetailEty);
        }
        return orderPayDetailEties;
    }

    /**
     * 构建退款单中的items
     */
    private List<Item> getItems(List<RefundOrder.OrderBean.ItemsBean> itemsBeen, String orderNum) {
        // Each server item becomes a local Item tied to the given order number, with the current
        // time as its return time; fields that are not copied keep Item's defaults.
        List<Item> items = new ArrayList<>();
        for (RefundOrder.OrderBean.ItemsBean itemsBean : itemsBeen) {
            Item item = new Item();
            item.setOriginalPrice(itemsBean.getOriginal_price());
            item.setBuyPrice(itemsBean.getBuy_price());
            item.setBuyConut(itemsBean.getBuy_count());
            item.setGoodsId(itemsBean.getGoods_id());
            // The caller passes the refund order's own number here, not the original order's
            // number.
            item.setOrderNum(orderNum);
            item.setGoodsImg(itemsBean.getGoods_img());
            item.setType(itemsBean.getType());
            item.setPropdesc(itemsBean.getProp_desc());
            item.setGoodsDesc(itemsBean.getGoods_desc());
            item.setNum(itemsBean.getNum());
            item.setGoodsName(itemsBean.getGoods_name());
            item.setPropPrice(itemsBean.getProp_price());
            item.setIsWeight(itemsBean.getIs_weight());
            item.setIsBack(itemsBean.getIs_back());
            item.setReturnTime(System.currentTimeMillis());
            item.setReturnTime(System.currentTimeMillis());
            item.setItemGuid(itemsBean.getItem_guid());
            items.add(item);
        }
        return items;
    }

    /**
     * Handles a full refund on an order with outer support id 101. It releases the pending print
     * task, deletes the pre-order and updates its table, marks the order and its items refunded,
     * then prints according to the online print config. It completes without emitting when the
     * order is null or the refund print switch is off, so refundOrderNew's subscriber then sees no
     * value.
     */
    private Observable<Boolean> refundSuccessSaveAndPrint4KoubeiPrePay(Order order, String reson, HttpResult<RefundResultBean> refundMoreSuccess) {
        if (koubeiModel == null) {
            koubeiModel = new KoubeiOrderModel(BaseApp.getInstance());
        }
        if (printModel == null) {
            printModel = new KoubeiPrintModel();
        }
        return Observable.just(order)
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        // A null order ends the stream empty, before any task, table or database
                        // work is done.
                        return order != null;
                    }
                }).map(new Func1<Order, Order>() {
                    @Override
                    public Order call(Order order) {
                        // 释放任务
                        KoubeiOrderPrintTask task = IManager.ManagerFactory.getService(KoubeiOrderPrintTaskBiz.class).findTaskWithOrderNum(order.getOrderNum());
                        // Only a task whose print flag is still 0 is changed, to 1; an update
                        // failure is printed and ignored.
                        if (task != null && task.getIsPrint().intValue() == 0) {
                            task.setIsPrint(1);
                            try {
                                IManager.ManagerFactory.getService(KoubeiOrderPrintTaskBiz.class).updateTask(task);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 删除预点单
                        if (!TextUtils.isEmpty(order.getOrderNum()) && !TextUtils.isEmpty(order.getTableUid())) {
                            KoubeiTableHelper.getInstance().deleteOrderDetailUpdateTable(order.getOrderNum(), order.getTableUid());
                        }
                        return order;
                    }
                }).map(new Func1<Order, Order>() {
                    @Override
                    public Order call(Order dbOrder) {
                        boolean isExsitOrder = true;
                        // The database copy replaces the passed order when one exists; otherwise
                        // only the passed Order is changed in memory and nothing is saved.
                        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(dbOrder.getOrderNum());
                        if (order == null) {
                            isExsitOrder = false;
                        } else {
                            dbOrder = order;
                        }

                        if (dbOrder != null) {
                            // Pay status 4 is set whatever the order date, unlike in
                            // refundSuccessSaveOrderAndPrint, which checks for today first.
                            dbOrder.setPayStatus(4);

                            List<Item> itemList;
                            if (isExsitOrder) {
                                itemList = IManager.ManagerFactory.getService(ItemBiz.class)
                                        .findAllItemByOid(dbOrder.get_id(), dbOrder.getOrderNum(),
                                                dbOrder.getDbStatus() == OrderUtil.dbStatus ? true : false);
                                dbOrder.setItems(itemList);
                            } else {
                                itemList = dbOrder.getItems();
                            }

                            //需要将退款的总金额存到本地数据库
                            //退款是实际应退金额
                            if (refundMoreSuccess.getData() != null) {
                                dbOrder.setTempRefundFee(refundMoreSuccess.getData().getDoubleSendBackFee());
                                dbOrder.setRefundFee(refundMoreSuccess.getData().getDoubleRefundFee());
                            }
                            dbOrder.setNote(!TextUtils.isEmpty(reson) ? reson : "");
                            // Print flags are set to 4 here, while the general full-refund path
                            // resets them to 0.
                            dbOrder.setIsPrint(4);
                            dbOrder.setIsTransFerPrint(4);
                            if (isExsitOrder) {
                                IManager.ManagerFactory.getService(OrderBiz.class).saveOrUpdateOrder(dbOrder);
                            }

                            // Items are null-checked on this path and then marked as in the
                            // general full-refund path: items with print flag 3 are skipped, and
                            // the rest are saved only for a stored order.
                            if (itemList != null) {
                                for (Item item : itemList) {
                                    if (item.getIsPrint() != 3) {//跳过打印状态为3的菜品
                                        item.setIsPrint(0);
                                        item.setIsTransFerPrint(0);
                                        item.setPropdesc(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_refund_meal_with_reason, TextUtils.isEmpty(item.getPropdesc()) ? "" : item.getPropdesc()));
                                        item.setIsBack(1);
                                        item.setReturnTime(System.currentTimeMillis());
                                        if (isExsitOrder) {
                                            try {
                                                IManager.ManagerFactory.getService(ItemBiz.class).saveItem(item);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return dbOrder;
                    }
                }).filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        return order != null;
                    }
                }).filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        // 打印退款单
                        OnlinePrintConfig printConfig = printModel.getPrintConfig();
                        if (1 == printConfig.getIsTuiKuan()) {
                            if (1 == printConfig.getIsPrint()) {
                                RefundReceiptPrintEvent event = new RefundReceiptPrintEvent(order);
                                EventBus.getDefault().post(event, "print_new_client");
                            }
                            return true;
                        }
                        return false;

                    }
                }).flatMap(new Func1<Order, Observable<Integer>>() {
                               // For each order, the Integer that printModel.getIsPrint emits for
                               // its number is paired with the order. A value above 0 triggers an
                               // immediate kitchen print for the refund, and true is emitted for
                               // each Integer received.
                               @Override
                               public Observable<Integer> call(Order order) {
                                   return printModel.getIsPrint(order.getOrderNum());
                               }
                           }, new Func2<Order, Integer, Boolean>() {
                               @Override
                               public Boolean call(Order order, Integer integer) {
                                   if (integer > 0) {
                                       printModel.printKitchenRightNow4Refund(order);
                                   }
                                   return true;
                               }
                           }
                );
    }
}
