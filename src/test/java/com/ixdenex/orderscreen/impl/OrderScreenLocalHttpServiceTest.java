/*
 * Drives the main machine's local request handler directly, the way an ordering screen posts to
 * it. The request is a map of form fields plus the path, and the reply is read back as JSON. With
 * a T1 order in place, one test cancels the order and checks the reply code and that the order is
 * gone. The other registers the sending screen as closed and checks that the request is refused
 * with its own code and the order is left untouched.
 */
package com.ixdenex.orderscreen.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.diningarea.inner.Shop;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.norlarix.remote.DeviceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** An ordering screen talks to the main machine's local server: the requests it sends, as the server hands them on. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenLocalHttpServiceTest {
    private Order order;

    @Before
    public void orderOnTable() {
        Shop.login();
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
        order = Shop.order("t1", "rice", 12, 2);
    }

    /** A form post from the screen: its fields, with the path the server adds. */
    private static JSONObject send(String path, String device, Map<String, Object> body) {
        // Copies the body, so adding the URL key does not change the caller's map.
        Map<String, Object> request = new HashMap<>(body);
        request.put("URL", path);
        return JSON.parseObject(MainNanoHttpd.handlerSession(request, device, 2));
    }

    @Test
    public void screenCancelsOrder() {
        Map<String, Object> body = new HashMap<>();
        body.put("orderNum", order.getOrderNum());
        // 10000 is the reply code expected when a cancel is accepted.
        assertEquals(10000, send("/api/pos/order/cancelOrder", "screen1", body).getIntValue("code"));
        // a cancelled order is discarded: it leaves its number (and the order list)
        assertNull(IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum()));
    }

    @Test
    public void closedScreenIsRefused() {
        DeviceModel closed = new DeviceModel();
        closed.isOpen = false;
        // Entering screen1 in the app's map of live screen clients with isOpen false marks the
        // sender as closed.
        BaseApp.getInstance().appAllAliveOrderScreenClient.put("screen1", closed);
        Map<String, Object> body = new HashMap<>();
        body.put("orderNum", order.getOrderNum());
        assertEquals(40002, send("/api/pos/order/cancelOrder", "screen1", body).getIntValue("code"));
        // The order still exists and its item is not returned (isBack 0), so nothing was
        // cancelled.
        assertEquals(0, IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum()).getItems().get(0).getIsBack());
    }
}
