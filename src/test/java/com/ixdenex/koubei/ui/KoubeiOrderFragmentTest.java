/*
 * Runs the Koubei pre-order tab inside a bare FragmentActivity against a backend whose store holds
 * a koubeiOrders array. accepted seeds order KB1, shows the tab, picks the row and accepts it,
 * then waits for the backend status, the local order, the local Koubei detail and the success
 * toast. The tests then change the backend's copy of the order, switch tabs by clicking tabLayout
 * children, pick the row again and assert on backend fields, local tables or the buttons shown.
 * order and status read a fresh backend snapshot on every call, so Shops.until polling sees
 * changes.
 */
package com.ixdenex.koubei.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import calsavel.bean.DiningArea;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Koubei tab: a paid pre-order shows, is accepted and waits for a table, is seated at one, and its refund is granted. */
@RunWith(RobolectricTestRunner.class)
public class KoubeiOrderFragmentTest {
    private Backend backend;
    /**
     * Set only by the table test, so stop shuts the local server down only when that test started
     * it.
     */
    private boolean localServer;

    @Before
    public void start() throws Exception {
        Shops.freshDevice();
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        // Saved back through saveShopDetail before any tab is built.
        shop.setCTR_ONLINE_PRE_ORDER(1); // the shop takes pre-orders (as its synced settings say)
        BaseApp.getInstance().saveShopDetail(shop);
    }

    @After
    public void stop() {
        if (localServer) {
            Shop.stopLocalServer();
        }
        backend.stop();
    }

