/*
 * Wraps the app's order, invoice and refund HTTP calls as RxJava Observables built on
 * ServiceFactory.findApiService. The order-query methods share one pattern. Each puts the date
 * range (formatted "yyyy-MM-dd HH:mm:ss"), classCode 20001 and an operation code into a fresh map,
 * sends it to ViceMachineService.operateOrder, and flatMaps the returned String into a Long, an
 * OrderCountsBean or a List<Order> with fastjson. The other methods hand the caller's map or
 * request body straight to the matching service method and return its Observable unchanged. The
 * class holds no state, so calls need no particular order; only getNeedUploadOrderCount reads
 * local storage instead of the network.
 */
package com.ixdenex.order.inner.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.InvoiceConfig;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.OrderCountsBean;
import com.ixdenex.base.bean.PayMsg;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.InvoiceService;
import com.ixdenex.base.net.httpapi.RefundApplicationService;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func5;

public class OrderModel {
    /**
    * get 指定时间段下的订单数量统计
    * @param startDate 2016-10-09 00:00:00
    * @param endDate 2016-10-10 00:00:00
    * */
    @Deprecated
    public Observable<OrderCountsBean> getOrdersCounts(Date startDate, Date endDate){
        // Issues five count requests, one each for orderStatus 0, 1, 3, 4 and 5. combineLatest
        // emits the first bean only after every source has emitted, and an error from any source
        // ends the whole stream. By position, status 0 feeds allOrders, 1 checkoutOrders, 3
        // unCheckoutOrders, 4 refundOrders and 5 exceptionOrders.
        return Observable.combineLatest(getOrdersCounts(startDate, endDate, 0),
                getOrdersCounts(startDate, endDate, 1),
                getOrdersCounts(startDate, endDate, 3),
                getOrdersCounts(startDate, endDate, 4),
                getOrdersCounts(startDate, endDate, 5), new Func5<Long, Long, Long, Long , Long, OrderCountsBean>() {
                    @Override
                    public OrderCountsBean call(Long allOrders, Long checkoutOrders, Long unCheckoutOrders, Long refundOrders, Long exceptionOrders) {
                        // Copies the counts in the same positional order as the sources, so
                        // reordering the combineLatest arguments would silently mislabel the
                        // counts.
                        OrderCountsBean bean = new OrderCountsBean();
                        bean.setAllOrders(allOrders);
                        bean.setCheckoutOrders(checkoutOrders);
                        bean.setUnCheckoutOrders(unCheckoutOrders);
                        bean.setRefundOrders(refundOrders);
                        bean.setExceptionOrders(exceptionOrders);
                        return bean;
                    }
                });
    }

