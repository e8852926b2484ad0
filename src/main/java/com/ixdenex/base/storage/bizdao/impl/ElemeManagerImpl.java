/*
 * Turns an order message in JSON text into local records. It builds an outer order, saved through
 * OrderOuterBiz, and a local Order, placed through OrderActionService.placeOrderSync. Both are
 * built by parsing the message as ElemeOrder. addMyOrder2 first looks up the message's order
 * number in both stores. Only when neither store has it and orderModel is "0" does it create both
 * records and post event 11 tagged "eleme" on the EventBus. addOrder returns the placed order only
 * when the action result reports success, and null otherwise.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.ElemeOrder;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ElemeManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import org.simple.eventbus.EventBus;

public class ElemeManagerImpl implements ElemeManager {

    private static ElemeManagerImpl instance;

    private ElemeManagerImpl() {
    }

    protected static ElemeManagerImpl getInstance() {
        if (instance == null) {
            synchronized (ElemeManagerImpl.class) {
                if (instance == null) {
                    instance = new ElemeManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public OrderOuter addElemeOuterOrder(JSONObject orderObj,
                                         String orderMessage, Integer shopId, Long userId,Integer orderType) {
        // outer starts as an empty OrderOuter, so if parsing throws, the caller gets this empty
        // object rather than null.
        OrderOuter outer=new OrderOuter();
        try {
            ElemeOrder elemeOrder = JSON.parseObject(orderMessage, ElemeOrder.class);
             outer = elemeOrder.toOrderOuter(orderMessage, orderType);

            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory
                    .getService(OrderOuterBiz.class);
           // outer is replaced by whatever saveOrderOuter returns.
           outer = orderOuterBiz.saveOrderOuter(outer);
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("72","生成饿了么外卖订单"+e.toString());
            e.printStackTrace();
        }
        return  outer;
    }

    @Override
    public Order addMyOrder(JSONObject orderObj, String orderMessage,
                            Integer shopId, Long userId, String orderRemark, Integer orderType,
                            Integer tableId, boolean isOuter) {
        OrderOuter outerOrder = addElemeOuterOrder(orderObj, orderMessage,
                shopId, userId,orderType);
        // The order number comes from the outer order just built; isAll false makes addOrder use
        // order type 1.
        Order order = addOrder(shopId, userId, outerOrder.getOrderNum(),
                orderMessage, orderRemark, tableId, true,false, isOuter);
        if (order == null) {
            return null;
        }
        return order;
    }

    @Override
    public  Order addMyOrder2(JSONObject orderObj, String orderMessage,
                            Integer shopId, Long userId, String orderRemark, Integer orderType,
                            Integer tableId, boolean isOuter) {
        // handleObj maps an absent key to null instead of throwing on toString, so both lookups
        // below get the raw value or null.
        String orderNum = handleObj(orderObj.get("orderNum"));
        String orderModel = handleObj(orderObj.get("orderModel"));
        OrderOuterBiz orderOuterBiz = IManager.ManagerFactory
                .getService(OrderOuterBiz.class);
        OrderOuter orderOuter = orderOuterBiz.findOrderOuter(orderNum);
        OrderBiz orderBiz = IManager.ManagerFactory.getService(OrderBiz.class);
        Order order = orderBiz.findOrderByOrderNum(orderNum);
        // Only a new order, known in neither table, with orderModel "0" is created; a repeat
        // message is ignored. A missing orderModel is treated as not "0".
        if (orderOuter == null && order == null && "0".equals(orderModel)) {
            //生成外卖单和订单，并通知更新外卖
            addElemeOuterOrder(orderObj, orderMessage, shopId,
                    userId,orderType);
            // Here isAll is true, so addOrder uses order type 5, and the order number comes from
            // the message rather than the outer order.
            addOrder(shopId, userId, orderNum,
                    orderMessage, orderRemark, tableId, true, true, isOuter);
            // The event is posted after both calls whatever their results, since neither return
            // value is checked.
            EventBus.getDefault().post(11,"eleme");
        }
        // This method returns null on every path, so callers learn nothing from the return value.
        return null;
    }

    @Override
    public Order addOrder(Integer shopId, Long userId, String orderNum,
                                 String orderMessage,String orderRemark, Integer tableId, boolean isTime,boolean isAll,
                                 boolean isOuter) {
        Order parseObject = null;
        try {
            ElemeOrder elemeOrder = com.alibaba.fastjson.JSON.parseObject(orderMessage, ElemeOrder.class);
            // isAll picks the order type: true gives 5 (addMyOrder2), false gives 1 (addMyOrder).
            int orderType = isAll ? 5 : 1;
            parseObject = elemeOrder.toOrder(orderType);
            // Table, people count, support id, pay model and original price come from the parsed
            // order; a null original price throws here, and that is caught and returns null.
            PlaceOrderRequestModel placeOrderModel = new PlaceOrderRequestModel(
                    OrderAction.SCAN_ORDER_PAY_PLACE.getValue(), parseObject,
                    parseObject.getItems(), parseObject.getTableUid(),
                    parseObject.getTableNum(), parseObject.getPeopleNumber(),
                    parseObject.getOuterSupportId(), parseObject.getPayModel(), parseObject.getOriginalPrice().doubleValue(), false,
                    null, false, null, true, DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId());
           // A null result, or one whose isSuccess is false, falls through to the final return
           // null.
           IOrderActionResultListener.OrderActionResult result = OrderActionService
                    .getInstance().placeOrderSync(placeOrderModel);
            if (null != result) {
                if (result.isSuccess()) {
                    return result.getOrder();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Example: an Integer 0 becomes "0", which then matches the orderModel check in addMyOrder2.
     */
    private String handleObj(Object obj) {
        return obj == null ? null : obj.toString();
    }
}
