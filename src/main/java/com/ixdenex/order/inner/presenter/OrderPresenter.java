/*
 * Presenter for the order screen. It keeps the current list query (time range, status, search kind
 * and value, page) so that refresh and load-more reuse it, and it turns each view action into a
 * model or host request whose subscriber reports back to IOrderView. Single-order calls go to the
 * host's operateOrder endpoint with an operation code, and parseOrder unwraps the reply string.
 * Invoicing runs as a chain: status check, then store config, then the view's dialog, then
 * makeInvoice. Refund and reverse-settlement requests share one body builder and one header
 * builder.
 */
package com.ixdenex.order.inner.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.InvoiceConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderSourceBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.order.inner.model.OrderModel;
import com.ixdenex.order.inner.view.IOrderView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;
import com.ixdenex.base.bean.OrderCountsBean;
import calsavel.bean.OrderSource;
import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * 订单页：按时间段 (0 今天，1 昨天，其它 近 7 天) 和订单状态分页查询订单、各状态数量、搜索 (单号/支付方式/订单来源)、
 * 订单详情、混合支付明细、反结账、重新上传，以及开票、退款申请与反结算申请。
 * 订单数据由主机的本地服务 (operateOrder，classCode 20001) 提供，主机与副机相同。
 */
public class OrderPresenter extends MVPPresenter<IOrderView, OrderModel> {

    /**
     * 主机每页返回的订单数
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Selects which search the stored query uses. pageObservable switches on it, and only the
     * value field that matches it is read.
     */
    private static final int SEARCH_NONE = 0;
    private static final int SEARCH_ORDER_NO = 1;
    private static final int SEARCH_PAY_CODE = 2;
    private static final int SEARCH_PAY_SOURCE = 3;

    /**
     * 当前列表的查询条件，刷新和加载更多沿用
     */
    private int timeType;
    private int orderStatus;
    /**
     * Starts as SEARCH_NONE, so a refresh before any load lists plain orders for time type 0 and
     * status 0.
     */
    private int searchType = SEARCH_NONE;
    private String searchOrderNo;
    private String searchPayCode;
    /**
     * Search values persist: a later search of another kind leaves them set but unread.
     */
    private int searchPaySource;
    /**
     * 主机按 offset = pageNo * 每页条数 分页，第一页为 0
     */
    private int pageNo = 0;

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    @Override
    protected void initData() {
    }

    /**
     * Time type 0 starts at the beginning of today and 1 at the beginning of yesterday; any other
     * value falls through to seven days before now.
     */
    private static Date getStartDate(int timeType) {
        if (timeType == 0) {
            return DateUtils.getStartDate(new Date());
        } else if (timeType == 1) {
            return DateUtils.getStartDate(DateUtils.addDay(new Date(), -1));
        }
        return DateUtils.get7DayBefore(new Date());
    }

    /**
     * Matches getStartDate: the end of today, the end of yesterday, or the current instant for the
     * seven-day range. Both dates are computed at call time, so a refresh or load-more after
     * midnight shifts the window.
     */
    private static Date getEndDate(int timeType) {
        if (timeType == 0) {
            return DateUtils.getEndDate(new Date());
        } else if (timeType == 1) {
            return DateUtils.getEndDate(DateUtils.addDay(new Date(), -1));
        }
        return new Date();
    }

    /*************************** 订单列表 ***************************/

    public void loadOrdersList(int timeType, int orderStatus) {
        // Resetting searchType to none makes later refresh and load-more calls list plain orders
        // again.
        setQuery(timeType, orderStatus, SEARCH_NONE);
        queryPage(0);
    }

    public void loadSearchOrdersList(int timeType, int orderStatus, String orderNo) {
        setQuery(timeType, orderStatus, SEARCH_ORDER_NO);
        searchOrderNo = orderNo;
        queryPage(0);
    }

    public void loadSearchOrdersListByPayCode(int timeType, int orderStatus, String payCode) {
        setQuery(timeType, orderStatus, SEARCH_PAY_CODE);
        searchPayCode = payCode;
        queryPage(0);
    }

