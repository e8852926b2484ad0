/*
 * Connects a takeout screen to local order storage and to remote order services, and returns each
 * operation as an RxJava Observable. The query methods read local outer-order records from the
 * last day or fetch pending orders from the server. doGetOrder saves an incoming order locally and
 * places it as a local order. It then confirms acceptance remotely, updates statuses and posts a
 * print event, undoing earlier steps when a later one fails. cancelOrder calls uploadOrder first,
 * when checkOrderHasUpload says the server lacks the order, and only then asks the server to
 * cancel. After a "10000" reply, doSend, sendFinish and cancelOrder write new statuses back to the
 * local outer record, and the static helpers turn status codes into display strings.
 */
package com.ixdenex.waimai.inner.box.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.bean.UpLoadOrderResult;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.BoxTakeoutService;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.UploadOrderApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.OrderUtil;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderExtend;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * doGetOrder, cancelOrder and uploadOrder are synchronized, but each only builds and returns its
 * Observable while holding the lock. The database and network work inside the chains runs later,
 * when a subscriber subscribes.
 */
public class BoxTakeoutModel {

    /**
     * Not read by doGetOrder, which keeps its saved outer record in a per-call holder.
     */
    private OrderOuter tempOrderOuter;
    /**
     * Not read by doGetOrder, which keeps its placed local order in a per-call holder.
     */
    private Order tempOrder;

    /**
     * 获取所有未处理订单
     */
    public Observable<List<OrderOuter>> getUnsendOrders(String queryParameter) {
        // The single emitted value 1 becomes the status argument of the query. The query itself
        // runs only on subscription, on whatever scheduler the caller subscribes with.
        return Observable.just(1).map(new Func1<Integer, List<OrderOuter>>() {
            @Override
            public List<OrderOuter> call(Integer status) {
                // The cutoff is exactly one day before the current moment. For example, a call at
                // 10:00 returns records after 10:00 of the previous day.
                Calendar afterTime = Calendar.getInstance();
                afterTime.add(Calendar.DATE, -1);
                // Filters by outer support id 81, the emitted status, the cutoff time, the
                // optional search text and the current shopper id.
                return IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuterByOutSupportIdAndOrderStatusAfterDate(
                        81L, status, afterTime.getTime(), queryParameter, BaseApp.getInstance().getShopperDetail().getShopper_id());
            }
        });
    }

    /**
     * 获取已完成订单
     */
    public Observable<List<OrderOuter>> getFinishOrders(String queryParameter) {
        // Emits 81 as the status passed to findFinishOrder. Unlike getUnsendOrders, no outer
        // support id is passed here.
        return Observable.just(81).map(new Func1<Integer, List<OrderOuter>>() {
            @Override
            public List<OrderOuter> call(Integer status) {
                // Uses the same one-day look-back window as getUnsendOrders.
                Calendar afterTime = Calendar.getInstance();
                afterTime.add(Calendar.DATE, -1);
                return IManager.ManagerFactory.getService(OrderOuterBiz.class).findFinishOrder(
                        status, afterTime.getTime(), queryParameter, BaseApp.getInstance().getShopperDetail().getShopper_id());
            }
        });
    }

    /**
     * 获取待接单的外卖订单
     */
    public Observable<List<OrderOuter>> getUnsureTakeoutOrders(String queryParameter) {
        // This request goes to the server rather than to local storage, so it finds orders not yet
        // saved on this device.
        Map<String, Object> param = new HashMap<>();
        param.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        param.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        param.put("isTakeOut", 1);
        // A null or empty search text is left out of the request instead of being sent as an empty
        // value.
        if (!TextUtils.isEmpty(queryParameter)) {
            param.put("queryParameter", queryParameter);
        }
        // A reply whose success flag is false becomes an ApiException delivered to onError.
        // Otherwise OrderUtil converts the server orders into OrderOuter records.
        return ServiceFactory.findApiService(ScanApiService.class).getNewOrder(param).map(new Func1<NewOrder, List<OrderOuter>>() {
            @Override
            public List<OrderOuter> call(NewOrder newOrder) {
                if (!newOrder.isSuccess()) {
                    throw new ApiException(newOrder.getMsg());
                }
                return OrderUtil.getInstanse().toOrderOuter(newOrder.getOrders());
            }
        });
    }

