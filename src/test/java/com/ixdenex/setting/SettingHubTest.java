package com.ixdenex.setting;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.setting.function.business.EraseSetActivity;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.setting.pay.manage.PayModelManagerActivity;
import com.ixdenex.setting.table.TableManageFragment;
import com.ixdenex.tablet.BaseApp;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;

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
import calsavel.bean.PayModeEty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings hub (SettingPageActivity) and the pages it shows. */
@RunWith(RobolectricTestRunner.class)
public class SettingHubTest {
    private Backend backend;

    @Before
    public void open() throws Exception {
        backend = Shop.open("1");
    }

    @After
    public void close() {
        backend.stop();
    }

    static Activity settings(String tag) throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingPageActivity.class).putExtra("tag", tag));
    }

    private JSONObject store() {
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID);
    }

    private static void confirm(String text, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_okcancel_et)).setText(text);
        if (number != null) {
            ((EditText) dialog.findViewById(R.id.et_area_num)).setText(number);
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addAnAreaAndATable() throws Exception {
        Activity screen = settings("OpenDiningAreaManager");
        screen.findViewById(R.id.tv_add_area).performClick();
        ShadowLooper.idleMainLooper();
        confirm("Hall", null);
        TextView count = screen.findViewById(R.id.all_table_number_tv);
        Shop.await(() -> count.getText().toString().endsWith(" 1"));
        assertEquals("Hall", store().getJSONArray("areas").getJSONObject(0).getString("name"));

        // the area row's "see" button
        ((TableManageFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onSeeClick(0);
        Activity compile = Screens.follow(screen);
        compile.findViewById(R.id.table_add_btn).performClick();
        ShadowLooper.idleMainLooper();
        confirm("A1", "4");
        TextView tables = compile.findViewById(R.id.table_number_tv);
        Shop.await(() -> tables.getText().toString().endsWith(" 1"));
        JSONObject table = store().getJSONArray("areas").getJSONObject(0).getJSONArray("children").getJSONObject(0);
        assertEquals("A1", table.getString("name"));
        assertEquals(4, table.getIntValue("personNum"));
    }

    @Test
    public void eraseRuleIsKeptForCheckout() throws Exception {
        Activity erase = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EraseSetActivity.class));
        erase.findViewById(R.id.rb_erase_open).performClick();
        erase.findViewById(R.id.rb_erase_unit).performClick();
        erase.findViewById(R.id.btn_save).performClick();
        BusinessSettingBiz settings = IManager.ManagerFactory.getService(BusinessSettingBiz.class);
        String erasing = BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue();
        Shop.await(() -> settings.queryBusinessSettingByNameType(erasing).getSettingState() == 3);
        // the checkout (DishBasePayFragment) reads the rule from here
        assertTrue(BaseApp.getInstance().getBusinessSetting(erasing).getIsOpen());
        assertTrue(settings.queryBusinessSettingByNameType(erasing).getIsOpen());
        assertEquals(3, settings.queryBusinessSettingByNameType(erasing).getSettingState());
    }

    @Test
    public void payModeShownAtTheTillIsSaved() throws Exception {
        PayModeBiz modes = IManager.ManagerFactory.getService(PayModeBiz.class);
        modes.deleteAllPayMode();
        PayModeEty member = new PayModeEty();
        member.setModule_name("member card");
        member.setProp_value(PayOrderUtil.PayModel.PAY_TYPE_MEMBER);
        member.setPay_code("m1");
        member.setShowState(false);
        modes.savePayMode(member);
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PayModelManagerActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Shop.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.btn_commit).performClick();
        Shop.await(screen::isFinishing);
        assertTrue(modes.findPayModeByPayCode("m1").getShowState());
    }

    @Test
    public void addACreditAccount() throws Exception {
        Activity screen = settings(null);
        screen.findViewById(R.id.rb_credit_manage).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_add_area).performClick();
        ShadowLooper.idleMainLooper();
        // a company account with the person who signs for it
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_guazhangren_et)).setText("Bo");
        confirm("Acme", null);
        CreditAccountBiz accounts = IManager.ManagerFactory.getService(CreditAccountBiz.class);
        Shop.await(() -> accounts.findCreditAccount().stream().anyMatch(a -> "Acme".equals(a.getCompany_name())));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), accounts.findCreditAccount().stream().anyMatch(a -> "Acme".equals(a.getCompany_name())));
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
        assertFalse(member.isChecked());
        member.performClick();
        ShadowLooper.idleMainLooper();
        // MainActivity shows the member tab when this key is on
        assertTrue(SpUtil.getBoolean("EVENT_MEMBER_MODULE"));
        assertTrue(settings("NotOpenFragment").<CheckBox>findViewById(R.id.tv_member_switch).isChecked());
    }
}
