/*
 * Handles takeout orders for this shop and machine. It lists unconfirmed orders from the server.
 * It also accepts one order in a single chain: save the outer record, build and place a local
 * order from its JSON, notify the server, then mark the order for printing and post a print event.
 * A local failure deletes the saved outer record. A server rejection or a failed request discards
 * the local order. All work in doGetOrder runs only when the returned Observable is subscribed.
 */
package com.ixdenex.tablet.service.takeout;

import android.text.TextUtils;

import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.BoxTakeoutService;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.OrderUtil;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

public class BoxTakeoutModel {
    /**
     * Reset at each call of doGetOrder; its stream keeps per-call state in local holders, so
     * overlapping subscriptions do not share these fields.
     */
    private OrderOuter tempOrderOuter;
    private Order tempOrder;
    /**
     * The search text goes to the server only when it is non-empty. The service is found with a
     * Gson converter and the name "getUnconfirmedOrderForWaimai".
     */
    public Observable<List<OrderOuter>> getUnsureTakeoutOrders(String s) {
        Map<String, Object> param = new HashMap<>();
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        param.put("shopperId", shopperId);
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        param.put("machineId", machineId);
        param.put("isTakeOut",1);
        if (!TextUtils.isEmpty(s)) {
            param.put("queryParameter", s);
        }
        return ServiceFactory.findApiService(BoxTakeoutService.class, GsonConverterFactory.create(),
                        "getUnconfirmedOrderForWaimai")
                .getUnsureTakeoutOrders(param)
                .map(result -> {
                    // An unsuccessful result becomes an ApiException carrying the server message,
                    // delivered as onError.
                    if (!result.isSuccess()) {
                        throw new ApiException(result.getMsg());
                    } else {
                        // On success, OrderUtil converts the data into OrderOuter objects.
                        return OrderUtil.getInstanse().toOrderOuter(result.getData());
                    }
                });
    }