    public void loadSearchOrdersListByPaySource(int timeType, int orderStatus, int paySource) {
        setQuery(timeType, orderStatus, SEARCH_PAY_SOURCE);
        searchPaySource = paySource;
        queryPage(0);
    }

    public void refreshOrdersList() {
        queryPage(0);
    }

    public void loadMoreOrdersList() {
        // Requests the page after the last one that loaded. pageNo only advances in onSuccess, so
        // a failed load-more retries the same page.
        queryPage(pageNo + 1);
    }

    private void setQuery(int timeType, int orderStatus, int searchType) {
        this.timeType = timeType;
        this.orderStatus = orderStatus;
        this.searchType = searchType;
    }

    /**
     * Dates are recomputed for every page, and the stored search kind picks which model query
     * runs; an unknown kind falls through to the unfiltered list.
     */
    private Observable<List<Order>> pageObservable(int page) {
        Date start = getStartDate(timeType);
        Date end = getEndDate(timeType);
        switch (searchType) {
            case SEARCH_ORDER_NO:
                return model.searchOrdersList(start, end, orderStatus, searchOrderNo, page);
            case SEARCH_PAY_CODE:
                return model.searchOrdersListByPayCode(start, end, orderStatus, searchPayCode, page);
            case SEARCH_PAY_SOURCE:
                return model.searchOrdersListByPaySource(start, end, orderStatus, searchPaySource, page);
            default:
                return model.getOrdersList(start, end, orderStatus, page);
        }
    }

