package com.ixdenex.dish;

import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.tablet.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import calsavel.bean.Item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Taking an order on the dish tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class DishOrderTest {

    @Test
    public void pickGoodsFromTheCategory() throws Exception {
        Shop.open();
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 0);
        List<Item> cart = dish.getShoppingCartItem();
        assertEquals(1, cart.size());
        assertEquals("tea", cart.get(0).getGoodsName());
        assertEquals(12.5, cart.get(0).getBuyPrice() * cart.get(0).getBuyConut(), 0);
        assertTrue(Screens.texts(dish.getActivity()).contains("dish_cart_html_num_price 1 12.5"));
    }
}
