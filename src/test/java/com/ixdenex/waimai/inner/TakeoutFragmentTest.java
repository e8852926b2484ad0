/*
 * Exercises the three pages of TakeoutFragment under Robolectric against a local Backend whose
 * state holds the platform orders. Each test opens a page through page(), which builds a host
 * activity, taps the tab bar mTb and polls until the wanted child fragment has a view; pick() lays
 * out the RecyclerView and taps a row. Every action is checked on both sides: orderStatus and
 * other fields in the backend's snapshot, and the local OrderBiz and OrderOuterBiz records. Setup
 * seeds MT1 in status 0 with a meituanBinding token, and all waits go through Shops.until because
 * the pages load asynchronously.
 */
package com.ixdenex.waimai.inner;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.ServerService;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.waimai.inner.box.BoxTakeoutFragment;
import com.ixdenex.waimai.inner.eleme.ELeMeFragment;
import com.ixdenex.waimai.inner.meituan.MeiTuanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The takeout tab: platform orders come from the backend, are accepted by hand or automatically, delivered, refunded. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutFragmentTest {
    private Backend backend;
    /**
     * Only the first test builds the service, so stop() destroys it only when it is set.
     */
    private ServiceController<ServerService> service;

    @Before
    public void start() throws Exception {
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        // Every test starts with MT1 in status 0; tests that need other orders add to or replace
        // this list before opening a page.
        Shops.put(backend, Shop.STORE_ID, "meituanOrders", meituanOrder("MT1", 0));
        // The binding goes on the same store object that holds the orders list.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .put("meituanBinding", JSONObject.parseObject("{\"token\":\"mt-token\"}")));
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        backend.stop();
    }

    @Test
    public void meituanOrdersAreAcceptedByHandAndAutomaticallyDeliveredAndRefunded() throws Exception {
        MeiTuanFragment meituan = meituanTab();
        View page = meituan.getView();
        RecyclerView list = page.findViewById(R.id.rv_order);
        // The rows come from the backend after the page shows, so each step waits rather than
        // asserting at once.
        Shops.until(() -> list.getAdapter().getItemCount() == 1);

        // by hand: the new order is picked and accepted
        pick(list);
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        // Accepting moves MT1 from 0 to 1 on the backend.
        Shops.until(() -> status("MT1") == 1);
        // The accepted order leaves the new-orders list, so the count drops from 1 to 0.
        Shops.until(() -> list.getAdapter().getItemCount() == 0);
        // Accepting also writes a local outer-order record for MT1, and the backend records the
        // accepting job number.
        assertNotNull(IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter("MT1"));
        assertEquals(Shop.BOSS, backendOrder("MT1").getString("acceptedBy"));

        // delivered: the accepted order on the delivery page
        page.findViewById(R.id.rb_finish).performClick();
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        // The delivery action moves MT1 from 1 to 4.
        Shops.until(() -> status("MT1") == 4);

        // the guest asks for a refund; it is granted
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("meituanOrders").getJSONObject(0).put("orderStatus", 5));
        // The refund page lists MT1 only because the backend status was set to 5 just above.
        page.findViewById(R.id.rb_refund).performClick();
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        // Granting the refund moves MT1 from 5 to 9.
        Shops.until(() -> status("MT1") == 9);

        // automatically: with the background service running, auto-accept takes the next new order
        Shops.put(backend, Shop.STORE_ID, "meituanOrders", meituanOrder("MT2", 0));
        // The service is created only now, so MT2 stays in status 0 until rb_auto_on turns
        // auto-accept on.
        service = Robolectric.buildService(ServerService.class).create();
        page.findViewById(R.id.rb_auto_on).performClick();
        // Auto-accept raises MT2 to 1 on the backend and stores it locally; both are polled.
        Shops.until(() -> status("MT2") == 1);
        Shops.until(() -> IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("MT2") != null);
    }

    @Test
    public void anAcceptedMeituanOrderIsStoredAsAlreadyUploaded() throws Exception {
        View page = meituanTab().getView();
        RecyclerView list = page.findViewById(R.id.rv_order);
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        Shops.until(() -> IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("MT1") != null);
        // Upload status "1" is what marks the accepted order as already uploaded.
        assertEquals("1", IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("MT1").getUploadStatus());
    }

    @Test
    public void anAcceptedMeituanDishKeepsItsListPriceBesideItsPaidPrice() throws Exception {
        // its own order number: the class's earlier cases leave an accepted MT1 in the database
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID).put("meituanOrders",
                JSONArray.parseArray("[" + meituanOrder("MT4", 0).replace("\"buyPrice\":\"22\"", "\"buyPrice\":\"18\"") + "]"))); // 22 listed, 18 paid
        // The list was replaced rather than appended, so MT4 is the only row; its dish's buyPrice
        // became 18 while originalPrice stays 22.
        View page = meituanTab().getView();
        RecyclerView list = page.findViewById(R.id.rv_order);
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list);
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        Shops.until(() -> IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("MT4") != null);
        calsavel.bean.Item dish = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("MT4").getItems().get(0);
        // Each price comes from its own field: buyPrice keeps the paid 18 and originalPrice the
        // listed 22.
        assertEquals(18.0, dish.getBuyPrice(), 0.001);
        assertEquals(22.0, dish.getOriginalPrice(), 0.001);
    }

    @Test
    public void anOrderThePlatformCancelledIsNotAcceptedAndARefusalSendsTheChosenReason() throws Exception {
        // Shops.put appends, so MT3 joins MT1 and the page must show two rows.
        Shops.put(backend, Shop.STORE_ID, "meituanOrders", meituanOrder("MT3", 0));
        View page = meituanTab().getView();
        RecyclerView list = page.findViewById(R.id.rv_order);
        Shops.until(() -> list.getAdapter().getItemCount() == 2);
        // MT1 is the first array entry, so index 0 is cancelled after the page already lists it as
        // new.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("meituanOrders").getJSONObject(0).put("orderStatus", 9)); // the guest cancelled MT1

        pick(list);
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        // String.valueOf turns a missing toast into "null", so the check stays false until one
        // shows.
        Shops.until(() -> "order is in state 9".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused accept removes no row: both orders still show.
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is MT3, the order still new.
        pick(list, 1);
        page.findViewById(R.id.btn_two).performClick();
        // performItemClick(view, position, id) with position 2 picks the third reason in the
        // dialog's list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2); // the third reason
        Shops.until(() -> status("MT3") == 9);
        // The reason picked above reaches the backend as reasonCode "2003".
        assertEquals("2003", backendOrder("MT3").getString("reasonCode"));
        // The refused MT3 leaves the list, so one row remains.
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void newElemeOrderShowsAndIsAccepted() throws Exception {
        // createdAt and activeAt are the current time in milliseconds, written as numbers into the
        // JSON.
        long now = System.currentTimeMillis();
        Shops.put(backend, Shop.STORE_ID, "elemeOrders", "{\"elemeOrderId\":\"E1\",\"orderNum\":\"EL1\",\"orderStatus\":\"1\","
                + "\"orderModel\":0,\"statusCode\":10,\"restaurantNumber\":\"5\",\"isOnlinePaid\":1,\"createdAt\":" + now
                + ",\"activeAt\":" + now + ",\"totalPrice\":\"18\",\"income\":\"18\",\"originalPrice\":\"18\",\"address\":\"Main Street 4\","
                + "\"consignee\":\"Wu\",\"elemeOrderGroups\":[{\"id\":1,\"goodsId\":\"5\",\"name\":\"dumplings\",\"price\":\"18\",\"quantity\":\"1\"}]}");
        // ELeMeFragment on tab 1 lists orders in a ListView, so rows are tapped with
        // performItemClick rather than pick().
        View page = page(1, ELeMeFragment.class).getView();
        ListView list = page.findViewById(R.id.lv_order);
        Shops.until(() -> list.getCount() == 1);
        // The item's string form must carry the order's address.
        assertTrue(String.valueOf(list.getItemAtPosition(0)).contains("Main Street 4"));

        list.performItemClick(null, 0, 0);
        page.findViewById(R.id.btn_accept).performClick();
        // Accepting removes the row from the new-orders list.
        Shops.until(() -> list.getCount() == 0);
        JSONObject eleme = backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("elemeOrders").getJSONObject(0);
        // The backend moves orderStatus from "1" to "2" and records the accepting job number;
        // locally, order EL1 keeps E1 as its outer id and 18 as its total pay.
        assertEquals("2", eleme.getString("orderStatus"));
        assertEquals(Shop.BOSS, eleme.getString("acceptedBy"));
        assertEquals("E1", IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter("EL1").getOuterOrderId());
        assertEquals(18.0, IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("EL1").getTotalPay(), 0.001);
    }

    @Test
    public void ownDeliveryOrderIsAcceptedAndHandedToACourier() throws Exception {
        // The store's own-delivery config is put in place before the page opens and reads it.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .put("boxTakeoutConfig", JSONObject.parseObject("{\"storeId\":" + Shop.STORE_ID + ",\"takeOutOpen\":1,\"takeOutMethod\":0}")));
        // BX1 in orderStatus "0" becomes the one row on page 0.
        putBoxOrder(1);
        View host = page(0, BoxTakeoutFragment.class).getView();
        RecyclerView list = host.findViewById(R.id.rv_order);
        Shops.until(() -> list.getAdapter().getItemCount() == 1);

        pick(list, 0);
        host.findViewById(R.id.btn_two).performClick(); // accept
        // A successful accept shows the getorders string as a toast, which is the signal to go on.
        Shops.until(() -> host.getContext().getString(R.string.getorders).equals(ShadowToast.getTextOfLatestToast()));
        // Accepting moves BX1's backend status from "0" to "1" and stores it locally.
        assertEquals("1", box().getString("orderStatus"));
        assertNotNull(IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("BX1"));

        host.findViewById(R.id.rb_unsend).performClick();
        // After rb_unsend the same list shows the accepted BX1 as its only row.
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list, 0);
        host.findViewById(R.id.btn_two).performClick(); // deliver: the courier's phone
        // The delivery step opens a dialog for the courier's phone; its et_phone id comes from
        // another module's R class.
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(com.ixdenex.yhz.dinner.R.id.et_phone)).setText("13900000009");
        send.findViewById(R.id.btn_admit).performClick();
        // Delivery moves the status to "3" and stores the phone typed above.
        Shops.until(() -> "3".equals(box().getString("orderStatus")));
        assertEquals("13900000009", box().getString("deliveryerPhone"));
    }

    /** Puts own-delivery order BXn (id 50n, one rice at 20) into the stand-in. */
    private void putBoxOrder(int n) {
        // Creation and pay time are now, as text in yyyy-MM-dd HH:mm:ss.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // For n = 2 the order is BX2 with id 502 and orderSeq 4; each call appends one order to
        // boxOrders.
        Shops.put(backend, Shop.STORE_ID, "boxOrders", "{\"id\":\"50" + n + "\",\"orderNum\":\"BX" + n + "\",\"orderStatus\":\"0\",\"outerSupportId\":\"81\","
                + "\"payModel\":\"1\",\"payStatus\":\"1\",\"isOut\":\"1\",\"orderSeq\":\"" + (n + 2) + "\",\"peopleNumber\":\"1\",\"totalPay\":\"20\","
                + "\"totalPrices\":\"20\",\"originalPrice\":\"20\",\"thirdPromotionFee\":\"0\",\"payPlatformPromotionFee\":\"0\","
                + "\"promotionPrice\":\"0\",\"otherPrice\":\"0\",\"deliveryPay\":\"0\",\"createTime\":\"" + now + "\",\"payTime\":\"" + now + "\","
                + "\"address\":\"Main Street 3\",\"buyerPhone\":\"13900000002\",\"receiverName\":\"Li\",\"items\":[{\"id\":\"" + n + "\","
                + "\"itemId\":\"" + n + "\",\"goodsId\":\"5\",\"goodsName\":\"rice\",\"buyPrice\":\"20\",\"originalPrice\":\"20\","
                + "\"buyConut\":\"1\",\"bagPrice\":\"0\",\"isRefund\":\"0\",\"isNotshowSize\":\"0\"}]}");
    }

    /** The stand-in's copy of the own-delivery order. */
    private JSONObject box() {
        // Reads index 0 only, so the callers put a single own-delivery order.
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("boxOrders").getJSONObject(0);
    }

    @Test
    public void anOwnDeliveryOrderWhoseAcceptReachesNoServerIsDiscardedLocally() throws Exception {
        putBoxOrder(2);
        View host = page(0, BoxTakeoutFragment.class).getView();
        RecyclerView list = host.findViewById(R.id.rv_order);
        Shops.until(() -> list.getAdapter().getItemCount() == 1);
        pick(list, 0);
        // The teardown calls backend.stop() again; Backend.stop has already emptied its server
        // list, so the second call stops no server.
        backend.stop(); // the accept request finds no server
        host.findViewById(R.id.btn_two).performClick();
        // After the failed accept the local order's action list ends with a comma and
        // DISCARD_ORDER.
        Shops.until(() -> {
            calsavel.bean.Order local = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("BX2");
            return local != null && local.getActionId().endsWith("," + OrderAction.DISCARD_ORDER);
        });
    }

    @Test
    public void theOwnDeliveryShopClosedFromItsButtonOpensWithTheNextTap() throws Exception {
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .put("boxTakeoutConfig", JSONObject.parseObject("{\"storeId\":" + Shop.STORE_ID + ",\"takeOutOpen\":1,\"takeOutMethod\":0}")));
        // The button's selected state follows the open flag: selected while open.
        View onOff = page(0, BoxTakeoutFragment.class).getView().findViewById(R.id.btn_on_off);
        Shops.until(onOff::isSelected); // the shop shows open
        onOff.performClick();
        // Both the button and the backend's takeOutOpen must change, from 1 to 0 here and back to
        // 1 on the next tap.
        Shops.until(() -> !onOff.isSelected() && open() == 0);
        onOff.performClick();
        Shops.until(() -> onOff.isSelected() && open() == 1);
    }

    /** The stand-in's own-delivery open flag. */
    private int open() {
        // fastjson's getIntValue reads the flag whether stored as a number or as text, and gives 0
        // when it is missing.
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONObject("boxTakeoutConfig").getIntValue("takeOutOpen");
    }

    @Test
    public void theServicePeriodCheckShowsItsExpiryNotice() throws Exception {
        MeiTuanFragment meituan = meituanTab();
        // The notice is a child fragment tagged TakeOutServiceTipsDialog that appears after the
        // page loads, so the test polls for it.
        Shops.until(() -> meituan.getChildFragmentManager().findFragmentByTag("TakeOutServiceTipsDialog") != null);
        View notice = meituan.getChildFragmentManager().findFragmentByTag("TakeOutServiceTipsDialog").getView();
        // The notice must show the base module's text_takeout_service_tips string.
        assertEquals(meituan.getString(com.ixdenex.base.R.string.text_takeout_service_tips),
                ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theTakeoutTabKeepsItsThreePagesWhenItsViewIsBuiltAgain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TakeoutFragment takeout = new TakeoutFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, takeout).commitNow();
        // Detaching and attaching again destroys and rebuilds the fragment's view.
        host.getSupportFragmentManager().beginTransaction().detach(takeout).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(takeout).commitNow();
        // After the rebuild the tab bar must still hold three children, one for each page.
        assertEquals(3, ((ViewGroup) host.findViewById(R.id.mTb)).getChildCount());
    }

    private static MeiTuanFragment meituanTab() throws InterruptedException {
        return page(2, MeiTuanFragment.class);
    }

    /** The takeout tab, switched to one of its pages (0 own delivery, 1 Eleme, 2 Meituan). */
    public static <T extends Fragment> T page(int tab, Class<T> type) throws InterruptedException {
        // A new host activity on each call, so every page comes from its own TakeoutFragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TakeoutFragment takeout = new TakeoutFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, takeout).commitNow();
        ((ViewGroup) host.findViewById(R.id.mTb)).getChildAt(tab).performClick();
        // A one-element array lets the lambda keep the match, since a lambda cannot assign a local
        // variable.
        Object[] page = new Object[1];
        Shops.until(() -> {
            for (Fragment f : takeout.getChildFragmentManager().getFragments()) {
                // Only a fragment of the asked type that already has a view counts; otherwise the
                // earlier match is kept.
                page[0] = type.isInstance(f) && f.getView() != null ? f : page[0];
            }
            return page[0] != null;
        });
        return type.cast(page[0]);
    }

    /** The user taps the first row of the order list. */
    public static void pick(RecyclerView list) throws InterruptedException {
        pick(list, 0);
    }

    /** The user taps a row of the order list (the Meituan rows take the tap on their inner frame). */
    private static void pick(RecyclerView list, int row) throws InterruptedException {
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (item.findViewById(R.id.rl_eleme) != null ? item.findViewById(R.id.rl_eleme) : item).performClick();
        Shops.until(() -> true);
    }

    private JSONObject backendOrder(String orderNum) {
        for (Object o : backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("meituanOrders")) {
            if (orderNum.equals(((JSONObject) o).getString("orderNum"))) {
                return (JSONObject) o;
            }
        }
        // Gives null when no order has that number, so status() then throws a
        // NullPointerException.
        return null;
    }

    private int status(String orderNum) {
        return backendOrder(orderNum).getIntValue("orderStatus");
    }

    /** A paid Meituan order as the platform hands it on (the app's MeituanOrder shape). */
    public static String meituanOrder(String orderNum, int status) {
        long now = System.currentTimeMillis();
        // status becomes orderStatus; totalPay 25 is the 22 dish plus the deliveryPay of 3.
        return "{\"orderNum\":\"" + orderNum + "\",\"orderOuterId\":\"out-" + orderNum + "\",\"orderStatus\":" + status
                + ",\"outerSupportId\":21,\"orderSeq\":\"1\",\"payModel\":30101,\"payTime\":" + now + ",\"createTime\":" + now
                + ",\"buyerMobile\":\"13900000000\",\"address\":\"Main Street 2\",\"totalPay\":\"25\",\"totalPrices\":\"25\","
                + "\"originalPrice\":\"25\",\"deliveryPay\":\"3\",\"items\":[{\"id\":1,\"goodsName\":\"noodles\",\"buyPrice\":\"22\","
                + "\"buyConut\":\"1\",\"num\":\"1\",\"originalPrice\":\"22\"}]}";
    }
}
