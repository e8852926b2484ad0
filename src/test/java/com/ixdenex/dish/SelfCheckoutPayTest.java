/*
 * Drives a cash sale on a self-checkout machine. Shop.open seeds the shop, and the machine flags
 * plus a second display make the dish tab start the self-checkout activity. Leaving that activity
 * returns to the dish tab, where tea is tapped by hand and paid. The pay fragment is found among
 * the dish tab's children, takes 20 received and confirms. The test then polls the stored order
 * until its pay status is 1, and checks the totals, the single pay detail and that the order waits
 * in the not-uploaded list.
 */
package com.ixdenex.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.selfcheckout.SelfCheckOutMainActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import calsavel.bean.MachineDetail;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Self checkout with nothing recognised: the cashier leaves the self-checkout screen, adds the goods by hand on the
 * dish tab and takes cash on the pay screen the self-checkout cart opens; the paid order waits for upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class SelfCheckoutPayTest {

    @Test
    public void goodsAddedByHandArePaidAndQueued() throws Exception {
        // The try wraps the whole body, so the static customer-display flag is reset even when an
        // assertion fails and later tests in the process don't inherit it.
        try {
            Shop.open();
            MachineDetail machine = BaseApp.getInstance().getMachineDetail();
            machine.setCTR_SELF_CHECKOUT(1);
            machine.setCTR_AI_RECOGNIZE(1);
            BaseApp.getInstance().saveMachineDetail(machine); // a self-checkout machine, as the login saves it
            ShadowDisplayManager.addDisplay("w800dp-h600dp"); // the customer display
            AppConfig.isViceScreenShow = true;
            DishFragment dish = Shop.dishTab(); // on a self-checkout machine the dish tab opens the self-checkout screen
            // Robolectric only records the activity the dish tab's host started for result, so its
            // intent is taken from the shadow and opened by hand.
            Intent started = shadowOf(dish.getActivity()).getNextStartedActivityForResult().intent;
            Activity self = Screens.open(started);
            assertTrue(self instanceof SelfCheckOutMainActivity);
            // The activity must finish here, which hands control back to the dish tab still hosted
            // by Shop.dishTab.
            Shops.click(self, R.id.ll_change); // nothing recognised: back to the till
            assertTrue(self.isFinishing());

            Shop.tap(Shop.goods(dish.getView()), 0); // the tea, by hand
            Shop.tap(dish.getView().findViewById(R.id.tv_pay)); // the self-checkout cart's pay button
            // The pay fragment appears after the tap's work completes, so polling waits until it
            // is attached and has a view before its fields are used.
            Shop.waitFor(() -> pay(dish) != null && pay(dish).getView() != null);
            DishPayFragment pay = pay(dish);
            ((EditText) pay.getView().findViewById(R.id.et_receipts)).setText("20"); // cash, the default mode
            // The order number is read before confirming, so the saved order can be found in the
            // database afterwards.
            String orderNum = pay.getDishPayPresenter().mOrder.getOrderNum();
            Shop.tap(pay.getView().findViewById(R.id.btn_pay_confirm));

            OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
            // Saving can finish after the tap returns, so the loop polls until the order exists
            // and its pay status is 1.
            Shop.waitFor(() -> orders.findOrderByOrderNum(orderNum) != null && orders.findOrderByOrderNum(orderNum).getPayStatus() == 1);
            Order paid = orders.findOrderByOrderNum(orderNum);
            // Tea costs 12.5 and 20 is received, so the total is 12.5 and the change is 20 - 12.5
            // = 7.5. The message carries the latest toast to show what the screen reported if the
            // total differs.
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 12.5, paid.getTotalPay(), 0);
            assertEquals(7.5, paid.getBackPay(), 0);
            List<OrderPayDetailEty> details = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(orderNum);
            // A single cash payment leaves exactly one detail row, and it carries the whole 12.5.
            assertEquals(1, details.size());
            assertEquals(9, details.get(0).getPay_model());
            assertEquals(12.5, details.get(0).getTotal_fee(), 0);
            boolean queued = false;
            // Scans every not-uploaded order for this number, and the OR-assignment keeps the flag
            // true once a match is seen.
            for (Order o : orders.findNoUploadOrder()) {
                queued |= o.getOrderNum().equals(orderNum);
            }
            assertTrue(queued);
        } finally {
            AppConfig.isViceScreenShow = false;
        }
    }

    /**
     * Returns the first DishPayFragment among the dish tab's child fragments, or null when none is
     * attached yet. The waitFor above relies on that null while the fragment is pending.
     */
    private static DishPayFragment pay(DishFragment dish) {
        for (Fragment f : dish.getChildFragmentManager().getFragments()) {
            if (f instanceof DishPayFragment) {
                return (DishPayFragment) f;
            }
        }
        return null;
    }
}
