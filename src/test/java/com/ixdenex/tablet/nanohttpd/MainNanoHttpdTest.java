/*
 * Runs the main device's local HTTP server and posts forms to it as another device would, then
 * checks the answers and the local database. form() builds each request, which carries a classCode
 * and a code, and readTable lists the tables with one such pair and picks one by name. start logs
 * in, stores one area and two tables unless they are already there, and starts the server; stop
 * shuts it down. One test runs a JDK HttpServer as a second vice, to catch the refresh the main
 * sends after an order is placed.
 */
package com.ixdenex.tablet.nanohttpd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.udp.MainDataProvider;
import com.norlarix.remote.DeviceModel;
import com.sun.net.httpserver.HttpServer;
import org.robolectric.Robolectric;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.utils.PushJsonParseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.StoreEty;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The main device's local server on port 9999, asked by a second device (a plain HTTP client); it pushes refreshes to the other vices. */
@RunWith(RobolectricTestRunner.class)
public class MainNanoHttpdTest {

    @Before
    public void start() throws Exception {
        // Logs in with a null argument and makes sure Hall and its tables A1 and A2 exist.
        Shop.loggedIn(null);
        DiningTableBiz tables = IManager.ManagerFactory.getService(DiningTableBiz.class);
        for (DiningArea area : new DiningArea[]{table("hall", "", "Hall"), table("t1", "hall", "A1"), table("t2", "hall", "A2")}) {
            if (tables.findTable(area.getUid()) == null) { // the app's database lives as long as the test run
                tables.saveTable(area);
            }
        }
        // The server starts only after the tables are stored, so the first request already sees
        // them.
        Shop.localServer();
    }

    @After
    public void stop() {
        Shop.stopLocalServer();
    }

