/*
 * Serves the order-taking screen. It loads pre-orders and stored orders from the main machine,
 * filters them locally by search text, deletes stored orders, binds an order or a stored order to
 * a table, and retires orders. queryPreOrder fills the two shared lists, and the filter methods
 * read them afterwards, so a filter only sees data from the last query or from setOrderList.
 * Binding and retiring check whether this device is a vice terminal: a vice terminal sends the
 * request over HTTP to the main machine, and otherwise a local action service does the work.
 * Results reach the view through ITakeOrderView callbacks, and printing, KDS notices and refreshes
 * go out through the event bus.
 */
package com.ixdenex.dish.inner.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.remote.kds.main.BindTableRequestModel;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener.OrderActionResult;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CameTools;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.view.ITakeOrderView;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.print.inner.event.impl.BlindTablePrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.action.ScanOrderAction;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.service.UsbOtgService;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Order;
import calsavel.bean.ShopDevice;
import calsavel.bean.StoreEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TakeOrderPresenter {
    private Context context;

    private ITakeOrderView takeOrderView;

    /**
     * Pre-orders from the last successful query. The filter below works on this list, and
     * setOrderList can replace it.
     */
    List<Order> orderList = new ArrayList<>();
    /**
     * Stored (staged) orders from the last successful query. onLoadStoreOrderList filters this
     * list.
     */
    List<Order> storeOrderList = new ArrayList<>();


    public TakeOrderPresenter(Context context, ITakeOrderView takeOrderView) {
        this.context = context;
        this.takeOrderView = takeOrderView;
    }

    /**
     * Asks the main machine for orders in statuses 2 and 3, with classCode 60001 and code 1
     * selecting the query.
     */
    public void queryPreOrder() {
        Map<String, Object> map = new HashMap<>(5);
        map.put("classCode", 60001);
        map.put("code", 1);
        map.put("firstStatus", 2);
        map.put("secondStatus", 3);
        ServiceFactory.findApiService(ViceMachineService.class).getRestOrder(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, ArrayList<List<Order>>>() {
                    @Override
                    public ArrayList<List<Order>> call(String s) {
                        HttpResult<ArrayList<List<Order>>> resultHttp = DBAppication.gson
                                .fromJson(s, new TypeToken<HttpResult<ArrayList<List<Order>>>>() {
                                }.getType());
                        // Data is returned only when the response code is "200"; any other code,
                        // or a body that parses to null, yields null.
                        if (resultHttp != null && TextUtils.equals(resultHttp.getCode(), "200")) {
                            return resultHttp.getData();
                        }
                        return null;
                    }
                })
                .subscribe(new RxSubscriber<ArrayList<List<Order>>>() {

                    @Override
                    protected void onSuccess(ArrayList<List<Order>> orders) {
                        // The reply is a list of two lists: index 0 holds pre-orders and index 1
                        // holds stored orders. Both replace the shared fields.
                        orderList = orders.get(0);
                        storeOrderList = orders.get(1);
                        // A null filter shows each list unfiltered.
                        onLoadOrderList(null);
                        onLoadStoreOrderList(null);
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        NorlaRixLogger.getLogger().logService("TakeOrderPresenter", "getViceGetOrderApiInstance-->" + errorMsg);
                    }
                });
    }


    /**
     * 查询预订单
     */
    public void onLoadOrderList(String num) {
        // An order matches when its sequence number or its table number contains num as a
        // substring. For example, num "12" matches sequence 312 and table "A12".
        List<Order> preOrderList = new ArrayList<>();
        if (!TextUtils.isEmpty(num)) {
            for (Order order : orderList) {
                if (String.valueOf(order.getOrderSeq()).contains(num) || (order.getTableNum() != null && order.getTableNum().contains(num))) {
                    preOrderList.add(order);
                }
            }
        }
        // An empty or null num, or a search with no matches, shows the full list, so the view is
        // never given an empty result while orders exist.
        if (DataUtil.isEmpty(preOrderList)) {
            takeOrderView.onLoadPreOrder(orderList);
        } else {
            takeOrderView.onLoadPreOrder(preOrderList);
        }
    }


    /**
     * 查询暂存单
     */
    public void onLoadStoreOrderList(String num) {
        // Same matching and fallback as the pre-order filter, but on the stored-order id instead
        // of the sequence number.
        List<Order> storePreOrderList = new ArrayList<>();
        if (!TextUtils.isEmpty(num)) {
            for (Order order : storeOrderList) {
                if (String.valueOf(order.getStoreId()).contains(num) || (order.getTableNum() != null && order.getTableNum().contains(num))) {
                    storePreOrderList.add(order);
                }
            }
        }
        if (DataUtil.isEmpty(storePreOrderList)) {
            takeOrderView.onLoadStoreOrder(storeOrderList);
        } else {
            takeOrderView.onLoadStoreOrder(storePreOrderList);
        }
    }


    /**
     * 删除暂存单
     */
    public void deleteStoreOrder(long id) {
        // Both id and classCode are sent as strings; classCode 17001 selects the delete on the
        // local host.
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("classCode", String.valueOf(17001));
        ApiManager.doPostLocalIP().doPostTOHost(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Any emitted reply counts as success; its content is not inspected. Only
                        // an error in the stream leads to the fail toast.
                        takeOrderView.onLoadDeleteResult(true, StringXmlUtil.getInstance().getString(R.string.dish_delete_success));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_delete_fail));
                        NorlaRixLogger.getLogger().logCatch(throwable, "删除暂存订单");
                    }
                });
    }

    /**
     * 绑定桌位
     */
    public void orderBindTable(final Order order, DiningArea diningArea) {
        // On a vice device the prices are recalculated here before the order is sent, because the
        // main machine receives the order as serialized JSON.
        if (BaseApp.getInstance().isVice) {
            double orderOriginalPrice = PriceHelper.getOrderOriginalPrice(order.getItems());
            // Original total, total prices and total fee all get the calculated order total, while
            // original price gets the undiscounted sum from PriceHelper.
            double orderTotalPrice = OrderPriceHelper.calcOrderTotalFee2(order.getItems());
            order.setOriginalTotalPrice(orderTotalPrice);
            order.setTotalPrices(orderTotalPrice);
            order.setTotalFee(orderTotalPrice);
            order.setOriginalPrice(orderOriginalPrice);
            Map<String, Object> map = new HashMap<>();
            // classCode 20001 with code 2 selects the bind operation. The order and the target
            // table go as JSON strings in params and updateDesc.
            map.put("classCode", 20001);
            map.put("code", 2);
            String params = JSON.toJSONString(order);
            map.put("params", params);
            String updateDesc = JSON.toJSONString(diningArea);
            map.put("updateDesc", updateDesc);
            ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTableWithPost(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            // The reply body is parsed as the order returned by the main machine,
                            // and the printing and the order post below use that order.
                            Order serverOrder = JSON.parseObject(s, Order.class);
                            printBlindTbale(serverOrder, diningArea);
                            // The tag joins table uid and order number with the literal "space",
                            // and it must be built before the table number is swapped.
                            String tag = serverOrder.getTableUid() + "space" + serverOrder.getOrderNum();
                            String tableNum = serverOrder.getTableNum();
                            serverOrder.setTableNum(serverOrder.getTableUid());//用于桌号显示
                            // The order is serialized while its table number holds the table uid,
                            // so the posted JSON carries the uid and the local object keeps its
                            // name afterwards.
                            ScanOrderAction.getInstanse().doPostAddOrder("update", String.valueOf(CameTools.convert(JSON.toJSONString(serverOrder))),
                                    tag, serverOrder.getItems());
                            serverOrder.setTableNum(tableNum);//还原桌号显示
                            takeOrderView.onLoadBindTableResult(true, StringXmlUtil.getInstance().getString(R.string.dish_bind_table_success));
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            takeOrderView.onLoadBindTableResult(true, StringXmlUtil.getInstance().getString(R.string.dish_bind_table_fail));

                        }
                    });
        } else {
            // The local service calls back on the main thread for the view result and on another
            // thread for the follow-up work.
            OrderActionService.getInstance().bindTable(order, diningArea, new IOrderActionResultListener<OrderActionResult>() {
                @Override
                public void onMainThread(OrderActionResult result) {
                    if (!result.isSuccess()) {
                        takeOrderView.onLoadBindTableResult(true, StringXmlUtil.getInstance().getString(R.string.dish_bind_table_fail));
                        return;
                    }
                    takeOrderView.onLoadBindTableResult(true, StringXmlUtil.getInstance().getString(R.string.dish_bind_table_success));
                }

                @Override
                public void onOtherThread(OrderActionResult result) {
                    // A failed bind stops here, so nothing is refreshed, printed or sent to KDS.
                    if (!result.isSuccess()) {
                        return;
                    }

                    EventBus.getDefault().post("Refresh", "vice_refresh_table");
                    // The KDS notice is sent only when at least one kitchen display client is
                    // alive. It uses the order number and table number of the order passed in, not
                    // the returned order.
                    if (BaseApp.getInstance().appAllAliveKdsKitchenClient.size() != 0) {
                        KdsKitchenLocalHttpService.sendDataToKds(new BindTableRequestModel(order.getOrderNum(), order.getTableNum()));
                    }

                    // The rest matches the vice success path: print the bind ticket, then post the
                    // updated order with the table uid in place of the table number.
                    Order serverOrder = result.getOrder();
                    printBlindTbale(serverOrder, diningArea);
                    String tag = serverOrder.getTableUid() + "space" + serverOrder.getOrderNum();
                    String tableNum = serverOrder.getTableNum();
                    serverOrder.setTableNum(serverOrder.getTableUid());//用于桌号显示
                    ScanOrderAction.getInstanse().doPostAddOrder("update", String.valueOf(CameTools.convert(JSON.toJSONString(serverOrder))),
                            tag, serverOrder.getItems());
                    serverOrder.setTableNum(tableNum);//还原桌号显示
                }

                @Override
                public boolean isNotNeedOtherThread() {
                    return false;
                }
            });
        }
    }


    /**
     * Builds a bind-table print event for the given order and posts it on the "print_after_other"
     * tag.
     */
    private void printBlindTbale(Order serverOrder, DiningArea diningArea) {
        BlindTablePrintEvent blindTablePrintEvent = new BlindTablePrintEvent(serverOrder);
        blindTablePrintEvent.setBlindTableName(diningArea.getName());
        blindTablePrintEvent.setOrderNum(serverOrder.getOrderNum());
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // The device whose name is printed is looked up by this machine's id.
        ShopDevice device = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findFirstShopDeviceByMid(machineId + "");
        // An empty name is printed when no device is found or the device has no name.
        blindTablePrintEvent.setMachineId(device != null && device.getName() != null ? device.getName() + "" : "");
        // The bind time is the current time at printing, formatted as "yyyy-MM-dd HH:mm:ss".
        String time = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        blindTablePrintEvent.setBlindTime(time);
        blindTablePrintEvent.setOrder(serverOrder);
        EventBus.getDefault().post(blindTablePrintEvent, "print_after_other");
    }


    /**
     * 暂存单绑定桌位
     */
    public void storeBindTable(Order order, DiningArea diningArea) {
        // Unlike orderBindTable, both total prices and original price get the undiscounted sum; no
        // discounted total is calculated here.
        double orderOriginalPrice = PriceHelper.getOrderOriginalPrice(order.getItems());
        order.setTotalPrices(orderOriginalPrice);
        order.setOriginalPrice(orderOriginalPrice);
        // The table is written into the order before conversion, so the stored entity carries the
        // table uid and name.
        order.setTableUid(diningArea.getUid());
        order.setTableNum(diningArea.getName());
        // The dining area is marked with state 1 and a creation time of now, and it is sent as
        // updateDesc.
        diningArea.setState(1);
        diningArea.setCreateTime(new Date());
        StoreEty store = ObjConvertHelper.orderToStore(order);
        Map<String, Object> map = new HashMap<>();
        map.put("store", JSON.toJSONString(store));
        map.put("updateDesc", JSON.toJSONString(diningArea));
        // classCode 17006 selects the stored-order bind on the main machine.
        map.put("classCode", 17006);
        ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTableWithPost(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The reply body is not inspected; any successful reply reports success.
                        takeOrderView.onLoadBindTableResult(true, StringXmlUtil.getInstance().getString(R.string.dish_bind_table_success));

                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        takeOrderView.onLoadBindTableResult(true, StringXmlUtil.getInstance().getString(R.string.dish_bind_table_fail));
                    }
                });
    }


    /**
     * A null order is ignored with no view callback. Otherwise the reason is saved as the order
     * note before the order is sent or passed on.
     */
    public void retireOrder(Order order, String reason) {
        if (order != null) {
            order.setNote(reason);
            if (BaseApp.getInstance().isVice) {
                ConfigXml xml = BaseApp.getInstance().getConfigXml();
                Map<String, Object> map = new HashMap<>();
                map.put("shopperId", xml.getShopperId());
                map.put("machineId", xml.getMachineId());
                // classCode 20001 with code 2001 selects the retire operation, and the shop and
                // machine ids from the config go with it.
                map.put("classCode", 20001);
                map.put("code", 2001);
                String orderStr = JSON.toJSONString(order);
                map.put("params", orderStr);
                ServiceFactory.findApiService(ViceMachineService.class).operateOrderWithPost(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onSuccess(String result) {
                                // An empty reply leaves the view without any callback. A non-empty
                                // one is parsed into the result shape the local service delivers.
                                if (!TextUtils.isEmpty(result)) {
                                    OrderActionResult resultData = JSON.parseObject(result, OrderActionResult.class);
                                    // Both listener phases run on the main thread here, one after
                                    // the other, because the chain observes on the main thread.
                                    mBackOrderListener.onMainThread(resultData);
                                    mBackOrderListener.onOtherThread(resultData);
                                }
                            }

                            @Override
                            protected void onFailure(String errorMsg) {
                                // A transport failure reports a failed retire. A reply that
                                // reports failure gets no view callback from the listener.
                                takeOrderView.onLoadRetireResult(false, StringXmlUtil.getInstance().getString(R.string.dish_return_order_fail));
                            }
                        });
            } else {
                OrderActionService.getInstance().chargeBack(order, mBackOrderListener);
            }
        }
    }

    /**
     * Shared handler for both retire paths. onMainThread only acts when the result succeeded, so
     * an unsuccessful result gives no view feedback.
     */
    private IOrderActionResultListener mBackOrderListener = new IOrderActionResultListener<OrderActionResult>() {
        @Override
        public void onMainThread(OrderActionResult result) {
            if (result.isSuccess()) {
                Order retireOrder = result.getOrder();
                // A successful result with no order is still reported to the view as a failure.
                if (retireOrder != null) {
                    takeOrderView.onLoadRetireResult(true, StringXmlUtil.getInstance().getString(R.string.dish_return_order_success));
                    BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
                    // The OTG message is sent only when the OTG business setting exists and is
                    // open.
                    if (businessSetting != null && businessSetting.getIsOpen()) {
                        Order order = new Order();
                        order.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                        order.setOrderNum(retireOrder.getOrderNum());
                        // The message order carries only the shop id, the order number and a
                        // sequence of -1, serialized with gson and handed to UsbOtgService as a
                        // "send_msg" intent.
                        order.setOrderSeq(-1);
                        String newOrder = DBAppication.gson.toJson(order);
                        Intent mIntent = new Intent(context, UsbOtgService.class);
                        mIntent.putExtra("flag", "send_msg");
                        mIntent.putExtra("msg", newOrder);
                        context.startService(mIntent);
                    }
                } else {
                    takeOrderView.onLoadRetireResult(false, StringXmlUtil.getInstance().getString(R.string.dish_return_order_fail));
                }
            }
        }

        @Override
        public void onOtherThread(OrderActionResult result) {
            if (result.isSuccess()) {
                Order order = result.getOrder();
                // Vice terminals are told to refresh only when this device has vices and the
                // result carries an order.
                if (BaseApp.getInstance().isHasVice() && order != null) {
                    PayOrderHelper.noticeOrderRefreshVice(order);
                }

                // Estimate data is posted on "event_goods_estimate" only when the result's request
                // model has an estimate map.
                if (result.getPlaceOrderRequestModel().getEstimateMap() != null) {
                    EventBus.getDefault().post(result.getPlaceOrderRequestModel().getEstimateMap(), "event_goods_estimate");
                }
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    public List<Order> getOrderList() {
        return orderList;
    }

    /**
     * Replaces the pre-order list that onLoadOrderList filters, until the next successful query
     * overwrites it.
     */
    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public List<Order> getStoreOrderList() {
        return storeOrderList;
    }
}
