/*
 * Drives the member tab under Robolectric. Each test seeds or reads members in the Backend's JSON
 * state, hosts the fragment the member service hands out, types into and clicks its views, then
 * waits for the backend state or the till's ChargeRecordBiz table to change. The static helpers
 * are shared across the tests. member writes one member under stores/STORE_ID/members, members
 * reads that array back, and find hosts the tab with a member already looked up. open starts a
 * Backend before each test and close stops it after, so the helpers always get the live one.
 */
package com.ixdenex.member;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.setting.Shop;
import com.ixdenex.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import backend.Backend;
import calsavel.bean.ChargeRecord;
import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The member tab that the main screen gets from IOutService.getMemberFragment(). */
@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {
    /**
     * Set in open, stopped in close, and passed to the seeding and reading helpers.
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
     * Replaces the whole stores object with one store holding one member, so any stores, members
     * or recharges written earlier are dropped. Tests must call it before adding memberRecharges
     * or card fields. The id 501 and uid BM501 are what the seeded recharge records and the
     * checkout assertion match on.
     */
    static void member(Backend backend, String mobile, double balance) {
        backend.state().update(root -> {
            JSONObject m = new JSONObject();
            m.put("id", 501);
            m.put("uid", "BM501");
            m.put("mobile", mobile);
            m.put("nick", "Ann");
            // The balance is kept under blance, the same key the balance assertions read back.
            m.put("blance", balance);
            m.put("discount", 9);
            root.put("stores", new JSONObject().fluentPut(Shop.STORE_ID, new JSONObject().fluentPut("members", new JSONArray().fluentAdd(m))));
        });
    }

    /**
     * Idling the main looper after the click runs the handlers and fragment transactions it
     * posted, so the next step sees the updated screen.
     */
    static void click(FragmentActivity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Unlike click, this does not idle the looper; the value is only acted on when a later click
     * runs.
     */
    static void type(FragmentActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Overload for a dialog fragment's own view, as refund uses it on the MemberRefund dialog.
     */
    static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads inside an update callback's root with no null checks, so it is only used after member
     * has created the stores path.
     */
    static JSONArray members(JSONObject root) {
        return root.getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("members");
    }

    /**
     * Reads a snapshot and falls back to an empty array when stores, the store or members is
     * missing. Polls such as size()==1 or isEmpty() can therefore run before any member exists, or
     * after the last is removed, without throwing.
     */
    static JSONArray members(Backend backend) {
        JSONObject stores = backend.state().snapshot().getJSONObject("stores");
        JSONObject store = stores == null ? null : stores.getJSONObject(Shop.STORE_ID);
        return store == null || store.getJSONArray("members") == null ? new JSONArray() : store.getJSONArray("members");
    }

    @Test
    public void registerMemberWithTheTextedCode() throws Exception {
        // Hosts the fragment the main screen would get from IOutService.
        FragmentActivity screen = Shop.host(IManager.ManagerFactory.getService(IOutService.class).getMemberFragment());
        click(screen, R.id.tv_add_member);
        click(screen, R.id.rb_electronic_card);
        type(screen, R.id.et_phone, "13800000002");
        click(screen, R.id.btn_get_verification_code);
        // The backend keeps sent codes in memberSmsCodes keyed by phone. The test waits for that
        // object, then types the code stored for 13800000002.
        Shop.await(() -> backend.state().snapshot().getJSONObject("memberSmsCodes") != null);
        type(screen, R.id.et_verification_code, backend.state().snapshot().getJSONObject("memberSmsCodes").getString("13800000002"));
        type(screen, R.id.et_name, "Ann");
        type(screen, R.id.et_discount, "9.5");
        click(screen, R.id.btn_admit);
        // A member count of 1 shows the admit click reached the backend; the 9.5 typed as discount
        // must come back unchanged.
        Shop.await(() -> members(backend).size() == 1);
        JSONObject ann = members(backend).getJSONObject(0);
        assertEquals("13800000002", ann.getString("mobile"));
        assertEquals("Ann", ann.getString("realName"));
        assertEquals(9.5, ann.getDoubleValue("discount"), 0);
    }

    /** The member tab after looking up the member with this phone. */
    static FragmentActivity find(String mobile) throws Exception {
        // Each lookup gets a newly hosted tab, so nothing from an earlier screen carries over.
        FragmentActivity screen = Shop.host(IManager.ManagerFactory.getService(IOutService.class).getMemberFragment());
        type(screen, R.id.et_input_view, mobile);
        click(screen, R.id.tv_query);
        TextView phone = screen.findViewById(R.id.tv_member_phone_num);
        // The lookup answers asynchronously, so the helper returns only once the phone field has
        // been filled.
        Shop.await(() -> phone.getText().length() > 0);
        return screen;
    }

    /** The device's record of a recharge (the till keeps every member record in one table). */
    static ChargeRecord charged(ChargeRecordBiz records) {
        // Long.MAX_VALUE as the date takes records of any time. A recharge is told apart by times
        // equal to 1, and Integer.valueOf(1).equals keeps a null times from failing on unboxing.
        // The result is null while no such record exists, which the callers' await polls on.
        return records.findAllChargeRecordOutTime(new Date(Long.MAX_VALUE)).stream()
                .filter(c -> Integer.valueOf(1).equals(c.getTimes())).findFirst().orElse(null);
    }

    @Test
    public void rechargeTheFoundMemberInCash() throws Exception {
        // Starting balance 88.5; after paying 100 with 20 given it should be 88.5 + 100 + 20 =
        // 208.5.
        member(backend, "13800000001", 88.5);
        FragmentActivity screen = find("13800000001");
        click(screen, R.id.tv_recharge);
        type(screen, R.id.et_recharge, "100");
        type(screen, R.id.et_give, "20");
        click(screen, R.id.layout_cash_pay);
        click(screen, R.id.btn_admit);
        // The first admit opens a confirmation dialog; its own admit button commits the recharge.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_admit).performClick();
        ChargeRecordBiz records = IManager.ManagerFactory.getService(ChargeRecordBiz.class);
        Shop.await(() -> charged(records) != null);
        assertEquals(208.5, members(backend).getJSONObject(0).getDoubleValue("blance"), 0.001);
        ChargeRecord kept = charged(records);
        // The till record keeps paid and given apart: price 100 and givePrice 20, not 120 in one
        // field.
        assertEquals(100, kept.getPrice(), 0.001);
        assertEquals(20, kept.getGivePrice(), 0.001);
    }

    @Test
    public void seeTheRechargeRecordsAndRefundPartOfOneAndOneWithAGift() throws Exception {
        // A balance of 270 covers both refunds below.
        member(backend, "13800000001", 270);
        // Record 9001 has prypay and realMoney both 100; record 9002 has prypay 120 against
        // realMoney 100, the gift case refunded second.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID).put("memberRecharges", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("serialId", "9001").fluentPut("uid", "BM501").fluentPut("mobile", "13800000001")
                        .fluentPut("prypay", 100).fluentPut("realMoney", 100).fluentPut("prypayTime", System.currentTimeMillis() - 60_000))
                .fluentAdd(new JSONObject().fluentPut("serialId", "9002").fluentPut("uid", "BM501").fluentPut("mobile", "13800000001")
                        .fluentPut("prypay", 120).fluentPut("realMoney", 100).fluentPut("prypayTime", System.currentTimeMillis() - 60_000))));
        FragmentActivity screen = find("13800000001");
        click(screen, R.id.tv_charge_note);
        ListView records = screen.findViewById(R.id.lv_recharge);
        Shop.await(() -> records.getAdapter().getCount() == 2);
        // The latest toast is the assertion message, so a load error shown as a toast appears in
        // the failure.
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), 2, records.getAdapter().getCount());
        refund(screen, records, 0, "30");
        // Refunding 30 of row 0 takes 270 to 240.
        assertEquals(240, members(backend).getJSONObject(0).getDoubleValue("blance"), 0.001);
        // 100 paid with 20 given: the whole 120 is refunded (the amount can't be changed) and leaves the balance
        refund(screen, records, 1, null);
        // The second refund takes 240 to 120.
        assertEquals(120, members(backend).getJSONObject(0).getDoubleValue("blance"), 0.001);
    }

    @Test
    public void rechargeRecordTotalCountsOnlyThisMember() throws Exception {
        member(backend, "13800000001", 100);
        // The second record has a different uid and mobile, so the member's list and total must
        // leave it out.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID).put("memberRecharges", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("serialId", "9001").fluentPut("uid", "BM501").fluentPut("mobile", "13800000001")
                        .fluentPut("prypay", 100).fluentPut("realMoney", 100).fluentPut("prypayTime", System.currentTimeMillis() - 60_000))
                .fluentAdd(new JSONObject().fluentPut("serialId", "9002").fluentPut("uid", "BM777").fluentPut("mobile", "13800000009")
                        .fluentPut("prypay", 50).fluentPut("realMoney", 50).fluentPut("prypayTime", System.currentTimeMillis() - 60_000))));
        FragmentActivity screen = find("13800000001");
        click(screen, R.id.tv_charge_note);
        ListView records = screen.findViewById(R.id.lv_recharge);
        // Exactly one row is expected, the member's own 100 record.
        Shop.await(() -> records.getAdapter().getCount() == 1);
        // the other member's 50.00 is neither listed nor counted
        assertEquals("member_html_recharge_money 100.00", ((TextView) screen.findViewById(R.id.tv_totalprice)).getText().toString());
    }

    /** The refund button of the record's row, the refund dialog confirmed (with this amount, when it can be typed) and closed on the answer. */
    private static void refund(FragmentActivity screen, ListView records, int row, String amount) throws Exception {
        // Builds the row for that position from the adapter instead of the laid-out list, then
        // clicks its refund button.
        records.getAdapter().getView(row, null, records).findViewById(R.id.btn_back_money).performClick();
        // Idling commits the dialog fragment's transaction before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        // the record page's dialogs live in the member tab's own fragment manager
        FragmentManager dialogs = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        View refund = dialogs.findFragmentByTag("MemberRefund").getView();
        // A null amount skips typing, for records whose refund amount is fixed.
        if (amount != null) {
            type(refund, R.id.et_back_amount, amount);
        }
        type(refund, R.id.et_reason, "asked");
        refund.findViewById(R.id.btn_confirm).performClick();
        // The dialog is removed once the answer arrives, so callers can check the balance right
        // after this returns.
        Shop.await(() -> dialogs.findFragmentByTag("MemberRefund") == null);
    }

    @Test
    public void cancelAMemberPaysOutTheBalance() throws Exception {
        member(backend, "13800000001", 66);
        FragmentActivity screen = find("13800000001");
        // Write-off shows a confirm dialog tagged register in the tab fragment's child fragment
        // manager.
        click(screen, R.id.tv_write_off);
        View cancel = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("register").getView();
        cancel.findViewById(R.id.btn_sure).performClick();
        // The member list must become empty, which the tolerant members(backend) can poll.
        Shop.await(() -> members(backend).isEmpty());
        ChargeRecordBiz records = IManager.ManagerFactory.getService(ChargeRecordBiz.class);
        // The payout is stored as a refund-type record: refuseTimes 1, with refusePrice equal to
        // the whole balance of 66.
        Shop.await(() -> records.findAllChargeRecordOutTime(new Date(Long.MAX_VALUE)).stream().anyMatch(c -> Integer.valueOf(1).equals(c.getRefuseTimes())));
        ChargeRecord payout = records.findAllChargeRecordOutTime(new Date(Long.MAX_VALUE)).stream().filter(c -> Integer.valueOf(1).equals(c.getRefuseTimes())).findFirst().get();
        assertEquals(66, payout.getRefusePrice(), 0.001);
    }

    /** The checkout's side of the member look-up: the member it is handed under its event key. */
    public static class Checkout {
        /**
         * Null until the bus delivers; the test's await polls it.
         */
        PayMsgBean member;

        /**
         * The tag matches the event key passed to showMemberQueryDialog, so only that lookup's
         * answer reaches this subscriber.
         */
        @Subscriber(tag = "checkout_member")
        public void onMember(PayMsgBean found) {
            member = found;
        }
    }

    @Test
    public void checkoutLooksUpTheMemberWhoseBalancePays() throws Exception {
        member(backend, "13800000001", 88.5);
        // A bare FragmentActivity acts as the checkout screen hosting the query dialog.
        FragmentActivity till = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Checkout checkout = new Checkout();
        // Registered before the dialog opens and unregistered at the end of the test, since the
        // default bus outlives the test.
        EventBus.getDefault().register(checkout);
        IManager.ManagerFactory.getService(IOutService.class).showMemberQueryDialog(till, new Order(), false, false, "checkout_member");
        // Idling commits the memberQueryDialog fragment so it can be found by tag.
        ShadowLooper.idleMainLooper();
        View dialog = till.getSupportFragmentManager().findFragmentByTag("memberQueryDialog").getView();
        ((TextView) dialog.findViewById(R.id.et_member_code)).setText("13800000001");
        dialog.findViewById(R.id.btn_query).performClick();
        Shop.await(() -> checkout.member != null);
        EventBus.getDefault().unregister(checkout);
        // Balance and discount arrive as strings and are parsed to compare with the seeded 88.5
        // and 9.
        assertEquals(88.5, Double.parseDouble(checkout.member.getBalance()), 0.001);
        assertEquals("BM501", checkout.member.getUid());
        assertEquals(9, Double.parseDouble(checkout.member.getDiscount()), 0.001);
    }

    @Test
    public void aPhysicalCardFindsItsMemberAndAnOutOfRangeDiscountIsRefused() throws Exception {
        member(backend, "13800000001", 88.5);
        // Gives the seeded member a physical card number; looking up 8800123 must resolve to the
        // member's phone.
        backend.state().update(root -> members(root).getJSONObject(0).fluentPut("cardId", "8800123").fluentPut("cardName", "Gold"));
        FragmentActivity screen = find("8800123");
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.tv_member_phone_num)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_phy_num)).getText().toString().contains("8800123"));

        click(screen, R.id.tv_add_member);
        click(screen, R.id.rb_electronic_card);
        type(screen, R.id.et_phone, "13800000003");
        // A code is typed without being requested; the discount of 11 is over the limit of ten.
        type(screen, R.id.et_verification_code, "123456");
        type(screen, R.id.et_discount, "11");
        click(screen, R.id.btn_admit);
        assertEquals(screen.getString(com.ixdenex.base.R.string.member_discount_not_more_than_ten), ShadowToast.getTextOfLatestToast());
        // The refusal leaves only the one seeded member.
        assertEquals(1, members(backend).size());
    }

    @Test
    public void findMemberByPhone() throws Exception {
        member(backend, "13800000001", 88.5);
        FragmentActivity screen = find("13800000001");
        TextView phone = screen.findViewById(R.id.tv_member_phone_num);
        assertEquals("13800000001", phone.getText().toString());
        String balance = ((TextView) screen.findViewById(R.id.tv_member_yue)).getText().toString();
        // Checked with contains, so text around 88.5 in the balance view does not fail the test.
        assertTrue(balance, balance.contains("88.5"));
    }
}
