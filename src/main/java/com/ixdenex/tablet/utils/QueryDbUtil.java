/*
 * Reads and updates the local order, table and outer-order stores through services fetched from
 * IManager.ManagerFactory, looking records up by order number, order id or table name. Table
 * changes are pushed through DiningAreaActionService.syncTable. Refunds and refund cancellations
 * change either a check flag or the order status, depending on whether the status is 4.
 * updateWebOrderState11 runs on the ThreadPoolProxy pool, places each listed order that is not yet
 * checked through OrderActionService.placeOrderSync, pauses between orders and posts an EventBus
 * event at the end. Every method catches and prints its own exceptions, so callers see a failure
 * only as a default return value or as no change.
 */
package com.ixdenex.tablet.utils;

import com.alibaba.fastjson.JSONArray;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.RelativeOrderBiz;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.RelativeOrder;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class QueryDbUtil {

    /**
     * Shared instance, created on the first getInstanse call and handed out afterwards.
     */
    private static QueryDbUtil queryDbUtil;

    private QueryDbUtil() {
    }

    public static QueryDbUtil getInstanse() {
        if (queryDbUtil == null) {
            queryDbUtil = new QueryDbUtil();
        }
        return queryDbUtil;
    }

    /**
     * 判断此订单是否需要加菜更新桌态。
     */
    public int getIfIsAddOrder(String orderNo) {
        // Stays -1 when no relative order matches orderNo or the lookup throws, so callers can
        // tell a missing record from the stored isAdd value.
        int iSAddFlg = -1;
        try {
            RelativeOrderBiz relativeOrderBiz = IManager.ManagerFactory.getService(RelativeOrderBiz.class);
            RelativeOrder relativeOrder = relativeOrderBiz.findRelativeOrder(orderNo);
            if (relativeOrder != null) {
                iSAddFlg = relativeOrder.getIsAdd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iSAddFlg;
    }

    /**
     * 根据已有的消息更新桌态
     */
    public void updateTableData(ReceiverBean receiverBean) {
        try {
            // Tables in state 2 are left alone. Any other table found is set to state 1, given the
            // current time as its creation time and the message's order numbers, then pushed
            // through syncTable with SCAN_SAVE_TABLE. A table name with no match changes nothing.
            DiningTableBiz diningTableBiz = IManager.ManagerFactory.getService(DiningTableBiz.class);
            DiningArea mTable = diningTableBiz.findTableByName(receiverBean.getTableNo());
            if (mTable != null && mTable.getState() != 2) {
                mTable.setState(1);
                mTable.setCreateTime(new Date());
                mTable.setOrderNums(receiverBean.getOrderNum());
                DiningAreaActionService.getInstance().syncTable(mTable, DiningAreaAction.SCAN_SAVE_TABLE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateMeituanRefund(String orderid) {
        try {
            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
            OrderOuter orderOuter = orderOuterBiz.findOrderOuter(orderid);
            if (orderOuter != null) {
                // When the status is 4, only the check flag is cleared and the status stays. Any
                // other status is overwritten with 5. Either way the record is written back in a
                // single update.
                if (orderOuter.getOrderStatus() == 4) {//已经接单
                    orderOuter.setIs_check(0);
                } else {
                    orderOuter.setOrderStatus(5);
                }
                orderOuterBiz.updateOrderOuter(orderOuter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCancelMeituanRefund(String orderid) {

        try {
            OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
            OrderOuter orderOuter = orderOuterBiz.findOrderOuter(orderid);
            if (orderOuter != null) {
                // Mirrors updateMeituanRefund: an order in status 4 keeps its status and gets
                // check flag 1 back, and any other status is reset to 1.
                if (orderOuter.getOrderStatus() == 4) {//已经接单
                    orderOuter.setIs_check(1);
                } else {
                    orderOuter.setOrderStatus(1);
                }
                orderOuterBiz.updateOrderOuter(orderOuter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once because the work runs on a pool thread, so callers cannot wait for it or see
     * its errors. orderNums must be a JSON array, and each element's string form is used as an
     * order number.
     */
    public void updateWebOrderState11(String orderNums) {

        //将数据库中未下单的设置为已下单
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {

                    JSONArray objects = JSONArray.parseArray(orderNums);
                    if (objects != null && objects.size() > 0) {
                        for (int i = 0; i < objects.size(); i++) {
                            String orderNum = objects.get(i).toString();
                            OrderBiz biz = IManager.ManagerFactory.getService(OrderBiz.class);
                            Order order = biz.findOrderByOrderNum(orderNum);
                            if (order != null) {
                                // Only orders whose check flag is not 1 are placed. Before
                                // placing, the flag is set to 1 and both print flags to 0.
                                if (order.getIs_check() != 1) {
                                    order.setIs_check(1);
                                    order.setIsPrint(0);
                                    order.setIsTransFerPrint(0);
                                    // The action is SCAN_ORDER_PAY_PLACE when payStatus is 1 and
                                    // SCAN_ORDER_PLACE otherwise. The other arguments are copied
                                    // from the stored order, with isOut == 1 turned into a boolean
                                    // and machineId passed as a string.
                                    PlaceOrderRequestModel requestModel = new PlaceOrderRequestModel(order.getPayStatus() == 1 ? OrderAction.SCAN_ORDER_PAY_PLACE.getValue() : OrderAction.SCAN_ORDER_PLACE.getValue(), order, order.getItems(), order.getTableUid(), order.getTableNum(), order.getPeopleNumber(), order.getOuterSupportId(), order.getPayModel(), order.getOriginalPrice(), order.getIsOut() == 1, order.getNote(), false, null, false, order.getEmployeeJobNum(), String.valueOf(order.getMachineId()));
                                    OrderActionService.getInstance().placeOrderSync(requestModel);
                                }
                                // The first test holds for every i inside the loop. So whenever
                                // the list has more than one entry, the thread sleeps 2 seconds
                                // after each found order, including the last one.
                                if (i < objects.size() && objects.size() != 1) {
                                    Thread.sleep(2000);
                                }
                                // The event is posted only for the last entry and only if its
                                // order was found. A list whose last number has no order posts
                                // nothing.
                                if (i == objects.size() - 1) {
                                    EventBus.getDefault().post(5, "jPushNews");
                                }


                            }


                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
