package com.ixdenex.dish;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.dish.inner.widget.discountsType.EraseDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.PayModeEty;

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
        Order paid = payCash(pay, "20", "7.5");
        assertEquals(12.5, paid.getTotalPay(), 0);
        assertEquals(7.5, paid.getBackPay(), 0);
        List<Item> items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(paid.get_id(), paid.getOrderNum(), true);
        assertEquals(1, items.size());
        assertEquals("tea", items.get(0).getGoodsName());
    }

    @Test
    public void eraseSmallChangeAtCheckout() throws Exception {
        DishPayFragment pay = payScreen();
        GridView discounts = pay.getView().findViewById(R.id.gv_discounts_type);
        discounts.performItemClick(discounts.getAdapter().getView(1, null, discounts), 1, 1); // the erase entry
        ShadowLooper.idleMainLooper();
        EraseDialog erase = null;
        for (Fragment f : pay.getFragmentManager().getFragments()) {
            erase = f instanceof EraseDialog ? (EraseDialog) f : erase;
        }
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), erase);
        Shop.tap(erase.getView().findViewById(R.id.fl_erase_decimal)); // keep whole units: 12.5 -> 12
        Shop.tap(erase.getView().findViewById(R.id.btn_admit));
        Order paid = payCash(pay, "20", "8");
        assertEquals(0.5, paid.getRidPrice(), 0);
        assertEquals(12, paid.getTotalPay(), 0);
        assertEquals(8, paid.getBackPay(), 0);
    }

    /** The pay screen of a cart holding the tea, opened with the cart's cash button. */
    private static DishPayFragment payScreen() throws Exception {
        Shop.open();
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 0);
        Shop.tap(cashButton(dish.getView()));
        Shop.waitFor(() -> pay(dish) != null && pay(dish).getView() != null);
        DishPayFragment pay = pay(dish);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), pay);
        TextView receivable = pay.getView().findViewById(R.id.tv_receivable);
        Shop.waitFor(() -> receivable.getText().toString().contains("12.5"));
        return pay;
    }

    /** Tenders the amount in cash, checks the change shown and confirms; returns the stored order once paid. */
    private static Order payCash(DishPayFragment pay, String tendered, String change) throws Exception {
        String orderNum = pay.getDishPayPresenter().mOrder.getOrderNum();
        ((EditText) pay.getView().findViewById(R.id.et_receipts)).setText(tendered);
        String shown = ((TextView) pay.getView().findViewById(R.id.tv_back_money)).getText().toString();
        assertTrue(shown, shown.contains(" " + change));
        Shop.tap(pay.getView().findViewById(R.id.btn_pay_confirm));
        OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
        Shop.waitFor(() -> orders.findOrderByOrderNum(orderNum) != null && orders.findOrderByOrderNum(orderNum).getPayStatus() == 1);
        Order paid = orders.findOrderByOrderNum(orderNum);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, paid.getPayStatus());
        return paid;
    }

    /** The cart's pay button the app labels with its cash pay mode (the cart lays its modes over three buttons). */
    private static View cashButton(View screen) {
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
        for (Fragment f : dish.getChildFragmentManager().getFragments()) {
            if (f instanceof DishPayFragment) {
                return (DishPayFragment) f;
            }
        }
        return null;
    }
}