    /**
     * 接单
     */
    public synchronized Observable<Boolean> doGetOrder(final OrderOuter orderOuter, final boolean autoSend, final int takeOutMethod) {
        // synchronized guards only the building of the chain. The steps below run later, on
        // subscribe, outside the lock.
        tempOrderOuter = null;
        tempOrder = null;
        // One-element arrays let the anonymous classes write results that later stages read. They
        // are created fresh for each call.
        final OrderOuter[] outerHolder = new OrderOuter[1];
        final Order[] orderHolder = new Order[1];
        final Map<String, Object> params = new HashMap<>();//单号参数
        params.put("orderNum", orderOuter.getOrderNum());
        params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // The flag is sent as "1" or "0" and the take-out method as a string. The same map is
        // reused for the acceptance request later.
        params.put("isAutoDistribution", autoSend ? "1" : "0");
        params.put("takeOutMethod", String.valueOf(takeOutMethod));
        params.put("isTakeOut", 1);
        Observable rusult = Observable.just(orderOuter)
                .map(new Func1<OrderOuter, Order>() {

                    @Override
                    public Order call(OrderOuter orderOuter) {
                        try {
                            String jobNum;
                            // With config key "1" the operator is recorded by user name; any other
                            // key uses the job number.
                            if ("1".equals(BaseApp.getInstance().getConfigXml().getKey())){
                                //如果key ="1" 操作员使用用户名
                                jobNum = BaseApp.getInstance().getConfigXml().getUserName();
                            }else {
                                jobNum = BaseApp.getInstance().getConfigXml().getJobNum();
                            }
                            orderOuter.setJobNum(jobNum);
                            // Save exceptions are swallowed; the saved outer record staying null then
                            // makes the filter below fail the stream.
                            outerHolder[0] = IManager.ManagerFactory.getService(OrderOuterBiz.class).saveOrderOuter(orderOuter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (outerHolder[0] != null) {
                            try {

                                Order order = new Order();
                                // The local order is rebuilt from the JSON stored on the saved
                                // outer record, not from the argument.
                                Order newOrder = OrderUtil.getInstanse().setOrder(order, NewOrder.OrdersBean.fromJson(outerHolder[0].getJsonResult()));
                                if (newOrder != null) {
                                    PlaceOrderRequestModel placeOrderRequestModel;//本地下单
                                    // A pay status of 1 selects SCAN_ORDER_PAY_PLACE, and anything
                                    // else selects SCAN_ORDER_PLACE. Any exception while building
                                    // or placing is caught below and leaves the holder null.
                                    placeOrderRequestModel = new PlaceOrderRequestModel(newOrder.getPayStatus() == 1 ? OrderAction.SCAN_ORDER_PAY_PLACE.getValue() : OrderAction.SCAN_ORDER_PLACE.getValue(), newOrder, newOrder.getItems(),
                                            newOrder.getTableUid(), newOrder.getTableNum(), newOrder.getPeopleNumber(), newOrder.getOuterSupportId(),
                                            newOrder.getPayModel(), newOrder.getOriginalPrice().doubleValue(), false, null, false, null, true, DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId());
                                    IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);
                                    // Only a successful local placement sets the order holder; any other
                                    // outcome leaves it null.
                                    if (result != null && result.isSuccess()) {
                                        orderHolder[0] = result.getOrder();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // This is null whenever the save, the rebuild or the placement failed.
                        return orderHolder[0];
                    }
                })
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        // The filter never returns false. A null order deletes the saved outer
                        // record, if there is one, and fails the stream with the save-failed
                        // message.
                        if (order == null) {
                            if (outerHolder[0] != null) {
                                try {
                                    IManager.ManagerFactory.getService(OrderOuterBiz.class).deleteOrderOuter(outerHolder[0]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_save_data_failed));
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<Order, Observable<AreeOrderMsg>>() {
                    @Override
                    public Observable<AreeOrderMsg> call(Order arg) {
                        // The server is told the order is accepted only after the local order
                        // exists.
                        Observable observable = ServiceFactory.findApiService(ScanApiService.class).getAreeOrder(params);//网络通知接单
                        // A request that fails, like a rejection below, discards the local order.
                        return observable.doOnError(e -> OrderActionService.getInstance().discardOrder(arg, null));
                    }
                })
                .map(new Func1<AreeOrderMsg, Boolean>() {
                    @Override
                    public Boolean call(AreeOrderMsg result) {
                        // On rejection the local order is discarded and both holders are cleared.
                        // The server message is then raised as the error.
                        if (!result.isSuccess()) {
                            //接单确认失败, 丢弃该订单
                            OrderActionService.getInstance().discardOrder(orderHolder[0], null);
                            outerHolder[0] = null;
                            orderHolder[0] = null;
                            throw new ApiException(result.getMsg());
                        }
                        if (orderHolder[0] == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_accept_success_print_failed));
                        }
                        // Both records are re-read from storage by order number. If either is
                        // missing, the chain reports success without a status change or print.
                        OrderOuter orderOuter = IManager.ManagerFactory.getService(OrderOuterBiz.class)
                                .findOrderOuter(orderHolder[0].getOrderNum());
                        Order getOrder = IManager.ManagerFactory.getService(OrderBiz.class)
                                .findOrderByOrderNum(orderHolder[0].getOrderNum());
                        if (orderOuter == null || getOrder == null) {
                            return true;
                        }
                        // The order returned by changeToPrint replaces the re-read one and is the
                        // order passed to the print event.
                        getOrder = OrderActionService.getInstance()
                                .changeToPrint(getOrder, null).getOrder();
                        // Auto-send sets order status 21, send status 20 and the chosen send type;
                        // otherwise the order status is 1.
                        if (autoSend) {
                            orderOuter.setOrderStatus(21);
                            orderOuter.setSendStatus(20);
                            orderOuter.setSendType(takeOutMethod);
                        } else {
                            orderOuter.setOrderStatus(1);
                        }
                        // A failed update is only logged, and the print event is still posted.
                        try {
                            IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(orderOuter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TakeOutOrderPrintEvent takeOutOrderPrintEvent = new TakeOutOrderPrintEvent(getOrder, orderOuter);
                        // The print event is posted under the "print_new_client" tag.
                        EventBus.getDefault().post(takeOutOrderPrintEvent, "print_new_client");
                        return true;
                    }
                });

        return rusult;

    }


}
