/*
 * Robolectric tests that drive the table tab the way a waiter would. They cover opening a table
 * with a guest count, changing guests, moving, merging and clearing tables, returning dishes,
 * locking at pre-bill, and keeping the move dialog's grid from showing taken tables. Each test
 * starts from the hall with two tables set up before it and seeds orders and settings through the
 * shop helper and the storage services. It then taps views and waits with Shop.until for the
 * asynchronous loads before asserting on stored orders and tables.
 */
package com.ixdenex.diningarea.inner;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.diningarea.inner.fragment.RefundFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.ShopperDetail;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The table tab: the jobs a waiter does on the tables. */
@RunWith(RobolectricTestRunner.class)
public class DiningAreaFragmentTest {
    /**
     * Set by open, which every test calls before touching the tab.
     */
    private DiningAreaFragment tab;

    @Before
    public void shopWithTables() {
        Shop.login();
        // The hall is a top-level area (empty parent) and t1 and t2 sit in it, which is why open
        // waits for a grid of two.
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
        Shop.table("hall", "t2", "T2");
    }

    private void open() throws Exception {
        tab = Shop.show(new DiningAreaFragment());
        // Waits for the asynchronous load to show both tables.
        Shop.until(() -> tab.mGridView.getAdapter().getCount() == 2);
    }

    /** Taps the table in the grid (the tab reselects it once its data is back). */
    private void pick(GridView grid, String uid) throws Exception {
        // The grid can reload and shift positions, so the position is looked up once the uid
        // appears and again for the click.
        Shop.until(() -> position(grid, uid) >= 0);
        grid.performItemClick(null, position(grid, uid), 0);
        // Runs the click's posted work on the main looper before the caller reads the result.
        ShadowLooper.idleMainLooper();
    }

