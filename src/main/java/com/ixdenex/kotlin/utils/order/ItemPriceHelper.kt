/*
 * Computes order prices on mutable Item beans: a unit buy price from the original price, a
 * promotion deduction, a manual price and a discount on a 0–10 scale (10 means full price). It
 * also computes property add or subtract amounts, cooking surcharges and package detail
 * surcharges. Several methods write results back into the Item (buyPrice, propPrice,
 * originalPropPrice, and each prop's itemPrice and propValue), and other methods read them, so
 * call order matters. calcPropPrice2 fills each property's values and then calls calcPropPrice3,
 * which sums them into the item totals and clamps them. Totals such as calcItemBuyPrice then
 * combine buyConut, buyPrice and propPrice.
 */
package com.ixdenex.kotlin.utils.order

import android.text.TextUtils
import com.ixdenex.base.BaseAppication
import com.ixdenex.base.R
import com.ixdenex.base.common.utils.BusinessSettingHelp
import com.ixdenex.base.common.utils.DoubleUtil
import com.ixdenex.base.common.utils.PriceHelper
import com.ixdenex.base.common.utils.StringXmlUtil
import com.ixdenex.base.storage.bizdao.impl.DBAppication
import com.ixdenex.kotlin.constant.enumer.CookEnum
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum
import com.ixdenex.kotlin.utils.DataUtil
import calsavel.bean.GroupPackageItemProp
import calsavel.bean.Item
import calsavel.bean.ItemProp
import calsavel.bean.SizePromotion

/**
 * Holds only companion helpers; the private constructor stops instances from being created outside
 * the class.
 */
class ItemPriceHelper private constructor() {