    /**
     * get 指定时间段下的订单数量统计
     * @param startDate 2016-10-09 00:00:00
     * @param endDate 2016-10-10 00:00:00
     * @param orderStatus 订单状态
     * */
    private Observable<Long> getOrdersCounts(Date startDate, Date endDate, int orderStatus){
        Map<String, Object> map = new HashMap<>();
        // Both bounds are sent as strings at second precision, e.g. "2016-10-09 00:00:00"; the
        // service never sees the Date objects.
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("orderStatus", orderStatus);
        // classCode 20001 with code 2012 is what this request sends to get a single count. The
        // other query methods reuse classCode 20001 with different codes (2013, 1999, 2014, 2015,
        // 2022), so the code entry alone separates these requests on the shared operateOrder call.
        map.put("classCode", 20001);
        map.put("code", 2012);
        return ServiceFactory
                .findApiService(ViceMachineService.class)
                .operateOrder(map)
                .flatMap(new Func1<String, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(String s) {
                        if (TextUtils.isEmpty(s) &&
                                TextUtils.equals("{}", s)) {
                            return Observable.error(new JSONException(s));
                        }
                        // The body is treated as a bare number string, parsed by
                        // NumberUtil.parseLong and emitted as one Long.
                        return Observable.just(NumberUtil.parseLong(s));
                    }
                });
    }

    /**
     * 各种订单数量
     * */
    public Observable<OrderCountsBean> getAllOrdersCounts(Date startDate, Date endDate) {
        // Unlike the deprecated variant, this sends one request with code 2013 and no orderStatus,
        // and all counts come back in a single response.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("classCode", 20001);
        map.put("code", 2013);
        return ServiceFactory
                .findApiService(ViceMachineService.class)
                .operateOrder(map)
                .flatMap(new Func1<String, Observable<OrderCountsBean>>() {
                    @Override
                    public Observable<OrderCountsBean> call(String s) {
                        if (TextUtils.isEmpty(s) &&
                                TextUtils.equals("{}", s)) {
                            return Observable.error(new JSONException(s));
                        }
                        // fastjson maps the JSON object straight onto OrderCountsBean, so the
                        // response's field names must match the bean's properties.
                        return Observable.just(JSON.parseObject(s, OrderCountsBean.class));
                    }
                });
    }

    /**
     * 待上传的订单数量
     *
     * */
    public Observable<Integer> getNeedUploadOrderCount() {
        // The body runs at subscribe time, not when this method is called, so each subscription
        // reads storage again. Each path emits exactly one value and then completes.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // 如果是主机
                if (BaseApp.getInstance().isMain) {
                    // The count is the size of the list returned by
                    // OrderExtendBiz.findOrderExtend, obtained through IManager.ManagerFactory.
                    subscriber.onNext(IManager.ManagerFactory.getService(OrderExtendBiz.class)
                            .findOrderExtend().size());
                }else {
                    // When isMain is false, 0 is emitted without touching storage at all.
                    subscriber.onNext(0);
                }
                // Completing after the single onNext lets operators that wait for completion, such
                // as concat or toList, move on.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 订单列表查询
     * @param startDate 2016-10-09 00:00:00
     * @param endDate 2016-10-10 00:00:00
     * @param pageNo 分页之页数
     * @param orderStatus 订单状态
     * */
    public Observable<List<Order>> getOrdersList(Date startDate, Date endDate, int orderStatus, int pageNo){
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("orderStatus", orderStatus);
        map.put("classCode", 20001);
        // Code 1999 is the paged list request; pageNo picks which page is returned.
        map.put("code", 1999);
        map.put("pageNo", pageNo);
        return ServiceFactory
                .findApiService(ViceMachineService.class)
                .operateOrder(map)
                .flatMap(new Func1<String, Observable<List<Order>>>() {
                    @Override
                    public Observable<List<Order>> call(String s) {
                        if (TextUtils.isEmpty(s) &&
                                TextUtils.equals("{}", s)) {
                            return Observable.error(new JSONException(s));
                        }
                        // Each element of the JSON array becomes one Order, and the whole page is
                        // emitted as a single List item.
                        List<Order> orders = JSONObject.parseArray(s, Order.class);
                        return Observable.just(orders);
                    }
                });
    }

    /**
     * 搜索订单列表
     * @param startDate 2016-10-09 00:00:00
     * @param endDate 2016-10-10 00:00:00
     * @param pageNo 分页之页数
     * @param orderNo 订单号
     * @param orderStatus 订单状态
     * */
    public Observable<List<Order>> searchOrdersList(Date startDate, Date endDate, int orderStatus, String orderNo, int pageNo){
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        // The search term goes under the key "params". The sibling searches reuse that key for a
        // pay code or an order type, so only the code (2014 here) distinguishes what "params"
        // holds.
        map.put("params", orderNo);
        map.put("classCode", 20001);
        map.put("orderStatus", orderStatus);
        map.put("code", 2014);
        map.put("pageNo", pageNo);
        return ServiceFactory
                .findApiService(ViceMachineService.class)
                .operateOrder(map)
                .flatMap(new Func1<String, Observable<List<Order>>>() {
                    @Override
                    public Observable<List<Order>> call(String s) {
                        if (TextUtils.isEmpty(s) &&
                                TextUtils.equals("{}", s)) {
                            return Observable.error(new JSONException(s));
                        }
                        return Observable.just(JSONObject.parseArray(s, Order.class));
                    }
                });
    }


    /**
     * 支付码搜索订单
     *
     * @param startDate 2016-10-09 00:00:00
     * @param endDate 2016-10-10 00:00:00
     * @param pageNo 分页之页数
     * @param payCode 支付码
     * @param orderStatus 订单状态
     * */
    public Observable<List<Order>> searchOrdersListByPayCode(Date startDate, Date endDate, int orderStatus, String payCode, int pageNo){
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        // The pay code goes under the same "params" key, and code 2015 marks this as a pay-code
        // search.
        map.put("params", payCode);
        map.put("orderStatus", orderStatus);
        map.put("classCode", 20001);
        map.put("code", 2015);
        map.put("pageNo", pageNo);
        return ServiceFactory
                .findApiService(ViceMachineService.class)
                .operateOrder(map)
                .flatMap(new Func1<String, Observable<List<Order>>>() {
                    @Override
                    public Observable<List<Order>> call(String s) {
                        if (TextUtils.isEmpty(s) &&
                                TextUtils.equals("{}", s)) {
                            return Observable.error(new JSONException(s));
                        }
                        return Observable.just(JSONObject.parseArray(s, Order.class));
                    }
                });
    }



    /**
     * 订单类型搜索订单
     *
     * @param startDate 2016-10-09 00:00:00
     * @param endDate 2016-10-10 00:00:00
     * @param pageNo 分页之页数
     * @param orderType 订单类型
     * @param orderStatus 订单状态
     * */
    public Observable<List<Order>> searchOrdersListByPaySource(Date startDate, Date endDate, int orderStatus, Integer orderType, int pageNo){
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
        map.put("endDate", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        // Here "params" holds the Integer orderType instead of a String, and code 2022 marks this
        // request.
        map.put("params", orderType);
        map.put("orderStatus", orderStatus);
        map.put("classCode", 20001);
        map.put("code", 2022);
        map.put("pageNo", pageNo);
        return ServiceFactory
                .findApiService(ViceMachineService.class)
                .operateOrder(map)
                .flatMap(new Func1<String, Observable<List<Order>>>() {
                    @Override
                    public Observable<List<Order>> call(String s) {
                        if (TextUtils.isEmpty(s) &&
                                TextUtils.equals("{}", s)) {
                            return Observable.error(new JSONException(s));
                        }
                        return Observable.just(JSONObject.parseArray(s, Order.class));
                    }
                });
    }

    /**
     * 查询已选订单总价
     * */
    public Observable<String> doQueryTotalPrice(Map<String, Object> map) {
        // Direct pass-through: the caller builds the whole map, and the raw String response is not
        // parsed here.
        return ServiceFactory.findApiService(ViceMachineService.class).doQueryTotalPrice(map);
    }

    /**
     * 更新订单状态
     * */
    public Observable<String> getUpdateOrderStatue(Map<String, Object> map) {
        return ServiceFactory.findApiService(ScanApiService.class).getUpdateOrderStatue(map);
    }

    /**
     * 添加订单
     * */
    public Observable<String> doPostAddOrder(Map<String, String> map) {
        return ServiceFactory.findApiService(ScanApiService.class).doPostAddOrder(map);
    }

    /**
     * 更新订单
     *
     * */
    public Observable<String> updateOrder(Map<String, Object> map) {
        // Passes the caller's map to operateOrder unchanged. The query methods above add classCode
        // and code themselves, but this one adds nothing, so the map must already carry those
        // entries.
        return ServiceFactory.findApiService(ViceMachineService.class).operateOrder(map);
    }

    /**
     * 支付前保存订单
     * */
    public Observable<NanoHttpdCreateOrderParams> doSaveOrderBeforeGoToPay(Map<String, Object> map) {
        // Returns the service's NanoHttpdCreateOrderParams as is; no flatMap or error mapping is
        // added.
        return ServiceFactory.findApiService(ViceMachineService.class).doCreateOrderMain(map);
    }

    /**
     * 获取支付状态
     * */
    public Observable<PayMsg> doGetOrderPayState(Map<String, Object> map) {
        return ServiceFactory.findApiService(ScanApiService.class).doGetOrderPayState(map);
    }


    /**
     * 获取开票状态
     * */
    public Observable<HttpResult<String>> getOrderInvoiceStatus(Map<String, Object> map) {
        // The HttpResult wrapper is returned untouched, so callers unwrap and check it themselves.
        return ServiceFactory.findApiService(InvoiceService.class).getOrderInvoiceStatus(map);
    }

    /**
     * 获取开票配置信息
     *
     * */
    public Observable<HttpResult<InvoiceConfig>> getInvoiceConfig(Map<String, Object> map) {
        return ServiceFactory.findApiService(InvoiceService.class).getInvoiceConfig(map);
    }

    /**
     * 开票
     *
     * */
    public Observable<HttpResult<String>> makeInvoice(Map<String, Object> map) {
        return ServiceFactory.findApiService(InvoiceService.class).makeInvoice(map);
    }

    /**
     * 申请退款
     *
     * @param jsonArray 请求体
     * @param map 查询参数
     * */
    public Observable<HttpResult> applyForRefund(RequestBody jsonArray, Map<String, String> map) {
        // Sends a prebuilt RequestBody plus a query map; this method neither builds nor inspects
        // the body.
        return ServiceFactory.findApiService(RefundApplicationService.class).applyForRefund(jsonArray, map);
    }

    /**
     * 退款成功更新订单主表
     *
     * */
    public Observable<String> updateOrderMainOnRefundApplicationSuccess(Map<String, Object> map) {
        // Uses the same endpoint as updateOrder with the caller's map unchanged, so the map's
        // entries alone decide what the request changes.
        return ServiceFactory.findApiService(ViceMachineService.class).operateOrder(map);
    }

    /**
     * 退款进度查询
     *
     * @param jsonArray 请求体
     * @param map 查询参数
     * */
    public Observable<String> queryOrderRefundApplicationDetail(RequestBody jsonArray, Map<String, String> map) {
        // Same request shape as applyForRefund, but the response is returned as a raw String
        // instead of an HttpResult.
        return ServiceFactory.findApiService(RefundApplicationService.class).queryOrderRefundApplicationDetail(jsonArray, map);
    }

    /**
     *【开电子票】
     *
     * */
    public Observable<HttpResult<String>> openElecInvoice(Map<String, Object> params) {
        return ServiceFactory.findApiService(InvoiceService.class).openElecInvoice(params);
    }

    /**
     * 【扫码开票】
     * */
    public Observable<HttpResult<String>> sweepOpenElecInvoice(Map<String, Object> params) {
        return ServiceFactory.findApiService(InvoiceService.class).sweepOpenElecInvoice(params);
    }

    /**
     * 查询发票
     *
     * */
    public Observable<HttpResult<String>> queryInvoice(String content) {
        // The content string is passed to the service as is, with no encoding or validation here.
        return ServiceFactory.findApiService(InvoiceService.class).queryInvoice(content);
    }
}
