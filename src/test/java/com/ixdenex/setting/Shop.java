/*
 * Puts the app into a logged-in shop state for the settings tests. open resets the click guards
 * earlier tests may leave set, starts a backend, marks the app logged in with it, saves a cloud
 * login for STORE_ID and SHOP_ID, and stores the given key in the config. It must run before a
 * screen is opened, and the caller stops the returned backend. host shows a fragment in a bare
 * activity, and await idles the main looper until a condition holds.
 */
package com.ixdenex.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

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

/** A shop as log-in and data sync leave it (owner key "1", employee "2"), its account at the backend stand-in. */
public final class Shop {
    /**
     * Both ids come from the app's own Shop, so the login saved here and the backend's data agree.
     */
    public static final String SHOP_ID = com.ixdenex.tablet.service.Shop.SHOP_ID;
    public static final String STORE_ID = com.ixdenex.tablet.service.Shop.STORE_ID;

    /**
     * Only static helpers; no instances.
     */
    private Shop() {
    }

    /**
     * Each call starts a new backend, which the caller must stop.
     */
    public static Backend open(String key) throws Exception {
        // Butter Knife turns clicks back on with a post to the main looper; a test that ends before it runs leaves them off
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        // A null target because the field is static.
        clicks.setBoolean(null, true);
        // the app's own double-click guard remembers the last click across tests; a user's next session starts afresh
        java.lang.reflect.Field lastClick = com.ixdenex.base.common.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Zero means the first click of a test is never taken as a double click of the last test's
        // click.
        lastClick.setLong(null, 0);
        Backend backend = Backend.start(null);
        // The app's Shop is told about this backend before the login and config are saved.
        com.ixdenex.tablet.service.Shop.loggedIn(backend);
        CloudLoginMessage login = new CloudLoginMessage();
        // The cloud login ties the session to STORE_ID and SHOP_ID, which store() in the tests
        // reads back.
        login.setUsername(com.ixdenex.tablet.service.Shop.BOSS);
        login.setNick("Noodle Bar");
        login.setShopperId(STORE_ID);
        login.setShopperPId(SHOP_ID);
        login.setEmployeeId("7");
        IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(login);
        ConfigXml config = BaseApp.getInstance().getConfigXml();
        // The key is saved in the app's config, so screens opened afterwards see it.
        config.setKey(key); // "1" the owner, else an employee
        BaseApp.getInstance().saveConfig(config);
        return backend;
    }

    /** Shows the fragment in a plain host activity, as the main screen's tab holder does. */
    public static FragmentActivity host(Fragment fragment) {
        // A bare activity, set up fully before the fragment is added.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, not on a later pass of the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work the fragment posted while starting, so its views are filled on return.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Idles the main looper until the condition holds (background Rx work); fails after Shops' time-out. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Delegates to Shops.until, which idles the looper and owns the time-out.
        Shops.until(done);
    }
}
