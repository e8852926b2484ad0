/*
 * Puts the app into a logged-in shop and drives its local HTTP server from outside, as a second
 * device would. loggedIn writes the config, shop and machine details through BaseApp. When given a
 * Backend, it also writes the same ids into the backend's JSON state through known. localServer
 * binds UDPService through Robolectric's shadow binding, calls initdata and waits until port 9999
 * accepts connections; post and paidOrder then send form-encoded requests there. stopLocalServer
 * must follow, so the static server and service field are cleared before the next test, and await
 * is Shops.until with one more main-looper idle.
 */
package com.ixdenex.tablet.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.PayMsg;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ConfigXmlBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.ixdenex.tablet.ui.launch.Shops;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import calsavel.bean.ConfigXml;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import static org.robolectric.Shadows.shadowOf;

/** A logged-in shop as the log-in and shop sync leave it, and the host's part of starting the app's local server. */
public final class Shop {
    /**
     * Saved as the config's shopper id and the detail's shop_id, and written as the account's
     * parentId in the backend; STORE_ID is the detail's shopper_id and the account's id, so the
     * two ids must stay distinct values.
     */
    public static final String SHOP_ID = "1001";
    public static final String STORE_ID = "1002";
    /**
     * Written both as the config's machine id and as the backend machine's id, which ties the
     * device to that machine record.
     */
    public static final String MACHINE_ID = "1003";
    public static final String BOSS = "boss";

    private Shop() {
    }

    /** The boss's log-in: the config and shop details the log-in presenter saves; the same shop in the backend. */
    public static void loggedIn(Backend backend) {
        IManager.ManagerFactory.getService(ConfigXmlBiz.class).getConfigXml(); // the start opens the database first
        ConfigXml config = new ConfigXml();
        config.setUserName(BOSS);
        config.setUserPwd("pw");
        // An employee's log-in leaves "2" here instead, as LaunchJobsTest.employeeLogsIn checks.
        config.setKey("1");
        config.setShopperId(SHOP_ID);
        config.setMachineId(MACHINE_ID);
        config.setShopName("Noodle Bar");
        config.setSecondShopName("Noodle Bar");
        BaseApp.getInstance().saveConfig(config);
        SpUtil.putBoolean("SERVER_CHECK_TIME_STATE", true); // the start's clock check passed (see TimeCalibrationActivityTest)
        ShopperDetail detail = new ShopperDetail();
        detail.setResult(true);
        detail.setShop_id(SHOP_ID);
        detail.setShopper_id(STORE_ID);
        detail.setShopName("Noodle Bar");
        detail.setShopperName("Noodle Bar");
        // Handover is on, the same setting that logInWithHandoverOnStartsAShiftChange gives its
        // account before expecting the CHANGE_SHIFTS flag.
        detail.setIS_OPEN_HANDOVER(1);
        BaseApp.getInstance().saveShopDetail(detail);
        MachineDetail device = new MachineDetail();
        device.setMachineName("POS-1");
        BaseApp.getInstance().saveMachineDetail(device);
        // With a null backend only the device side is prepared.
        if (backend != null) {
            known(backend);
        }
    }

    /** The same shop, its boss's account and this machine, in the backend stand-in. */
    public static void known(Backend backend) {
        // Each call replaces the whole accounts and machines arrays with one-element arrays, so an
        // account registered earlier in the backend is dropped, and calling twice leaves the same
        // state; JSONObject(true) keeps keys in insertion order.
        backend.state().update(root -> {
            JSONObject account = new JSONObject(true);
            account.put("id", STORE_ID);
            account.put("parentId", SHOP_ID);
            account.put("username", BOSS);
            account.put("password", "pw");
            account.put("nick", "Noodle Bar");
            root.put("accounts", new com.alibaba.fastjson.JSONArray());
            root.getJSONArray("accounts").add(account);
            JSONObject machine = new JSONObject(true);
            machine.put("id", MACHINE_ID);
            machine.put("storeId", STORE_ID);
            machine.put("name", "POS-1");
            root.put("machines", new com.alibaba.fastjson.JSONArray());
            root.getJSONArray("machines").add(machine);
        });
    }

    /** The local server as MainActivity starts it: binds the UDP service, whose binder starts MainNanoHttpd on port 9999. */
    public static void localServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UDPService service = Robolectric.buildService(UDPService.class).create().get();
        // Robolectric performs no real bind, so the service's own binder is registered for
        // UDPService's component; bindService below then hands this binder to ServiceHelper's
        // connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UDPService.class), service.onBind(new Intent()));
        ServiceHelper.getInstance().bindService(app);
        // Robolectric posts the connection callback to the main looper, so it runs only once the
        // looper is idled here.
        ShadowLooper.idleMainLooper();
        BaseApp.getInstance().initdata();
        await(() -> {
            try (Socket ignored = new Socket("127.0.0.1", 9999)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Stops the local server and drops the service, so no later test's start reaches this one's binder. */
    public static void stopLocalServer() {
        MainNanoHttpd.stop();
        ServiceHelper.getInstance().unBindService(RuntimeEnvironment.getApplication());
        // The field is static, so without this it would survive into the next test.
        UDPService.udpService = null;
    }

    /** A second device's form POST to the local server (it sends the shop id header as the app's client does). */
    public static String post(String path, Map<String, Object> form) throws Exception {
        // Sends the SHOP_ID header; the three-argument form lets a test send another shop's id.
        return post(SHOP_ID, path, form);
    }

    public static String post(String shopId, String path, Map<String, Object> form) throws Exception {
        // Joins key=value pairs with & in the map's iteration order, URL-encoding only the values;
        // for example {classCode=20002, code=10000} gives classCode=20002&code=10000.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9999" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("shop_id", shopId);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status (400 or above) makes getInputStream throw an IOException, so a refused
        // request fails the calling test instead of returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A scan-order device hands the main its paid order (one dish at this price) through the local server. */
    public static void paidOrder(String orderNum, double price) throws Exception {
        Order paid = new Order();
        paid.setOrderNum(orderNum);
        paid.setOuterSupportId(5); // a scan order
        paid.setTotalPrices(price);
        paid.setOriginalPrice(price);
        Item dish = new Item();
        dish.setGoodsName("tea");
        dish.setOriginalPrice(price);
        dish.setBuyConut(1);
        paid.setItems(Collections.singletonList(dish));
        PayMsg pay = new PayMsg();
        pay.setPayModel(1);
        pay.setTotalPay(price);
        // The pay time is formatted in the JVM's default time zone.
        pay.setPayTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The LinkedHashMap keeps the four fields in this order in the body; the order and the
        // payment travel as fastjson strings in data and payMsg.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("classCode", 20002);
        form.put("code", 10000);
        form.put("data", JSON.toJSONString(paid));
        form.put("payMsg", JSON.toJSONString(pay));
        // The reply body is ignored; only a failed request stops the caller.
        post("/", form);
    }

    /** Idles the main looper until the condition holds (Rx work runs on other threads): Shops.until. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // BooleanSupplier cannot throw checked exceptions, so the Callable's exceptions are
        // rethrown unchecked and end the test instead of counting as false.
        Shops.until(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // One more idle runs main-looper work posted after the last check made the condition true.
        ShadowLooper.idleMainLooper();
    }
}
