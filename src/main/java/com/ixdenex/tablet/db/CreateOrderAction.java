/*
 * Turns scanned or checked orders into synchronous order-action requests, and reports orders, item
 * changes and head counts to cloud services. The three instance methods build the same request
 * shape, differing only in the action code and the price passed. Each runs its request through the
 * order action service on the calling thread and returns the resulting order or null. Paid orders
 * that KoubeiHelper recognises are then reported asynchronously. Each static helper starts a
 * fire-and-forget network call whose outcome at most triggers a notice, a toast or a log line.
 */
package com.ixdenex.tablet.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CreateOrderAction {
    /**
     * Created on the first call to getInstanse under a class lock; direct construction also works,
     * since no private constructor is declared.
     */
    private static CreateOrderAction createOrder;

    public static CreateOrderAction getInstanse() {
        if (createOrder == null) {
            synchronized (CreateOrderAction.class) {
                if (createOrder == null) {
                    createOrder = new CreateOrderAction();
                }
            }
        }
        return createOrder;
    }

    /**
     * Runs the pay-overtime check action using the order's total price. It returns null when the
     * action reports failure, when no result comes back, or when any step throws.
     */
    public Order checkPayOrder(Order order) {
        Order newOrder = null;
        try {
            // The worker number and machine id come from the app config at call time. The
            // remaining boolean and null arguments are the same in all three methods.
            PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(
                    OrderAction.ORDER_PAY_OVERTIME_CHECK.getValue(),
                    order,
                    order.getItems(),
                    order.getTableUid(),
                    order.getTableNum(),
                    order.getPeopleNumber(),
                    order.getOuterSupportId(),
                    order.getPayModel(),
                    order.getTotalPrices(),
                    order.getIsOut() == 1,
                    order.getNote(),
                    false,
                    null,
                    true,
                    DBAppication.baseApp.getConfigXml().getWorkerNum(),
                    DBAppication.baseApp.getConfigXml().getMachineId()
            );
            // placeOrderSync hands its result back directly, so this method blocks its caller
            // until the action finishes.
            IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);
            if (result!=null && result.isSuccess()){
                newOrder = result.getOrder();
            }
            if (newOrder!=null) {
                // Only a successful, paid order recognised by KoubeiHelper is reported, as an
                // "update" with result "SUCCESS". The report runs asynchronously and does not
                // change what is returned.
                if (KoubeiHelper.isKoubeiOrder(newOrder)){
                    if (newOrder.getPayStatus()==1){
                        doPostAddOrder_koubei("update",newOrder,"SUCCESS");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return newOrder;
    }

    /**
     * Places a scanned order, using the pay-and-place action when payStatus is 1 and the plain
     * place action otherwise. Unlike checkPayOrder it passes the original price, so a null
     * original price throws, is caught, and gives null.
     */
    public Order savePayOrder(Order order) {
        Order newOrder = null;
        try {
            PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(
                    order.getPayStatus() == 1 ? OrderAction.SCAN_ORDER_PAY_PLACE.getValue() : OrderAction.SCAN_ORDER_PLACE.getValue(),
                    order,
                    order.getItems(),
                    order.getTableUid(),
                    order.getTableNum(),
                    order.getPeopleNumber(),
                    order.getOuterSupportId(),
                    order.getPayModel(),
                    order.getOriginalPrice().doubleValue(),
                    order.getIsOut() == 1,
                    order.getNote(),
                    false,
                    null,
                    true,
                    DBAppication.baseApp.getConfigXml().getWorkerNum(),
                    DBAppication.baseApp.getConfigXml().getMachineId()
            );
            IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);
            if (result != null && result.isSuccess()) {
                newOrder = result.getOrder();
            }
            if (newOrder!=null) {
                if (KoubeiHelper.isKoubeiOrder(newOrder)){
                    if (newOrder.getPayStatus()==1){
                        doPostAddOrder_koubei("update",newOrder,"SUCCESS");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return newOrder;
    }

    /**
     * Behaves like savePayOrder except that it always uses the plain place action, whatever the
     * payment status, so a paid order is still sent as SCAN_ORDER_PLACE.
     */
    public Order h5CheckPayOrder(Order order) {
        Order newOrder = null;
        try {
            PlaceOrderRequestModel placeOrderRequestModel = new PlaceOrderRequestModel(
                    OrderAction.SCAN_ORDER_PLACE.getValue(),
                    order,
                    order.getItems(),
                    order.getTableUid(),
                    order.getTableNum(),
                    order.getPeopleNumber(),
                    order.getOuterSupportId(),
                    order.getPayModel(),
                    order.getOriginalPrice().doubleValue(),
                    order.getIsOut() == 1,
                    order.getNote(),
                    false,
                    null,
                    true,
                    DBAppication.baseApp.getConfigXml().getWorkerNum(),
                    DBAppication.baseApp.getConfigXml().getMachineId()
            );
            IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(placeOrderRequestModel);
            if (result != null && result.isSuccess()) {
                newOrder = result.getOrder();
            }
            if (newOrder!=null) {
                if (KoubeiHelper.isKoubeiOrder(newOrder)){
                    if (newOrder.getPayStatus()==1){
                        doPostAddOrder_koubei("update",newOrder,"SUCCESS");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return newOrder;
    }

    /**
     * 口碑订单上报
     *
     * @param operationType 操作类型
     * @param newOrder      上报订单
     */
    public static void doPostAddOrder_koubei(String operationType, Order newOrder, String payresult) {
        KoubeiPostPayModel koubeiPostPayModel = new KoubeiPostPayModel();
        Observable<Boolean> booleanObservable = koubeiPostPayModel.uploadOrder(operationType, newOrder, payresult);
        // The upload starts here and both outcomes are discarded, so the caller gets no signal of
        // whether the report succeeded.
        MVPPresenter.addSubscriptionThreadPoolProxyTop(booleanObservable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }


    /**
     * 将点餐信息上报到云端。
     *
     * @param operationType 操作类型
     * @param jsonOrder     订单数据库信息
     * @param orderNum      订单号
     */
    public static void doPostAddOrder(final String operationType, final String jsonOrder, final String orderNum, String itemIds) {
        // The shopper id from the config identifies the shop; the request starts at once and
        // nothing is returned to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("operationType", operationType);
        params.put("jsonOrder", jsonOrder);
        // "update" sends a blank orderNum plus the item ids, "delete" sends the real order number,
        // and any other operation type sends neither key.
        if ("update".equals(operationType)) {
            params.put("orderNum", "");
            params.put("itemIds", itemIds);
        } else if ("delete".equals(operationType)) {
            params.put("orderNum", orderNum);
        }

        //有餐柜时订单类型为2
        if(BaseApp.getInstance().HAS_DININGCABINET){
            params.put("orderType", "2");
        }

        MVPPresenter
                .addSubscriptionThreadPoolProxyTop(
                        ServiceFactory.findApiService(ScanApiService.class)
                                .doPostAddOrder(params), new RxSubscriber<String>() {
                            @Override
                            protected void onSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    JSONObject resultJson = JSON.parseObject(result);
                                    if (resultJson != null) {
                                        // The null check avoids unboxing a missing flag. Only an
                                        // explicit true sends the MQTT notice, and the notice uses
                                        // the orderNum argument even when the request carried a
                                        // blank one.
                                        if (resultJson.getBoolean("success")!=null && resultJson.getBoolean("success")) {
                                            MqttHelper.posAddItemNoticeH5(orderNum);
                                        }
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(String msg) {

                            }
                        });

    }

    /**
     * 更新订单人数
     *
     * @param peopleNum 人数
     * @param orderNum  订单id
     */
    public static void updateOrder4PeopleNum(int peopleNum, String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        // The count is turned into text because the request map holds only strings.
        params.put("peopleNumber", peopleNum + "");
        params.put("orderNum", orderNum);
        MVPPresenter
                .addSubscriptionThreadPoolProxyTop(
                        ServiceFactory.findApiService(ScanApiService.class)
                                .doUpdatePeopleNum(params), new RxSubscriber<String>() {
                            @Override
                            protected void onSuccess(String resultString) {
                                if (resultString != null && !resultString.isEmpty()) {
                                    JSONObject result = JSON.parseObject(resultString);
                                    // A reply with success false shows its msg as a toast and logs
                                    // it, while an empty reply does nothing. A transport failure
                                    // is only logged.
                                    if (!result.getBoolean("success")) {
                                        ToastUtil.showShort(result.getString("msg"));
                                        NorlaRixLogger.getLogger().logService("DiningAreaFragment\ndoUpdatePeopleNum", result.getString("msg"));
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(String msg) {
                                NorlaRixLogger.getLogger().logService("DiningAreaFragment\ndoUpdatePeopleNum", msg);
                            }
                        });
    }

    /**
     * Builds a bracketed, comma-separated list of the ids of items whose isBack is 1, skipping
     * items with no id; each id is appended in its string form without quotes. Example: items with
     * ids 5 (isBack 1), 7 (isBack 0) and 9 (isBack 1) give "[5,9]". A null list, or a list with no
     * match, gives "[]".
     */
    public static String resutlItemsStr(List<Item> originItems) {
        String items = "[]";
        if (originItems != null) {
            StringBuilder idsBuilder = new StringBuilder();
            idsBuilder.append("[");
            boolean first = true;
            for (int i = 0; i < originItems.size(); i++) {
                if (originItems.get(i).get_id() != null) {
                    if (originItems.get(i).getIsBack() == 1) {
                        // 逗号只放在两个 id 之间
                        if (!first) {
                            idsBuilder.append(",");
                        }
                        idsBuilder.append(originItems.get(i).get_id());
                        first = false;
                    }
                }
            }
            idsBuilder.append("]");
            String ids = idsBuilder.toString();
            items = ids;
        }
        return items;
    }

}
