/*
 * Robolectric tests of ordering on the category screen. One taps a goods and checks the cart line
 * and the payable total. The other opens the member pay check dialog for an order with no number
 * and checks that its check button leaves no loading dialog over it. Both open the shop first,
 * then the screen through Screens.open.
 */
package com.ixdenex.dish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdenex.dish.cate.CateDishActivity;
import com.ixdenex.dish.cate.fragment.CateDishCartFragment;
import com.ixdenex.dish.cate.widget.MemberPayCheckDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Ordering on the category (canteen) screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class CateDishTest {

    @Test
    public void pickGoodsByCategory() throws Exception {
        Shop.open();
        CateDishActivity cate = (CateDishActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), CateDishActivity.class));
        RecyclerView goods = Shop.goods(cate.getWindow().getDecorView());
        // The goods list fills asynchronously; with the temporary dish first, position 1 below is
        // the first of the two goods.
        Shop.waitFor(() -> goods.getAdapter().getItemCount() == 3); // the temporary dish, then the two goods
        Shop.tap(goods, 1);
        // The cart is the fragment in the layout_cart container; its first line must be the tapped
        // goods.
        CateDishCartFragment cart = (CateDishCartFragment) cate.getSupportFragmentManager().findFragmentById(R.id.layout_cart);
        assertEquals("tea", cart.getItemList().get(0).getGoodsName());
        // no discount entered: the payable total is the goods' price
        assertEquals("12.5", ((TextView) cate.findViewById(R.id.et_total_fee)).getText().toString());
    }

    @Test
    public void memberPayCheckWithoutOrderNumberLeavesNoLoader() throws Exception {
        Shop.open();
        CateDishActivity cate = (CateDishActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), CateDishActivity.class));
        CateDishCartFragment cart = (CateDishCartFragment) cate.getSupportFragmentManager().findFragmentById(R.id.layout_cart);
        MemberPayCheckDialog check = MemberPayCheckDialog.newInstance(null, ""); // as the cart opens it, for an order with no number
        check.show(cart.getChildFragmentManager(), "memberPayCheckDialog");
        ShadowLooper.idleMainLooper();
        // With no order number, the latest dialog must still be the check dialog itself after this
        // tap.
        Shop.tap(check.getView().findViewById(R.id.btn_check));
        assertSame(check.getDialog(), ShadowDialog.getLatestDialog()); // no loading dialog left open over it
    }
}
