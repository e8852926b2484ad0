/*
 * Applies marketing pricing to one item by routing it to the gift, half-price or n-pieces helpers,
 * and decides from the item's promotion records JSON whether it counts as shop-discounted. Neither
 * method holds any state.
 */
package com.ixdenex.dish.inner.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.dish.inner.utils.marketing.HalfPriceUtil;
import com.ixdenex.dish.inner.utils.marketing.NPiecesDiscountUtil;
import com.ixdenex.dish.inner.utils.marketing.WithGiveUtil;

import calsavel.bean.Item;
import calsavel.bean.PromotionRecords;

import java.util.List;

public class ShopMarketingHelper {

    /**
     * Gift items return the gift helper's list and skip the other checks. Otherwise the half-price
     * and n-pieces calculations can both run on the same item, their results are not used, and the
     * method returns null.
     */
    public static List<Item> calcItemPrice(int number, List<Item> allSelect, Item item) {
        //赠送
        if (WithGiveUtil.isWithGiveItem(item)) return WithGiveUtil.calcItemWithGive(number, allSelect, item);
        //半价
        if (HalfPriceUtil.isHalfPriceItem(item)) {
            // For a half-price item, an empty selection ends the call here, so the n-pieces check
            // never runs.
            if (DataUtil.isEmpty(allSelect)) return null;
            HalfPriceUtil.calcItemHalfPrice(number, allSelect, item);
        }
        //n件n折
        if (NPiecesDiscountUtil.isNPiecesDiscountItem(item, 0)) {
            NPiecesDiscountUtil.calcItemNPiecesDiscount(number, allSelect, item);
        }
        return null;
    }

    public static boolean isShopDiscountGoods(Item item) {
        if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
            // Only the first parsed record decides. For example, records of types 34 then 33 with
            // discount 7 return true, because type 34 matches whatever the discount is.
            List<PromotionRecords> prList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
            if (prList != null && prList.size() > 0) {
                PromotionRecords records = prList.get(0);
                if ((item.getDiscount() == 0 && records.getPromotion_type() == 33)  //菜品打折,0字段不做计算
                        || (item.getDiscount() == 5 && records.getPromotion_type() == 50) //打包打折
                        || (records.getPromotion_type() == 34) // 店铺整单打折
                ) {
                    return true;
                }
            }
        }
        // A blank JSON string or an empty parsed list falls through to false.
        return false;
    }

}