    /**
     * Page 0 replaces the list and ends the refresh indicator, while later pages append. With
     * PAGE_SIZE 20, a reply of 20 orders keeps load-more enabled, and a reply of 19 orders or none
     * disables it.
     */
    private void queryPage(final int page) {
        addSubscription(pageObservable(page), new RxSubscriber<List<Order>>() {
            @Override
            protected void onSuccess(List<Order> orders) {
                if (view == null) {
                    return;
                }
                // Recorded only on success, so the next load-more continues from the last page
                // actually shown.
                pageNo = page;
                if (page == 0) {
                    view.setupOrdersList(orders);
                    view.hideRefresh();
                } else {
                    // A null page is appended as an empty list, so addMoreOrdersList never
                    // receives null.
                    view.addMoreOrdersList(orders == null ? new ArrayList<Order>() : orders);
                }
                // 不满一页即已到最后一页
                view.hideLoadMore(orders == null || orders.size() < PAGE_SIZE);
            }

            @Override
            protected void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.hideRefresh();
                // Load-more stays enabled after a failure so the user can try again.
                view.hideLoadMore(false);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 各状态订单数：全部、已结账、未结账、已退款、异常
     */
    public void loadOrdersCount(int timeType) {
        // The counts use only the time range, not the status or search filters of the list.
        addSubscription(model.getAllOrdersCounts(getStartDate(timeType), getEndDate(timeType)), new RxSubscriber<OrderCountsBean>() {
            @Override
            protected void onSuccess(OrderCountsBean bean) {
                if (view != null && bean != null) {
                    view.setupOrdersCount(bean.getAllOrders(), bean.getCheckoutOrders(), bean.getUnCheckoutOrders(),
                            bean.getRefundOrders(), bean.getExceptionOrders());
                }
            }

            @Override
            protected void onFailure(String message) {
            }
        });
    }

    public void loadNeedUploadOrderCount() {
        addSubscription(model.getNeedUploadOrderCount(), new RxSubscriber<Integer>() {
            @Override
            protected void onSuccess(Integer count) {
                if (view != null) {
                    // A null count is shown as 0.
                    view.onLoadNoUploadOrder(count == null ? 0 : count);
                }
            }

            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * 按支付方式筛选用的支付方式
     */
    public void getPayModels() {
        // Read from local storage synchronously on the calling thread; a null result becomes an
        // empty list.
        List<PayModeEty> payModes = IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode();
        view.onLoadPayMode(payModes == null ? new ArrayList<PayModeEty>() : payModes);
    }

    /**
     * 按订单来源筛选用的来源
     */
    public void getPaySources() {
        List<OrderSource> sources = IManager.ManagerFactory.getService(OrderSourceBiz.class).findAllOrderSource();
        view.onLoadPaySource(sources == null ? new ArrayList<OrderSource>() : sources);
    }

    /**
     * 所选条件下的收入合计
     */
    public void queryTotalIncome(int payState, String payCode, int paySource, String startTime, String endTime) {
        // Every value except classCode is sent as a string, and a null payCode becomes an empty
        // string. The start and end strings are passed through as given rather than derived from a
        // time type.
        Map<String, Object> params = new HashMap<>();
        params.put("classCode", 16000);
        params.put("sourceType", "2");
        params.put("payState", String.valueOf(payState));
        params.put("payCode", payCode == null ? "" : payCode);
        params.put("paySource", String.valueOf(paySource));
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        addSubscription(model.doQueryTotalPrice(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (view != null) {
                    // An empty reply and a failure both show "0.0", so the total field always
                    // receives a value.
                    view.onLoadTotalPrice(TextUtils.isEmpty(s) ? "0.0" : s);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onLoadTotalPrice("0.0");
                }
            }
        });
    }

    /*************************** 单个订单 ***************************/

    private static Map<String, Object> orderOperate(int code) {
        // Builds the base request for the host's order service; callers add orderNum.
        Map<String, Object> map = new HashMap<>();
        map.put("classCode", 20001);
        map.put("code", code);
        return map;
    }

    /**
     * 主机返回的订单 json (可能被再包了一层字符串)，"-1" 或空表示没有
     */
    private static Order parseOrder(String s) {
        // "{}" also counts as no order. A reply that parses to a JSON string is an object encoded
        // once more, so it is parsed again; for example, a quoted object string becomes the object
        // on the second pass. Arrays and other values give null.
        if (TextUtils.isEmpty(s) || "-1".equals(s) || "{}".equals(s)) {
            return null;
        }
        Object value = JSON.parse(s);
        if (value instanceof String) {
            return parseOrder((String) value);
        }
        if (value instanceof JSONObject) {
            return ((JSONObject) value).toJavaObject(Order.class);
        }
        return null;
    }

    private Observable<Order> findOrder(String orderNum) {
        // 2018: the order with its dishes and payments (2000 gives the order row alone)
        Map<String, Object> map = orderOperate(2018);
        map.put("orderNum", orderNum);
        // The host reply is mapped through parseOrder, so subscribers receive null when the host
        // has no such order.
        return ServiceFactory.findApiService(ViceMachineService.class).operateOrder(map)
                .map(new Func1<String, Order>() {
                    @Override
                    public Order call(String s) {
                        return parseOrder(s);
                    }
                });
    }

    public void loadOrderDetails(String orderNum) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        addSubscription(findOrder(orderNum), new RxSubscriber<Order>() {
            @Override
            protected void onSuccess(Order order) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // A missing order is reported as a failed request rather than shown as an empty
                // detail.
                if (order == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_request_failed));
                    return;
                }
                view.onLoadOrderDetails(order);
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    public void loadOrderMixPay(String orderNum) {
        Map<String, Object> map = orderOperate(2020);
        map.put("orderNum", orderNum);
        addSubscription(ServiceFactory.findApiService(ViceMachineService.class).operateOrder(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (view != null) {
                    // parseOrder's result is passed on directly and may be null when the host
                    // returns nothing.
                    view.onLoadPayDetails(parseOrder(s));
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 反结账：主机把订单改回未结账 (订单已由页面改好状态)
     */
    public void updateOrder(Order order) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        // classCode 5000 / 5001: the main machine saves the order back (reverse billing); 20001/2001 would charge it back
        Map<String, Object> map = new HashMap<>();
        map.put("classCode", 5000);
        map.put("code", 5001);
        // The order is serialized whole, including the state the page has already changed.
        map.put("order", JSON.toJSONString(order));
        addSubscription(model.updateOrder(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.onLoadReverseCheckoutResult();
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 重新上传一个订单
     */
    public void upLoadPayOrder(Order order) {
        // The toast appears at once, before the host answers, and a failed upload produces no
        // message.
        requestUpload(order.getOrderNum());
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_upload));
    }

    private void requestUpload(String orderNum) {
        Map<String, Object> map = orderOperate(2031);
        map.put("orderNum", orderNum);
        addSubscription(ServiceFactory.findApiService(ViceMachineService.class).operateOrder(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                // Each accepted upload reloads the pending count, so several uploads lead to
                // several count reloads.
                loadNeedUploadOrderCount();
            }

            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * 所选时间段内已支付但未上传成功的订单重新上传
     */
    public void getOrderPaySuccessSyncFail(int timeType) {
        final Date start = getStartDate(timeType);
        final Date end = getEndDate(timeType);
        // Collects every paid order in the range first, then requests an upload for each one whose
        // upload status is not "1"; each upload is a separate request.
        addSubscription(collectPaidOrders(start, end, 0, new ArrayList<Order>()), new RxSubscriber<List<Order>>() {
            @Override
            protected void onSuccess(List<Order> orders) {
                for (Order order : orders) {
                    if (!"1".equals(order.getUploadStatus())) {
                        requestUpload(order.getOrderNum());
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 逐页取已结账 (状态 1) 的订单，直到不满一页
     */
    private Observable<List<Order>> collectPaidOrders(final Date start, final Date end, final int page, final List<Order> collected) {
        // Status 1 is passed for every page. Pages are fetched one after another by recursion
        // through flatMap, all appending to the same collected list, which is emitted once a page
        // holds fewer than PAGE_SIZE orders. For example, exactly 40 paid orders take three
        // requests: 20, 20, then an empty page.
        return model.getOrdersList(start, end, 1, page).flatMap(new Func1<List<Order>, Observable<List<Order>>>() {
            @Override
            public Observable<List<Order>> call(List<Order> orders) {
                if (orders != null) {
                    collected.addAll(orders);
                }
                if (orders == null || orders.size() < PAGE_SIZE) {
                    return Observable.just(collected);
                }
                return collectPaidOrders(start, end, page + 1, collected);
            }
        });
    }

    /**
     * 反结账前核对主机上的订单：已结账的刷新列表，否则提示不能反结账
     */
    public void checkOrderPayStatus(final Order order) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        addSubscription(findOrder(order.getOrderNum()), new RxSubscriber<Order>() {
            @Override
            protected void onSuccess(Order latest) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // Only a pay status on the host that differs from the one passed in refreshes the
                // list; a missing order or an unchanged status ends in the cannot-reverse message.
                if (latest != null && latest.getPayStatus() != order.getPayStatus()) {
                    // 主机上的状态已变，刷新列表后重新操作
                    view.refreshOrderList();
                    return;
                }
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_cannot_reverse_checkout));
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    /*************************** 发票 ***************************/

    private static Map<String, Object> shopParams(Order order) {
        // shopper_id comes from the config file, while store_id comes from the shop detail.
        Map<String, Object> map = new HashMap<>();
        map.put("shopper_id", BaseApp.getInstance().getConfigXml().getShopperId());
        map.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("order_num", order.getOrderNum());
        return map;
    }

    /**
     * 查询订单开票状态，未开过票的取门店的开票配置后打开开票窗口
     */
    public void getOrderInvoiceStatus(final Order order) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        // When the status check succeeds, the loading indicator stays up through the second
        // request, and getInvoiceConfig hides it.
        addSubscription(model.getOrderInvoiceStatus(shopParams(order)), new RxSubscriber<HttpResult<String>>() {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                if (view == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    getInvoiceConfig(order);
                } else {
                    view.hideLoading();
                    ToastUtil.showShort(result == null ? "" : result.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 门店的开票配置：窗口按其税率计算税额；配置了开票服务版本的，开票请求带上该版本
     */
    private void getInvoiceConfig(final Order order) {
        addSubscription(model.getInvoiceConfig(shopParams(order)), new RxSubscriber<HttpResult<InvoiceConfig>>() {
            @Override
            protected void onSuccess(HttpResult<InvoiceConfig> result) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                InvoiceConfig config = result == null ? null : result.getData();
                if (result == null || !result.isSuccess() || config == null) {
                    ToastUtil.showShort(result == null ? "" : result.getMsg());
                } else if (TextUtils.isEmpty(config.getInvoiceServerType())) {
                    view.showMakeInvoiceDialog(order, config.getItemTaxRate());
                } else {
                    view.showTYMakeInvoiceDialog(order, config.getItemTaxRate(), null, config.getInvoiceServerType());
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    public void makeInvoice(Map<String, Object> params) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        addSubscription(model.makeInvoice(params), new RxSubscriber<HttpResult<String>>() {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (result != null && result.isSuccess()) {
                    view.makeInvoiceSuccess();
                } else {
                    ToastUtil.showShort(result == null ? "" : result.getMsg());
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    /*************************** 退款申请 / 反结算申请 ***************************/

    /**
     * 申请类型：1 退款，2 反结算
     */
    private static final int APPLY_REFUND = 1;
    private static final int APPLY_ANTI_SETTLEMENT = 2;

    /**
     * Builds a one-element JSON array holding the order number, apply type, total fee, store id
     * and machine id, sent as UTF-8 JSON.
     */
    private static RequestBody applyBody(Order order, int applyType) {
        JSONObject apply = new JSONObject();
        apply.put("order_num", order.getOrderNum());
        apply.put("apply_type", applyType);
        apply.put("total_fee", order.getTotalFee());
        apply.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
        apply.put("machine_id", BaseApp.getInstance().getConfigXml().getMachineId());
        JSONArray array = new JSONArray();
        array.add(apply);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), array.toJSONString());
    }

    private static Map<String, String> applyHeaders() {
        Map<String, String> headers = new HashMap<>();
        // This header goes with both the apply request and the result query.
        headers.put("invoke_source", "9999");
        return headers;
    }

    public void applyForRefund(Order order) {
        apply(order, APPLY_REFUND);
    }

    public void applyForAntiSettlement(Order order) {
        apply(order, APPLY_ANTI_SETTLEMENT);
    }

    private void apply(final Order order, final int applyType) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        // Both apply types go through the model's applyForRefund call. Only apply_type in the body
        // tells them apart, and applyType also decides which success callback fires.
        addSubscription(model.applyForRefund(applyBody(order, applyType), applyHeaders()), new RxSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult result) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (result == null || !result.isSuccess()) {
                    ToastUtil.showShort(result == null ? "" : result.getMsg());
                    return;
                }
                if (applyType == APPLY_REFUND) {
                    view.applyForRefundSuccess();
                } else {
                    view.applyForAntiSettiementSuccess();
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 查询退款申请的处理结果，返回带最新支付状态的订单
     */
    public void queryOrderRefundApplicationDetail(final Order order) {
        view.showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        // The query reuses the refund body, so it always sends apply_type 1.
        addSubscription(model.queryOrderRefundApplicationDetail(applyBody(order, APPLY_REFUND), applyHeaders()), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                JSONObject result = TextUtils.isEmpty(s) ? null : JSON.parseObject(s);
                // Only a code field equal to "10000" counts as success; any other code, or an
                // empty reply, shows the message instead.
                if (result == null || !"10000".equals(result.getString("code"))) {
                    ToastUtil.showShort(result == null ? "" : result.getString("msg"));
                    return;
                }
                JSONObject data = result.getJSONObject("data");
                if (data != null && data.getInteger("pay_status") != null) {
                    // The order passed in is changed in place and handed back, so the caller's
                    // instance carries the new status; a missing pay_status leaves it unchanged.
                    order.setPayStatus(data.getIntValue("pay_status"));
                }
                view.queryRefundApplicationDetailSuccess(order);
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtil.showShort(message);
            }
        });
    }
}
