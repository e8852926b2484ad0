/*
 * Drives the delivery-order screen by giving IDeliveryOrderView fixed filter code lists, loading
 * takeout delivery orders from OrderOuterBiz, posting print events for the chosen orders, and
 * reporting finished deliveries to the backend before updating local records. Each of the three
 * async methods builds an rx Observable and registers it with SubscriptionManager, paired with an
 * RxSubscriber whose onSuccess and onFailure lead back to the view. The view held from
 * construction is the only state; load failures reach it as a null list.
 */
package com.ixdenex.waimai.inner.box.presenter;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.BoxTakeoutService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.waimai.inner.box.view.IDeliveryOrderView;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class DeliveryOrderPresenter {

    /**
     * Receives every result of this presenter; set once by the constructor.
     */
    private IDeliveryOrderView deliveryOrderView;

    public DeliveryOrderPresenter(IDeliveryOrderView deliveryOrderView) {
        this.deliveryOrderView = deliveryOrderView;
    }

    /**
     * Runs synchronously and hands the view the delivery-state filter codes 0 to 7 and 20 to 22,
     * in that order; the list matches SummaryOrderPresenter's.
     */
    public void queryDeliveryStateList() {
        List<Integer> deliveryStates = new ArrayList<>();
        deliveryStates.add(0);
        deliveryStates.add(1);
        deliveryStates.add(2);
        deliveryStates.add(3);
        deliveryStates.add(4);
        deliveryStates.add(5);
        deliveryStates.add(6);
        deliveryStates.add(7);
        deliveryStates.add(20);
        deliveryStates.add(21);
        deliveryStates.add(22);
        deliveryOrderView.onLoadDeliveryStateList(deliveryStates);
    }

    /**
     * Runs synchronously and gives the view the print-state filter codes 0 to 4.
     */
    public void queryPrintStateList() {
        List<Integer> printStates = new ArrayList<>();
        printStates.add(0);
        printStates.add(1);
        printStates.add(2);
        printStates.add(3);
        printStates.add(4);
        deliveryOrderView.onLoadPrintStateList(printStates);
    }

    /**
     * Observable.just(true).map defers the OrderOuterBiz query until the subscription runs, and
     * the four filter arguments pass through unchanged.
     */
    public void queryDeliveryOrder(long start, long end, int status, int printStatus) {
        SubscriptionManager.getInstance().addSubscription(
                Observable.just(true)
                        .map(aBoolean -> IManager.ManagerFactory.getService(OrderOuterBiz.class).queryTakeOutDeliveryOrder(start, end, status, printStatus)),
                new RxSubscriber<List<OrderOuter>>() {
                    @Override
                    protected void onSuccess(List<OrderOuter> orders) {
                        deliveryOrderView.onLoadDeliveryOrder(orders);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failed query reaches the view as null rather than an empty list, so
                        // onLoadDeliveryOrder must treat null as a failure.
                        deliveryOrderView.onLoadDeliveryOrder(null);
                    }
                });
    }

    /**
     * Handles each order in turn: it looks up the full Order by order number and posts a print
     * event if the order has items. Any exception ends the stream, so orders after a failing one
     * are not printed.
     */
    public void print(List<OrderOuter> outerOrders) {
        SubscriptionManager.getInstance().addSubscription(
                Observable.from(outerOrders)
                        .map(outerOrder -> {
                            try {
                                Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(outerOrder.getOrderNum());
                                if (null == order) {
                                    // An order number with no local Order is treated as an error
                                    // instead of being skipped.
                                    throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_un_exist_cannt_print));
                                } else if (DataUtil.isEmpty(order.getItems())) {
                                    // An Order with no items is also refused, so no print event is
                                    // posted for it.
                                    throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_printed_fail2));
                                } else {
                                    StatementOrderPrintEvent event = new StatementOrderPrintEvent(order, outerOrder);
                                    // This method only posts the event; subscribers registered
                                    // under the tag "print_new_client" do the printing.
                                    EventBus.getDefault().post(event, "print_new_client");
                                }
                                return order;
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_printed_fail2));
                            }
                        }),
                new RxSubscriber<Order>() {
                    @Override
                    protected void onFailure(String message) {
                        // Print failures are only uploaded to the service log and not shown
                        // through the view.
                        NorlaRixLogger.getLogger().logServiceUpload("DeliveryOrderFragment", "printOrder", "商家外卖打印订单", message);
                    }

                    // A successful print needs no view update.
                    @Override
                    protected void onSuccess(Order order) {
                    }

                });
    }


    /**
     * Sends a finish request for each order to BoxTakeoutService and then marks the matching local
     * OrderOuter record. The view hears of both success and failure through the same
     * onLoadCompleteDelivery callback.
     */
    public void completeDelivery(List<OrderOuter> outerOrders) {
        SubscriptionManager.getInstance().addSubscription(
                Observable.from(outerOrders)
                        .flatMap(new Func1<OrderOuter, Observable<HttpResult>>() {
                            @Override
                            public Observable<HttpResult> call(OrderOuter orderOuter) {
                                BoxTakeoutService service = ServiceFactory.findApiService(BoxTakeoutService.class);
                                return service.sendFinish(orderOuter.getOrderNum());
                            }
                        }, new Func2<OrderOuter, HttpResult, OrderOuter>() {
                            @Override
                            public OrderOuter call(OrderOuter orderOuter, HttpResult httpResult) {
                                // A response counts as success only when its code string equals
                                // "10000"; any other code is thrown with the server's message and
                                // ends the merged stream.
                                if (!httpResult.getCode().equals("10000")) {
                                    throw new ApiException(httpResult.getMsg());
                                }
                                // The record is reread from OrderOuterBiz by order number, so the
                                // stored row is what changes; if none is found nothing is written
                                // and null is emitted.
                                OrderOuter outerOrder = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(orderOuter.getOrderNum());
                                if (null != outerOrder) {
                                    // Sets the fixed order-status code 11 and send-status code 5
                                    // on the stored record.
                                    outerOrder.setOrderStatus(11);
                                    outerOrder.setSendStatus(5);
                                    IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(outerOrder);
                                }
                                return outerOrder;
                            }
                        }),
                new RxSubscriber<OrderOuter>() {
                    // Success and failure both refresh the view the same way, so the screen
                    // reloads whatever the backend answered.
                    @Override
                    protected void onSuccess(OrderOuter outerOrder) {
                        deliveryOrderView.onLoadCompleteDelivery();
                    }

                    @Override
                    protected void onFailure(String message) {
                        deliveryOrderView.onLoadCompleteDelivery();
                    }
                });
    }


}
