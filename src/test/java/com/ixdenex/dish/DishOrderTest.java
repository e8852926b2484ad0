/*
 * Drives the dish tab under Robolectric and checks that goods reach the shopping cart in four
 * ways: a grid tap, a search code, a temporary-dish form and a held order taken back. Two data
 * checks follow: a cooking option keeps its goods id, and a scan payment event marks an order
 * paid. Each test calls Shop.open() first and reads the cart through
 * DishFragment.getShoppingCartItem(). The goods names and prices asserted ("tea" at 12.5,
 * "coffee") are not built here, so they depend on what Shop.open() and Shop.dishTab() prepare.
 * Tests that need the main device's local server stop it in a finally block, so a failed assertion
 * still shuts it down.
 */
package com.ixdenex.dish;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import java.util.List;

import calsavel.bean.GoodsCookingEty;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.PayModeEty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking an order on the dish tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class DishOrderTest {

    @Test
    public void pickGoodsFromTheCategory() throws Exception {
        Shop.open();
        DishFragment dish = Shop.dishTab();
        RecyclerView goods = Shop.goods(dish.getView());
        // Position 0 of the grid is expected to be tea, and the cart is read right after the tap
        // with no wait.
        Shop.tap(goods, 0);
        List<Item> cart = dish.getShoppingCartItem();
        assertEquals(1, cart.size());
        assertEquals("tea", cart.get(0).getGoodsName());
        // Price times count is compared, not the price alone, so the check holds for one unit at
        // 12.5 as well as for a larger count at a lower price; the zero delta asks for an exact
        // double.
        assertEquals(12.5, cart.get(0).getBuyPrice() * cart.get(0).getBuyConut(), 0);
        // The cart summary must appear as this exact string among the screen's texts, so both its
        // count and its total have to read 1 and 12.5.
        assertTrue(Screens.texts(dish.getActivity()).contains("dish_cart_html_num_price 1 12.5"));
        Thread.sleep(1000); // the goods grid takes one tap a second (ButtonUtils.isDoubleClick, real time)
        Shop.tap(goods, 1); // a second goods from the same grid
        assertEquals(2, dish.getShoppingCartItem().size());
        assertEquals("coffee", dish.getShoppingCartItem().get(0).getGoodsName()); // the newest line on top
    }

    @Test
    public void pickGoodsBySearchCode() throws Exception {
        Shop.open();
        DishFragment dish = Shop.dishTab();
        View screen = dish.getView();
        Shop.goods(screen);
        Shop.tap(screen.findViewById(R.id.iv_search));
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("kafei");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // a single hit goes straight to the cart
        // The cart is read only after this wait, because the single search hit may land in the
        // cart after the key event has returned.
        Shop.waitFor(() -> !dish.getShoppingCartItem().isEmpty());
        assertEquals("coffee", dish.getShoppingCartItem().get(0).getGoodsName());
    }

    @Test
    public void orderATemporaryDish() throws Exception {
        Shop.open();
        DishFragment dish = Shop.dishTab();
        Shop.goods(dish.getView());
        Shop.tap(dish.getView().findViewById(R.id.iv_temporary));
        View form = dish.getChildFragmentManager().findFragmentByTag("temporaryDish").getView();
        // rb_single is chosen before the fields are filled; the name, weight-price and count
        // fields set next are the ones saved below.
        Shop.tap(form.findViewById(R.id.rb_single));
        ((EditText) form.findViewById(R.id.et_dish_name_weight)).setText("soup");
        ((EditText) form.findViewById(R.id.et_weight_price)).setText("8");
        ((EditText) form.findViewById(R.id.et_num_weight)).setText("2");
        // The cart is read straight after the save tap, so the new line must already be in place
        // when the tap returns.
        Shop.tap(form.findViewById(R.id.tv_save));
        Item soup = dish.getShoppingCartItem().get(0);
        assertEquals("soup", soup.getGoodsName());
        // Price 8 times number 2 from the form gives 16.0; the product is checked so the test
        // holds however the cart splits price and count.
        assertEquals(16.0, soup.getBuyPrice() * soup.getBuyConut(), 0);
    }

    @Test
    public void holdTheOrderAndTakeItBack() throws Exception {
        Shop.open();
        com.ixdenex.tablet.service.Shop.localServer(); // held orders are kept by the main device's local server
        try {
            DishFragment dish = Shop.dishTab();
            // Tea, the first grid goods, is put in the cart so there is something to hold.
            Shop.tap(Shop.goods(dish.getView()), 0);
            Shop.tap(dish.getView().findViewById(R.id.tv_temporary_more));
            // tv_temporary_store lives in the popup opened by the previous tap, so it is looked up
            // through the latest popup Robolectric recorded, not through the fragment's view.
            Shop.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_temporary_store));
            // An empty cart is the sign that the hold has finished.
            Shop.waitFor(() -> dish.getShoppingCartItem().isEmpty());
            Shop.tap(dish.getView().findViewById(R.id.tv_take_order));
            // takeOrder is looked up in the fragment's own manager (getFragmentManager), while the
            // temporary-dish form above sits in the child manager.
            View held = dish.getFragmentManager().findFragmentByTag("takeOrder").getView();
            Shop.tap(held.findViewById(R.id.layout_store));
            RecyclerView orders = held.findViewById(R.id.rv_order);
            // The held-order list fills after the tap on layout_store, so tv_take is pressed only
            // once the adapter holds at least one order.
            Shop.waitFor(() -> orders.getAdapter().getItemCount() > 0);
            Shop.tap(held.findViewById(R.id.tv_take));
            Shop.waitFor(() -> !dish.getShoppingCartItem().isEmpty());
            assertEquals("tea", dish.getShoppingCartItem().get(0).getGoodsName());
        } finally {
            com.ixdenex.tablet.service.Shop.stopLocalServer();
        }
    }

    @Test
    public void aCookingOptionKeepsTheGoodsItBelongsTo() throws Exception {
        Shop.open();
        GoodsCookingEty spicy = new GoodsCookingEty();
        spicy.setId(7);
        spicy.setGoods_id(101L);
        spicy.setName("spicy");
        // The option is built with goods id 101 and then converted; the assertion checks that the
        // item-side cooking object carries the same id.
        assertEquals(101L, ObjConvertHelper.goodsCookToItemCook(spicy).getGoods_id());
    }

    @Test
    public void aScanPayForAnOrderWithoutPayDetailsIsRecorded() throws Exception {
        Shop.open();
        com.ixdenex.tablet.service.Shop.localServer(); // the main device's local server answers the order query
        try {
            Shop.dishTab();
            PayModeEty scan = new PayModeEty();
            scan.setId(9L);
            scan.setModule_name("scan");
            scan.setPay_code("scan-code");
            scan.setProp_value(301);
            scan.setIs_system_pay("1");
            // This pay mode is stored with prop value 301, and the payment detail below names
            // pay_model 301, which ties the payment to this mode.
            IManager.ManagerFactory.getService(PayModeBiz.class).insertOrReplace(scan);
            Order order = new Order();
            order.setOrderNum("20261214009001");
            order.setOrderSeq(1);
            order.setOriginalPrice(12.5);
            order.setOriginalTotalPrice(12.5);
            order.setOrderDate(System.currentTimeMillis());
            OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
            // The order is saved with prices but no pay details, which is the case under test.
            orders.saveOrder(order);
            ReceiverBean paid = new ReceiverBean();
            paid.setTrade_pay_detail("{order_num:'20261214009001',pay_model:301,total_amount:12.5,receipt_amount:12.5,buyer_pay_amount:12.5,trade_no:'t9001',gmt_payment:'2026-12-14 12:00:00'}");
            // The handler for the scan_pay_success_order tag does its work outside this call, so
            // the test waits for the pay detail instead of reading it at once.
            EventBus.getDefault().post(paid, "scan_pay_success_order");
            Shop.waitFor(() -> !IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay("20261214009001").isEmpty());
            // A pay status of 1, read back after the detail exists, is what this test takes as the
            // order recorded as paid.
            assertEquals(1, orders.findOrderByOrderNum("20261214009001").getPayStatus());
        } finally {
            com.ixdenex.tablet.service.Shop.stopLocalServer();
        }
    }
}