    companion object {
        /**
         * 计算关联金额
         */
        @JvmStatic
        fun calcItemRelevantAmount(item: Item,size:SizePromotion, backPrice: Double) {
            // Applies a size choice and sets the promotion deduction to size.price - backPrice, so
            // calcItemOriginalPrice ends up at backPrice (price 20, backPrice 15 gives a deduction
            // of 5 and a base of 15). Setting temp_price to -1.0 drops any manual price.
            item.sid = size.id
            item.type = size.type
            item.memberPrice = size.memberPrice
            item.temp_price = -1.0
            calcPropPrice3(item)
            item.itemPromotionPrice = DoubleUtil.sub(size.price, backPrice)
            item.originalPrice = size.price
            calcItemBuyPrice2(item)
            // The first calcPropPrice3 call is overwritten here; this second call clamps against
            // the updated originalPrice and buyPrice.
            calcPropPrice3(item)
        }

        @JvmStatic
        fun calcItemRelevantAmount2(item: Item) {
            // Rebuilds the discount from the item's properties, starting at 10.0. Zero-price and
            // refund props force 0. Each discount-solution prop multiplies the current value:
            // props 8 then 9 give 8, then 9 × 8/10 = 7.2. A 0 stays 0 under later multiplications.
            val list: List<ItemProp> = item.itemProps ?: ArrayList()   //属性切折扣属性
            var discount = 10.0
            for (prop in list) {
                if (prop.typeId == PropDiscountEnum.ZERO_PRICE.value.toLong()
                        || prop.typeId == PropDiscountEnum.REFUND_SOLUTION.value.toLong()) {
                    discount = 0.0
                } else if (prop.typeId == PropDiscountEnum.DISCOUNT_SOLUTION.value.toLong()) {
                    discount = DoubleUtil.mul(prop.value, discount / 10)
                }
            }
            // Clears the manual price, then takes buyPrice from PriceHelper and re-derives the
            // property amounts with the new discount.
            item.reason = ""
            item.temp_price = -1.0
            item.discount = discount
            item.buyPrice = PriceHelper.getBuyPrice(item)
            ItemPriceHelper.calcPropPrice2(item)
        }

        /**
         * 计算商品原价
         *
         * @param data item
         * @return 商品原价
         */
        @JvmStatic
        fun calcItemOriginalPrice(data: Item): Double {
            // A temp_price of 0 or more overrides original minus deduction; -1.0 marks it as
            // unset. For example, 30 - 5 gives 25, but a temp_price of 22 returns 22.
            val originalPrice = data.originalPrice
            val itemPromotionPrice = data.itemPromotionPrice
            var result = DoubleUtil.sub(originalPrice, itemPromotionPrice)
            if (data.temp_price >= 0) {
                result = data.temp_price
            }
            return result
        }

        /**
         * 计算单个商品价格
         *
         * @param data item
         * @return 商品单个价格
         */
        @JvmStatic
        fun calcSingleItemPrice(data: Item): Double {
            // Picks the manual price first (any value but -1.0). Next, when discount is not 10, it
            // scales originalPrice, not the promotion-adjusted price: 40 at discount 7.5 gives 30.
            // Otherwise it uses the stored buyPrice.
            var singleItemPrice = data.buyPrice
            if (data.temp_price != -1.0) {
                singleItemPrice = data.temp_price
            } else if (data.discount != 10.0) {
                singleItemPrice = DoubleUtil.mul(data.originalPrice, data.discount / 10) //没有设置quanti修改按照折扣算的
            }
            return DoubleUtil.maybe(singleItemPrice)
        }

        @JvmStatic
        fun calcSingleItemCountPrice(data: Item): Double {
            // Uses the same unit price choice as calcSingleItemPrice, then multiplies by buyConut:
            // a unit of 12 with a count of 3 gives 36.
            var singleItemPrice = data.buyPrice
            if (data.temp_price != -1.0) {
                singleItemPrice = data.temp_price
            } else if (data.discount != 10.0) {
                singleItemPrice = DoubleUtil.mul(data.originalPrice, data.discount / 10) //没有设置quanti修改按照折扣算的
            }
            return DoubleUtil.maybe(DoubleUtil.mul(singleItemPrice, data.buyConut))
        }

        /**
         * 计算商品总价(当前设置的数量)
         * 套凑需要特別计算价格
         *
         * @param data item
         * @return 商品总价
         */
        @JvmStatic
        fun calcItemPrice(data: Item): Double {
            var sum: Double
            // For a package, each detail adds plusPrice × its own count to the package unit
            // buyPrice before multiplying by the package count. For example, buyPrice 50 and
            // details 2×3 and 1×5 make 61; with a count of 2 the sum is 122.
            if (ItemHelper.isPackage(data)) {
                /*商品购买价+商品加价*/
                var countPrice = .0
                // Package items need non-null itemDetails, or !! throws a NullPointerException.
                for (itemDetail in data.itemDetails!!) {
                    countPrice += DoubleUtil.mul(itemDetail.plusPrice, itemDetail.buyConut)
                }
                sum = DoubleUtil.mul(DoubleUtil.add(data.buyPrice, countPrice), data.buyConut)
            } else {
                sum = DoubleUtil.mul(data.buyPrice, data.buyConut)
            }
            return DoubleUtil.maybe(sum)
        }

        /**
         * 计算商品实际售价.
         *
         * @param data item
         * @return 商品售价
         */
        @JvmStatic
        fun calcItemBuyPrice(data: Item): Double {
            // A weighed item with zero weight costs 0, and its props and cook price are skipped
            // too.
            if (data.isWeight == 1 && data.buyConut == 0.0) {
                return 0.0
            }
            val propPrice: Double
            if (ItemHelper.isPackage(data)) {
                // calcPackageItemPrice already multiplies by the package count, so propPrice is
                // added once as a total.
                propPrice = DoubleUtil.maybe(DoubleUtil.add(calcPackageItemPrice(data), data.propPrice))// 套凑
            } else {
                // For a non-package item, the sum is count × unit buyPrice plus the total
                // propPrice. The cook surcharge is added only when itemCook exists, and
                // calcItemCookPrice itself gives 0 when discount is 0 or less.
                propPrice = DoubleUtil.add(DoubleUtil.mul(data.buyConut, data.buyPrice), data.propPrice)
                if (data.itemCook != null) {
                    return DoubleUtil.maybe(DoubleUtil.add(propPrice, calcItemCookPrice(data)))// 加上加工价格
                }
            }
            return DoubleUtil.maybe(propPrice)
        }

        @JvmStatic
        fun calcItemBuyPrice2(data: Item) {
            // Writes buyPrice instead of returning it. A discount of 0 gives 0. With a member
            // account set and noMemberPrice equal to 1, the undiscounted member price is used.
            // Otherwise the result is calcItemOriginalPrice × discount/10, so 25 at discount 8
            // gives 20.
            val discount = data.discount
            if (discount == 0.0) { //折扣为0

                data.buyPrice = 0.0
                return
            }
            if (!TextUtils.isEmpty(BaseAppication.memberAccount) &&
                    data.noMemberPrice == 1) {
                //会员不参与打折直接取会员价
                data.buyPrice = data.memberPrice
                return
            }
            val result = DoubleUtil.mul(calcItemOriginalPrice(data), discount / 10)// 成交价 乘以数量就是里面的商品价
            data.buyPrice = DoubleUtil.maybe(result)
        }

        @JvmStatic
        fun calcItemBuyPrice3(data: Item): Double {
            if (data.isWeight == 1 && data.buyConut == 0.0) {
                return 0.0
            }
            // Like calcItemBuyPrice, but the cook price counts only when discount is above 0, and
            // propPrice goes into the same sum. For example, buyPrice 10, count 2, cook 3 and prop
            // 1 give 24.
            val propPrice = data.propPrice
            return DoubleUtil.maybe(if (ItemHelper.isPackage(data)) // 套凑
                DoubleUtil.add(calcPackageItemPrice(data), propPrice)
            else
                DoubleUtil.add(DoubleUtil.mul(data.buyPrice, data.buyConut),
                        if (data.discount > 0 && data.itemCook != null)
                            calcItemCookPrice(data)
                        else
                            .0,
                        propPrice))
        }

        /////////////////////////////////////////////////////////////////////////////
        //////////////                   属性              ////////////////////////////
        /////////////////////////////////////////////////////////////////////////////

        /**
         * 根据商品属性和商品计算一个属性的价格
         * @param item item
         * @param prop   商品属性
         * @return 调整价钱
         */
        @JvmStatic
        fun calcItemPropItemPrice(item: Item, prop: calsavel.bean.ItemProp): Double {
            // Returns the signed change that one property makes to the item total; a zero count
            // gives 0.
            if (item.buyConut == 0.0) {
                return 0.0
            }
            // The base is value × prop count. Non-weighed items also multiply by buyConut, because
            // a weighed item's count is a weight. For example, value 2, count 1 and buyConut 3
            // give 6 for ADD_PRICE and -6 for SUB_PRICE.
            var propCount = DoubleUtil.mul(prop.value, prop.count)
            if (item.isWeight == 0) {
                propCount = DoubleUtil.mul(propCount, item.buyConut)//非称重
            }
            return when {
                // Zero-price and refund props cancel the whole line: minus the calculation price ×
                // buyConut.
                prop.typeId == PropDiscountEnum.REFUND_SOLUTION.value.toLong()
                        || prop.typeId == PropDiscountEnum.ZERO_PRICE.value.toLong() ->
                    //无价格&&退菜   调整价钱是原价
                    ///                     0-(商品价格*数量)
                    DoubleUtil.sub(0.0, DoubleUtil.mul(PriceHelper.getItemCalculatePrice(item), item.buyConut))
                // Removes (10 - value)/10 of the line total: value 8 on a price of 50 × 2 gives
                // -20.
                prop.typeId == PropDiscountEnum.DISCOUNT_SOLUTION.value.toLong() ->
                    //0 - ((10-属性值)/10) *（商品价格*数量）
                    DoubleUtil.sub(0.0, DoubleUtil.mul(DoubleUtil.div(DoubleUtil.sub(10.0, prop.value), 10.0),
                            DoubleUtil.mul(PriceHelper.getItemCalculatePrice(item), item.buyConut)))
                prop.typeId == PropDiscountEnum.ADD_PRICE.value.toLong() -> propCount
                prop.typeId == PropDiscountEnum.SUB_PRICE.value.toLong() -> DoubleUtil.sub(0.0, propCount)
                // OTHER_TYPE and above, and any type not listed, change nothing.
                prop.typeId >= PropDiscountEnum.OTHER_TYPE.value.toLong() -> 0.0
                else -> 0.0
            }
        }

        /**
         * 计算商品属性总价
         * @param data item
         * @return 商品属性总价
         */
        @JvmStatic
        fun calcItemPropItemPrice2(data: Item): Double {
            var propTotalPrice = 0.0

            // With no props, a stored propPrice of 0 or more is used as it is, and a negative one
            // yields 0. With props, only add and subtract itemPrice values are summed;
            // calcPropPrice2 has already given them their sign.
            if (DataUtil.isEmpty(data.itemProps)) {
                if (data.propPrice >= 0) {
                    //有属性金额的直接取属性金额
                    propTotalPrice = data.propPrice
                }
            } else {
                for (prop in data.itemProps!!) {
                    if (prop.typeId.toInt() == PropDiscountEnum.ADD_PRICE.value
                            || prop.typeId.toInt() == PropDiscountEnum.SUB_PRICE.value) {
                        propTotalPrice = DoubleUtil.add(propTotalPrice, prop.itemPrice)
                    }
                }
            }
            return DoubleUtil.maybe(propTotalPrice)
        }

        /**
         * 商品买入价和属性的价格
         * @param data item
         * @return 买入价加属性价格, 不小于0
         */
        @JvmStatic
        fun calcItemPriceAndPropPrice(data: Item): Double {
            val propPrice: Double
            // Weighed items add the whole propPrice. Other items spread the undiscounted prop
            // total over buyConut (6 over 3 adds 2 to buyPrice). The result is floored at 0.
            if (data.isWeight == 1) {
                propPrice = data.propPrice
            } else {
                propPrice = DoubleUtil.div(data.originalPropPrice, data.buyConut)
            }
            val price = DoubleUtil.maybe(DoubleUtil.add(propPrice, data.buyPrice))
            return if (price < 0) 0.0 else price
        }

        @JvmStatic
        fun calcPropPrice(data: Item): Double {
            val price: Double
            // For a package, each detail's propTotalPrice × its count is summed, then multiplied
            // by the package count and added to the package's own propPrice.
            if (ItemHelper.isPackage(data)) {
                var countPrice = 0.0
                for (groupPackageItem in data.itemDetails!!) {
                    countPrice += DoubleUtil.mul(groupPackageItem.propTotalPrice, groupPackageItem.buyConut)
                }
                price = DoubleUtil.add(data.propPrice, DoubleUtil.mul(countPrice, data.buyConut))
            } else {
                price = data.propPrice
            }
            return DoubleUtil.maybe(price)
        }

        /**
         * 商品属性金额
         * @param data item
         */
        @JvmStatic
        fun calcPropPrice2(data: Item) {
            // With null itemProps this returns early, so calcPropPrice3 does not run and the
            // totals keep their old values.
            data.itemProps ?: return
            // This business setting decides whether property amounts also get the item discount.
            val memberDiscount = DBAppication.baseApp.getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_GOODS_PROP_DISCOUNT.value)
            val isDiscountWeigh = data.isWeight == 1
            // The item counts as a gift when propdesc contains the localized member-gift string.
            val isGift = if (!TextUtils.isEmpty(data.propdesc)) {
                data.propdesc.contains(StringXmlUtil.getInstance().getString(R.string.string_member_gift))
            } else {
                false
            }
            val discount = data.discount
            val isFree = data.discount == 0.0
            for (prop in data.itemProps!!) {
                // itemCount is the prop count × buyConut, or × 1 for weighed items.
                prop.itemCount = DoubleUtil.mul(prop.count, if (isDiscountWeigh) 1.0 else data.buyConut)
                if (prop.typeId.toInt() == PropDiscountEnum.ADD_PRICE.value || prop.typeId.toInt() == PropDiscountEnum.SUB_PRICE.value) {//新属性 计算加价
                    // itemPrice is signed: +value × itemCount for ADD_PRICE and -value × itemCount
                    // for SUB_PRICE.
                    prop.itemPrice = DoubleUtil.mul(DoubleUtil.mul(prop.value, if (prop.typeId.toInt() == PropDiscountEnum.ADD_PRICE.value) 1.0 else -1.0), prop.itemCount)
                    // Gift props keep their full itemPrice. When the setting is on or the item is
                    // free, propValue is scaled by discount/10: itemPrice 4 at discount 8 gives
                    // 3.2, and a free item gives 0. Props of other types are left unchanged.
                    if (isGift) {
                        prop.propValue = prop.itemPrice
                    } else if (memberDiscount || isFree) {
                        prop.propValue = DoubleUtil.mul(prop.itemPrice, discount!! / 10) //商品折扣
                    } else {
                        prop.propValue = prop.itemPrice
                    }
                }
            }
            //记录商品属性金额
            calcPropPrice3(data)
        }

