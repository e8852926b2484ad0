package com.ixdenex.queue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.utils.MyPlayer;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.ShopperDetail;

/** A shop known to the backend stand-in and logged in on the tablet (as the shop sync saves it). */
public final class TestShop {
    public static final String STORE = "1001";
    public static final String MACHINE = "1003";

    private TestShop() {
    }

    /** Starts the backend with the shop's account and saves the shop's details in the app. */
    public static Backend open() throws Exception {
        Backend backend = Backend.start(null);
        backend.state().update(root -> {
            JSONObject account = new JSONObject();
            account.put("id", STORE);
            account.put("parentId", "1000");
            account.put("username", "shop");
            root.put("accounts", new JSONArray());
            root.getJSONArray("accounts").add(account);
            root.put("seq", 2000);
        });
        // as the start and the owner's log-in save them (the log-in also makes the app's folder on the card)
        new File(MyPlayer.NEW_PLAYER_PATH).mkdirs();
        IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(
                new CloudLoginMessage(STORE, "shop", "shop", "pw", "1000", "", "1", "13800000000", ""));
        ConfigXml config = new ConfigXml();
        config.setKey("1");
        config.setShopperId(STORE);
        config.setMachineId(MACHINE);
        BaseApp.getInstance().saveConfig(config);
        ShopperDetail detail = new ShopperDetail();
        detail.setShop_id("1000");
        detail.setShopper_id(STORE);
        detail.setShopName("shop");
        detail.setCTR_LINE_UP(1);
        BaseApp.getInstance().saveShopDetail(detail);
        return backend;
    }

    /** Gives the shop's store a list of records (JSON objects), as the cloud holds them. */
    public static void give(Backend backend, String list, String... records) {
        backend.state().update(root -> {
            JSONObject stores = root.getJSONObject("stores") != null ? root.getJSONObject("stores") : new JSONObject();
            root.put("stores", stores);
            JSONObject store = stores.getJSONObject(STORE) != null ? stores.getJSONObject(STORE) : new JSONObject();
            stores.put(STORE, store);
            JSONArray rows = store.getJSONArray(list) != null ? store.getJSONArray(list) : new JSONArray();
            store.put(list, rows);
            for (String r : records) {
                rows.add(JSONObject.parseObject(r));
            }
        });
    }

    /** A store list as the backend holds it now. */
    public static JSONArray held(Backend backend, String list) {
        JSONObject store = backend.state().snapshot().getJSONObject("stores").getJSONObject(STORE);
        JSONArray rows = store == null ? null : store.getJSONArray(list);
        return rows == null ? new JSONArray() : rows;
    }

    /** Idles the main looper until the condition holds (background Rx work included), or fails after 30 s: Shops.until. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Shops.until(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the screen's clock moves as the wait goes
            return condition.getAsBoolean();
        });
    }
}