    @Test
    public void paidPreOrderIsAcceptedWaitsForATableAndIsRefunded() throws Exception {
        FragmentActivity host = accepted();
        RecyclerView list = host.findViewById(R.id.recycler_order);
        // Accepting has stored KB1 in the local Koubei detail table.
        assertEquals("KB1", IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findAllOrderDetailForKoubei().get(0).getOrderNum());

        // the guest asks for a refund; the cashier grants it with the refund password
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("koubeiOrders").getJSONObject(0).put("orderStatus", 5));
        ((ViewGroup) host.findViewById(R.id.tabLayout)).getChildAt(3).performClick();
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        host.findViewById(R.id.btn_one).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        ((EditText) refund.findViewById(R.id.et_password)).setText("123456");
        refund.findViewById(R.id.btn_admit).performClick();
        Shops.until(() -> status() == 6);
        assertEquals("123456", order().getString("refundPsw"));
    }

    @Test
    public void aDoneOrdersRefundListsItsGoods() throws Exception {
        FragmentActivity host = accepted();
        RecyclerView list = host.findViewById(R.id.recycler_order);
        // With status 11 the order belongs in the list that the third tab, at index 2, loads.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("koubeiOrders").getJSONObject(0).put("orderStatus", 11));
        ((ViewGroup) host.findViewById(R.id.tabLayout)).getChildAt(2).performClick(); // the done orders
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        host.findViewById(R.id.btn_zero).performClick(); // refund
        // The refund opens another screen, which Screens.follow returns; measuring and laying out
        // its list by hand is what creates child 0.
        RecyclerView lines = Screens.follow(host).findViewById(R.id.recycle_view);
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 1000);
        assertEquals("noodles", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPaidPreparingOrderIsNotOfferedACharge() throws Exception {
        FragmentActivity host = accepted();
        RecyclerView list = host.findViewById(R.id.recycler_order);
        // outerSupportId goes from 101 to 103 in the backend; switching to tab 0 and back to tab 1
        // makes the preparing list load again and pick up the change.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("koubeiOrders").getJSONObject(0).put("outerSupportId", 103));
        ViewGroup tabs = host.findViewById(R.id.tabLayout);
        tabs.getChildAt(0).performClick();
        Shops.until(() -> true);
        tabs.getChildAt(1).performClick(); // the preparing orders, loaded again
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        TextView two = host.findViewById(R.id.btn_two);
        // Passes when btn_two is hidden or shows any text other than koubei_charge.
        assertTrue(two.getVisibility() != View.VISIBLE || !host.getString(R.string.koubei_charge).equals(two.getText().toString()));
    }

    @Test
    public void aWaitingPreOrderIsSeatedAtTheTableChosenOnTheWaitingList() throws Exception {
        // Area A1 named Hall and table T1 inside it; the tables come from the local server, so
        // that server is started and flagged for stop.
        com.ixdenex.diningarea.inner.Shop.table("", "A1", "Hall");
        com.ixdenex.diningarea.inner.Shop.table("A1", "T1", "T1");
        Shop.localServer(); // the tables come from the main tablet's local server
        localServer = true;
        FragmentActivity host = accepted();
        Shops.click(host, R.id.rl_stand_down);
        Activity waiting = Screens.follow(host);
        ListView rows = waiting.findViewById(R.id.listview_waitfortable);
        // getView builds row 0 directly, so its tv_changetable is clicked without the list being
        // laid out.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_changetable).performClick(); // "assign a table"
        Activity binding = Screens.follow(waiting);
        Shops.until(() -> binding.findViewById(R.id.gv_table) != null && ((GridView) binding.findViewById(R.id.gv_table)).getCount() == 1);
        GridView tables = binding.findViewById(R.id.gv_table);
        // With a null view, performItemClick selects position 0, the only table in the grid.
        tables.performItemClick(null, 0, 0);
        tables.measure(0, 0);
        tables.layout(0, 0, 1000, 1000);
        Shops.until(() -> true); // the grid draws the chosen table and tells the screen which one it is
        Shops.click(binding, R.id.confirm);

        // Seating writes T1 to the backend's tableUid and tableNum and to the local order, lists
        // KB1 on the table with state 3, and removes the local Koubei detail.
        Shops.until(() -> "T1".equals(order().getString("tableUid")));
        assertEquals("T1", order().getString("tableNum"));
        assertEquals("T1", IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("KB1").getTableUid());
        DiningArea table = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable("T1");
        assertEquals("KB1", table.getOrderNums());
        assertEquals(3, table.getState());
        assertTrue(IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findAllOrderDetailForKoubei().isEmpty());
    }

    /** The Koubei tab with the paid pre-order KB1 accepted: eaten at once but with no table yet, it waits for one. */
    private FragmentActivity accepted() throws Exception {
        // Seeded in the backend before the fragment is added, so the tab's first load lists KB1 as
        // its only row.
        Shops.put(backend, Shop.STORE_ID, "koubeiOrders", "{\"orderNum\":\"KB1\",\"orderSeq\":7,\"orderStatus\":0,\"payStatus\":1,"
                + "\"source\":1,\"isOut\":0,\"reachTime\":\"立即就餐\",\"outerSupportId\":101,\"peopleNumber\":2,\"tradeNo\":\"T1\","
                + "\"totalPrices\":30,\"originalPrice\":30,\"totalPay\":30,\"actualAmount\":\"30\",\"createTime\":\"2026-12-14 12:00:00\","
                + "\"items\":[{\"goodsName\":\"noodles\",\"buyPrice\":30,\"buyConut\":1,\"originalPrice\":30}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KoubeiOrderFragment tab = new KoubeiOrderFragment();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_order);
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        host.findViewById(R.id.btn_one).performClick(); // accept
        // Acceptance is checked on three sides in turn: the backend status, the local order, then
        // the local Koubei detail.
        Shops.until(() -> status() == 1);
        Shops.until(() -> IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("KB1") != null);
        Shops.until(() -> IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findAllOrderDetailForKoubei().size() == 1);
        // the app has the answer: it moves to the accepted orders' tab and loads it
        Shops.until(() -> host.getString(com.ixdenex.base.R.string.koubei_accept_order_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        com.ixdenex.print.PrintShop.settle(1000);
        return host;
    }

    private static void pick(RecyclerView list) throws InterruptedException {
        // The list is laid out by hand so that view holder 0 exists; the click on its layout_main
        // selects the order, and Shops.until(() -> true) lets the queued work run.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();
        Shops.until(() -> true);
    }

    /** The stand-in's copy of the pre-order. */
    private JSONObject order() {
        // Always the first koubeiOrders entry, read from a new snapshot on every call.
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("koubeiOrders").getJSONObject(0);
    }

    private int status() {
        return order().getIntValue("orderStatus");
    }
}
