/*
 * Carries out the Koubei order actions. Each action builds a parameter map from baseParams, calls
 * the SmoApiService found through ServiceFactory, and returns an Observable. String replies pass
 * through checkResult and HttpResult replies pass through checkHttpResult. Both throw
 * ApiException, so a failure reaches the subscriber as an error. Accepting an order chains four
 * steps: confirm with the server, save locally through placeLocalOrder, add an optional
 * waiting-for-table record, and print through the shared KoubeiPrintModel. Table changes and
 * refunds update the local Order and the OrderDetailForKoubei records only after the server
 * agrees.
 */
package com.ixdenex.koubei;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.service.SmoApiService;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean.OrdersBean;
import com.norlarix.logger.NorlaRixLogger;

import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 口碑（预点单/先付）订单：接单、核销、备餐、落桌换桌、拒单、退款，调用口碑服务接口，
 * 接单后把订单存为本地订单并打印小票和后厨单。服务接口返回 JSON，code 为 10000 时成功。
 */
public class KoubeiOrderModel implements KoubeiOrderContract.Model {

    /**
     * Any other value of the reply's code field, or a missing code, makes checkResult throw.
     */
    private static final String SUCCESS_CODE = "10000";
    /** 立即就餐（需要落桌） */
    private static final int ORDER_TYPE_EAT_NOW = 1;

    private final Context context;
    /**
     * One print model serves every order this instance handles; afterDoGetOrder, afterDoHexiao and
     * refundSaveAndPrint all print through it.
     */
    private final KoubeiPrintModel printModel = new KoubeiPrintModel();

    public KoubeiOrderModel(Context context) {
        this.context = context;
    }

    private static SmoApiService smo() {
        return ServiceFactory.findApiService(SmoApiService.class);
    }