    /**
     * 接单并打印
     *
     * @param orderOuter 外卖持久化对象
     */
    public synchronized Observable<Boolean> doGetOrder(OrderOuter orderOuter, final boolean isSend, final int takeMethod) {
        // Per-call holders keep concurrent chains from reading or changing each other's records.
        final OrderOuter[] savedOuter = new OrderOuter[1];
        final Order[] placedOrder = new Order[1];
        // The request for the remote acceptance in step 4 is built once, when the Observable is
        // created. Config changes made before subscription therefore do not reach it.
        Map<String, Object> param = new HashMap<>();
        param.put("orderNum", orderOuter.getOrderNum());
        param.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        param.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // 如果用户名为登录功能时，jobNum传用户名
        if ("1".equals(BaseApp.getInstance().getConfigXml().getKey())) {
            param.put("job_num", BaseApp.getInstance().getConfigXml().getUserName());
        } else {
            param.put("job_num", BaseApp.getInstance().getConfigXml().getJobNum());
        }
        // isSend true is sent as "1" and false as "0". The same flag later decides which statuses
        // step 5 writes.
        param.put("isAutoDistribution", isSend ? "1" : "0");
        param.put("takeOutMethod", String.valueOf(takeMethod));
        param.put("isTakeOut", 1);

        // On subscription the steps run in order: local save, local placement, null check, remote
        // acceptance, then status update and print. The later steps rely on the per-call holders
        // filled in steps 1 and 2.
        return Observable.just(orderOuter)
                // step 1 将接口订单数据保存到本地
                .map(new Func1<OrderOuter, Order>() {
                    @Override
                    public Order call(OrderOuter orderOuter) {
                        // Save failures are only logged. The saved outer record then stays null,
                        // and step 2 is skipped.
                        try {
                            // The job number stored on the record follows the same key rule as the
                            // job_num request field built above.
                            orderOuter.setJobNum("1".equals(BaseApp.getInstance().getConfigXml().getKey()) ? BaseApp.getInstance().getConfigXml().getUserName() : BaseApp.getInstance().getConfigXml().getJobNum());
                            savedOuter[0] = IManager.ManagerFactory.getService(OrderOuterBiz.class).saveOrderOuter(orderOuter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // step 2 保存到本地后，接单保存订单
                        if (savedOuter[0] != null) {
                            try {
                                Order order = new Order();
                                // The order to place is rebuilt from the JSON held by the record
                                // that saveOrderOuter returned, not from the caller's object.
                                NewOrder.OrdersBean orderBean = NewOrder.OrdersBean.fromJson(savedOuter[0].getJsonResult());
                                order = OrderUtil.getInstanse().setOrder(order, orderBean);
                                if (order != null) {
                                    // Placement uses the SCAN_ORDER_PAY_PLACE action with the
                                    // order's own items, table, people count, outer support id,
                                    // pay model and original price. The worker number and machine
                                    // id come from DBAppication's config.
                                    PlaceOrderRequestModel requestModel = new PlaceOrderRequestModel(OrderAction.SCAN_ORDER_PAY_PLACE.getValue(), order,
                                            order.getItems(), order.getTableUid(), order.getTableNum(), order.getPeopleNumber(),
                                            order.getOuterSupportId(), order.getPayModel(), order.getOriginalPrice().doubleValue(),
                                            false, null, false, null, true, DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId()
                                    );
                                    // Called directly inside map, so placement runs on the
                                    // subscriber's thread. Its result decides whether the chain
                                    // goes on.
                                    IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(requestModel);
                                    // Only a successful placement sets the placed order. Any other
                                    // outcome leaves it null for the filter to reject.
                                    if (result != null && result.isSuccess()) {
                                        placedOrder[0] = result.getOrder();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Returns null both when saving failed and when placing failed. The filter
                        // below tells these cases apart only by whether a saved outer record
                        // exists.
                        return placedOrder[0];
                    }
                })
                // step 3 如果订单保存失败，则筛选掉订单，并删除已保存的OrderOuter,抛出异常
                .filter(new Func1<Order, Boolean>() {
                    @Override
                    public Boolean call(Order order) {
                        if (order == null) {
                            if (savedOuter[0] != null) {
                                try {
                                    // Removes the record saved in step 1, so a failed placement
                                    // leaves no outer record behind. A delete error is only
                                    // logged, and the ApiException below is still thrown.
                                    IManager.ManagerFactory.getService(OrderOuterBiz.class).deleteOrderOuter(savedOuter[0]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Throwing inside filter ends the chain with onError. In practice this
                            // filter either passes the order or fails the chain; it never returns
                            // false.
                            throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_save_data_fail));
                        }
                        return true;
                    }
                })
                // step 4 保存到本地后，进行保存远端账中订单
                .flatMap(new Func1<Order, Observable<AreeOrderMsg>>() {
                    @Override
                    public Observable<AreeOrderMsg> call(Order order) {
                        // The request map built at the start is sent only after a local order
                        // exists, so the server hears of the acceptance only once placement has
                        // succeeded.
                        return ServiceFactory.findApiService(ScanApiService.class).getAreeOrder(param)
                                .onErrorResumeNext(new Func1<Throwable, Observable<AreeOrderMsg>>() {
                                    @Override
                                    public Observable<AreeOrderMsg> call(Throwable throwable) {
                                        // 远端请求失败后，同样取消本地订单
                                        OrderActionService.getInstance().discardOrder(order, null);
                                        // Re-emits the original throwable unchanged, so the
                                        // subscriber sees the network error itself after the local
                                        // order is discarded.
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                })
                // step 5 在远端成功后，进行打印订单数据
                .map(new Func1<AreeOrderMsg, Boolean>() {
                    @Override
                    public Boolean call(AreeOrderMsg areeOrderMsg) {
                        // A reply whose success flag is false is handled like a remote failure:
                        // the local order is discarded and the reply's message is raised.
                        if (areeOrderMsg.isSuccess()) {
                            // Guard in case the placed order of this call is missing.
                            if (placedOrder[0] == null) {
                                // Raises the print-failed message instead of printing when this
                                // call's placed order is missing.
                                throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_fail));
                            }
                            // Both records are re-read by order number, so the status update and
                            // the print use the stored copies. If either lookup returns null,
                            // nothing is updated or printed, but the chain still emits true.
                            OrderOuter findOrderOuter = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(placedOrder[0].getOrderNum());
                            Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(placedOrder[0].getOrderNum());
                            if (findOrderOuter != null && order != null) {
                                // The print event carries the order returned by changeToPrint, not
                                // the order re-read just above.
                                Order print = OrderActionService.getInstance().changeToPrint(order, null).getOrder();
                                // Example: isSend true with takeMethod 1 stores order status 21,
                                // send status 20 and send type 1. isSend false stores only order
                                // status 1 and leaves the send fields as they were.
                                if (isSend) {
                                    findOrderOuter.setOrderStatus(21);
                                    findOrderOuter.setSendStatus(20);
                                    findOrderOuter.setSendType(takeMethod);
                                } else {
                                    findOrderOuter.setOrderStatus(1);
                                }
                                try {
                                    // An update error is only logged, and printing still goes
                                    // ahead with the statuses set in memory.
                                    IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(findOrderOuter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // 事件触发打印
                                TakeOutOrderPrintEvent takeOutOrderPrintEvent = new TakeOutOrderPrintEvent(print, findOrderOuter);
                                // Posted with the tag "print_new_client", so only EventBus
                                // subscribers registered under that tag receive it.
                                EventBus.getDefault().post(takeOutOrderPrintEvent, "print_new_client");
                            }
                        } else {
                            // 远端服务失败后，取消本地订单
                            OrderActionService.getInstance().discardOrder(placedOrder[0], null);
                            // 并执行撤销
                            savedOuter[0] = null;
                            // The holders belong to this call alone, so clearing them here affects
                            // no other call.
                            placedOrder[0] = null;
                            throw new ApiException(areeOrderMsg.getMsg());
                        }
                        return true;
                    }
                });
    }

    /**
     * 配送订单
     */
    public Observable<Boolean> doSend(final OrderOuter outerOrder, final int takeMethod, final String phone) {

        // All values are sent as strings, so takeMethod is converted with String.valueOf.
        Map<String, String> param = new HashMap<>();
        param.put("orderNum", outerOrder.getOrderNum());
        param.put("takeOutMethod", String.valueOf(takeMethod));
        param.put("deliveryerPhone", phone);

        // On any code other than "10000", the server message is raised as an ApiException and the
        // local record is left untouched.
        return ServiceFactory.findApiService(BoxTakeoutService.class).doSend(param).map(new Func1<HttpResult, Boolean>() {
            @Override
            public Boolean call(HttpResult httpResult) {
                if (!httpResult.getCode().equals("10000")) {
                    throw new ApiException(httpResult.getMsg());
                } else {
                    // The caller's outerOrder is changed in place. The caller's object therefore
                    // shows the new statuses even if the database update below fails.
                    outerOrder.setSendType(takeMethod);
                    outerOrder.setOrderStatus(21);
                    // Both branches set order status 21. takeMethod 0 sets send status 21 with the
                    // given phone and a localized deliverer name; any other method sets send
                    // status 20 and keeps the earlier deliverer fields.
                    if (takeMethod == 0) {
                        outerOrder.setSendStatus(21);
                        outerOrder.setDelivererPhone(phone);
                        outerOrder.setDelivererName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_delivery_by_shoper));
                    } else {
                        outerOrder.setSendStatus(20);
                    }
                    try {
                        IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(outerOrder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed local update here fails the chain, even though the server has
                        // already accepted the send. In doGetOrder and sendFinish such errors are
                        // only logged.
                        throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_edit_order_exception));
                    }
                }
                return true;
            }
        });
    }

    /**
     * Maps an order status to a localized label. -1 gives the "all" label, 11 and 21 share one
     * label, and any code not listed, such as 8, gives "-". Strings are looked up on every call,
     * so they follow the current resources.
     */
    public static String getStatusInfo(int status) {
        String result = "-";
        switch (status) {
            case -1:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_all);
                break;
            case 0:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_wait_accept_order);
                break;
            case 1:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.getorders);
                break;
            case 2:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.btn_refuse);
                break;
            case 3:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_add_dish);
                break;
            case 4:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_deliveryed);
                break;
            case 5:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund);
                break;
            case 6:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_already_refund);
                break;
            case 7:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reject_refund);
                break;
            case 11:
            case 21:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_business_finish);
                break;
            case 12:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_business_cancel);
                break;
            case 20:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_un_delivery);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Maps a send status to a localized label. Codes 0 to 7 and 20 to 22 have their own strings,
     * and any other code gives the string_not_exist resource rather than "-".
     */
    public static String getSendStatusInfo(int status) {
        String result;
        switch (status) {
            case 0:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_un_delivery);
                break;
            case 1:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_accept_by_shoper);
                break;
            case 2:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_order_cancel);
                break;
            case 3:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_diliveryman_accept_order);
                break;
            case 4:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_diliveryman_get_thing);
                break;
            case 5:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_already_delivery);
                break;
            case 6:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_out_of_time);
                break;
            case 7:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_exception);
                break;
            case 20:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_wait_delivery_accept_order);
                break;
            case 21:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_delivery_by_self);
                break;
            case 22:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_already_cancel);
                break;
            default:
                result = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_not_exist);
                break;
        }
        return result;
    }

    /**
     * Rebuilds display items from the record's stored JSON. It adds a row for otherPrice when it
     * is positive, then a delivery fee row. A null or empty JSON string gives an empty list. A
     * parse error part-way keeps the items added so far, without the fee rows.
     */
    public List<Item> getItemList(OrderOuter order) {
        List<Item> items = new ArrayList<>();

        if (!TextUtils.isEmpty(order.getJsonResult())) {

            try {
                JSONObject jsonObject = JSON.parseObject(order.getJsonResult());
                // The items value is read as a string and parsed a second time. The null and size
                // checks below skip the loop when there are no items.
                JSONArray itemsJSONArray = JSON.parseArray(jsonObject.getString("items"));
                double boxNum = 0;
                if (itemsJSONArray != null && itemsJSONArray.size() != 0) {
                    for (int i = 0; i < itemsJSONArray.size(); i++) {
                        JSONObject itemJSONObject = itemsJSONArray.getJSONObject(i);
                        Item item = new Item();
                        String goodsName = itemJSONObject.getString("goodsName");
                        String goodsType = itemJSONObject.getString("type");
                        // getInteger returns an Integer that is unboxed into an int. An item
                        // without isNotshowSize therefore throws, and the catch ends parsing with
                        // the items added before it.
                        int isNotshowSize = itemJSONObject.getInteger("isNotshowSize");
                        // Example: goodsName "Rice" with type "Large" and isNotshowSize 0 gives
                        // "Rice(Large)". With isNotshowSize 1 or an empty type, the name stays
                        // "Rice".
                        if (!TextUtils.isEmpty(goodsType) && isNotshowSize == 0) {
                            goodsName += "(" + goodsType + ")";
                        }
                        item.setGoodsId(itemJSONObject.getLong("goodsId"));
                        item.setGoodsName(goodsName);
                        int goodCount = itemJSONObject.getIntValue("buyConut");
                        item.setBuyConut(goodCount);
                        item.setBuyPrice(itemJSONObject.getDoubleValue("buyPrice"));
                        // The description joins propdesc and goodsDesc with one space, so "spicy"
                        // and "no onion" give "spicy no onion". Either one alone is used as is,
                        // and neither gives "".
                        String propDesc = itemJSONObject.getString("propdesc");
                        String description = "";
                        if (!TextUtils.isEmpty(propDesc)) {
                            description += propDesc;
                        }
                        String goodsDesc = itemJSONObject.getString("goodsDesc");
                        if (!TextUtils.isEmpty(goodsDesc)) {
                            if (!TextUtils.isEmpty(description)) {
                                description += " ";
                            }
                            description += goodsDesc;
                        }
                        item.setGoodsDesc(description);
                        items.add(item);
                        // Counts the units of each item with a positive bagPrice. This unit count,
                        // not the bagPrice amounts, decides how otherPrice is split below.
                        double boxPrice = itemJSONObject.getDoubleValue("bagPrice");
                        if (boxPrice > 0) {
                            boxNum += goodCount;
                        }
                        item.setIsPackageGoods(itemJSONObject.getIntValue("isPackage"));
                    }
                }
                // otherPrice is read from the top-level order JSON, not from any item.
                double otherFee = jsonObject.getDoubleValue("otherPrice");
                if (otherFee > 0) {
                    Item item = new Item();
                    // Example: otherPrice 6 with 3 boxed units gives a box fee row of 3 units at 2
                    // each. With no boxed units it becomes one other-fee row of 1 unit at 6.
                    if (boxNum > 0) {
                        item.setGoodsName("餐盒费");
                        item.setBuyConut(boxNum);
                        item.setBuyPrice(DoubleUtil.div(otherFee, boxNum));
                    } else {
                        item.setGoodsName("其他费用");
                        item.setBuyConut(1);
                        item.setBuyPrice(otherFee);
                    }
                    items.add(item);
                }

                // This row is added for every order that parses, even when getDeliveryPay is zero.
                Item item = new Item();
                item.setGoodsName("配送费");
                item.setBuyConut(1);
                item.setBuyPrice(order.getDeliveryPay());
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return items;
    }

    /**
     * Sends the refusal straight to the server and returns the raw HttpResult, so the caller must
     * check the reply code. The local record is not changed. shopperId comes from getShop_id here,
     * and supportId is sent under isChainStore.
     */
    public Observable<HttpResult> doRefused(String orderNum, String reason, String supportId) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNum", orderNum);
        param.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
        param.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        param.put("reason", reason);
        param.put("isChainStore", supportId);
        return ServiceFactory.findApiService(BoxTakeoutService.class).doRefused(param);
    }

    /**
     * 判断订单是否已同步到服务器
     *
     * @param orderNum 订单
     */
    private Observable<HttpResult> checkOrderHasUpload(String orderNum) {
        // cancelOrder reads the data field of this reply as a boolean telling whether the server
        // already has the order.
        return ServiceFactory.findApiService(BoxTakeoutService.class).checkOrderHasUpload(orderNum);
    }

    /**
     * Cancels on the server and then marks the order locally, uploading it first when the server
     * lacks it. The cancel reason id "1" and its fixed reason text are sent on every call.
     */
    public synchronized Observable<Boolean> cancelOrder(String orderNum, int takeMethod) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNum", orderNum);
        param.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
        param.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        param.put("takeOutMethod", String.valueOf(takeMethod));
        param.put("cancelReasonId", "1");
        param.put("reason", "没有配送员接单");

        return checkOrderHasUpload(orderNum)
                .map(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        // The cast unboxes the reply data, so missing or non-boolean data fails
                        // the chain with an exception instead of skipping the upload.
                        return (boolean) httpResult.getData();
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean hasUpload) {
                        // An order the server already has goes straight to cancelling. Any other
                        // order goes through uploadOrder, and a false result from it stops the
                        // cancel in the next step.
                        if (hasUpload) {
                            return Observable.just(true);
                        }
                        return uploadOrder(orderNum);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<HttpResult>>() {
                    @Override
                    public Observable<HttpResult> call(Boolean uploadResult) {
                        if (uploadResult) {
                            // The cancel request is built before the upload check, so it carries
                            // the order number and take method given to this call.
                            return ServiceFactory.findApiService(BoxTakeoutService.class).cancelOrder(param);
                        } else {
                            throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_cancel_order_fail));
                        }
                    }
                })
                .map(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        // The local record is changed only after the server reports code "10000".
                        // Any other code raises the server's message.
                        if (!httpResult.getCode().equals("10000")) {
                            throw new ApiException(httpResult.getMsg());
                        }
                        OrderOuter outerOrder = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(orderNum);
                        if (outerOrder != null) {
                            // The local record gets order status 12 and send status 22. A missing
                            // local record or an update error still yields true, because the
                            // server cancel already succeeded.
                            outerOrder.setOrderStatus(12);
                            outerOrder.setSendStatus(22);
                            try {
                                IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(outerOrder);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * Uploads the local order together with its extend record so that the server can then cancel
     * it. Emits true for upload states 0, 1, 2, 4 and 5, and false for any other value, including
     * 3.
     */
    private synchronized Observable<Boolean> uploadOrder(String orderCode) {
        return Observable.just(orderCode)
                .map(new Func1<String, OrderExtend>() {
                    @Override
                    public OrderExtend call(String orderNum) {
                        OrderExtend orderExtend = null;
                        try {
                            // A lookup error is logged and treated like a missing record, which
                            // the filter turns into the cancel-failed error.
                            orderExtend = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtendByOrderNum(orderNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return orderExtend;
                    }
                })
                .filter(new Func1<OrderExtend, Boolean>() {
                    @Override
                    public Boolean call(OrderExtend orderExtend) {
                        if (orderExtend == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_cancel_order_fail));
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<OrderExtend, Observable<UpLoadOrderResult>>() {
                    @Override
                    public Observable<UpLoadOrderResult> call(OrderExtend orderExtend) {
                        // State and outer support id are sent as strings, while isOrderMixPay is
                        // sent as the number 0.
                        Map<String, Object> param = new HashMap<>();
                        param.put("orderNum", orderExtend.getOrderNum());
                        param.put("state", String.valueOf(orderExtend.getState()));
                        param.put("outSupportId", String.valueOf(orderExtend.getOuter_support_id()));
                        // The full local order found by number is serialized with fastjson as
                        // jsonOrder.
                        param.put("jsonOrder", JSON.toJSONString(IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderExtend.getOrderNum())));
                        param.put("isOrderMixPay", 0);
                        return ServiceFactory.findApiService(UploadOrderApiService.class).upLoadOrder(param);
                    }
                })
                .map(new Func1<UpLoadOrderResult, Boolean>() {
                    @Override
                    public Boolean call(UpLoadOrderResult upLoadOrderResult) {
                        int uploadResult = NumberUtil.parseInt(upLoadOrderResult.getUploadState());
                        // Example: upload state "4" gives true and lets cancelOrder continue;
                        // state "3" gives false and makes cancelOrder raise the cancel-failed
                        // error.
                        if (0 == uploadResult || 1 == uploadResult || 2 == uploadResult || 4 == uploadResult || 5 == uploadResult) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Reports a finished delivery to the server. On code "10000" the local record gets order
     * status 11 and send status 5. A missing local record or a failed update is only logged, and
     * the chain still emits true.
     */
    public Observable<Boolean> sendFinish(String orderNum) {
        return ServiceFactory.findApiService(BoxTakeoutService.class).sendFinish(orderNum)
                .filter(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        // The filter throws instead of returning false, so a non-success reply
                        // reaches onError instead of ending the chain with no value.
                        if (!httpResult.getCode().equals("10000")) {
                            throw new ApiException(httpResult.getMsg());
                        }
                        return true;
                    }
                })
                .map(new Func1<HttpResult, Boolean>() {
                    @Override
                    public Boolean call(HttpResult httpResult) {
                        OrderOuter outerOrder = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(orderNum);
                        if (outerOrder != null) {
                            outerOrder.setOrderStatus(11);
                            outerOrder.setSendStatus(5);
                            try {
                                IManager.ManagerFactory.getService(OrderOuterBiz.class).updateOrderOuter(outerOrder);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                });
    }
}
