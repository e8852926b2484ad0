/*
 * Drives the settings screens through Robolectric and checks that each user action lands where
 * other parts of the app read it: the backend's per-store JSON, a local Biz store, an SpUtil key
 * or an EventBus event. A backend is opened before every test and stopped after it, and store()
 * reads that backend's state. Screens are opened through settings(), which starts the hub with a
 * tag extra, or straight from an intent. Dialogs are filled by confirm() after the main looper has
 * run. Saves that finish later are waited for with Shop.await or Shops.until before anything is
 * asserted.
 */
package com.ixdenex.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.OnlineScanPrinterBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.setting.checkout.SelfCheckOutSettingFragment;
import com.ixdenex.setting.function.business.EraseSetActivity;
import com.ixdenex.setting.online.activity.OnlinePushSettingActivity;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.setting.pay.manage.PayModelManagerActivity;
import com.ixdenex.setting.table.TableManageFragment;
import com.ixdenex.setting.print.screen.ViceScreenSettingActivity;
import com.ixdenex.base.common.utils.ViceScreenUtil;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import calsavel.bean.Order;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import com.ixdenex.tablet.BaseApp;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import calsavel.bean.OnlineScanPrintConfig;
import calsavel.bean.PayModeEty;
import calsavel.bean.RoleBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub (SettingPageActivity) and the pages it shows. */
@RunWith(RobolectricTestRunner.class)
public class SettingHubTest {
    /**
     * Set in open() before every test and stopped in close() after it; store() reads its state.
     */
    private Backend backend;

    @Before
    public void open() throws Exception {
        backend = Shop.open("1");
    }

    @After
    public void close() {
        backend.stop();
    }

