/*
 * Runs each start-up job from the launcher the way a new user would: registering, recovering a
 * password, binding the device, logging in as boss or employee, syncing, and the main screen's
 * first checks. Before every test freshDevice runs and a backend is started, and after every test
 * the backend is stopped. Shared steps and reads of backend state come from the helpers statically
 * imported from Shops. The checks then look at the backend snapshot, BaseApp, SpUtil and the local
 * Biz stores.
 */
package com.ixdenex.tablet.ui.launch;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.message.ConfirmDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.bind.GetShopperCodeActivity;
import com.ixdenex.tablet.ui.launch.login.LoginActivity;
import com.ixdenex.tablet.ui.launch.sync.DataSyncActivity;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.yhz.dinner.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import backend.Backend;

import static com.ixdenex.tablet.ui.launch.Shops.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start's jobs, each from the launcher as a new user runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // freshDevice runs before the backend starts; both steps repeat for every test.
        freshDevice();
        backend = Backend.start(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void registerShopAccount() throws Exception {
        register(backend, Screens.launch(), BOSS, PHONE);
        // The backend account for BOSS keeps the phone and the PASSWORD used by the register
        // helper.
        assertEquals(PHONE, account(backend, BOSS).getString("contact_phone"));
        assertEquals(PASSWORD, account(backend, BOSS).getString("password"));
        assertTrue(BaseApp.isRegister);
    }

    @Test
    public void retrievePassword() throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        click(login, R.id.tv_retrieve_password);
        Activity retrieve = Screens.follow(login);
        // The test waits until the backend has an imageCodes entry and types its first value as
        // the image code.
        until(() -> backend.state().snapshot().getJSONObject("imageCodes") != null);
        JSONObject imageCodes = backend.state().snapshot().getJSONObject("imageCodes");
        type(retrieve, R.id.et_phone, PHONE);
        type(retrieve, R.id.et_verify_code, imageCodes.getString(imageCodes.keySet().iterator().next()));
        click(retrieve, R.id.btn_send_message);
        // smsCode reads the code the backend recorded for PHONE after the send-message click.
        type(retrieve, R.id.et_sms_code, smsCode(backend, PHONE));
        type(retrieve, R.id.et_account, BOSS);
        type(retrieve, R.id.et_new_password, "newpass9");
        type(retrieve, R.id.et_affirm_password, "newpass9");
        click(retrieve, R.id.btn_affirm);
        // The screen finishes once the reset is accepted; the stored password then reads newpass9.
        until(retrieve::isFinishing);
        assertEquals("newpass9", account(backend, BOSS).getString("password"));
    }

    @Test
    public void setUpDeviceAndBindShop() throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        bind(login);
        // The first machine in the backend must match the config's machine id, and its name must
        // match the first shop device stored locally.
        JSONObject machine = backend.state().snapshot().getJSONArray("machines").getJSONObject(0);
        assertEquals(machine.getString("id"), BaseApp.getInstance().getConfigXml().getMachineId());
        assertEquals(account(backend, BOSS).getString("parentId"), BaseApp.getInstance().getConfigXml().getShopperId());
        assertEquals(machine.getString("name"), IManager.ManagerFactory.getService(ShopDeviceBiz.class).findAllShopDevice().get(0).getName());
        // After binding, the login screen's account field holds BOSS.
        assertEquals(BOSS, ((TextView) login.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void shopCodeHelpOpensFromDeviceSetUp() throws Exception {
        Activity login = Screens.launch();
        // iv_set opens the device set-up screen; its help link must start GetShopperCodeActivity.
        click(login, R.id.iv_set);
        Activity set = Screens.follow(login);
        click(set, R.id.tv_how_getcode);
        assertEquals(GetShopperCodeActivity.class, Screens.follow(set).getClass());
    }

    @Test
    public void closingTheLogInScreenEndsItsClock() throws Exception {
        // Threads alive before launch are remembered, so the one the login screen starts can be
        // told apart: a new thread whose class is nested in LoginActivity.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        Activity login = Screens.launch();
        Thread clock = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread) && thread.getClass().getEnclosingClass() == LoginActivity.class) {
                clock = thread;
            }
        }
        // Destroying the activity must end that thread; join waits at most 3 seconds before it is
        // checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        clock.join(3000);
        assertFalse(clock.isAlive());
    }

    @Test
    public void bossLogsInAndCompletesShopInfo() throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        bind(login);
        // logIn returns the screen reached after logging in. Here that is the data sync, and the
        // shop name entered is kept as nick both in the backend and locally.
        assertEquals(DataSyncActivity.class, logIn(login, BOSS, PASSWORD).getClass());
        assertEquals(SHOP_NAME, account(backend, BOSS).getString("nick"));
        assertEquals(SHOP_NAME, IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage().getNick());
    }

    @Test
    public void logInWithHandoverOnStartsAShiftChange() throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        // a shop with its info given and the handover switched on
        backend.state().update(root -> root.getJSONArray("accounts").getJSONObject(0)
                .fluentPut("nick", SHOP_NAME).put("settings", JSON.parseObject("{IS_OPEN_HANDOVER:1}")));
        bind(login);
        // The log-in sees IS_OPEN_HANDOVER set to 1 in the account's settings.
        logIn(login, BOSS, PASSWORD);
        // no shift is open yet, so the main screen is to ask for the new shift's imprest
        assertTrue(SpUtil.getBoolean("CHANGE_SHIFTS", false));
    }

    @Test
    public void employeeLogsIn() throws Exception {
        // synced brings the boss's shop through the earlier steps and returns the main screen, as
        // the licence test uses it.
        synced(backend);
        String store = account(backend, BOSS).getString("id");
        // An employee with job number 007 and password 4321 is added with no store id, tied to the
        // shop by shopperId.
        put(backend, null, "employees", "{id:77,shopperId:'" + store + "',job_num:'007',name:'Ann',password:'4321'}");
        Activity login = Screens.launch();
        click(login, R.id.btn_staff);
        type(login, R.id.et_shop_no, store);
        type(login, R.id.et_account, "007");
        type(login, R.id.et_password, "4321");
        click(login, R.id.btn_login);
        // The next screen starts later, so the test waits; peekNextStartedActivity leaves it for
        // Screens.follow.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // another user than the last: the data sync comes first
        assertEquals(DataSyncActivity.class, Screens.follow(login).getClass());
        assertEquals("007", IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage().getJobNum());
        assertEquals("2", BaseApp.getInstance().getConfigXml().getKey());
    }

    @Test
    public void storedLogInIsCheckedOffline() throws Exception {
        synced(backend);
        backend.stop();
        // with the stand-in gone only the offline check of the stored log-in can lead on: a wrong password goes nowhere
        Activity login = Screens.launch();
        click(login, R.id.btn_boss);
        // btn_boss switches to the boss log-in form before anything is typed.
        type(login, R.id.et_account, BOSS);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        until(() -> "登陆失败，请检查用户名和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // the right one passes; the database was made in this run (BaseApp.dbFlag), so the data sync comes first
        assertEquals(DataSyncActivity.class, logIn(login, BOSS, PASSWORD).getClass());
    }

    @Test
    public void syncBringsTheShopsDataIntoTheApp() throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        bind(login);
        String store = account(backend, BOSS).getString("id");
        // Each put adds one record to this store on the backend: a category, a dish in it, a table
        // and a pay mode; the employee has no store key.
        put(backend, store, "categories", "{id:601,name:'Mains',categoryDeep:1,sortCode:1}");
        put(backend, store, "goods", "{id:501,gid:501,guid:'g-501',cid:601,name:'Noodles',price:12.5}");
        put(backend, store, "tables", "{id:701,uid:'t-701',pid:'a-1',name:'T1',person_num:4,is_valid:1,state:0}");
        put(backend, store, "payModes", "{id:801,module_name:'Cash',pay_code:'cash',pay_type:1,sort:1,prop_value:1}");
        put(backend, null, "employees", "{id:77,shopperId:'" + store + "',job_num:'007',name:'Ann',password:'4321'}");
        // sync runs the data sync from the screen logIn returns and ends on MainActivity. Each
        // local store then holds the record put above as its first entry.
        assertEquals(MainActivity.class, sync(logIn(login, BOSS, PASSWORD)).getClass());
        assertEquals("Noodles", IManager.ManagerFactory.getService(CurrentPromotionBiz.class).getAllCurrentPromotion().get(0).getName());
        assertEquals("Mains", IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion().get(0).getName());
        assertEquals("T1", IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable().get(0).getName());
        assertEquals("Cash", IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode().get(0).getModule_name());
        assertEquals("Ann", IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee().get(0).getName());
    }

    /**
     * Returns the first ConfirmDialog among the shown dialogs that is still showing, or null if
     * there is none.
     */
    private static Dialog licenceDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void mainScreenShowsTheLicenceRefusal() throws Exception {
        Activity main = synced(backend);
        // the main screen starts its checks (network, machine validity) 5 s after its window first has focus
        main.onWindowFocusChanged(true);
        // The handler field is read by reflection to reach the looper that runs the delayed
        // checks.
        Field init = MainActivity.class.getDeclaredField("handler");
        init.setAccessible(true);
        // Idling that looper for 6 s, past the 5 s delay, runs the checks without waiting in real
        // time.
        shadowOf(((Handler) init.get(main)).getLooper()).idleFor(Duration.ofSeconds(6));
        until(() -> licenceDialog() != null);
        Dialog dialog = licenceDialog();
        assertTrue(dialog.isShowing());
        // The message view's id comes from the base module's R, and the view must show the
        // text_no_use string.
        assertEquals(main.getString(R.string.text_no_use), ((TextView) dialog.findViewById(com.ixdenex.base.R.id.message)).getText().toString());
    }
}
