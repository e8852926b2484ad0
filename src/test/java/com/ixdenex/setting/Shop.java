package com.ixdenex.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.launch.Shops;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.Backend;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

/** A shop as log-in and data sync leave it (owner key "1", employee "2"), its account at the backend stand-in. */
public final class Shop {
    public static final String SHOP_ID = "3001";
    public static final String STORE_ID = "3002";

    private Shop() {
    }

    public static Backend open(String key) throws Exception {
        // Butter Knife turns clicks back on with a post to the main looper; a test that ends before it runs leaves them off
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // the app's own double-click guard remembers the last click across tests; a user's next session starts afresh
        java.lang.reflect.Field lastClick = com.ixdenex.base.common.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Backend backend = Backend.start(null);
        backend.state().update(root -> {
            JSONObject account = new JSONObject();
            account.put("id", STORE_ID);
            account.put("parentId", SHOP_ID);
            account.put("username", "shop");
            account.put("nick", "Shop");
            JSONArray accounts = new JSONArray();
            accounts.add(account);
            root.put("accounts", accounts);
        });
        // the log-in message first: it opens the database that the shop records are written to
        CloudLoginMessage login = new CloudLoginMessage();
        login.setUsername("shop");
        login.setNick("Shop");
        login.setShopperId(STORE_ID);
        login.setShopperPId(SHOP_ID);
        login.setEmployeeId("7");
        IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(login);
        BaseApp app = BaseApp.getInstance();
        ShopperDetail shop = new ShopperDetail();
        shop.setShop_id(SHOP_ID);
        shop.setShopper_id(STORE_ID);
        app.saveShopDetail(shop);
        MachineDetail machine = new MachineDetail();
        machine.setMachineName("pos1");
        app.saveMachineDetail(machine);
        ConfigXml config = new ConfigXml();
        config.setUserName("shop");
        config.setShopperId(SHOP_ID);
        config.setMachineId("1");
        config.setKey(key);
        app.saveConfig(config);
        return backend;
    }

    /** Shows the fragment in a plain host activity, as the main screen's tab holder does. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Idles the main looper until the condition holds (background Rx work); fails after Shops' time-out. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        Shops.until(done);
    }
}