    /**
     * Opens the hub with the given tag extra, which picks the first page shown: a null tag gives
     * the default page, while "OpenDiningAreaManager" and "NotOpenFragment" give the table manager
     * and the module switches these tests use.
     */
    static Activity settings(String tag) throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingPageActivity.class).putExtra("tag", tag));
    }

    /**
     * Takes a new snapshot on every call, so it sees saves made since the last call, and returns
     * the entry for Shop.STORE_ID under "stores"; the WeChat test allows for a null result while
     * it waits.
     */
    private JSONObject store() {
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID);
    }

    /**
     * Fills the latest shown dialog: text goes into its main field and, when number is not null,
     * into the area-number field, which for a table is the guest count. It then presses confirm
     * and runs the main looper; a dialog without these views would make findViewById return null.
     */
    private static void confirm(String text, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_okcancel_et)).setText(text);
        if (number != null) {
            ((EditText) dialog.findViewById(R.id.et_area_num)).setText(number);
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Without idling, work posted by the confirm handler would not yet have run when the
        // caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addAnAreaAndATable() throws Exception {
        Activity screen = settings("OpenDiningAreaManager");
        screen.findViewById(R.id.tv_add_area).performClick();
        // Idling lets the add click show its dialog before confirm() reads
        // ShadowDialog.getLatestDialog.
        ShadowLooper.idleMainLooper();
        confirm("Hall", null);
        TextView count = screen.findViewById(R.id.all_table_number_tv);
        // The label's trailing number becomes 1 once the new area is listed, so the backend is
        // read only after that.
        Shop.await(() -> count.getText().toString().endsWith(" 1"));
        assertEquals("Hall", store().getJSONArray("areas").getJSONObject(0).getString("name"));

        // the area row's "see" button
        ((TableManageFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onSeeClick(0);
        // onSeeClick(0) starts the table page of the first area; Screens.follow opens the activity
        // that call started.
        Activity compile = Screens.follow(screen);
        compile.findViewById(R.id.table_add_btn).performClick();
        ShadowLooper.idleMainLooper();
        // "A1" is the table name, and "4" goes into the number field, which the backend keeps as
        // personNum.
        confirm("A1", "4");
        TextView tables = compile.findViewById(R.id.table_number_tv);
        Shop.await(() -> tables.getText().toString().endsWith(" 1"));
        // Tables are kept as children of their area, so the first table of the first area is read.
        JSONObject table = store().getJSONArray("areas").getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertEquals("A1", table.getString("name"));
        assertEquals(4, table.getIntValue("personNum"));
    }

    @Test
    public void aTableAddedToAnotherAreaIsNotListedHere() throws Exception {
        Activity screen = settings("OpenDiningAreaManager");
        // The areas are added in order, so Hall is index 0 and Bar is index 1, both in the list
        // and in the backend's areas array.
        for (String area : new String[] {"Hall", "Bar"}) {
            screen.findViewById(R.id.tv_add_area).performClick();
            ShadowLooper.idleMainLooper();
            confirm(area, null);
        }
        TextView count = screen.findViewById(R.id.all_table_number_tv);
        Shop.await(() -> count.getText().toString().endsWith(" 2"));
        ((TableManageFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onSeeClick(0);
        // This is Hall's table page, because onSeeClick(0) picks the first row.
        Activity hall = Screens.follow(screen);
        hall.findViewById(R.id.table_add_btn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okcancel_refuse_spinner).performClick(); // the area drop-down: "Bar"
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        // Position 1 of the drop-down was picked above. Toasts are reset so that the wait below
        // counts only a toast shown after this confirm.
        ShadowToast.reset();
        confirm("B1", "4");
        // The save shows a toast when it is done. The table is then found under Bar (index 1),
        // while Hall's page still counts 0 tables.
        Shop.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("B1", store().getJSONArray("areas").getJSONObject(1).getJSONArray("children").getJSONObject(0).getString("name"));
        assertTrue(((TextView) hall.findViewById(R.id.table_number_tv)).getText().toString().endsWith(" 0"));
    }

    @Test
    public void eraseRuleIsKeptForCheckout() throws Exception {
        Activity erase = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EraseSetActivity.class));
        // The rule is opened and the unit option chosen; save then writes it to BaseApp and to the
        // BusinessSettingBiz store.
        erase.findViewById(R.id.rb_erase_open).performClick();
        erase.findViewById(R.id.rb_erase_unit).performClick();
        erase.findViewById(R.id.btn_save).performClick();
        BusinessSettingBiz settings = IManager.ManagerFactory.getService(BusinessSettingBiz.class);
        String erasing = BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue();
        // The stored copy is written later, so the test waits until its setting state equals 3,
        // the value it expects after rb_erase_unit.
        Shop.await(() -> settings.queryBusinessSettingByNameType(erasing).getSettingState() == 3);
        // the checkout (DishBasePayFragment) reads the rule from here
        assertTrue(BaseApp.getInstance().getBusinessSetting(erasing).getIsOpen());
        // The stored copy must agree with the in-memory one on both the open flag and the state.
        assertTrue(settings.queryBusinessSettingByNameType(erasing).getIsOpen());
        assertEquals(3, settings.queryBusinessSettingByNameType(erasing).getSettingState());
    }

    @Test
    public void eraseRuleStillCheckedAfterCloseAndReopenIsSaved() throws Exception {
        Activity erase = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EraseSetActivity.class));
        erase.findViewById(R.id.rb_erase_open).performClick();
        erase.findViewById(R.id.rb_erase_unit).performClick();
        // Closing and reopening the rule must not clear the unit choice, so the saved state is
        // still 3.
        erase.findViewById(R.id.rb_erase_close).performClick();
        erase.findViewById(R.id.rb_erase_open).performClick(); // unit is still the checked rule
        erase.findViewById(R.id.btn_save).performClick();
        String erasing = BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue();
        // The in-memory setting is checked right after save, with no wait, while the stored copy
        // is awaited below.
        assertEquals(3, BaseApp.getInstance().getBusinessSetting(erasing).getSettingState());
        Shop.await(() -> IManager.ManagerFactory.getService(BusinessSettingBiz.class).queryBusinessSettingByNameType(erasing).getSettingState() == 3);
    }

    @Test
    public void payModeShownAtTheTillIsSaved() throws Exception {
        PayModeBiz modes = IManager.ManagerFactory.getService(PayModeBiz.class);
        // All pay modes are removed first, so the list holds only this member-card mode and row 0
        // is that mode.
        modes.deleteAllPayMode();
        PayModeEty member = new PayModeEty();
        member.setModule_name("member card");
        member.setProp_value(PayOrderUtil.PayModel.PAY_TYPE_MEMBER);
        member.setPay_code("m1");
        // The mode starts hidden at the till. Clicking its row flips it, and commit saves it and
        // finishes the screen.
        member.setShowState(false);
        modes.savePayMode(member);
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PayModelManagerActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for the RecyclerView to lay out its single row before clicking it.
        Shop.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.btn_commit).performClick();
        Shop.await(screen::isFinishing);
        assertTrue(modes.findPayModeByPayCode("m1").getShowState());
    }

    @Test
    public void addACreditAccount() throws Exception {
        // A null tag opens the default page; the credit page is reached through its radio button.
        Activity screen = settings(null);
        screen.findViewById(R.id.rb_credit_manage).performClick();
        ShadowLooper.idleMainLooper();
        // The credit page's add button has the tv_add_area id, the same id the area page uses.
        screen.findViewById(R.id.tv_add_area).performClick();
        ShadowLooper.idleMainLooper();
        // a company account with the person who signs for it
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_guazhangren_et)).setText("Bo");
        // confirm() puts "Acme" into the main field, the company name, and presses confirm.
        confirm("Acme", null);
        CreditAccountBiz accounts = IManager.ManagerFactory.getService(CreditAccountBiz.class);
        Shop.await(() -> accounts.findCreditAccount().stream().anyMatch(a -> "Acme".equals(a.getCompany_name())));
        // If the account is missing, the failure message shows the latest toast's text.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), accounts.findCreditAccount().stream().anyMatch(a -> "Acme".equals(a.getCompany_name())));
        // The backend keeps the account under creditAccounts and the signer under creditDebtors;
        // on_account_target_uuid links the signer to the account's uuid.
        JSONObject kept = store().getJSONArray("creditAccounts").getJSONObject(0);
        assertEquals("Acme", kept.getString("company_name"));
        assertEquals(Shop.STORE_ID, kept.getString("store_id"));
        JSONObject signer = store().getJSONArray("creditDebtors").getJSONObject(0);
        assertEquals("Bo", signer.getString("username"));
        assertEquals(kept.getString("uuid"), signer.getString("on_account_target_uuid"));
    }

    @Test
    public void memberModuleSwitchIsKeptForTheMainScreen() throws Exception {
        Activity screen = settings("NotOpenFragment");
        CheckBox member = screen.findViewById(R.id.tv_member_switch);
        // The switch starts off. One click saves EVENT_MEMBER_MODULE once the looper has run;
        // there is no save button.
        assertFalse(member.isChecked());
        member.performClick();
        ShadowLooper.idleMainLooper();
        // MainActivity shows the member tab when this key is on
        assertTrue(SpUtil.getBoolean("EVENT_MEMBER_MODULE"));
        // A hub opened afresh must show the switch checked, so the page reads the saved key and
        // not its own default.
        assertTrue(settings("NotOpenFragment").<CheckBox>findViewById(R.id.tv_member_switch).isChecked());
    }

    @Test
    public void addAnEmployeeWithARole() throws Exception {
        RoleBeanBiz roles = IManager.ManagerFactory.getService(RoleBeanBiz.class);
        roles.save(new RoleBean(null, "", "cashier", "C1", 1)); // as the permission sync leaves it
        // The backend also holds the role under permissionUsers with an empty id. Saving an
        // employee to it makes that id the employee's id followed by a comma.
        Shops.put(backend, Shop.STORE_ID, "permissionUsers", "{id:'',name:'cashier',operate_code:'C1'}");
        Activity screen = settings(null);
        Shops.click(screen, R.id.rb_permission_manage);
        // The permission page is kept so that its child fragment manager can find the add-employee
        // form later.
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Shops.click(screen, R.id.rb_employee);
        RecyclerView roleRows = screen.findViewById(R.id.lv_table_manage);
        Shops.until(() -> roleRows.getAdapter().getItemCount() == 1); // the roles are loaded
        Shops.click(screen, R.id.tv_add_role_employee);
        // The add form is the AddEmployeeDialog fragment in the permission page's child fragment
        // manager, not a dialog reached through ShadowDialog.
        View add = page.getChildFragmentManager().findFragmentByTag("AddEmployeeDialog").getView();
        ((EditText) add.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) add.findViewById(R.id.et_job_num)).setText("012");
        ((EditText) add.findViewById(R.id.et_account)).setText("ann");
        ((EditText) add.findViewById(R.id.et_passport)).setText("pw1");
        ((EditText) add.findViewById(R.id.et_passport_confirm)).setText("pw1");
        add.findViewById(R.id.ll_role_select).performClick();
        ShadowLooper.idleMainLooper(); // Butter Knife takes the next click after this
        // The role choices are a popup window whose list has the lv_employee id; item 0 is the
        // cashier role, the only one saved.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_employee);
        // A real row view is passed, so the list's click listener gets a view for position 0.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        assertEquals("cashier", ((TextView) add.findViewById(R.id.tv_role_type)).getText().toString());
        add.findViewById(R.id.tv_save).performClick();
        // Waits first for the backend to hold any employees array and then for the local store to
        // hold Ann, so her generated id can be read.
        Shops.until(() -> backend.state().snapshot().getJSONArray("employees") != null);
        EmployeeBiz employees = IManager.ManagerFactory.getService(EmployeeBiz.class);
        Shops.until(() -> employees.findAllEmployee().stream().anyMatch(e -> "Ann".equals(e.getName())));
        long ann = employees.findAllEmployee().stream().filter(e -> "Ann".equals(e.getName())).findFirst().get().getId();
        // The role's id field lists its employees' ids, each followed by a comma; with Ann alone
        // it reads her id and one comma.
        assertEquals(ann + ",", store().getJSONArray("permissionUsers").getJSONObject(0).getString("id"));
        // the permission checks read the role's employees from here
        Shops.until(() -> (ann + ",").equals(roles.findRoleByName("cashier").get(0).getId()));
    }

    @Test
    public void scanOrdersPrintInTheKitchenBeforeTheGuestArrives() throws Exception {
        Activity push = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlinePushSettingActivity.class));
        // rb_print_before picks printing ahead of the reservation, and 30 is typed as the
        // reservation time.
        Shops.click(push, R.id.rb_print_before);
        Shops.type(push, R.id.et_reservation_time, "30");
        Shops.click(push, R.id.btn_commit);
        // Commit saves and finishes the screen before it returns, so the config is read with no
        // wait.
        assertTrue(push.isFinishing());
        // the scan-order kitchen print (OrderActionService) reads when to print from here
        OnlineScanPrintConfig kept = IManager.ManagerFactory.getService(OnlineScanPrinterBiz.class).find();
        // The before-arrival choice is stored as print time 2, and the typed 30 as the reservation
        // time.
        assertEquals(2, (int) kept.getPrintTime());
        assertEquals(30L, (long) kept.getReservationTime());
    }

    @Test
    public void selfCheckoutOffersMemberPayment() throws Exception {
        // the hub shows this page on self-checkout machines; the first start has electronic payment on
        FragmentActivity page = Shop.host(new SelfCheckOutSettingFragment());
        // On a first start, with no preference saved yet, electronic payment is already checked.
        assertTrue(page.<CheckBox>findViewById(R.id.cb_electronic_set_use).isChecked());
        // Clicking the member box saves cb_member_use_checked at once; there is no save step.
        page.findViewById(R.id.cb_member_set_use).performClick();
        // the customer-facing self checkout (ViceSelfCheckOutActivity) offers the pay ways kept here
        assertTrue(SpUtil.getBoolean("cb_member_use_checked", false));
        // A second hosted fragment reads the saved key back, so the box stays checked across page
        // instances.
        assertTrue(Shop.host(new SelfCheckOutSettingFragment()).<CheckBox>findViewById(R.id.cb_member_set_use).isChecked());
    }

    @Test
    public void bindAKoubeiShop() throws Exception {
        // the merchant has scanned the authorisation code: the backend knows its Alipay shops
        backend.state().update(root -> root.put("stores", new JSONObject().fluentPut(Shop.STORE_ID, new JSONObject().fluentPut("koubei",
                JSONObject.parseObject("{is_Authorization:1,is_band:0,alipay_shop_list:[{alipayShopId:'K1',alipayShopName:'Koubei One'}]}")))));
        // The update replaces the whole stores object. This store is left with only its koubei
        // entry: authorised, not bound, and one shop K1.
        Activity screen = settings(null);
        Shops.click(screen, R.id.rb_alipay_setting);
        Shops.click(screen, R.id.ll_koubei_setting);
        Activity koubei = Screens.follow(screen);
        // The id label shows this text once the page has read the authorisation state from the
        // backend.
        Shops.until(() -> "2088**********".equals(koubei.<TextView>findViewById(R.id.tv_id).getText().toString()));
        Shops.click(koubei, R.id.tv_area);
        // This shop list is a ListPopupWindow, read through getLatestListPopupWindow, unlike the
        // PopupWindow lists in the other tests.
        ListView shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        // Confirm binds the chosen shop. The page then shows its name, and the backend sets
        // is_band to 1 and stores the shop's id.
        Shops.click(koubei, R.id.btn_confirm);
        Shops.until(() -> "Koubei One".equals(koubei.<TextView>findViewById(R.id.tv_shop_name).getText().toString()));
        JSONObject bound = store().getJSONObject("koubei");
        assertEquals(1, bound.getIntValue("is_band"));
        assertEquals("K1", bound.getString("alipayShopId"));
    }

    @Test
    public void customerDisplayShowsTheOrder() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViceScreenSettingActivity.class));
        // Turns the customer display on, shows the order on it and picks own pictures; bt_save
        // writes these choices to SpUtil keys.
        Shops.click(screen, R.id.rb_start_vicescreen_yes);
        Shops.click(screen, R.id.rb_rg_order_show_yes);
        Shops.click(screen, R.id.rb_slider_no); // own pictures, no goods carousel
        Shops.click(screen, R.id.bt_save);
        assertTrue(SpUtil.getBoolean("VICE_SCREEN_SHOW")); // the app starts its presentation from this
        // the order being taken goes to the customer display (ViceScreenSplashActivity) as these keys say
        List<Order> shown = new ArrayList<>();
        // This anonymous subscriber plays the customer display's part, collecting each Order
        // posted with the REFRESH_VICE_SCREEN_ORDER tag.
        Object display = new Object() {
            @Subscriber(tag = "REFRESH_VICE_SCREEN_ORDER")
            void show(Order order) {
                shown.add(order);
            }
        };
        EventBus.getDefault().register(display);
        // An empty item list with a total of 12.5 is sent. Idling the main looper delivers the
        // event before the subscriber is removed.
        ViceScreenUtil.viceScreenRefreshOrder(new ArrayList<>(), 12.5);
        ShadowLooper.idleMainLooper();
        // Unregistering stops this subscriber from getting events from the default bus later on.
        EventBus.getDefault().unregister(display);
        assertEquals(12.5, shown.get(0).getOriginalTotalPrice(), 0);
        // The content choice saved above reads back as 2.
        assertEquals(2, SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT"));
    }

    @Test
    public void wechatPayCertificateFromTheFilePickerIsUploaded() throws Exception {
        // The machine detail's WeChat pay flag is set to 1 before the hub is opened, so the hub
        // sees it.
        BaseApp.getInstance().getMachineDetail().setUI_WECHAT_PAY_SHOW(1);
        Activity screen = settings(null);
        // the system file picker hands back a content URI, whose path names no file on the tablet
        Uri cert = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        // For this URI the shadow content resolver returns the bytes of "CERT", which the upload
        // must carry.
        shadowOf(screen.getContentResolver()).registerInputStream(cert, new ByteArrayInputStream("CERT".getBytes()));
        // The click is repeated inside until, because a click made before the shop's setting is
        // read does not yet bring up the page.
        Shops.until(() -> {
            Shops.click(screen, R.id.rb_wechart_setting_parent); // a page once the shop's (empty) setting is read
            return screen.findViewById(R.id.rl_refund) != null;
        });
        Shops.click(screen, R.id.rl_refund);
        // The picker intent started by the rl_refund click is answered with RESULT_OK and the
        // content URI, the way the system picker returns a file.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(cert));
        Shops.type(screen, R.id.et_publicNumber, "wx1");
        Shops.type(screen, R.id.et_merchant, "m1");
        Shops.type(screen, R.id.et_privateKey, "k1");
        Shops.type(screen, R.id.et_secretkey, "s1");
        // Submitting stores the form under the store's wechat entry; weixinRefund must hold the
        // file's content read through the URI, not a path.
        Shops.click(screen, R.id.btn_admit);
        Shops.until(() -> store() != null && store().getJSONObject("wechat") != null);
        assertEquals("CERT", store().getJSONObject("wechat").getString("weixinRefund"));
    }
}