        /**
         * 商品属性金额
         * @param data item
         */
        @JvmStatic
        fun calcPropPrice3(data: Item) {
            // Null or empty props set both totals to 0.
            if (DataUtil.isEmpty(data.itemProps)) {
                data.originalPropPrice = 0.0
                data.propPrice = 0.0
                return
            }
            var originalPropPrice = 0.0//原价属性总价
            var propPrice = 0.0//属性总价
            //属性总价,已经根据原价或者会员价或者原价-折扣
            if (data.itemProps!!.isNotEmpty()) {
                for (prop in data.itemProps!!) {
                    // propPrice sums the discounted propValue, and originalPropPrice sums the
                    // undiscounted itemPrice.
                    if (prop.typeId.toInt() == PropDiscountEnum.SUB_PRICE.value || prop.typeId.toInt() == PropDiscountEnum.ADD_PRICE.value) {//新属性 计算加价
                        propPrice = DoubleUtil.add(propPrice, prop.propValue)
                        originalPropPrice = DoubleUtil.add(originalPropPrice, prop.itemPrice)
                    }
                }
            } else if (!TextUtils.isEmpty(data.propdesc) && data.propPrice >= 0) {//原来的 属性金额

                propPrice = data.propPrice
                originalPropPrice = data.propPrice
            }

            //商品价格
            val originalPrice = DoubleUtil.mul(data.originalPrice, data.buyConut)

            val buyPrice = DoubleUtil.mul(data.buyPrice, data.buyConut)

            //财务调整商品的属性金额为0
            if (!ItemHelper.isFinanceAdjustmentItem(data)) {
                // Property reductions cannot take the line below zero. With originalPrice 5 × 2 =
                // 10, a total of -15 becomes -10; propPrice is clamped against buyPrice × count in
                // the same way.
                if (originalPropPrice < 0 - originalPrice) {//属性减价不超过商品价格
                    originalPropPrice = 0 - originalPrice
                }

                if (propPrice < 0 - buyPrice) {
                    propPrice = 0 - buyPrice
                }
            } else {
                // Finance-adjustment items always get zero property totals.
                originalPropPrice = 0.0
                propPrice = 0.0
            }

            // calcItemBuyPrice, calcItemPriceAndPropPrice and calcPropPrice read these fields
            // later.
            data.propPrice = propPrice
            data.originalPropPrice = originalPropPrice
        }

