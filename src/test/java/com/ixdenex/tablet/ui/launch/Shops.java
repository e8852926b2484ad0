/*
 * Shared steps for the launch tests: they act on the app's real screens through Robolectric and
 * read or seed the backend's JSON state. Every click is followed by an idle of the main looper.
 * until keeps idling and polling, because the app's network work runs off the main thread. The
 * steps build on one another: register leaves the log-in screen waiting, bind resumes it to open
 * the device set-up, logIn returns whichever screen opened next, and sync ends on the main screen.
 * synced runs them all for the fixed BOSS, PASSWORD and PHONE.
 */
package com.ixdenex.tablet.ui.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.storage.bizdao.db.DBUtils;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.login.widget.setting.LoginSetActivity;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.yhz.dinner.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test fixture: makes a shop through the app as a new user does, against the backend stand-in: registers the
 * account, binds the device, logs in as the boss and syncs. {@link #synced(Backend)} (after {@link #freshDevice()}) ends on the main screen
 * (behind the licence dialog); the steps can be used one by one.
 */
public final class Shops {
    /**
     * The account that register, logIn and synced use, and that the tests look up in the backend.
     */
    public static final String BOSS = "boss1";
    public static final String PASSWORD = "secret1";
    public static final String PHONE = "13800000001";

    private Shops() {
    }

    /**
     * A new device: the app's database (kept under the storage card path, which the app fixes once per JVM) and the
     * flags the app keeps in static fields (which outlive a test's Application) start empty, as they do on a new tablet.
     */
    public static void freshDevice() throws Exception {
        // The result of delete is ignored, so a database that does not exist yet is fine.
        new File(FileUtil.fileDirPath + DBUtils.DB_DIR, DBUtils.DB_NAME).delete();
        // These cached fields, declared on DBAppication and set on the BaseApp instance, would
        // otherwise keep the last test's config, shop and machine details and log-in.
        for (String cached : new String[]{"configXml", "shopperDetail", "machineDetail", "loginInfo"}) {
            Field field = DBAppication.class.getDeclaredField(cached);
            field.setAccessible(true);
            field.set(BaseApp.getInstance(), null);
        }
        BaseApp.isRegister = false;
        BaseApp.networkChangedReceiver = null; // registered with the previous test's Application
        MainActivity.isInit = false;
    }

    /** Idles the main looper until the condition holds (the app's Rx work runs on other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper, checks, then sleeps 50 ms, for at most 30 s; a timeout
        // fails with the latest toast, which usually tells why a step was refused.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // The check runs before the deadline test, so a condition that turns true on the last
            // round still passes.
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /**
     * Unlike click, no idle follows, so work posted by typing runs at the next click or wait.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        // The idle runs main-looper work posted by the click handler before the next step looks at
        // the screen.
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the given one opened last (null when none). */
    public static Activity next(Activity screen) throws Exception {
        // Idling first records a start that earlier work posted; peeking leaves the intent in
        // place for Screens.follow.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).peekNextStartedActivity();
        return next == null ? null : Screens.follow(screen);
    }

    /** The user comes back to this screen (it resumes). */
    public static void back(Activity screen) {
        // Pausing and then resuming replays the user's return, which is what makes the log-in
        // screen open the set-up after registering.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        ShadowLooper.idleMainLooper();
    }

    /** The last message code the stand-in "sent" to this phone (as the user reads the SMS). */
    public static String smsCode(Backend backend, String phone) throws InterruptedException {
        // Waits for both the smsCodes map and this phone's entry, since the code is made on
        // another thread after the send button.
        until(() -> backend.state().snapshot().getJSONObject("smsCodes") != null
                && backend.state().snapshot().getJSONObject("smsCodes").containsKey(phone));
        return backend.state().snapshot().getJSONObject("smsCodes").getJSONObject(phone).getString("code");
    }

    /** Puts a record (JSON in the app's bean shape) into a list of the stand-in's state: a store's list, or a top-level one. */
    public static void put(Backend backend, String storeId, String list, String json) {
        // With a store id the record goes under stores/<storeId>/<list>, creating stores and the
        // store's entry when missing; with null it goes into the root's list. For example,
        // put(backend, "1002", "scanOrders", json) appends to stores.1002.scanOrders, and a second
        // put appends a second record.
        backend.state().update(root -> {
            JSONObject owner = root;
            if (storeId != null) {
                owner = root.getJSONObject("stores") != null ? root.getJSONObject("stores") : new JSONObject();
                root.put("stores", owner);
                owner.putIfAbsent(storeId, new JSONObject());
                owner = owner.getJSONObject(storeId);
            }
            owner.putIfAbsent(list, new JSONArray());
            owner.getJSONArray(list).add(JSON.parseObject(json));
        });
    }

    /** The stand-in's account with this user name, or null. */
    public static JSONObject account(Backend backend, String username) {
        // Returns the first match; with no accounts array yet, the loop throws a
        // NullPointerException.
        for (Object o : backend.state().snapshot().getJSONArray("accounts")) {
            if (username.equals(((JSONObject) o).getString("username"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** From the log-in screen: registers a shop account (user name, phone, {@link #PASSWORD}). */
    public static void register(Backend backend, Activity login, String user, String phone) throws Exception {
        click(login, R.id.tv_free_register);
        Activity reg = Screens.follow(login);
        type(reg, R.id.et_account, user);
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.btn_send_message);
        type(reg, R.id.et_sms_code, smsCode(backend, phone));
        type(reg, R.id.et_password, PASSWORD);
        click(reg, R.id.cb_agreement);
        click(reg, R.id.btn_register);
        // The registration screen finishes only when the backend has accepted the account.
        until(reg::isFinishing);
    }

    /** Back on the log-in screen after registering: the device set-up opens with the new shop; saves it. */
    public static void bind(Activity login) throws Exception {
        back(login);
        Activity set = Screens.follow(login);
        assertEquals(LoginSetActivity.class, set.getClass());
        // The machine image shows once the new shop has loaded on the set-up screen, and only then
        // is save clicked.
        until(() -> set.findViewById(R.id.tv_machinImg).getVisibility() == View.VISIBLE);
        click(set, R.id.btn_save);
        until(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Robolectric does not deliver a finished screen's result on its own, so the OK result is
        // handed to the log-in screen here.
        shadowOf(login).receiveResult(new Intent(login, LoginSetActivity.class), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The name given in the first log-in's shop info dialog; tests compare the backend's nick and
     * the local log-in message with it.
     */
    public static final String SHOP_NAME = "Shop One";

    /**
     * Types the boss's name and password and logs in; a new shop's first log-in asks for the shop's name and
     * address ({@link #SHOP_NAME}), which the user gives. Returns the screen that opens.
     */
    public static Activity logIn(Activity login, String user, String password) throws Exception {
        click(login, R.id.btn_boss);
        type(login, R.id.et_account, user);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // Either a new screen or the shop info dialog can follow a log-in, so the wait accepts
        // both.
        until(() -> shadowOf(login).peekNextStartedActivity() != null || dialog(login, "userInfoDialog") != null);
        View info = dialog(login, "userInfoDialog");
        // The dialog appears only on a log-in that asks for shop info; otherwise the screen
        // already opened is returned.
        if (info != null) {
            ((EditText) info.findViewById(R.id.et_shop_name)).setText(SHOP_NAME);
            ((EditText) info.findViewById(R.id.et_shop_address)).setText("Main Street 1");
            info.findViewById(R.id.tv_confirm).performClick();
            until(() -> shadowOf(login).peekNextStartedActivity() != null);
        }
        return Screens.follow(login);
    }

    /** The view of the dialog fragment the screen shows under this tag, or null. */
    public static View dialog(Activity screen, String tag) {
        Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment found but not added counts as absent; a screen that is not a FragmentActivity
        // makes the cast throw.
        return fragment == null || !fragment.isAdded() ? null : fragment.getView();
    }

    /** On the data sync screen: starts the sync and returns the screen it leads to. */
    public static Activity sync(Activity dataSync) throws Exception {
        click(dataSync, R.id.btn_admit);
        // The sync runs on other threads, so the next screen starts only after it ends.
        until(() -> shadowOf(dataSync).peekNextStartedActivity() != null);
        return Screens.follow(dataSync);
    }

    /** A new shop (BOSS, PASSWORD, PHONE), registered, bound, logged in and synced: returns the main screen. */
    public static Activity synced(Backend backend) throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        bind(login);
        Activity dataSync = logIn(login, BOSS, PASSWORD);
        // A new shop's first log-in must lead to the data sync, which sync then completes.
        assertEquals(DataSyncActivity.class, dataSync.getClass());
        return sync(dataSync);
    }
}