    private static int position(GridView grid, String uid) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object table = grid.getAdapter().getItem(i);
            // Every grid item is taken to be a DiningArea; any other item type would throw
            // ClassCastException.
            if (uid.equals(((calsavel.bean.DiningArea) table).getUid())) {
                return i;
            }
        }
        return -1;
    }

    private boolean cartShows(String dish) {
        for (int i = 0; i < tab.mRightListView.getAdapter().getCount(); i++) {
            Object row = tab.mRightListView.getAdapter().getItem(i);
            // The cart list can hold rows that are not Item, so only Item rows are matched by
            // goods name.
            if (row instanceof Item && dish.equals(((Item) row).getGoodsName())) {
                return true;
            }
        }
        return false;
    }

    private static Order stored(String orderNum) {
        // Reads the order back from storage, so assertions see what was saved, not the copy the
        // test created.
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
    }

    /** In the move/merge dialog: picks the other table and confirms. */
    private void chooseTable(String uid) throws Exception {
        // The dialog is found by tag on the tab's fragment manager, and its grid can appear after
        // it, so the test waits for both before picking.
        Shop.until(() -> tab.getFragmentManager().findFragmentByTag("TableDialogFragment") != null);
        View dialog = ((DialogFragment) tab.getFragmentManager().findFragmentByTag("TableDialogFragment")).getView();
        Shop.until(() -> dialog.findViewById(R.id.gridview) != null);
        pick((GridView) dialog.findViewById(R.id.gridview), uid);
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openTableWithGuestCountThenOrderOnIt() throws Exception {
        open();
        pick(tab.mGridView, "t1");
        // Tapping a free table opens the guest-count dialog at once, since pick has already idled
        // the looper.
        DialogFragment guests = (DialogFragment) tab.getFragmentManager().findFragmentByTag("ChangeDiningNumberDialog");
        ((EditText) guests.getView().findViewById(R.id.tv_number)).setText("3");
        guests.getView().findViewById(R.id.btn_confirm).performClick();
        // State 1 is the table opened with guests but without an order yet.
        Shop.until(() -> Shop.find("t1").getState() == 1);
        assertEquals(3, Shop.find("t1").getPersons());

        Order order = Shop.order("t1", "rice", 12, 3);
        tab.mTvAll.performClick();
        // Once the order is placed and the all-tables view refreshed, the table reaches state 2.
        Shop.until(() -> Shop.find("t1").getState() == 2);
        pick(tab.mGridView, "t1");
        Shop.until(() -> cartShows("rice"));
        assertEquals(order.getOrderNum(), Shop.find("t1").getOrderNums());
    }

    @Test
    public void tablesHideTheEmptyView() throws Exception {
        open();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tab.flEmpty.getVisibility());
    }

    @Test
    public void changeGuestCount() throws Exception {
        // Placed with 2 guests, which the popup below changes to 5.
        Order order = Shop.order("t1", "rice", 12, 2);
        open();
        pick(tab.mGridView, "t1");
        tab.tvChangeNumber.performClick();
        Shop.until(() -> tab.getChildFragmentManager().findFragmentById(R.id.fl_more) != null);
        View popup = tab.getChildFragmentManager().findFragmentById(R.id.fl_more).getView();
        ((EditText) popup.findViewById(R.id.tv_number)).setText("5");
        popup.findViewById(R.id.btn_confirm).performClick();
        // The new count is checked on the stored order and on the table, and each is waited for
        // because both are written asynchronously.
        Shop.until(() -> stored(order.getOrderNum()).getPeopleNumber() == 5);
        Shop.until(() -> Shop.find("t1").getPersons() == 5);
    }

    @Test
    public void moveToFreeTable() throws Exception {
        Order order = Shop.order("t1", "rice", 12, 2);
        open();
        pick(tab.mGridView, "t1");
        tab.tvMovingPlatform.performClick();
        chooseTable("t2");
        // The move is done once t2 carries the order number; then t1 is free (state 0) and the
        // stored order points at t2.
        Shop.until(() -> order.getOrderNum().equals(Shop.find("t2").getOrderNums()));
        assertEquals(0, Shop.find("t1").getState());
        assertEquals("t2", stored(order.getOrderNum()).getTableUid());
    }

    @Test
    public void mergeTwoTables() throws Exception {
        Order first = Shop.order("t1", "rice", 12, 2);
        Order second = Shop.order("t2", "tea", 5, 1);
        open();
        pick(tab.mGridView, "t1");
        tab.tvMergePlatform.performClick();
        chooseTable("t2");
        // Merging asks for confirmation in a one-text dialog before anything changes.
        Shop.until(() -> ShadowDialog.getLatestDialog() instanceof CommonOneTextDialog);
        Shop.confirm();
        Shop.until(() -> Shop.find("t1").getState() == 0);
        // Guests add up, 2 from t1 and 1 from t2 give 3, and both orders' items end in one stored
        // order; which order number survives is not fixed, so either one is accepted.
        assertEquals(3, Shop.find("t2").getPersons());
        assertEquals(2, stored(Shop.find("t2").getOrderNums()).getItems().size());
        assertTrue(first.getOrderNum().equals(Shop.find("t2").getOrderNums()) || second.getOrderNum().equals(Shop.find("t2").getOrderNums()));
    }

    @Test
    public void clearOpenedTable() throws Exception {
        DiningArea opened = Shop.find("t1");
        opened.setState(1);
        opened.setPersons(2);
        // The table is opened directly through the action service without an order, so clearing
        // starts from an opened but empty table.
        DiningAreaActionService.getInstance().updateDiningAreaNum(opened, 0, 2, null);
        open();
        pick(tab.mGridView, "t1");
        tab.tvCleaningMachine.performClick();
        // Clearing waits for a confirmation, which Shop.confirm accepts.
        Shop.confirm();
        Shop.until(() -> Shop.find("t1").getState() == 0);
        assertEquals(0, Shop.find("t1").getPersons());
    }

    @Test
    public void returnDishesOfTableOrderWithReason() throws Exception {
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        shop.setCTR_HAS_BACK_REASON(1); // "returning dishes needs a reason", as the sync saves it
        BaseApp.getInstance().saveShopDetail(shop);
        BusinessSettingHelp.initBusinessSetting(shop);
        Order order = Shop.order("t1", "rice", 12, 2);
        open();
        pick(tab.mGridView, "t1");
        tab.tvRefund.performClick();
        Shop.until(() -> tab.getFragmentManager().findFragmentById(R.id.fl_more) instanceof RefundFragment);
        View refund = tab.getFragmentManager().findFragmentById(R.id.fl_more).getView();
        refund.findViewById(R.id.btn_refund_confirm).performClick();
        Shop.until(() -> "can_not_null_for_reason".equals(ShadowToast.getTextOfLatestToast())); // no reason given yet
        // The custom button opens a dialog where a free-text reason is typed.
        refund.findViewById(R.id.tv_custom).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_content)).setText("cold");
        reason.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper(); // the screen's buttons take one tap at a time
        refund.findViewById(R.id.btn_refund_confirm).performClick();
        Shop.until(() -> stored(order.getOrderNum()).getPayStatus() == 4); // returned as a whole
        Order returned = stored(order.getOrderNum());
        // The line is flagged as returned and keeps its quantity of 1, and the typed reason
        // becomes the order's note; the table then frees.
        assertEquals(1, returned.getItems().get(0).getIsBack());
        assertEquals(1, returned.getItems().get(0).getBuyConut(), 0.001);
        assertEquals("cold", returned.getNote());
        Shop.until(() -> Shop.find("t1").getState() == 0);
    }

    @Test
    public void closingThePanelTakesTheRefundScreenAway() throws Exception {
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        shop.setCTR_HAS_BACK_REASON(1); // "returning dishes needs a reason", as the sync saves it
        BaseApp.getInstance().saveShopDetail(shop);
        BusinessSettingHelp.initBusinessSetting(shop);
        Shop.order("t1", "rice", 12, 2);
        open();
        pick(tab.mGridView, "t1");
        tab.tvRefund.performClick();
        Shop.until(() -> tab.getFragmentManager().findFragmentById(R.id.fl_more) instanceof RefundFragment);
        ShadowLooper.idleMainLooper();
        tab.getView().findViewById(R.id.layout_gv_classify).performClick(); // a tap beside the panel closes it
        ShadowLooper.idleMainLooper();
        // No fragment left in the panel's container means the refund screen is gone.
        assertNull(tab.getFragmentManager().findFragmentById(R.id.fl_more));
    }

    @Test
    public void partlyPaidTableOrderIsNotReturned() throws Exception {
        Order order = Shop.order("t1", "rice", 12, 2);
        OrderPayDetailEty cash = new OrderPayDetailEty(); // 5.00 of the 12.00 already paid in cash
        cash.setOrder_num(order.getOrderNum());
        cash.setPay_order_num(order.getOrderNum() + "-1");
        cash.setPay_model(1);
        cash.setPay_status(1);
        cash.setTotal_fee(5);
        cash.setTotal_pay(5);
        // Saving this cash payment against the order makes it partly paid, so the refund is
        // refused.
        IManager.ManagerFactory.getService(OrderPayDetailBiz.class).savePayDetail(order, cash);
        open();
        pick(tab.mGridView, "t1");
        tab.tvRefund.performClick();
        Shop.until(() -> "paid_order_return_first".equals(ShadowToast.getTextOfLatestToast()));
        // Pay status stays 3 and the line stays unreturned, so the refused return changed nothing.
        assertEquals(3, stored(order.getOrderNum()).getPayStatus());
        assertEquals(0, stored(order.getOrderNum()).getItems().get(0).getIsBack());
    }

    @Test
    public void preBillLocksTable() throws Exception {
        // A local backend is started so that the lock can be checked on the server side as well.
        Backend backend = Backend.start(null);
        try {
            // the shop's order-lock switch (as the log-in saves it) and the business setting "lock the table at the
            // pre-bill" switched on (as the settings screen leaves it)
            ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
            shop.setIS_OPEN_ORDER_LOCK(1);
            BaseApp.getInstance().saveShopDetail(shop);
            BusinessSettingHelp.initBusinessSetting(shop);
            // The setting is written both to storage and to the in-memory map, so it is on
            // wherever the app reads it.
            IManager.ManagerFactory.getService(BusinessSettingBiz.class).updateBusinessSetting("PRE_ORDER_LOCK_TABLE", true, 0, "");
            BaseApp.getInstance().getBusinessSettingMap().get("PRE_ORDER_LOCK_TABLE").setIsOpen(true);
            Order order = Shop.order("t1", "rice", 12, 2);
            open();
            pick(tab.mGridView, "t1");
            tab.getView().findViewById(R.id.tv_order_print).performClick();
            // Lock status 3 is expected on the stored order and in the backend's state snapshot.
            Shop.until(() -> stored(order.getOrderNum()).getIsLock() == 3);
            Shop.until(() -> backend.state().snapshot().toJSONString().contains("\"lockStatus\":3"));
        } finally {
            // Stopped in finally so a failed wait does not leave the backend running for later
            // tests.
            backend.stop();
        }
    }

    @Test
    public void moveGridEmptiesWhenItsLastFreeTableIsTaken() throws Exception {
        Shop.table("", "bar", "bar");
        Shop.table("", "yard", "yard"); // four pages: all tables, then each area
        Shop.order("t1", "rice", 12, 2);
        open();
        pick(tab.mGridView, "t1");
        tab.tvMovingPlatform.performClick();
        Shop.until(() -> tab.getFragmentManager().findFragmentByTag("TableDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) tab.getFragmentManager().findFragmentByTag("TableDialogFragment");
        ViewPager pager = dialog.getView().findViewById(R.id.viewpager);
        // Waits for all four pages and for the first page's grid to list t2 before t2 is taken.
        Shop.until(() -> pager.getAdapter().getCount() == 4 && allTables(dialog) != null && position(allTables(dialog), "t2") >= 0);
        // With t1 already ordered on, taking t2 while the dialog is open leaves no free table to
        // offer.
        Shop.order("t2", "tea", 5, 1); // meanwhile another waiter takes t2
        pager.setCurrentItem(3, false); // the first page's view goes away...
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(0, false); // ...and comes back: its new grid shows the rows it held, then reloads them
        View window = dialog.getDialog().getWindow().getDecorView();
        // Forces a layout pass so that the rebuilt grid creates child views for its old rows,
        // which is what the final child count guards against.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight()); // on screen before the reload is back
        GridView grid = allTables(dialog);
        Shop.until(() -> grid.getAdapter().getCount() == 0);
        ShadowLooper.idleMainLooper();
        // An empty adapter is not enough: the grid must also have dropped the child views it laid
        // out for the old rows.
        assertEquals(0, grid.getChildCount()); // no stale row left to tap
    }

    /** The grid of the move dialog's first page (all tables), while that page has a view. */
    private static GridView allTables(DialogFragment dialog) {
        // This is the tag FragmentPagerAdapter gives page 0 of this ViewPager, so the page is
        // found without a reference to the adapter.
        android.support.v4.app.Fragment page = dialog.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Null while the page or its view is gone, which the callers' wait conditions tolerate.
        return page == null || page.getView() == null ? null : (GridView) page.getView().findViewById(R.id.gridview);
    }
}
