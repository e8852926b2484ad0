/*
 * Opens the pad ordering screen over the shop that Shop.open stores, then taps coffee and tea in
 * its goods grid. After the first tap, the cart fragment must hold one coffee line priced 20.0.
 * After the second tap, it must hold two lines.
 */
package com.ixdenex.dish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixdenex.dish.pad.PadDishActivity;
import com.ixdenex.tablet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import calsavel.bean.Item;

import static org.junit.Assert.assertEquals;

/** Ordering on the pad screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class PadDishTest {

    @Test
    public void pickGoodsOnThePad() throws Exception {
        Shop.open();
        PadDishActivity pad = (PadDishActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), PadDishActivity.class));
        RecyclerView goods = Shop.goods(pad.getWindow().getDecorView());
        // Row 1 of the grid is expected to hold coffee, as the assertions below check.
        Shop.tap(goods, 1);
        Item coffee = pad.cartFragment.getShoppingCartItem().get(0);
        assertEquals("coffee", coffee.getGoodsName());
        // The price is the 20.0 that Shop.goods stored for goods 102 and its standard size.
        assertEquals(20.0, coffee.getBuyPrice(), 0);
        Thread.sleep(1000); // the goods grid takes one tap a second (ButtonUtils.isDoubleClick, real time)
        Shop.tap(goods, 0); // a second goods from the same grid
        // Tea adds its own line, so the cart grows to two.
        assertEquals(2, pad.cartFragment.getShoppingCartItem().size());
        assertEquals("tea", pad.cartFragment.getShoppingCartItem().get(0).getGoodsName()); // the newest line on top
    }
}
