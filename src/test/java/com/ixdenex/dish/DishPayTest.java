/*
 * Runs checkout on the dish tab, from the cart to the stored order. payScreen() saves the shop's
 * mixed-pay switch and pay modes, rebuilds the app's pay-mode cache, puts one tea at 12.5 in the
 * cart and opens the pay fragment through the cart's cash button. choose(), payCash() and
 * confirm() press the pay grid and the confirm button. saved() then polls the order table until
 * the order reaches the expected pay status. Cases that need a server start a Backend, seed
 * payments, members or vouchers in it, and read its snapshot afterwards.
 */
package com.ixdenex.dish;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.PreferentialAmountBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.dish.inner.widget.discountsType.EraseDialog;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.utils.PayModelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import calsavel.bean.CreditAccount;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;
import calsavel.bean.PreferentialAmount;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Checking out on the dish tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class DishPayTest {

    @Test
    public void payInCashWithChange() throws Exception {
        DishPayFragment pay = payScreen();
        // 20 tendered against 12.5 gives 7.5 change, and both the order's total and its change
        // must say so.
        Order paid = payCash(pay, "20", "7.5");
        assertEquals(12.5, paid.getTotalPay(), 0);
        assertEquals(7.5, paid.getBackPay(), 0);
        // The paid order's items are read back from storage, so the check covers what was saved
        // and not just what was shown.
        List<Item> items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(paid.get_id(), paid.getOrderNum(), true);
        assertEquals(1, items.size());
        assertEquals("tea", items.get(0).getGoodsName());
    }

    @Test
    public void eraseSmallChangeAtCheckout() throws Exception {
        DishPayFragment pay = payScreen();
        GridView discounts = pay.getView().findViewById(R.id.gv_discounts_type);
        // Entry 1 of the discount grid is the erase entry. Its view is built from the adapter and
        // clicked through the grid's item listener.
        discounts.performItemClick(discounts.getAdapter().getView(1, null, discounts), 1, 1); // the erase entry
        ShadowLooper.idleMainLooper();
        EraseDialog erase = null;
        // Keeps the last EraseDialog among the fragments. If none opened, the assertion below
        // prints the latest toast to show why.
        for (Fragment f : pay.getFragmentManager().getFragments()) {
            erase = f instanceof EraseDialog ? (EraseDialog) f : erase;
        }
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), erase);
        Shop.tap(erase.getView().findViewById(R.id.fl_erase_decimal)); // keep whole units: 12.5 -> 12
        Shop.tap(erase.getView().findViewById(R.id.btn_admit));
        Order paid = payCash(pay, "20", "8");
        // Erasing to whole units turns 12.5 into 12: 0.5 is written off, 12 is due, and 20
        // tendered gives 8 change.
        assertEquals(0.5, paid.getRidPrice(), 0);
        assertEquals(12, paid.getTotalPay(), 0);
        assertEquals(8, paid.getBackPay(), 0);
    }

    @Test
    public void eraseBeyondTheEmployeesDailyLimitShowsTheLimitTip() throws Exception {
        DishPayFragment pay = payScreen();
        PreferentialAmountBiz limits = IManager.ManagerFactory.getService(PreferentialAmountBiz.class);
        PreferentialAmount limit = new PreferentialAmount();
        limit.setEmployeeNum("E01");
        // The daily limit of 0.2 is below the 0.5 that erasing 12.5 to 12 needs. The limit tip
        // fragment "rid" must therefore appear, and the receivable must stay 12.5.
        limit.setRidAmountUp("0.2"); // the employee may erase 0.20 a day
        limits.savePreferentialAmount(limit); // as the sync stores it
        PreferentialAmountHelper.initPreferentialAmount("E01"); // as the main screen does for the employee logged in
        try {
            GridView discounts = pay.getView().findViewById(R.id.gv_discounts_type);
            discounts.performItemClick(discounts.getAdapter().getView(1, null, discounts), 1, 1); // the erase entry
            ShadowLooper.idleMainLooper();
            EraseDialog erase = null;
            for (Fragment f : pay.getFragmentManager().getFragments()) {
                erase = f instanceof EraseDialog ? (EraseDialog) f : erase;
            }
            assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), erase);
            Shop.tap(erase.getView().findViewById(R.id.fl_erase_decimal)); // 12.5 -> 12: 0.50 over the limit
            Shop.tap(erase.getView().findViewById(R.id.btn_admit));
            Fragment tip = pay.getFragmentManager().findFragmentByTag("rid");
            assertNotNull(tip);
            assertNotNull(tip.getView());
            assertTrue(text(pay, R.id.tv_receivable), text(pay, R.id.tv_receivable).contains("12.5"));
        } finally {
            // Removes the stored limit and resets the helper with no employee, so the limit does
            // not carry into later tests.
            limits.deleteAllPreferentialAmount();
            PreferentialAmountHelper.initPreferentialAmount(null);
        }
    }

    @Test
    public void payWithTheShopsOwnPayMode() throws Exception {
        DishPayFragment pay = payScreen(shopModes());
        // Till position 1 is the shop's own card mode (prop 1101). Its pay code goes into the
        // single pay detail with the full 12.5.
        assertEquals("card", choose(pay, 1));
        Order paid = confirm(pay, "12.5", 1);
        assertEquals("card", paid.getPayName());
        List<OrderPayDetailEty> details = details(paid);
        assertEquals(1, details.size());
        assertEquals("card-code", details.get(0).getPay_code());
        assertEquals(12.5, details.get(0).getTotal_fee(), 0);
    }

    @Test
    public void splitBetweenCashAndTheShopsCard() throws Exception {
        // Mixed pay is on, so 5 in cash leaves the order part paid (status 2) with 7.5 still due.
        // The first entry in the paid list shows cash and 5.0.
        DishPayFragment pay = payScreen(true, shopModes());
        confirm(pay, "5", 2);
        Shop.waitFor(() -> text(pay, R.id.tv_receivable).contains("7.5"));
        GridView paid = pay.getView().findViewById(R.id.gv_pay_show);
        String first = ((TextView) paid.getAdapter().getView(0, null, paid).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(first, first.contains("cash") && first.contains("5.0"));
        choose(pay, 1);
        Thread.sleep(2000); // the confirm button lets one press through per 2 seconds (wall clock)
        Order done = confirm(pay, "7.5", 1);
        List<OrderPayDetailEty> details = details(done);
        assertEquals(2, details.size());
        // The second payment of 7.5 by card completes the order, and its two details add up to 5 +
        // 7.5 = 12.5.
        assertEquals(12.5, details.get(0).getTotal_fee() + details.get(1).getTotal_fee(), 0);
        assertEquals(12.5, done.getTotalPay(), 0);
    }

    @Test
    public void wholeOrderDiscountAtCheckout() throws Exception {
        DishPayFragment pay = payScreen();
        GridView discounts = pay.getView().findViewById(R.id.gv_discounts_type);
        // Entry 0 of the discount grid is the whole-order discount. It opens the dialog tagged
        // "DiscountDialog".
        discounts.performItemClick(discounts.getAdapter().getView(0, null, discounts), 0, 0); // the order discount entry
        ShadowLooper.idleMainLooper();
        View dialog = pay.getFragmentManager().findFragmentByTag("DiscountDialog").getView();
        ((EditText) dialog.findViewById(R.id.et_discount)).setText("8"); // 8 tenths: 20% off
        Shop.tap(dialog.findViewById(R.id.btn_admit));
        assertTrue(text(pay, R.id.tv_receivable), text(pay, R.id.tv_receivable).contains("10"));
        Order paid = payCash(pay, "10", "0");
        // 12.5 at 8 tenths is 10 due, so 2.5 is the discount amount and 10 the total fee, paid
        // exactly with no change.
        assertEquals(2.5, paid.getDiscountAmount(), 0);
        assertEquals(10, paid.getTotalFee(), 0);
    }

    @Test
    public void onAccountToACreditAccount() throws Exception {
        // The account is stored before the pay screen opens, so the credit dialog can list it
        // under persons.
        CreditAccount account = new CreditAccount("Ann");
        account.setUuid("acc-1");
        account.setType("2"); // a person
        account.setStatus("1");
        account.setIs_valid("1");
        IManager.ManagerFactory.getService(CreditAccountBiz.class).saveAccount(account); // as the sync stores it
        DishPayFragment pay = payScreen(shopModes());
        choose(pay, 2); // the "other" slot opens the shop's other pay modes
        // The picker's first row opens the credit dialog. There the person tab is chosen and its
        // first account picked.
        Shop.tap((RecyclerView) pay.getFragmentManager().findFragmentByTag("payModeDialog").getView().findViewById(R.id.gv_pay_mode), 0);
        View credit = pay.getFragmentManager().findFragmentByTag("CreditDialog").getView();
        Shop.tap(credit.findViewById(R.id.rb_person));
        Shop.tap((RecyclerView) credit.findViewById(R.id.recycle_view), 0);
        Shop.tap(credit.findViewById(R.id.btn_admit));
        GridView modes = pay.getView().findViewById(R.id.gv_paytype);
        // After the account is chosen, the "other" slot shows the credit mode. The order keeps the
        // account's uuid, and its pay detail has the credit mode's prop value, 4200.
        assertEquals("credit", ((TextView) modes.getAdapter().getView(2, null, modes).findViewById(R.id.tv_pay_text)).getText().toString());
        Order paid = confirm(pay, "12.5", 1);
        assertEquals("acc-1", paid.getOn_account_target_uuid());
        assertEquals(4200, details(paid).get(0).getPay_model());
    }

    @Test
    public void scanPayThroughThePayGateway() throws Exception {
        Backend backend = Backend.start(null);
        try {
            // The backend is seeded with a payment for this auth code and amount. Its pay_model
            // 301 is what the stored detail must show, and the backend's first trade number must
            // end up on the order.
            Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "payments", "{auth_code:'281234567890123456',amount:12.5,pay_model:301,buyer:'b1'}");
            DishPayFragment pay = payScreen();
            // With no synced modes, the grid holds the app's defaults, and position 1 is their
            // electronic mode.
            choose(pay, 1); // the electronic pay mode of the app's defaults
            ((EditText) pay.getView().findViewById(R.id.et_print)).setText("281234567890123456"); // the customer's code, scanned
            Order paid = confirm(pay, null, 1);
            OrderPayDetailEty detail = details(paid).get(0);
            assertEquals(301, detail.getPay_model());
            assertEquals(12.5, detail.getTotal_fee(), 0);
            assertEquals(backend.state().snapshot().getJSONObject("stores").getJSONObject(com.ixdenex.tablet.service.Shop.STORE_ID).getJSONArray("trades").getJSONObject(0).getString("trade_no"), paid.getTradeNo());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void memberPointsPayAtCheckout() throws Exception {
        Backend backend = Backend.start(null);
        try {
            com.ixdenex.tablet.service.Shop.known(backend);
            Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "members", "{id:501,uid:'BM501',mobile:'13800000001',nick:'Ann',score:2000}");
            PayModeEty[] modes = Arrays.copyOf(shopModes(), 5);
            // The points mode is added as a fifth mode on till position 3, with prop 30, which
            // mode() marks as an online pay type.
            modes[4] = mode(5, "\u4f1a\u5458\u79ef\u5206\u62b5\u73b0", 30, 3); // the system's member points mode
            DishPayFragment pay = payScreen(modes);
            // The first press finds no member and opens the search. After the query shows the
            // member panel, the second press at 781 opens the points dialog.
            choose(pay, 3); // no member yet: the member search opens
            View search = Shops.dialog(pay.getActivity(), "memberQueryDialog");
            ((TextView) search.findViewById(R.id.et_member_code)).setText("13800000001");
            Shop.tap(search.findViewById(R.id.btn_query));
            Shop.waitFor(() -> pay.getView().findViewById(R.id.layout_member).getVisibility() == View.VISIBLE);
            choose(pay, 3);
            Shop.waitFor(() -> pay.getFragmentManager().findFragmentByTag("memberPointsPayDialog") != null);
            View points = pay.getFragmentManager().findFragmentByTag("memberPointsPayDialog").getView();
            assertTrue(((TextView) points.findViewById(R.id.tv_points)).getText().toString().contains("2000"));
            Shop.tap(points.findViewById(R.id.btn_confirm));
            // The points dialog pays by itself, so the test skips confirm() and waits for the
            // order by the number the presenter holds.
            Order paid = saved(pay.getDishPayPresenter().mOrder.getOrderNum(), 1);
            assertEquals(30, details(paid).get(0).getPay_model());
            assertEquals(12.5, details(paid).get(0).getTotal_fee(), 0);
            // The member's score drops from 2000 to 750, so 1250 points were spent on the 12.5.
            assertEquals(750, backend.state().snapshot().getJSONObject("stores").getJSONObject(com.ixdenex.tablet.service.Shop.STORE_ID).getJSONArray("members").getJSONObject(0).getIntValue("score"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void memberVoucherAtCheckout() throws Exception {
        Backend backend = Backend.start(null);
        try {
            com.ixdenex.tablet.service.Shop.known(backend);
            Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "members", "{id:501,uid:'BM501',mobile:'13800000001',nick:'Ann',score:0}");
            // A full-money voucher worth 5 with a threshold of 10. Since 12.5 reaches the
            // threshold, redeeming it leaves 7.5 due.
            Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "vouchers", "{received_record_uuid:'VR1',user_id:'501',voucher_type:'FULL_MONEY',voucher_name:'5 off',"
                    + "value_amount:5,threshold_amount:10,voucher_status:'UNVERIFIED'}");
            PayModeEty[] modes = Arrays.copyOf(shopModes(), 5);
            modes[4] = mode(5, "\u4f1a\u5458\u79ef\u5206\u62b5\u73b0", 30, 3);
            DishPayFragment pay = payScreen(modes);
            choose(pay, 3); // the member search opens
            View search = Shops.dialog(pay.getActivity(), "memberQueryDialog");
            ((TextView) search.findViewById(R.id.et_member_code)).setText("13800000001");
            Shop.tap(search.findViewById(R.id.btn_query));
            Shop.waitFor(() -> pay.getView().findViewById(R.id.layout_member).getVisibility() == View.VISIBLE);
            GridView discounts = pay.getView().findViewById(R.id.gv_discounts_type);
            // Entry 3 of the discount grid is the member entry. It opens the dialog tagged
            // "PromotionDialog", whose voucher list loads later.
            discounts.performItemClick(discounts.getAdapter().getView(3, null, discounts), 3, 3); // the member entry
            ShadowLooper.idleMainLooper();
            View tabs = pay.getFragmentManager().findFragmentByTag("PromotionDialog").getView();
            Shop.waitFor(() -> tabs.findViewById(R.id.rv_voucher) != null); // the member's vouchers, under a header for each kind
            RecyclerView vouchers = tabs.findViewById(R.id.rv_voucher);
            // The list opens with a header row for the voucher kind, before the vouchers
            // themselves.
            assertEquals("dish_full_voucher", ((TextView) Shop.row(vouchers, 0).findViewById(R.id.tv_header)).getText().toString());
            Shop.tap(tabs.findViewById(R.id.rb_member_voucher));
            View voucherTab = tabs.findViewById(R.id.layout_member_voucher); // the voucher tab
            ((EditText) voucherTab.findViewById(R.id.et_verify_code)).setText("VR1");
            Shop.tap(voucherTab.findViewById(R.id.btn_query));
            Shop.waitFor(() -> voucherTab.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
            Shop.tap(voucherTab.findViewById(R.id.btn_confirm));
            Shop.waitFor(() -> text(pay, R.id.tv_receivable).contains("7.5"));
            // Cash, at position 0, pays the remaining 7.5 exactly.
            choose(pay, 0); // cash for the rest
            Order paid = payCash(pay, "7.5", "0");
            assertEquals(5, paid.getPromotionPrice(), 0);
            assertEquals(7.5, details(paid).get(0).getTotal_fee(), 0);
            // The backend must show the voucher as VERIFIED, with this order's number as its
            // out_request_no.
            JSONObject voucher = backend.state().snapshot().getJSONObject("stores").getJSONObject(com.ixdenex.tablet.service.Shop.STORE_ID).getJSONArray("vouchers").getJSONObject(0);
            assertEquals("VERIFIED", voucher.getString("voucher_status"));
            assertEquals(paid.getOrderNum(), voucher.getString("out_request_no"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void memberFullVoucherChosenFromTheList() throws Exception {
        Backend backend = Backend.start(null);
        try {
            com.ixdenex.tablet.service.Shop.known(backend);
            Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "members", "{id:501,uid:'BM501',mobile:'13800000001',nick:'Ann',score:0}");
            Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "vouchers", "{received_record_uuid:'VR1',user_id:'501',voucher_type:'FULL_MONEY',voucher_name:'5 off',"
                    + "value_amount:5,threshold_amount:10,voucher_status:'UNVERIFIED'}");
            PayModeEty[] modes = Arrays.copyOf(shopModes(), 5);
            modes[4] = mode(5, "\u4f1a\u5458\u79ef\u5206\u62b5\u73b0", 30, 3);
            DishPayFragment pay = payScreen(modes);
            choose(pay, 3);
            View search = Shops.dialog(pay.getActivity(), "memberQueryDialog");
            ((TextView) search.findViewById(R.id.et_member_code)).setText("13800000001");
            Shop.tap(search.findViewById(R.id.btn_query));
            Shop.waitFor(() -> pay.getView().findViewById(R.id.layout_member).getVisibility() == View.VISIBLE);
            GridView discounts = pay.getView().findViewById(R.id.gv_discounts_type);
            discounts.performItemClick(discounts.getAdapter().getView(3, null, discounts), 3, 3); // the member entry
            ShadowLooper.idleMainLooper();
            View tabs = pay.getFragmentManager().findFragmentByTag("PromotionDialog").getView();
            Shop.waitFor(() -> tabs.findViewById(R.id.rv_voucher) != null);
            RecyclerView vouchers = tabs.findViewById(R.id.rv_voucher);
            // Row 0 is the header, so row 1 is the voucher itself. Its confirm button sits in the
            // list's parent page, not in the voucher tab.
            Shop.tap(Shop.row(vouchers, 1)); // the 5 off voucher, under its header
            Shop.tap(((View) vouchers.getParent()).findViewById(R.id.btn_confirm)); // the member info page's confirm
            Shop.waitFor(() -> text(pay, R.id.tv_receivable).contains("7.5"));
        } finally {
            backend.stop();
        }
    }

    /**
     * Set by print() from the event bus; it holds the last customer receipt event seen.
     */
    private CheckOutCustomerPrintEvent receipt;

    /**
     * Receives only events posted with this tag, and only while the instance is registered at 876.
     */
    @Subscriber(tag = "print_new_client")
    private void print(IPrintEvent event) {
        // Keeps the previous value for any other kind of print event.
        receipt = event instanceof CheckOutCustomerPrintEvent ? (CheckOutCustomerPrintEvent) event : receipt;
    }

    @Test
    public void thePaidOrderGoesToTheReceiptPrinterAndTheUploadQueue() throws Exception {
        // Registering before paying makes sure the receipt event is not missed. Unregistering in
        // the finally block keeps the test object from staying subscribed.
        EventBus.getDefault().register(this);
        try {
            Order paid = payCash(payScreen(), "12.5", "0");
            Shop.waitFor(() -> receipt != null);
            assertEquals(paid.getOrderNum(), receipt.getOrder().getOrderNum());
            assertEquals(1, receipt.getOrder().getPayDetails().size());
            boolean queued = false;
            // The paid order must be among the orders not yet uploaded, so it waits for the
            // upload.
            for (Order o : IManager.ManagerFactory.getService(OrderBiz.class).findNoUploadOrder()) {
                queued |= o.getOrderNum().equals(paid.getOrderNum());
            }
            assertTrue(queued);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aNonCashModeTakesNoMoreThanIsDue() throws Exception {
        DishPayFragment pay = payScreen(shopModes());
        // Position 1 is the card mode. Typing 20 against 12.5 due is refused: the field is cleared
        // and the total-price tip is toasted.
        choose(pay, 1);
        ((EditText) pay.getView().findViewById(R.id.et_receipts)).setText("20");
        ShadowLooper.idleMainLooper();
        assertEquals("", text(pay, R.id.et_receipts));
        assertEquals(pay.getString(com.ixdenex.base.R.string.dish_total_price_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutMixedPayPayingLessThanDueIsRefused() throws Exception {
        // With mixed pay off, tendering 5 against 12.5 shows the no-mixed-pay toast, and no pay
        // detail is stored for the order.
        DishPayFragment pay = payScreen(shopModes()); // the shop's mixed pay switch is off
        ((EditText) pay.getView().findViewById(R.id.et_receipts)).setText("5");
        Shop.tap(pay.getView().findViewById(R.id.btn_pay_confirm));
        assertEquals(pay.getString(com.ixdenex.base.R.string.dish_no_mix_pay_way), ShadowToast.getTextOfLatestToast());
        String orderNum = pay.getDishPayPresenter().mOrder.getOrderNum();
        assertTrue(IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(orderNum).isEmpty());
    }

    /** The shop's pay modes as the sync stores them: cash, its own "card" and the "other" slot on the till; credit in the picker. */
    private static PayModeEty[] shopModes() {
        // Positions 0, 1 and 2 place cash, card and other on the till grid. Credit gets -1 and is
        // reached through the "other" picker. Cash's prop 9 is what cashButton() looks for.
        return new PayModeEty[]{mode(1, "cash", 9, 0), mode(2, "card", 1101, 1), mode(3, "other", 0, 2), mode(4, "credit", 4200, -1)};
    }

    private static PayModeEty mode(long id, String name, int prop, int tillPosition) {
        PayModeEty mode = new PayModeEty();
        mode.setId(id);
        mode.setModule_name(name);
        mode.setPay_code(name + "-code");
        mode.setProp_value(prop);
        mode.setPay_type(prop == 30 ? 0 : 1); // points are paid online
        // Only the card mode is marked as not a system pay, which makes it the shop's own.
        mode.setIs_system_pay(prop == 1101 ? "0" : "1");
        mode.setShowState(true);
        mode.setCashierPosition(tillPosition);
        return mode;
    }

    private static DishPayFragment payScreen(PayModeEty... synced) throws Exception {
        // Mixed pay is off unless a test asks for it.
        return payScreen(false, synced);
    }

    /**
     * The pay screen of a cart holding the tea, opened with the cart's cash button; the shop has the given pay modes
     * (none: the app's defaults) and its mixed pay switch on or off.
     */
    private static DishPayFragment payScreen(boolean mixedPay, PayModeEty... synced) throws Exception {
        Shop.open();
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        // The switch and the modes are saved, and the pay-mode cache is rebuilt, before the dish
        // tab opens. The cart buttons and the pay grid then use these modes. With none given, the
        // table is emptied and the app's defaults apply.
        shop.setIS_OPEN_MIX_PAY(mixedPay ? 1 : 0);
        BaseApp.getInstance().saveShopDetail(shop); // as the login saves the shop's settings
        PayModeBiz modes = IManager.ManagerFactory.getService(PayModeBiz.class);
        modes.deleteAllPayMode();
        modes.batchSavePayMode(Arrays.asList(synced));
        PayModelUtil.getInstanse().initPayModel(); // as the login does
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 0);
        Shop.tap(cashButton(dish.getView()));
        // The pay fragment is added asynchronously. The wait covers both the fragment and its
        // view, and then the 12.5 receivable, before the screen is used.
        Shop.waitFor(() -> pay(dish) != null && pay(dish).getView() != null);
        DishPayFragment pay = pay(dish);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), pay);
        Shop.waitFor(() -> text(pay, R.id.tv_receivable).contains("12.5"));
        return pay;
    }

    /** Taps the pay mode at this place of the pay screen's grid; returns the name it shows. */
    private static String choose(DishPayFragment pay, int position) {
        GridView modes = pay.getView().findViewById(R.id.gv_paytype);
        // The item's view is built from the adapter and clicked through the grid's listener. The
        // returned name is read from that built view.
        View item = modes.getAdapter().getView(position, null, modes);
        modes.performItemClick(item, position, position);
        ShadowLooper.idleMainLooper();
        return ((TextView) item.findViewById(R.id.tv_pay_text)).getText().toString();
    }

    /** Tenders the amount in cash, checks the change shown and confirms; returns the stored order once paid. */
    private static Order payCash(DishPayFragment pay, String tendered, String change) throws Exception {
        ((EditText) pay.getView().findViewById(R.id.et_receipts)).setText(tendered);
        // The change field must contain the amount after a space, e.g. " 7.5" for 20 tendered
        // against 12.5.
        String shown = text(pay, R.id.tv_back_money);
        assertTrue(shown, shown.contains(" " + change));
        return confirm(pay, null, 1);
    }

    /** Types the amount (null: as shown), confirms and returns the stored order once it has this pay status (1 paid, 2 part paid). */
    private static Order confirm(DishPayFragment pay, String amount, int status) throws Exception {
        // The order number is read before confirming, because saved() needs it to find the order
        // in storage.
        String orderNum = pay.getDishPayPresenter().mOrder.getOrderNum();
        if (amount != null) {
            ((EditText) pay.getView().findViewById(R.id.et_receipts)).setText(amount);
        }
        Shop.tap(pay.getView().findViewById(R.id.btn_pay_confirm));
        return saved(orderNum, status);
    }

    /** The stored order once it has this pay status. */
    private static Order saved(String orderNum, int status) throws Exception {
        OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
        // Polls until the order exists with the wanted pay status. The asserts then repeat the
        // check with the latest toast in the message, so a refusal shows its reason.
        Shop.waitFor(() -> orders.findOrderByOrderNum(orderNum) != null && orders.findOrderByOrderNum(orderNum).getPayStatus() == status);
        Order saved = orders.findOrderByOrderNum(orderNum);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), saved);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), status, saved.getPayStatus());
        return saved;
    }

    private static List<OrderPayDetailEty> details(Order order) {
        return IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(order.getOrderNum());
    }

    private static String text(DishPayFragment pay, int id) {
        return ((TextView) pay.getView().findViewById(id)).getText().toString();
    }

    /** The cart's pay button the app labels with its cash pay mode (the cart lays its modes over three buttons). */
    private static View cashButton(View screen) {
        // The cart spreads its pay modes over three buttons and tags each with a pay code. This
        // finds the mode with prop value 9 and returns the button tagged with its code.
        for (PayModeEty mode : PayModelUtil.getInstanse().getShoppingCarPay()) {
            if (mode.getProp_value() == 9) {
                for (int id : new int[]{R.id.tv_more_pay, R.id.tv_cash_pay, R.id.tv_electronic_pay}) {
                    View button = screen.findViewById(id);
                    if (mode.getPay_code().equals(button.getTag(R.id.pay_code))) {
                        return button;
                    }
                }
            }
        }
        throw new AssertionError("no cash button");
    }

    private static DishPayFragment pay(DishFragment dish) {
        // Returns the first DishPayFragment among the tab's child fragments, or null while none is
        // added yet, which lets waitFor poll it.
        for (Fragment f : dish.getChildFragmentManager().getFragments()) {
            if (f instanceof DishPayFragment) {
                return (DishPayFragment) f;
            }
        }
        return null;
    }
}