        ////////////////////商品加工
        /**
         * 获取商品加工价格
         * @param data item
         * @return 加工价格
         */
        @JvmStatic
        fun calcItemCookPrice(data: Item): Double {
            // No cook, or a discount of 0 or less, gives no surcharge.
            if (data.itemCook == null || data.discount <= 0) {
                return 0.0
            }
            var price = 0.0
            // PLUS_PRICE and WEIGH_UNIT_PLUS_PRICE charge cook_price once, whatever the count.
            // BUY_UNIT_PLUS_PRICE charges per unit, so 3 units at 2 give 6. Unknown types add 0.
            if (data.itemCook.cook_type == CookEnum.NO_PLUS_PRICE.value) {//不加价
                price = 0.0
            } else if (data.itemCook.cook_type == CookEnum.PLUS_PRICE.value || data.itemCook.cook_type == CookEnum.WEIGH_UNIT_PLUS_PRICE.value) { //固定价钱
                price = data.itemCook.cook_price
            } else if (data.itemCook.cook_type == CookEnum.BUY_UNIT_PLUS_PRICE.value) { //按数量附加价钱
                price = DoubleUtil.mul(data.buyConut, data.itemCook.cook_price)
            }
            return DoubleUtil.maybe(price)
        }

        /**
         * 计算套凑商品的价格
         * @param data item
         * @return 套凑商品总价
         */
        @JvmStatic
        fun calcPackageItemPrice(data: Item): Double {
            // Each detail adds (plusPrice + propTotalPrice) × its count to the package unit
            // buyPrice, and the total is multiplied by the package count. For example, buyPrice 40
            // and one detail (2 + 1) × 2 make 46; a count of 2 gives 92. itemDetails must be
            // non-null.
            var sum = 0.0
            for (itemDetail in data.itemDetails!!) {
                sum += DoubleUtil.mul(DoubleUtil.add(itemDetail.plusPrice, itemDetail.propTotalPrice), itemDetail.buyConut)
            }
            return DoubleUtil.maybe(DoubleUtil.mul(DoubleUtil.add(data.buyPrice, sum), data.buyConut))
        }

