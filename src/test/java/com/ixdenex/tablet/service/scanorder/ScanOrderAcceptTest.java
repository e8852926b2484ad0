/*
 * Runs scan-to-order end to end. The setup is a logged-in shop with scan ordering and auto-accept
 * on, one table "t1", the local server running, and a pending order in the backend's scanOrders
 * list for the store. Creating ServerService and posting the timer event lets the app pick up the
 * order. The test then waits until the backend shows orderStatus "1" and checks the local order,
 * the table's order number and the item id mapping sent back. The finally block tears everything
 * down even when an assertion fails, so the static server and the backend do not leak into other
 * tests.
 */
package com.ixdenex.tablet.service.scanorder;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.service.ServerService;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;

import backend.Backend;
import calsavel.bean.DiningArea;
import calsavel.bean.Order;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertEquals;

/** Scan-to-order: a guest's new order waiting at the backend is polled, placed on its table and accepted. */
@RunWith(RobolectricTestRunner.class)
public class ScanOrderAcceptTest {

    @Test
    public void newScanOrderIsPlacedOnItsTableAndAccepted() throws Exception {
        Backend backend = Backend.start(null);
        // Stays null until created, so finally only destroys a service that exists.
        ServiceController<ServerService> service = null;
        try {
            Shop.loggedIn(backend);
            ShopperDetail detail = BaseApp.getInstance().getShopperDetail();
            detail.setCTR_SWEEP_ORDER(1); // the shop sells by scan-to-order
            BaseApp.getInstance().saveShopDetail(detail);
            SpUtil.putBoolean("auto_receive_order", true); // the setting's auto-accept switch
            DiningArea table = new DiningArea();
            table.setUid("t1");
            table.setName("A1");
            table.setIsValid(1);
            // Saved before the order arrives, so the order's tableUid "t1" finds this table.
            IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(table);
            Shop.localServer();
            String orderNum = "S2026121400001";
            // Lands under stores/1002/scanOrders with orderStatus "0"; two noodles at 18 give the
            // 36 total, and every number is sent as a string.
            Shops.put(backend, Shop.STORE_ID, "scanOrders", "{\"orderNum\":\"" + orderNum + "\",\"orderStatus\":\"0\","
                    + "\"outerSupportId\":\"5\",\"payStatus\":\"0\",\"tableUid\":\"t1\",\"tableNum\":\"A1\",\"peopleNumber\":\"2\","
                    + "\"originalPrice\":\"36\",\"totalPrices\":\"36\",\"items\":[{\"id\":\"501\",\"goodsId\":\"7\","
                    + "\"goodsName\":\"noodles\",\"buyPrice\":\"18\",\"originalPrice\":\"18\",\"buyConut\":\"2\",\"isRefund\":\"0\"}]}");

            service = Robolectric.buildService(ServerService.class).create();
            EventBus.getDefault().post(3, "customer_timer_changed"); // the timer's scan-order tick
            // Polls a fresh backend snapshot each round for up to 30 s.
            Shop.await(() -> "1".equals(scanOrder(backend).getString("orderStatus")));

            Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
            assertEquals("t1", order.getTableUid());
            assertEquals("noodles", order.getItems().get(0).getGoodsName());
            // The table holds exactly this one order number.
            assertEquals(orderNum, IManager.ManagerFactory.getService(DiningTableBiz.class).findTable("t1").getOrderNums());
            // Backend item 501 is mapped to the local item's _id, so the id read from the saved
            // order is put into the expected JSON; trim drops surrounding whitespace.
            assertEquals("[{\"id\":501,\"itemId\":" + order.getItems().get(0).get_id() + "}]", scanOrder(backend).getString("itemsJson").trim());
        } finally {
            if (service != null) {
                service.destroy();
            }
            // Runs even when the service was never created, since localServer may have started
            // before a failure.
            Shop.stopLocalServer();
            backend.stop();
        }
    }

    private static JSONObject scanOrder(Backend backend) {
        // Reads the store's first scanOrders entry from a new snapshot on every call, so polling
        // sees the app's updates; a missing stores object or list throws a NullPointerException.
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("scanOrders").getJSONObject(0);
    }
}
