/*
 * Answers an online order lookup: orderNanoHttpResult parses the JSON request into a
 * NanoHttpOnlineOrderMsg, stores it in the parmsInfo field, and then findOrderQueryMssAge runs an
 * inner Callable directly on the calling thread. The Callable reads the machine id, the shopper id
 * and, for some codes, the order sequence from that shared field. It queries OrderBiz, fills in
 * items from ItemBiz for orders that came back with none, and returns the list as a JSON array.
 * Codes 1000 and 3000 query without a date, while 2000 and 4000 add today's local midnight; any
 * other code, an unparsed request or an exception yields the text {}.
 */
package com.ixdenex.tablet.nanohttpd.online;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class NanoHttpOnlineOrder {

    private NanoHttpOnlineOrderMsg parmsInfo = null;

    public NanoHttpOnlineOrder() {
        BaseApp.getInstance().getConfigXml();
    }

    /**
     * 请求入口
     */
    public String orderNanoHttpResult(String params) {
        // The parsed request replaces any earlier one on this instance, and the Callable reads it
        // later through the outer field, not through an argument, so this assignment must happen
        // before findOrderQueryMssAge runs.
        this.parmsInfo = JSON.parseObject(params, NanoHttpOnlineOrderMsg.class);
        return findOrderQueryMssAge(parmsInfo.getCode());
    }

    /**
     * 订单查询
     */
    public String findOrderQueryMssAge(int code) {
        // call() is invoked directly instead of being submitted to an executor, so the query runs
        // synchronously on this thread. Any exception thrown by the lookups or the serialization
        // is printed and turned into the {} below.
        ThreadOrderQueryMssAge threadDemo = new ThreadOrderQueryMssAge(code);
        try {
            return threadDemo.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";
    }

    private final class ThreadOrderQueryMssAge implements Callable<String> {
        private int code;

        public ThreadOrderQueryMssAge(int code) {
            this.code = code;
        }

        @Override
        public String call() throws Exception {

            // Covers findOrderQueryMssAge being called without orderNanoHttpResult having stored a
            // parsed request first.
            if (parmsInfo == null) {
                return "{}";
            }
            if (code == 1000) {
                List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByMachineIdAndShopperId(parmsInfo.getMachineId(), parmsInfo.getShopperId());
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        Order order = orderList.get(i);
                        // Only orders with an empty item list are filled in. The last argument to
                        // findAllItemByOid is true when the order's dbStatus equals
                        // OrderUtil.dbStatus, and a null or empty result leaves the order's items
                        // untouched.
                        if (orderList.get(i).getItems().size() == 0) {
                            List<Item> list = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
                            if (list != null && list.size() > 0) {
                                order.setItems(list);
                            }
                        }
                    }
                }
                // A null list gives {}, while an empty list serializes to [], so a caller sees two
                // different shapes for "no orders".
                return (orderList != null) ? JSONObject.toJSONString(orderList) : "{}";
            } else if (code == 2000) {
                Calendar calendar = Calendar.getInstance();
                // 获取年，月，日
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Builds today's local midnight. Calendar months are 0-based, as this deprecated
                // Date constructor expects, so month passes through unchanged. The constructor
                // counts years from 1900, hence year - 1900, and the day of month is 1-based in
                // both.
                Date endDate = new Date(year - 1900, month, day);
                List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByMachineIdAndShopperIdAndDate(parmsInfo.getMachineId(), parmsInfo.getShopperId(), endDate);
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        Order order = orderList.get(i);
                        if (orderList.get(i).getItems().size() == 0) {
                            List<Item> list = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
                            if (list != null && list.size() > 0) {
                                order.setItems(list);
                            }
                        }
                    }
                }
                return (orderList != null) ? JSONObject.toJSONString(orderList) : "{}";
            } else if (code == 3000) {
                // Same filling and serialization as code 1000, but the lookup also filters by the
                // request's order sequence.
                List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByMIdAndSIdAndSeq(parmsInfo.getMachineId(), parmsInfo.getShopperId(), parmsInfo.getOrderSeq());
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        Order order = orderList.get(i);
                        if (order.getItems().size() == 0) {
                            List<Item> list = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
                            if (list != null && list.size() > 0) {
                                order.setItems(list);
                            }
                        }
                    }
                }
                return (orderList != null) ? JSONObject.toJSONString(orderList) : "{}";
            } else if (code == 4000) {
                Calendar calendar = Calendar.getInstance();
                // 获取年，月，日
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Date endDate = new Date(year - 1900, month, day);
                // Combines the midnight date of code 2000 with the sequence filter of code 3000.
                List<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByMIdAndSIdAndSeqAndDate(parmsInfo.getMachineId(), parmsInfo.getShopperId(), parmsInfo.getOrderSeq(), endDate);
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        Order order = orderList.get(i);
                        if (order.getItems().size() == 0) {
                            List<Item> list = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
                            if (list != null && list.size() > 0) {
                                order.setItems(list);
                            }
                        }
                    }
                }
                return (orderList != null) ? JSONObject.toJSONString(orderList) : "{}";
            }

            return "{}";
        }
    }
}
