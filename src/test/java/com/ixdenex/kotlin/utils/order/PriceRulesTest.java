/*
 * Pins down the cart and checkout arithmetic of ItemPriceHelper and OrderPriceHelper with worked
 * numbers. item builds a line whose original and buy prices are equal, and prop builds a one-count
 * property of a PropDiscountEnum type. Each test sets a discount, cooking, weighing, set-meal
 * details or properties, runs a helper and compares exact results; only the multiplied discount is
 * checked with a tolerance.
 */
package com.ixdenex.kotlin.utils.order;

import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemProp;
import calsavel.bean.SizePromotion;

import static org.junit.Assert.assertEquals;

/** The price rules the cart and the checkout rest on. */
@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest {

    private static Item item(double price, double count) {
        // Original and buy price start out equal, so any result other than price × count comes
        // only from what the test sets afterwards.
        Item item = new Item();
        item.setOriginalPrice(price);
        item.setBuyPrice(price);
        item.setBuyConut(count);
        return item;
    }

    @Test
    public void discountGiftAndChangedPrice() {
        Item item = item(19.99, 3);
        // A discount of 8.5 means 85%: 19.99 × 0.85 = 16.9915, kept as 16.99, and three of them
        // give 50.97.
        item.setDiscount(8.5);
        ItemPriceHelper.calcItemBuyPrice2(item);
        assertEquals(16.99, item.getBuyPrice(), 0); // 16.9915 rounded half up
        assertEquals(50.97, ItemPriceHelper.calcItemBuyPrice(item), 0);
        item.setDiscount(0.0); // a gift is free
        ItemPriceHelper.calcItemBuyPrice2(item);
        assertEquals(0.0, ItemPriceHelper.calcItemBuyPrice(item), 0);
        item.setDiscount(5.0);
        // The changed price replaces 19.99 before the discount applies: 12 × 0.5 = 6.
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
        // (10 + 1.5) × 3 = 34.5.
        assertEquals(34.5, ItemPriceHelper.calcItemBuyPrice(noodles), 0);
        Item fish = item(48, 0);
        fish.setIsWeight(1); // not weighed yet
        // A weighed good with a count of 0 totals 0, whatever its price of 48.
        assertEquals(0.0, ItemPriceHelper.calcItemBuyPrice(fish), 0);
        Item tea = item(10, 2);
        ItemProp cut = new ItemProp();
        cut.setTypeId(2L); // price cut larger than the goods
        cut.setPropValue(-25.0);
        cut.setItemPrice(-25.0);
        tea.setItemProps(Collections.singletonList(cut));
        // Against a price of 10 and a count of 2, the −25 cut is held to −10 per unit, −20 in all,
        // and the line total stops at 0 rather than going negative.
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
        // Rice counts 2.5 × 2 = 5; the returned line and the "cjf" tableware are left out, and the
        // 3.0 argument is added, giving 8.0.
        assertEquals(8.0, OrderPriceHelper.calcOrderTotalFee(Arrays.asList(rice, back, cutlery), 3.0), 0);
        Item refund = item(5, 1);
        refund.setBuyPrice(-9);
        // A negative buy price totals 0 rather than a negative fee.
        assertEquals(0.0, OrderPriceHelper.calcOrderTotalFee2(Collections.singletonList(refund)), 0);
        // The 113 includes tax at 0.13: 113 / 1.13 = 100, and 100 × 0.13 = 13.
        assertEquals(13.0, OrderPriceHelper.calcTaxAmountPrice(113.0, 0.13), 0);
    }

    private static ItemProp prop(PropDiscountEnum type, double value) {
        ItemProp prop = new ItemProp();
        prop.setTypeId((long) type.getValue());
        prop.setValue(value);
        prop.setCount(1.0);
        return prop;
    }

    @Test
    public void pricedPropertiesCountPerUnitButOncePerWeighing() {
        Item tea = item(12.5, 2);
        tea.setItemProps(Collections.singletonList(prop(PropDiscountEnum.ADD_PRICE, 2)));
        ItemPriceHelper.calcPropPrice2(tea);
        // ADD_PRICE 2 per unit × 2 units = 4, and (12.5 + 2) × 2 = 29.
        assertEquals(4.0, tea.getPropPrice(), 0);
        assertEquals(29.0, ItemPriceHelper.calcItemBuyPrice(tea), 0);
        Item fish = item(40, 0.5);
        fish.setIsWeight(1);
        fish.setItemProps(Collections.singletonList(prop(PropDiscountEnum.SUB_PRICE, 1)));
        ItemPriceHelper.calcPropPrice2(fish);
        // For a weighed good the SUB_PRICE counts once: −1, and 40 × 0.5 − 1 = 19.
        assertEquals(-1.0, fish.getPropPrice(), 0);
        assertEquals(19.0, ItemPriceHelper.calcItemBuyPrice(fish), 0);
    }

    @Test
    public void discountPropsMultiplyAndANewSizeDropsTheChangedPrice() {
        Item tea = item(20, 1);
        tea.setItemProps(Arrays.asList(prop(PropDiscountEnum.DISCOUNT_SOLUTION, 8), prop(PropDiscountEnum.DISCOUNT_SOLUTION, 9)));
        ItemPriceHelper.calcItemRelevantAmount2(tea);
        // The two discount properties multiply: 0.8 × 0.9 = 0.72, stored as 7.2, and 20 × 0.72 =
        // 14.4. The product is not exact in binary, hence the tolerance.
        assertEquals(7.2, tea.getDiscount(), 1e-9);
        assertEquals(14.4, tea.getBuyPrice(), 0);
        tea.setTemp_price(5.0);
        SizePromotion large = new SizePromotion();
        large.setId(2L);
        large.setType("large");
        large.setPrice(30.0);
        // Choosing the size resets the changed price to −1, records 30 − 25 = 5 as the promotion
        // price, and sets the buy price to (30 − 5) × 0.72 = 18.
        ItemPriceHelper.calcItemRelevantAmount(tea, large, 25.0); // the size sells at 25 under a promotion
        assertEquals(-1.0, tea.getTemp_price(), 0);
        assertEquals(5.0, tea.getItemPromotionPrice(), 0);
        assertEquals(18.0, tea.getBuyPrice(), 0); // (30 - 5) at the 7.2 discount
    }
}
