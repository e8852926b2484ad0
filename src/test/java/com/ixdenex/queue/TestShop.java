/*
 * Sets up the queue tests' shop. open starts a Backend, logs the shop in against it, saves the
 * owner's cloud log-in and switches queueing on in the shop details, then returns the backend,
 * which the caller must stop. give and held write and read the store's lists inside the backend's
 * JSON state, nested as stores, then the store id, then the list name. waitFor polls a condition
 * while advancing the main looper.
 */
package com.ixdenex.queue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.utils.MyPlayer;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ShopperDetail;

/** A shop known to the backend stand-in and logged in on the tablet (as the shop sync saves it). */
public final class TestShop {
    public static final String STORE = Shop.STORE_ID;
    public static final String MACHINE = Shop.MACHINE_ID;

    private TestShop() {
    }

    /** Starts the backend with the shop's account and saves the shop's details in the app. */
    public static Backend open() throws Exception {
        Backend backend = Backend.start(null);
        Shop.loggedIn(backend);
        backend.state().update(root -> root.put("seq", 2000));
        // as the start and the owner's log-in save them (the log-in also makes the app's folder on the card)
        new File(MyPlayer.NEW_PLAYER_PATH).mkdirs();
        IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(
                new CloudLoginMessage(STORE, Shop.BOSS, Shop.BOSS, "pw", Shop.SHOP_ID, "", "1", "13800000000", ""));
        ShopperDetail detail = BaseApp.getInstance().getShopperDetail();
        detail.setCTR_LINE_UP(1); // the shop queues its guests
        BaseApp.getInstance().saveShopDetail(detail);
        return backend;
    }

    /** Gives the shop's store a list of records (JSON objects), as the cloud holds them. */
    public static void give(Backend backend, String list, String... records) {
        backend.state().update(root -> {
            // Each level (stores, store, list) is created when missing and put back, so the first
            // call builds the path and later calls append to the same list.
            JSONObject stores = root.getJSONObject("stores") != null ? root.getJSONObject("stores") : new JSONObject();
            root.put("stores", stores);
            JSONObject store = stores.getJSONObject(STORE) != null ? stores.getJSONObject(STORE) : new JSONObject();
            stores.put(STORE, store);
            JSONArray rows = store.getJSONArray(list) != null ? store.getJSONArray(list) : new JSONArray();
            store.put(list, rows);
            for (String r : records) {
                // fastjson parses the lenient form the tests pass, with bare keys and
                // single-quoted strings.
                rows.add(JSONObject.parseObject(r));
            }
        });
    }

    /** A store list as the backend holds it now. */
    public static JSONArray held(Backend backend, String list) {
        JSONObject store = backend.state().snapshot().getJSONObject("stores").getJSONObject(STORE);
        // A missing store or list gives an empty array, so callers can take size() before anything
        // was written.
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