        /**
         * 计算套凑属性金额
         * @param dataList 套凑属性列表
         * @return 属性金额
         */
        @JvmStatic
        fun calcPackageItemPropPrice(dataList:List<GroupPackageItemProp>):Double{
            var sum = 0.0

            // Package props store propValue without a sign, so the sign comes from typeId and each
            // value is multiplied by its count. Other types are ignored.
            for (groupPackageItemProp in dataList) {
                if(groupPackageItemProp.typeId == PropDiscountEnum.ADD_PRICE.value.toLong()){
                    sum += DoubleUtil.mul(groupPackageItemProp.propValue, groupPackageItemProp.count)
                }else if(groupPackageItemProp.typeId == PropDiscountEnum.SUB_PRICE.value.toLong()){
                    sum += DoubleUtil.mul(-groupPackageItemProp.propValue, groupPackageItemProp.count)
                }
            }

            return  DoubleUtil.maybe(sum)
        }

        @JvmStatic
        fun calcItemSinglePropPrice(dataList:List<ItemProp>): Double {
            var sum = 0.0
            // Sums propValue as stored, with no count factor. For item props, calcPropPrice2 has
            // already made SUB_PRICE values negative, so no sign is flipped here.
            for (prop in dataList) {
                if (prop.typeId == PropDiscountEnum.ADD_PRICE.value.toLong() ||
                        prop.typeId == PropDiscountEnum.SUB_PRICE.value.toLong()) {
                    sum = DoubleUtil.add(sum,prop.propValue)
                }
            }
            return  DoubleUtil.maybe(sum)
        }

        @JvmStatic
        fun calcPackageItemSinglePropPrice(dataList:List<GroupPackageItemProp>): Double {
            var sum = 0.0
            // Works like calcPackageItemPropPrice, but without multiplying by count: the sign
            // comes from typeId, and each propValue is taken once.
            for (prop in dataList) {
                if (prop.typeId == PropDiscountEnum.ADD_PRICE.value.toLong() ||
                        prop.typeId == PropDiscountEnum.SUB_PRICE.value.toLong()) {
                    sum = DoubleUtil.add(sum, if (prop.typeId == PropDiscountEnum.SUB_PRICE.value.toLong()) -prop.propValue else prop.propValue)
                }
            }
            return  DoubleUtil.maybe(sum)
        }

    }
}
