package com.ixdenex.dish;

import android.content.Intent;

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
        Shop.tap(Shop.goods(pad.getWindow().getDecorView()), 1);
        Item coffee = pad.cartFragment.getShoppingCartItem().get(0);
        assertEquals("coffee", coffee.getGoodsName());
        assertEquals(20.0, coffee.getBuyPrice(), 0);
    }
}
