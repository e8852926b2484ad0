/*
 * Tests the order tab against two orders placed in setup, rice at T1 and tea at T2, with the tab
 * shown and its list loaded. Helpers search by table and lay out the list so a row exists. Others
 * open the order detail dialog, mark the tea order paid in cash, and start a local backend that
 * holds a refund password. The backend is stopped after each test only if one was started. The
 * tests cover search, detail, set-meal children, urging the kitchen, reverse checkout, whole
 * refund, e-invoice, a wrong password, and a partly refunded order whose refund and reverse
 * buttons are off.
 */
package com.ixdenex.order.inner;

import com.ixdenex.diningarea.inner.Shop;
import com.ixdenex.tablet.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.launch.Shops;
import com.alibaba.fastjson.JSONObject;

import backend.Backend;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order tab: today's orders, found, opened, refunded, reversed, urged. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    /**
     * The T2 order, kept so tests can compare order numbers and read it again from storage.
     */
    private Order second;
    private OrderFragment tab;
    private Backend backend;

    @Before
    public void twoOrdersToday() throws Exception {
        Shop.login();
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
        Shop.table("hall", "t2", "T2");
        Shop.order("t1", "rice", 12, 2);
        second = Shop.order("t2", "tea", 5, 1);
        tab = Shop.show(new OrderFragment());
        // Tests start only once both of today's orders are listed.
        Shop.until(() -> tab.lvOrder.getAdapter().getItemCount() == 2);
    }

    /** The list's row as the screen lays it out. */
    private View row(int position) {
        // A RecyclerView has no view holders before layout. Measuring and laying it out at
        // 1280x800 creates them, so the holder at the given position can be found.
        tab.lvOrder.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tab.lvOrder.layout(0, 0, 1280, 800);
        return tab.lvOrder.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findTodaysOrderByTable() throws Exception {
        tab.etSearch.setText("T2");
        // The search filters by table number, leaving only the T2 order.
        Shop.until(() -> tab.lvOrder.getAdapter().getItemCount() == 1);
        assertEquals(second.getOrderNum(), ((TextView) row(0).findViewById(R.id.tv_order_no)).getText().toString());
    }

    @Test
    public void openOrderDetail() throws Exception {
        assertEquals(second.getOrderNum(), ((TextView) detail().findViewById(R.id.tv_order_no)).getText().toString());
    }

    @Test
    public void setMealDetailListsItsChildItems() throws Exception {
        Shop.table("hall", "t3", "T3");
        GroupPackageItem fries = new GroupPackageItem();
        fries.setGoodsName("fries");
        fries.setBuyConut(1.0);
        Item meal = new Item();
        meal.setGoodsName("lunch set");
        meal.setBuyConut(1);
        meal.setBuyPrice(20);
        meal.setTemp_price(-1.0);
        // Marks the item as a set meal, so the detail shows its itemDetails in the nested list.
        meal.setIsPackageGoods(1);
        meal.setItemDetails(new ArrayList<>(Collections.singletonList(fries)));
        Order order = new Order();
        order.setPayStatus(3); // placed, not paid
        // The order goes on the new table T3, so the detail search finds only this order.
        Shop.place(order, "t3", meal, 2);
        ListView items = detail("T3").findViewById(R.id.lv_item);
        // The nested list in the first item row holds the set meal's children.
        ListView children = items.getAdapter().getView(0, null, items).findViewById(R.id.lv_pack_item);
        assertEquals("fries", ((TextView) children.getAdapter().getView(0, null, children).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Opens the detail of the order on T2 (the second order) and returns its view. */
    private View detail() throws Exception {
        return detail("T2");
    }

    /** Opens the detail of the order on this table and returns its view. */
    private View detail(String table) throws Exception {
        tab.etSearch.setText(table);
        // Searching narrows the list to one row, so row(0) is that table's order.
        Shop.until(() -> tab.lvOrder.getAdapter().getItemCount() == 1);
        // The operation cell opens the detail as a dialog tagged orderDetails; it is awaited by
        // tag because it appears asynchronously.
        row(0).findViewById(R.id.tv_operation).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "orderDetails") != null);
        return Shops.dialog(tab.getActivity(), "orderDetails");
    }

    /** The second order paid in cash and uploaded, as the pay screen and the upload leave it. */
    private static Order paid(Order order) {
        // Pay status 1 is paid. The other tests check that a reverse checkout turns it into 2 and
        // a whole refund into 4.
        order.setPayStatus(1);
        order.setPayModel(1);
        order.setPayTime(System.currentTimeMillis());
        // Totals of 5 match the single tea at 5, which the refund dialog then shows as 5.0.
        order.setTotalPrices(5);
        order.setTotalPay(5);
        order.setUploadStatus("1");
        return IManager.ManagerFactory.getService(OrderBiz.class).saveOrUpdateOrder(order);
    }

    /** The backend stand-in, with the shop's refund password 8888 set. */
    private Backend backend() throws Exception {
        // Registers the started backend with the app's Shop, then stores the store's refund
        // password. Refund and reverse checkout pass only with 8888.
        backend = Backend.start(null);
        com.ixdenex.tablet.service.Shop.known(backend);
        Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "refundPasswords", "{\"password\":\"8888\"}");
        return backend;
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    private static Order stored(Order order) {
        // Reads the order again by its number, so assertions see what the tab saved rather than
        // the object held in memory.
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
    }

    /** Reverse checkout from the detail: confirms the tips, types the refund password and confirms. */
    private void reverseCheckout(View detail, String password) throws Exception {
        Thread.sleep(1100); // the tab refuses a second tap on the order within a second
        // Reverse checkout goes through two dialogs: a tips dialog to confirm, then a password
        // dialog. Each is awaited by its tag.
        detail.findViewById(R.id.tv_anti_settlement).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "reverseCheckoutTipsDialog") != null);
        Shops.dialog(tab.getActivity(), "reverseCheckoutTipsDialog").findViewById(R.id.tv_confirm).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "reverseCheckoutDialog") != null);
        View pwd = Shops.dialog(tab.getActivity(), "reverseCheckoutDialog");
        ((EditText) pwd.findViewById(R.id.et_password)).setText(password);
        pwd.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void urgeKitchenForOrder() throws Exception {
        detail().findViewById(R.id.tv_urge_dish).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "UrgeKitchenDialog") != null);
        View urge = Shops.dialog(tab.getActivity(), "UrgeKitchenDialog");
        assertEquals(1, ((RecyclerView) urge.findViewById(R.id.rv_item)).getAdapter().getItemCount()); // the tea, chosen
        urge.findViewById(R.id.tv_push).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "UrgeKitchenDialog") == null);
        // Closing the dialog and this toast show that the urge was pushed.
        assertEquals("order_cui_meal", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reverseCheckoutOfPaidOrder() throws Exception {
        backend();
        paid(second);
        View detail = detail();
        // A paid order with nothing refunded has reverse checkout enabled.
        assertTrue(detail.findViewById(R.id.tv_anti_settlement).isClickable());
        reverseCheckout(detail, "8888");
        // Reverse checkout moves pay status from 1 to 2 and sets the reverse flag, while the items
        // stay ordered.
        Shop.until(() -> stored(second).getPayStatus() == 2);
        assertEquals(1, stored(second).getIsReverseCheckout());
        assertEquals(0, stored(second).getItems().get(0).getIsBack()); // the dish stays ordered, not returned
    }

    @Test
    public void refundPaidOrderWhole() throws Exception {
        backend();
        paid(second);
        View detail = detail();
        assertTrue(detail.findViewById(R.id.tv_refund).isEnabled());
        detail.findViewById(R.id.tv_refund).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "orderRefundDialog") != null);
        View refund = Shops.dialog(tab.getActivity(), "orderRefundDialog");
        // The whole refund amount is the paid 5, shown as 5.0.
        assertEquals("5.0", ((TextView) refund.findViewById(R.id.tv_money)).getText().toString());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("cold");
        ((EditText) refund.findViewById(R.id.et_password)).setText("8888");
        refund.findViewById(R.id.btn_admit).performClick();
        // Status 4 marks the refund. The stored refund fee of 5 and the fee the backend recorded
        // show the full amount was refunded.
        Shop.until(() -> stored(second).getPayStatus() == 4);
        assertEquals(5, stored(second).getRefundFee(), 0.001);
        assertEquals("5.0", backend.state().snapshot().getJSONObject("stores").getJSONObject(com.ixdenex.tablet.service.Shop.STORE_ID)
                .getJSONArray("refunds").getJSONObject(0).getString("refund_fee"));
    }

    @Test
    public void issueInvoiceForPaidOrder() throws Exception {
        backend();
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        shop.setIS_OPEN_INVOICE(1); // the shop's e-invoice switch, as the sync saves it
        BaseApp.getInstance().saveShopDetail(shop);
        // The invoice config gives the tax rate of 0.06 that the dialog shows, and the server type
        // the issued invoice must carry.
        Shops.put(backend, com.ixdenex.tablet.service.Shop.STORE_ID, "invoiceConfig", "{\"itemName\":\"Catering\",\"itemTaxRate\":0.06,\"invoiceServerType\":\"3\"}");
        paid(second);
        View detail = detail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_invoice).getVisibility());
        detail.findViewById(R.id.btn_invoice).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "makeInvoice") != null);
        View invoice = Shops.dialog(tab.getActivity(), "makeInvoice");
        assertEquals("6%", ((TextView) invoice.findViewById(R.id.tv_tax_rate)).getText().toString()); // the shop's rate on 5.00
        // The tax is the part included in the gross price: 5 / 1.06 = 4.717, and 4.717 x 0.06 =
        // 0.283, which shows as 0.28 rather than 0.30.
        assertEquals("0.28", ((TextView) invoice.findViewById(R.id.tv_tax_amount)).getText().toString());
        // Picks manual entry and a personal title, whose name and phone fields are filled next.
        invoice.findViewById(R.id.rb_manual).performClick();
        invoice.findViewById(R.id.rb_personal).performClick();
        ((EditText) invoice.findViewById(R.id.et_invoice_title_personal)).setText("Li Lei");
        ((EditText) invoice.findViewById(R.id.et_cellphone)).setText("13800000001");
        invoice.findViewById(R.id.tv_confirm).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "makeInvoice") == null);
        // The issued invoice is read from the backend's state and matched on order number, title
        // type and the configured server type.
        JSONObject issued = backend.state().snapshot().getJSONObject("stores").getJSONObject(com.ixdenex.tablet.service.Shop.STORE_ID).getJSONArray("invoices").getJSONObject(0);
        assertEquals(second.getOrderNum(), issued.getString("orderNum"));
        assertEquals("PERSONAL", issued.getString("type"));
        assertEquals("3", issued.getString("invoiceServerType"));
    }

    @Test
    public void wrongPasswordRefusesRefundAndReverseCheckout() throws Exception {
        backend();
        paid(second);
        View detail = detail();
        detail.findViewById(R.id.tv_refund).performClick();
        Shop.until(() -> Shops.dialog(tab.getActivity(), "orderRefundDialog") != null);
        View refund = Shops.dialog(tab.getActivity(), "orderRefundDialog");
        ((EditText) refund.findViewById(R.id.et_reason)).setText("cold");
        ((EditText) refund.findViewById(R.id.et_password)).setText("1234");
        refund.findViewById(R.id.btn_admit).performClick();
        // A wrong refund password is refused with a toast, and the backend never gets a refunds
        // list.
        Shop.until(() -> "refund password wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.state().snapshot().getJSONObject("stores").getJSONObject(com.ixdenex.tablet.service.Shop.STORE_ID).get("refunds"));

        reverseCheckout(detail, "1234");
        // The wrong password on reverse checkout gives a different toast and leaves status 1
        // (paid).
        Shop.until(() -> "order_wrong_pwd".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored(second).getPayStatus());
    }

    @Test
    public void partlyRefundedOrderIsNeitherRefundedAgainNorReversed() throws Exception {
        // Set before paid() saves the order, so the stored order carries the 2.00 already
        // refunded.
        second.setRefundFee(2.0); // 2.00 of the 5.00 already refunded
        paid(second);
        View detail = detail();
        // A partial refund turns off both a further refund and reverse checkout.
        assertFalse(detail.findViewById(R.id.tv_refund).isEnabled());
        assertFalse(detail.findViewById(R.id.tv_anti_settlement).isClickable());
    }
}
