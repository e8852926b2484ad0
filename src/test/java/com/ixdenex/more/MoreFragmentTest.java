/*
 * Opens the More tab in a bare AppCompatActivity and clicks one of its RecyclerView entries by
 * label. It then builds the activity named by the started Intent and checks what that screen does
 * or stores. more and open are shared with MoreSyncTest. Tests that need a server start a Backend,
 * hand it to Shop.loggedIn and stop it in finally; the rest log in with null. Shops.until waits on
 * asynchronous work, while ShadowLooper idles run what was posted to the main looper.
 */
package com.ixdenex.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.InvoicingBiz;
import com.ixdenex.more.about.AboutActivity;
import com.ixdenex.more.business.BusinessCenterActivity;
import com.ixdenex.more.consumables.HaoCaiMarkFragment;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.more.safety.SafetyCardActivity;
import com.ixdenex.more.service.ServiceMarkFragment;
import com.ixdenex.more.service.xlh.XuliehaoActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.system.barstore.stock.StockCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.Employee;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The More tab: its entries open their screens (dish display mode, bar stock...), as a user uses them. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /** The More tab shown in a host screen, as the main screen's pager shows it. */
    static AppCompatActivity more() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; the idle that follows runs what its
        // start-up posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** Clicks the More tab's entry of this name; returns the screen it starts. */
    static Intent open(AppCompatActivity host, int name) {
        RecyclerView entries = host.findViewById(R.id.rc_main);
        String wanted = host.getString(name);
        // Measuring and laying out at 1280x4000 makes the adapter bind rows as children. Rows
        // beyond 4000 pixels would not exist as children, so they could not be found or clicked.
        entries.measure(1280, 4000);
        entries.layout(0, 0, 1280, 4000);
        // Every child whose label matches is clicked; the loop does not stop at the first.
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView text = entries.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && wanted.contentEquals(text.getText())) {
                entries.getChildAt(i).performClick();
            }
        }
        // Returns null when nothing matched or the click started no screen, which the cash drawer
        // test relies on.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void dishDisplayModeIsChosenFromTheMoreTab() throws Exception {
        // No backend: these screens only need a logged-in state.
        Shop.loggedIn(null);
        Intent opened = open(more(), com.ixdenex.base.R.string.main_more_make_order_type_set);
        assertEquals(DishModelSettingActivity.class.getName(), opened.getComponent().getClassName());

        Activity mode = Robolectric.buildActivity(DishModelSettingActivity.class, opened).setup().get();
        mode.findViewById(R.id.tv_modelChange).performClick();
        mode.findViewById(R.id.rb_drink).performClick();
        mode.findViewById(R.id.radioButton2).performClick(); // options in a pop-up
        // The mode is read back from SpUtil with 0 as default, so a choice that was not saved
        // fails here.
        assertEquals(3, SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 0));
        assertEquals(mode.getString(com.ixdenex.base.R.string.main_click_product_tc_sxck),
                ((TextView) mode.findViewById(R.id.tv_model_check_explain)).getText().toString());
    }

    /** On the bar stock screen's current list: the first goods' button, this number, confirm; waits until the row shows it. */
    private static void enter(Activity stock, String num) throws Exception {
        // The stock screen keeps each mode's list in its own frame: entry lists in fl_content, the
        // real-time list in fl_real_time.
        ListView rows = stock.findViewById(R.id.fl_content).findViewById(R.id.lv);
        // One row is expected, the seeded beer.
        Shops.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        Thread.sleep(1000); // the button drops a second tap within a second
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_operation).performClick();
        // The operation button opens a plain dialog, reached through ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText(num);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Compared as doubles, so a row showing 4 or 4.0 both match the typed 4.
        Shops.until(() -> Double.parseDouble(num) == Double.parseDouble(
                ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_total)).getText().toString()));
    }

    @Test
    public void barStockTakenInAndCountedShowsInTheRealTimeStock() throws Exception {
        Backend backend = Backend.start(null);
        try {
            Shop.loggedIn(backend);
            IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage( // as the log-in keeps the account
                    new CloudLoginMessage(Shop.STORE_ID, Shop.BOSS, "Noodle Bar", "pw", Shop.SHOP_ID, null, "1", null, null));
            // The counter names this machine in machineIds, and barCode B1 ties the beer goods row
            // to it.
            Shops.put(backend, Shop.STORE_ID, "barCounters", "{id:1, barCode:'B1', barName:'bar one', machineIds:'" + Shop.MACHINE_ID + "'}");
            Shops.put(backend, Shop.STORE_ID, "barGoods", "{barCode:'B1', id:11, goodsId:11, name:'beer'}");
            AppCompatActivity host = more(); // its resume syncs the shop's bars
            InvoicingBiz bars = IManager.ManagerFactory.getService(InvoicingBiz.class);
            // Waits for the single counter to reach the local InvoicingBiz before the stock screen
            // opens.
            Shops.until(() -> bars.findAllCounter() != null && bars.findAllCounter().size() == 1);
            Intent opened = open(host, com.ixdenex.base.R.string.main_more_jin_xiao_cun);
            AppCompatActivity stock = (AppCompatActivity) Robolectric.buildActivity(StockCheckActivity.class, opened).setup().get();

            enter(stock, "6"); // stock in
            Shops.click(stock, R.id.rb_chek);
            // The count of 4 follows a stock-in of 6, so the real-time list must show the counted
            // 4, not 6 or 10.
            enter(stock, "4"); // the count finds 4

            Shops.click(stock, R.id.rb_real_time);
            ListView now = stock.findViewById(R.id.fl_real_time).findViewById(R.id.lv);
            Shops.until(() -> now.getAdapter() != null && now.getAdapter().getCount() == 1);
            View row = now.getAdapter().getView(0, null, now);
            assertEquals("beer", ((TextView) row.findViewById(R.id.tv_good)).getText().toString());
            assertEquals("4", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void temperaturesOnTheSafetyCardsAreKeptAndUploaded() throws Exception {
        Backend backend = Backend.start(null);
        try {
            Shop.loggedIn(backend);
            // Saved locally so the safety card list has one row to edit.
            Employee cook = new Employee();
            cook.setId(5L);
            cook.setName("cook");
            cook.setJob_num("05");
            EmployeeBiz staff = IManager.ManagerFactory.getService(EmployeeBiz.class);
            staff.saveEmployeeList(Collections.singletonList(cook));
            // Set before the tab is built.
            SpUtil.putBoolean("is_open_safety_card", true);
            Activity cards = Robolectric.buildActivity(SafetyCardActivity.class, open(more(), com.ixdenex.base.R.string.text_safety_card)).setup().get();

            Shops.click(cards, R.id.btn_edit);
            RecyclerView rows = cards.findViewById(R.id.rv_employee);
            // Laid out so the adapter creates the first row's temperature field.
            rows.measure(1280, 800);
            rows.layout(0, 0, 1280, 800);
            ((EditText) rows.getChildAt(0).findViewById(R.id.et_temperature)).setText("36.5");
            // Idles before saving so anything the edit posted has run.
            ShadowLooper.idleMainLooper();
            Shops.click(cards, R.id.btn_edit); // now "save"
            assertEquals(cards.getString(com.ixdenex.base.R.string.main_save_success_single_text), ShadowToast.getTextOfLatestToast());
            // The value is kept on the local employee and, asynchronously, uploaded to the store's
            // healthCards as temperature_value.
            assertEquals("36.5", staff.findAllEmployee().get(0).getTemperature());
            Shops.until(() -> backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).containsKey("healthCards"));
            assertEquals("36.5", backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                    .getJSONArray("healthCards").getJSONObject(0).getString("temperature_value"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theServiceMarketShowsTheSmsBalanceAndTheLicenceServersRefusal() throws Exception {
        Backend backend = Backend.start(null);
        try {
            Shop.loggedIn(backend);
            // A 500-message package on the backend; the tab's entry and the market screen must
            // both show 500.
            Shops.put(backend, Shop.STORE_ID, "smsPackages", "{msgCount:500}");
            AppCompatActivity host = more();
            RecyclerView entries = host.findViewById(R.id.rc_main);
            Shops.until(() -> { // the market's entry tells the SMS balance
                // Layout is repeated on each poll, so rows rebound after the count arrives are
                // measured before Screens.texts reads them.
                entries.measure(1280, 4000);
                entries.layout(0, 0, 1280, 4000);
                return Screens.texts(host).contains("text_sms_count 500");
            });
            AppCompatActivity market = (AppCompatActivity) Robolectric.buildActivity(ServiceMarkFragment.class,
                    open(host, com.ixdenex.base.R.string.main_fwsc)).setup().get();
            assertEquals("left_sms 500", ((TextView) market.findViewById(R.id.tv_left_duanxin)).getText().toString());
            TextView days = market.findViewById(R.id.tv_left_days);
            Shops.until(() -> BaseApp.getInstance().hasCheckedSign); // the licence server refused the machine-validity request
            // With no validity granted, the days left read 0.
            assertEquals("left_days 0", days.getText().toString());

            Shops.click(market, R.id.layout_xuliehao); // the serial numbers: none licensed
            // peek waits without consuming the Intent; getNextStartedActivity then takes it.
            Shops.until(() -> shadowOf(market).peekNextStartedActivity() != null);
            Activity serials = Robolectric.buildActivity(XuliehaoActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
            assertEquals("0", ((TextView) serials.findViewById(R.id.tv_left_days)).getText().toString());
            assertEquals(0, ((ListView) serials.findViewById(R.id.lv_license)).getAdapter().getCount());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theBusinessCentreLogsTheBossIn() throws Exception {
        Shop.loggedIn(null);
        SpUtil.putString("user_name", Shop.BOSS); // as the log-in keeps them
        SpUtil.putString("pass_word", "pw");
        Activity centre = Robolectric.buildActivity(BusinessCenterActivity.class,
                open(more(), com.ixdenex.base.R.string.main_more_to_business_center)).setup().get();
        WebView page = centre.findViewById(R.id.web_view);
        assertEquals(UrlEnum.getLoginUrl(), shadowOf(page).getLastLoadedUrl());
        // The page-finished callback is invoked by hand. Idling one second runs the login script
        // the client schedules, built from the stored name and password.
        shadowOf(page).getWebViewClient().onPageFinished(page, UrlEnum.getLoginUrl());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("javascript:clientLogin(\"boss\",\"pw\");", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Shop.loggedIn(null);
        Activity about = Robolectric.buildActivity(AboutActivity.class, open(more(), com.ixdenex.base.R.string.text_contact_us)).setup().get();
        // tv_version must be the prefix text followed by the package's versionName.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("main_norlarix_system_zcb" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void theConsumablesMarketOpensForThisStoreAndMachine() throws Exception {
        Shop.loggedIn(null);
        Activity market = Robolectric.buildActivity(HaoCaiMarkFragment.class, open(more(), com.ixdenex.base.R.string.main_hcsc)).setup().get();
        // The URL is the web base plus material/market.htm with this store's and machine's ids.
        assertEquals(UrlEnum.WEB_URL.getUrl() + "material/market.htm?storeId=" + Shop.STORE_ID + "&machineId=" + Shop.MACHINE_ID,
                shadowOf((WebView) market.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void openingTheCashDrawerWithNoDeviceShowsNothing() throws Exception {
        Shop.loggedIn(null);
        assertNull(open(more(), com.ixdenex.base.R.string.main_more_open_money_box)); // no screen
        // No toast either, so the tap fails silently with no device attached.
        assertNull(ShadowToast.getLatestToast());
    }
}