    @Test
    public void viceCreatesAnOrderOnATableAndReadsTheTablesAndTheOtherViceIsRefreshed() throws Exception {
        // a second vice (its own local server) has said it is on line to this main
        BaseApp.getInstance().isOpenVice = true; // as the log-in's main/vice setting leaves a main
        BaseApp.getInstance().isMain = true;
        Robolectric.setupContentProvider(MainDataProvider.class, MainDataProvider.AUTHORITY); // installed at start on a device
        // Every request the second vice's server gets is queued as its path, a question mark and
        // its body, so the test can wait for the refresh with a timeout.
        BlockingQueue<String> refreshes = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which getAddress reads back for the
        // DeviceModel.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 4);
        other.createContext("/", x -> {
            refreshes.add(x.getRequestURI().getPath() + "?" + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            x.sendResponseHeaders(200, 0);
            x.close();
        });
        other.start();
        // The device carries the app's own version code and the other server's port, so the main
        // can reach it.
        DeviceModel vice = new DeviceModel("V2", 2, "127.0.0.1", String.valueOf(VersionUtil.getVersionCode(BaseApp.context)),
                other.getAddress().getPort(), true, 0, "pos 2");
        Map<String, Object> online = new LinkedHashMap<>();
        online.put("DEVICEMODEL", JSON.toJSONString(vice));
        // Posting the device model under DEVICEMODEL puts the vice on line; the server answers
        // with the text "true".
        assertEquals("true", Shop.post("/", online));

        JSONObject table = readTable("A1");
        // Before the order, A1 reads state 0.
        assertEquals(0, table.getIntValue("state"));

        Item noodles = new Item();
        noodles.setGoodsId(7);
        noodles.setGoodsName("noodles");
        noodles.setOriginalPrice(12);
        noodles.setBuyPrice(12);
        noodles.setBuyConut(1);
        PlaceOrderRequestModel place = new PlaceOrderRequestModel(3, null,
                Collections.singletonList(noodles), "t1", "A1", 2, 0, 0, 12, false, "", false, null, true, Shop.BOSS, Shop.MACHINE_ID);
        // This code pair, with the request model's JSON as data, is the order request sent for
        // table t1 / A1: one noodles at 12.
        Map<String, Object> form = form(20002, 20001);
        form.put("data", JSON.toJSONString(place));
        JSONObject answer = JSON.parseObject(Shop.post("/", form));
        // A resultCode of 10000 is the answer expected here, and data holds the placed order as a
        // JSON string.
        assertEquals(10000, answer.getIntValue("resultCode"));
        JSONObject placed = JSON.parseObject(answer.getString("data"));

        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(placed.getJSONObject("order").getString("orderNum"));
        assertNotNull(order);
        assertEquals("noodles", order.getItems().get(0).getGoodsName());
        table = readTable("A1");
        // The table now reads state 2, and its orderNums include the new order's number.
        assertEquals(2, table.getIntValue("state"));
        assertTrue(table.getString("orderNums").contains(order.getOrderNum()));
        // the main pushes the change to the other vice
        String refresh = refreshes.poll(10, TimeUnit.SECONDS);
        other.stop(0);
        assertNotNull(refresh);
        // The refresh goes to the vice refresh path, with the class code at the start of its body.
        assertTrue(refresh, refresh.startsWith("/norlarixPos/vicePosRefresh.htm?classCode="));
    }

    @Test
    public void pushedScanOrderTakesItsTable() throws Exception {
        // the MQTT callback hands each pushed message to the dispatcher
        PushJsonParseUtils.getInstanse().distributePushMsg(JSON.parseObject(
                "{\"type\":\"order\",\"tableNo\":\"A2\",\"orderNum\":\"S100\",\"msg\":\"new scan order\"}", ReceiverBean.class));
        // The pushed order message puts table A2 in state 1, with S100 as its only order number.
        JSONObject table = readTable("A2");
        assertEquals(1, table.getIntValue("state"));
        assertEquals("S100", table.getString("orderNums"));
    }

    @Test
    public void viceFindsTheOpenOrdersOfADish() throws Exception {
        // A second Shop helper, from the diningarea package, adds table t3 and an open order of
        // soup on it.
        com.ixdenex.diningarea.inner.Shop.table("hall", "t3", "A3");
        Order soup = com.ixdenex.diningarea.inner.Shop.order("t3", "soup", 8, 2);
        Map<String, Object> form = form(20001, 2030); // the vice's search by dish (SearchOrderGoodsActivity)
        // The goods id sent is "soup".hashCode(), which the order's dish is expected to match for
        // the search to find it.
        form.put("goodsId", "soup".hashCode());
        JSONArray lines = JSON.parseArray(Shop.post("/", form));
        assertEquals(soup.getOrderNum(), lines.getJSONObject(0).getString("orderNum"));
    }

    @Test
    public void viceOpeningAHeldTableForMoreGuestsUpdatesTheHeldTableware() throws Exception {
        com.ixdenex.diningarea.inner.Shop.table("hall", "t4", "A4");
        Item cutlery = new Item();
        cutlery.setType("cjf"); // the tableware line, one per guest
        cutlery.setBuyConut(2);
        StoreEty held = new StoreEty();
        held.setTableUid("t4");
        held.setItemJson(JSON.toJSONString(Collections.singletonList(cutlery)));
        // The held record for t4 starts with one tableware line with a count of 2.
        DiningAreaActionService.saveOrUpdateStore(held);
        DiningArea table = com.ixdenex.diningarea.inner.Shop.find("t4");
        // The table is marked as held before it is sent, so the open request concerns a held
        // table.
        table.setStore(true);
        Map<String, Object> form = form(10001, 1005);
        form.put("areaJson", JSON.toJSONString(table));
        form.put("type", 0);
        // resultNum 4 is the new guest count; the tableware line's count must follow it from 2 to
        // 4.
        form.put("resultNum", 4);
        Shop.post("/", form);
        StoreEty saved = DiningAreaActionService.queryStoreByTableId("t4").get(0);
        assertEquals(4, JSON.parseArray(saved.getItemJson(), Item.class).get(0).getBuyConut(), 0);
    }

    @Test
    public void viceSavingAPayDetailTheMainDoesNotHoldIsToldItFailed() throws Exception {
        Map<String, Object> form = form(9000, 9103); // as PayTimeoutPresenter sends a late pay result
        // The main holds no record of pay order P404.
        form.put("payDetail", "{\"pay_order_num\":\"P404\",\"order_num\":\"O404\",\"pay_status\":1}");
        JSONObject answer = JSON.parseObject(Shop.post("/", form));
        // The server answers with a false result and a message, not with an error status.
        assertEquals(Boolean.FALSE, answer.getBoolean("result"));
        assertNotNull(answer.getString("message"));
    }

    @Test
    public void deviceOfAnotherShopIsRefused() throws Exception {
        Map<String, Object> form = form(10001, 1001);
        form.put("machineId", Shop.MACHINE_ID);
        try {
            // A request through the overload given "9999" must be refused: the server replies with
            // status 500, which shows up as an IOException naming it.
            Shop.post("9999", "/", form);
            fail("answered another shop's device");
        } catch (IOException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("500"));
        }
    }

    /**
     * Lists every table from the server and scans them all, so the last table named name wins;
     * returns null when no table has that name.
     */
    private static JSONObject readTable(String name) throws Exception {
        Map<String, Object> form = form(10001, 1001);
        form.put("machineId", Shop.MACHINE_ID);
        JSONArray tables = JSON.parseArray(Shop.post("/", form));
        JSONObject found = null;
        for (int i = 0; i < tables.size(); i++) {
            found = name.equals(tables.getJSONObject(i).getString("name")) ? tables.getJSONObject(i) : found;
        }
        return found;
    }

    /**
     * Starts an insertion-ordered form whose first two fields are the class code and the code of
     * the request.
     */
    private static Map<String, Object> form(int classCode, int code) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("classCode", classCode);
        form.put("code", code);
        return form;
    }

    /**
     * Builds a valid DiningArea. The seed gives the area an empty pid, and each table its area's
     * uid as pid.
     */
    private static DiningArea table(String uid, String pid, String name) {
        DiningArea area = new DiningArea();
        area.setUid(uid);
        area.setPid(pid);
        area.setName(name);
        area.setIsValid(1);
        return area;
    }
}