    /**
     * Every request starts from this map of the current store id and machine id, and callers add
     * the order-specific keys on top. A new HashMap is built on each call, so callers may add to
     * it freely.
     */
    private static Map<String, Object> baseParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        return map;
    }

    /**
     * 口碑接口的 JSON 结果：成功返回解析后的对象，失败抛出带服务端消息的异常。
     */
    private static JSONObject checkResult(String result) {
        // A null or empty body counts as a failure and carries an empty message.
        if (TextUtils.isEmpty(result)) {
            throw new ApiException("");
        }
        // Malformed text makes fastjson throw here, which also ends the stream with an error.
        JSONObject object = JSON.parseObject(result);
        // subMsg is preferred and msg is the fallback when subMsg is empty. For example,
        // {"code":"20000","msg":"a","subMsg":""} throws with message "a".
        if (!SUCCESS_CODE.equals(object.getString("code"))) {
            String msg = object.getString("subMsg");
            throw new ApiException(TextUtils.isEmpty(msg) ? object.getString("msg") : msg);
        }
        return object;
    }

    /**
     * Returns true so it can be the whole body of a map step. A null result, or one not marked as
     * success, throws; the message is empty when the result itself is null.
     */
    private static Boolean checkHttpResult(HttpResult result) {
        if (result == null || !result.isSuccess()) {
            throw new ApiException(result == null ? "" : result.getMsg());
        }
        return true;
    }

    // ---------------- 接单 ----------------

    /**
     * 手动接单：服务端确认接单后把订单存为本地订单（有桌台信息时带上桌台）并打印。
     */
    @Override
    public Observable<Boolean> doGetOrder(final OrdersBean item, final boolean isAutoMenu, final OrderDetailForKoubei order, final int orderType) {
        Map<String, Object> params = baseParams();
        params.put("orderNum", item.getOrderNum());
        // The flag is sent as the string "1" or "0", not as a boolean.
        params.put("isAuto", isAutoMenu ? "1" : "0");
        // The steps run in order: confirm with the server, check the reply, convert the bean to a
        // local Order, save it, then print. An ApiException at any step skips the remaining steps
        // and reaches the subscriber as an error.
        return processOrder(params).map(new Func1<String, Order>() {
            @Override
            public Order call(String result) {
                checkResult(result);
                Order local = item.toOrder();
                // A null conversion is treated as a failure, so nothing is saved.
                if (local == null) {
                    throw new ApiException("");
                }
                // When a waiting record is given, its table overrides the bean's table, and this
                // happens before saving so the saved order carries it.
                if (order != null) {
                    local.setTableUid(order.getTableUid());
                    local.setTableNum(order.getTableName());
                }
                return placeLocalOrder(local);
            }
        }).flatMap(new Func1<Order, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Order saved) {
                // Only eat-now orders that still lack a table get a waiting record. For example,
                // orderType 1 with an empty tableUid is recorded; orderType 1 with a table, or any
                // other type, is not.
                if (orderType == ORDER_TYPE_EAT_NOW && TextUtils.isEmpty(saved.getTableUid())) {
                    // 立即就餐但还没有桌台：记为待落桌
                    IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).saveOrderDetailForKoubei(makeDetail(saved));
                }
                // Printing uses the Order returned by the save, not the bean.
                return afterDoGetOrder(saved);
            }
        });
    }

    /**
     * 轮询到的新单：可直接确认的（堂食立即就餐）自动接单并返回 true；其它的只通知服务端已收到，返回 false 待人工处理。
     */
    @Override
    public Observable<Boolean> doGetOrderAuto(final OrdersBean ordersBean, boolean isAuto, boolean isFirst) {
        if (isAuto) {
            // The full accept path runs with the bean's own table and the eat-now type, so an
            // auto-accepted order with no table lands in the waiting list.
            return doGetOrder(ordersBean, true, null, ORDER_TYPE_EAT_NOW);
        }
        Map<String, Object> params = baseParams();
        params.put("orderNum", ordersBean.getOrderNum());
        // Otherwise the server is only told about the order, and the reply body is not read; false
        // tells the caller the order still needs manual handling.
        return autoProcessOrder(params).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return false;
            }
        });
    }

    /**
     * Builds a KOUBEI_ORDER_PLACE request from the order's own fields, sending a null original
     * price as 0 and taking the worker number and machine id from the app config, and runs it
     * synchronously. Later steps use the returned Order, not the argument. A missing result is
     * logged under the order and trade numbers, then thrown as ApiException.
     */
    private static Order placeLocalOrder(Order order) {
        PlaceOrderRequestModel request = new PlaceOrderRequestModel(
                OrderAction.KOUBEI_ORDER_PLACE.getValue(),
                order,
                order.getItems(),
                order.getTableUid(),
                order.getTableNum(),
                order.getPeopleNumber(),
                order.getOuterSupportId(),
                order.getPayModel(),
                order.getOriginalPrice() == null ? 0 : order.getOriginalPrice(), false, null, false,
                null, false,
                DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId());
        request.setCompaniesOwnTable(true);
        IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(request);
        if (result == null || result.getOrder() == null) {
            NorlaRixLogger.getLogger().logServiceUpload(order.getOrderNum(), order.getTradeNo(), "KoubeiOrderModel$doGetOrder", "保存本地订单失败");
            throw new ApiException("");
        }
        return result.getOrder();
    }

    /**
     * 接单后：打印顾客小票，按口碑打印设置打印后厨单（预约单按时间提前打印）。
     */
    @Override
    public Observable<Boolean> afterDoGetOrder(final Order order) {
        // fromCallable defers the printing until subscription, so nothing prints unless the caller
        // subscribes.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                OnlinePrintConfig config = printModel.getPrintConfig();
                // The customer receipt prints only when isPrint is exactly 1; a null value counts
                // as off.
                if (config.getIsPrint() != null && config.getIsPrint() == 1) {
                    printModel.printClientWithDoGetOrder(0, order);
                }
                // printTime 2 selects timed kitchen printing, keyed on the order date and the
                // reservation lead time (null is treated as 0). Any other value, including null,
                // calls printKitchenRightNow instead.
                if (config.getPrintTime() != null && config.getPrintTime() == 2) {
                    printModel.printKitchenWithTime(order, null, order.getOrderDate(),
                            config.getTableReservationTime() == null ? 0 : config.getTableReservationTime());
                } else {
                    printModel.printKitchenRightNow(order, 0);
                }
                return true;
            }
        });
    }

    @Override
    public Observable<String> processOrder(Map<String, Object> param) {
        return smo().processOrder(param);
    }

    @Override
    public Observable<String> autoProcessOrder(Map<String, Object> param) {
        return smo().autoProcessOrder(param);
    }

    @Override
    public Observable<KoubeiOrderBean> getKouberOrder(Map<String, Object> params, boolean isAuto) {
        // isAuto picks the V2 polling endpoint; otherwise the first endpoint is used.
        return isAuto ? smo().getKoubeiOrderV2(params) : smo().getKoubeiOrder(params);
    }

    /**
     * 自动接单开关的变更：记到上传日志。
     */
    @Override
    public Observable<String> automaticAcceptOrderLogging(Map<String, Object> params) {
        // Nothing goes to the server: the params are written to the upload log and an empty string
        // is emitted. The logging happens when this method is called, not on subscribe.
        NorlaRixLogger.getLogger().logServiceUpload("", "11111111", "KoubeiOrderModel$automaticAcceptOrder", JSON.toJSONString(params));
        return Observable.just("");
    }

    /**
     * 异常数据：记到上传日志。
     */
    @Override
    public Observable<String> abnormalDataUpload(Map<String, Object> uploadMap) {
        // The map's orderNum is the log key; String.valueOf turns a missing key into the text
        // "null". As above, the entry is written at call time.
        NorlaRixLogger.getLogger().logServiceUpload(String.valueOf(uploadMap.get("orderNum")), "11111111",
                "KoubeiOrderModel$abnormalData", JSON.toJSONString(uploadMap));
        return Observable.just("");
    }

    @Override
    public Observable<Order> findOrderByOrderNum(final String outTradeNo) {
        // The database lookup runs on subscribe rather than when this method is called.
        return Observable.fromCallable(new Callable<Order>() {
            @Override
            public Order call() {
                return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(outTradeNo);
            }
        });
    }

    // ---------------- 备餐、核销 ----------------

    @Override
    public Observable<String> prepare(Map<String, Object> prepareMap) {
        return smo().prepare(prepareMap);
    }

    @Override
    public Observable<String> prepareOrder(Map<String, Object> paramsMap) {
        return smo().prepareOrder(paramsMap);
    }

    @Override
    public Observable<String> hexiao(Map<String, Object> orderCancellationMap) {
        return smo().hexiao(orderCancellationMap);
    }

    /**
     * 用核销码核销（orderNum 为空时只按券码）；成功后本地有这张单的话打印核销小票。
     */
    @Override
    public Observable<Boolean> doHexiao(String authCode, final String orderNum, final boolean print) {
        Map<String, Object> params = baseParams();
        params.put("ticketCode", authCode);
        params.put("orderNum", orderNum);
        return hexiao(params).map(new Func1<String, String>() {
            @Override
            public String call(String result) {
                JSONObject object = checkResult(result);
                // The server's orderNum wins and the caller's is the fallback. For example, a scan
                // with an empty orderNum still finds the local order if the reply carries a
                // number.
                String num = object.getString("orderNum");
                return TextUtils.isEmpty(num) ? orderNum : num;
            }
        }).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(String num) {
                Order local = TextUtils.isEmpty(num) ? null : IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(num);
                // A missing local order, or printing turned off, still counts as a successful
                // write-off, so true is emitted either way.
                if (local == null || !print) {
                    return Observable.just(true);
                }
                return afterDoHexiao(local);
            }
        });
    }

    @Override
    public Observable<Boolean> afterDoHexiao(final Order order) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This passes print type 1, while accepting passes 0; the same print method serves
                // both.
                printModel.printClientWithDoGetOrder(1, order);
                return true;
            }
        });
    }

    // ---------------- 落桌、换桌、入座 ----------------

    /**
     * 本地订单生成待落桌记录。
     */
    @Override
    public OrderDetailForKoubei makeDetail(Order item) {
        // Copies the table, customer and price fields from the order. rightNowEat is always the
        // eat-now type, and the create and update times are the same instant.
        OrderDetailForKoubei detail = new OrderDetailForKoubei();
        detail.setOrderNum(item.getOrderNum());
        detail.setTableUid(item.getTableUid());
        detail.setTableName(item.getTableNum());
        detail.setPersonName(item.getCustomName());
        detail.setTelephone(item.getContactPhone());
        detail.setPersonNumber(item.getPeopleNumber());
        detail.setRightNowEat(ORDER_TYPE_EAT_NOW);
        detail.setDealStatus(1); // handled: the waiting list (KoubeiWaitForTableActivity) shows these
        detail.setOriginal_price(item.getOriginalPrice());
        Date now = new Date();
        detail.setCreateDate(now);
        detail.setUpdateDate(now);
        return detail;
    }

    @Override
    public Observable<Boolean> doChangeTable(OrderDetailForKoubei detail) {
        // Unpacks the waiting record and delegates to the three-argument form.
        return doChangeTable(detail.getOrderNum(), detail.getTableUid(), detail.getTableName());
    }

    /**
     * 把订单落到（或换到）某个桌台：先通知口碑，成功后改本地订单和待落桌记录。
     */
    @Override
    public Observable<Boolean> doChangeTable(final String orderNum, final String tableId, final String areaName) {
        Map<String, Object> params = baseParams();
        params.put("orderNum", orderNum);
        params.put("tableUid", tableId);
        // areaName goes into tableNum, matching makeDetail, which copies tableNum into tableName.
        params.put("tableNum", areaName);
        return smo().updateTable(params).map(new Func1<HttpResult, Boolean>() {
            @Override
            public Boolean call(HttpResult result) {
                // Local changes happen only after this check passes, so a refused change leaves
                // local data untouched.
                checkHttpResult(result);
                Order local = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
                // An order that is not saved locally is skipped, but its waiting record is still
                // cleared.
                if (local != null) {
                    local.setTableUid(tableId);
                    local.setTableNum(areaName);
                    IManager.ManagerFactory.getService(OrderBiz.class).saveOrUpdateOrder(local);
                }
                dealOrderWaitForTableDb(orderNum);
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> sitDown(OrdersBean item) {
        Map<String, Object> params = baseParams();
        params.put("orderNum", item.getOrderNum());
        params.put("tableUid", item.getTableUid());
        // Seats the customer at the bean's own table; true comes from checkHttpResult, and
        // failures arrive as errors.
        return smo().sitDown(params).map(new Func1<HttpResult, Boolean>() {
            @Override
            public Boolean call(HttpResult result) {
                return checkHttpResult(result);
            }
        });
    }

    /**
     * 订单已落桌（或已退）：删掉它的待落桌记录。
     */
    @Override
    public void dealOrderWaitForTableDb(String orderNum) {
        OrderDetailForKoubeiBiz biz = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class);
        // Scans every waiting record rather than querying by number, and deletes every match, so
        // duplicate records for one order are all removed. A null orderNum matches only records
        // whose number is also null.
        List<OrderDetailForKoubei> details = biz.findAllOrderDetailForKoubei();
        if (details == null) {
            return;
        }
        for (OrderDetailForKoubei detail : details) {
            if (TextUtils.equals(orderNum, detail.getOrderNum())) {
                biz.deleteOrderDetail(detail);
            }
        }
    }

    // ---------------- 拒单、退款 ----------------

    /**
     * 拒单（orderNum，reason 为原因代码）。
     */
    @Override
    public Observable<Boolean> refusedWaimai(String orderNum, String reason) {
        Map<String, Object> params = baseParams();
        params.put("orderNum", orderNum);
        params.put("reason", reason);
        // Only the check matters here: the body is dropped, and true is emitted on success.
        return smo().refusedWaimai(params).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String result) {
                checkResult(result);
                return true;
            }
        });
    }

    /**
     * acceptRefund, rejectRefund and refundOrder pass the caller's map straight through, without
     * baseParams or a result check, so callers must build the full map and parse the reply.
     */
    @Override
    public Observable<String> acceptRefund(Map<String, Object> params) {
        return smo().acceptRefund(params);
    }

    @Override
    public Observable<String> rejectRefund(Map<String, Object> rejectRefundMap) {
        return smo().rejectRefund(rejectRefundMap);
    }

    @Override
    public Observable<String> refundOrder(Map<String, Object> refundOrderMap) {
        return smo().refundOrder(refundOrderMap);
    }

    /**
     * 退款成功后：本地订单记为全额退款并保存，打印退款小票和后厨退菜单。
     */
    @Override
    public void refundSaveAndPrint(Order order, String reason) {
        if (order == null) {
            return;
        }
        OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
        // The stored copy is preferred so its saved fields are kept; the passed order is the
        // fallback and is then saved as new.
        Order local = orderBiz.findOrderByOrderNum(order.getOrderNum());
        Order target = local != null ? local : order;
        target.setNote(reason);
        // Both refund fields take the full total, so this always records a whole-order refund. For
        // example, a total of 58.0 gives a refund of 58.0.
        target.setRefundFee(target.getTotalPrices());
        target.setTempRefundFee(target.getTotalPrices());
        orderBiz.saveOrUpdateOrder(target);
        // The receipt is printed through the event bus under the print_new_client tag, while the
        // kitchen refund ticket is printed directly.
        EventBus.getDefault().post(new RefundReceiptPrintEvent(target), "print_new_client");
        printModel.printKitchenRightNow4Refund(target);
    }
}
