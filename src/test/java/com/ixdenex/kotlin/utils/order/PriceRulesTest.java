package com.ixdenex.kotlin.utils.order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemProp;

import static org.junit.Assert.assertEquals;

/** The price rules the cart and the checkout rest on. */
@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest {

    private static Item item(double price, double count) {
        Item item = new Item();
        item.setOriginalPrice(price);
        item.setBuyPrice(price);
        item.setBuyConut(count);
        return item;
    }

    @Test
    public void discountGiftAndChangedPrice() {
        Item item = item(19.99, 3);
        item.setDiscount(8.5);
        ItemPriceHelper.calcItemBuyPrice2(item);
        assertEquals(16.99, item.getBuyPrice(), 0); // 16.9915 rounded half up
        assertEquals(50.97, ItemPriceHelper.calcItemBuyPrice(item), 0);
        item.setDiscount(0.0); // a gift is free
        ItemPriceHelper.calcItemBuyPrice2(item);
        assertEquals(0.0, ItemPriceHelper.calcItemBuyPrice(item), 0);
        item.setDiscount(5.0);
        item.setTemp_price(12.0); // a changed price counts before the discount
        ItemPriceHelper.calcItemBuyPrice2(item);
        assertEquals(6.0, item.getBuyPrice(), 0);
    }

    @Test
    public void cookWeightAndPriceCuts() {
        Item noodles = item(10, 3);
        ItemCookEty cook = new ItemCookEty();
        cook.setCook_type(2); // per unit bought
        cook.setCook_price(1.5);
        noodles.setItemCook(cook);
        assertEquals(34.5, ItemPriceHelper.calcItemBuyPrice(noodles), 0);
        Item fish = item(48, 0);
        fish.setIsWeight(1); // not weighed yet
        assertEquals(0.0, ItemPriceHelper.calcItemBuyPrice(fish), 0);
        Item tea = item(10, 2);
        ItemProp cut = new ItemProp();
        cut.setTypeId(2L); // price cut larger than the goods
        cut.setPropValue(-25.0);
        cut.setItemPrice(-25.0);
        tea.setItemProps(Collections.singletonList(cut));
        ItemPriceHelper.calcPropPrice3(tea);
        assertEquals(-20.0, tea.getPropPrice(), 0);
        assertEquals(0.0, ItemPriceHelper.calcItemBuyPrice(tea), 0);
    }

    @Test
    public void setMealAddsItsDetailsPerMeal() {
        Item meal = item(30, 2);
        meal.setIsPackageGoods(1);
        GroupPackageItem soup = new GroupPackageItem();
        soup.setPlusPrice(2.0);
        soup.setPropTotalPrice(1.0);
        soup.setBuyConut(2.0);
        meal.setItemDetails(Collections.singletonList(soup));
        assertEquals(72.0, ItemPriceHelper.calcPackageItemPrice(meal), 0); // (30 + 3 * 2) * 2
        assertEquals(72.0, ItemPriceHelper.calcItemBuyPrice(meal), 0);
    }

    @Test
    public void orderTotalLeavesOutReturnedGoodsAndTableware() {
        Item rice = item(2.5, 2);
        Item back = item(30, 1);
        back.setIsBack(1);
        Item cutlery = item(1, 4);
        cutlery.setType("cjf");
        assertEquals(8.0, OrderPriceHelper.calcOrderTotalFee(Arrays.asList(rice, back, cutlery), 3.0), 0);
        Item refund = item(5, 1);
        refund.setBuyPrice(-9);
        assertEquals(0.0, OrderPriceHelper.calcOrderTotalFee2(Collections.singletonList(refund)), 0);
        assertEquals(13.0, OrderPriceHelper.calcTaxAmountPrice(113.0, 0.13), 0);
    }
}
