/*
 * Opens PadDishActivity under Robolectric and checks its cart through the public cartFragment
 * field. A grid tap adds coffee at 20.0, and a second tap puts tea on top. A pause-to-resume cycle
 * keeps the single line that was added.
 */
package com.ixdenex.dish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixdenex.dish.pad.PadDishActivity;
import com.ixdenex.tablet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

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
        // The grid is searched from the window's decor view, which takes in every view of the
        // activity.
        RecyclerView goods = Shop.goods(pad.getWindow().getDecorView());
        Shop.tap(goods, 1);
        Item coffee = pad.cartFragment.getShoppingCartItem().get(0);
        assertEquals("coffee", coffee.getGoodsName());
        // Here the unit price alone is checked, so coffee must come in at 20.0 each.
        assertEquals(20.0, coffee.getBuyPrice(), 0);
        Thread.sleep(1000); // the goods grid takes one tap a second (ButtonUtils.isDoubleClick, real time)
        Shop.tap(goods, 0); // a second goods from the same grid
        assertEquals(2, pad.cartFragment.getShoppingCartItem().size());
        assertEquals("tea", pad.cartFragment.getShoppingCartItem().get(0).getGoodsName()); // the newest line on top
    }

    @Test
    public void cartStaysWhenTheScreenTurnsOffAndOn() throws Exception {
        Shop.open();
        // setup() runs the activity from create through resume; idling the main looper then lets
        // work posted during start-up finish before the grid is read.
        ActivityController<PadDishActivity> screen = Robolectric.buildActivity(PadDishActivity.class).setup();
        ShadowLooper.idleMainLooper();
        PadDishActivity pad = screen.get();
        Shop.tap(Shop.goods(pad.getWindow().getDecorView()), 1);
        screen.pause().stop().restart().start().resume(); // the screen turns off and on again
        ShadowLooper.idleMainLooper();
        // The same activity object is checked, since Robolectric's restart keeps the instance
        // where recreate would build a new one.
        assertEquals(1, pad.cartFragment.getShoppingCartItem().size());
    }
}
