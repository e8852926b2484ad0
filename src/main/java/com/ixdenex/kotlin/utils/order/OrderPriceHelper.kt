/*
 * Adds up item prices into order totals and works out promotion and tax amounts, using DoubleUtil
 * for all arithmetic. Each function is a stateless static function on the companion object, so
 * Java callers use it directly and no instance is ever created.
 */
package com.ixdenex.kotlin.utils.order

import com.ixdenex.base.common.utils.DoubleUtil

import calsavel.bean.Item
import calsavel.bean.Order

class OrderPriceHelper private constructor() {
    companion object {

        @JvmStatic
        fun calcOrderTotalFee(itemList: List<Item>, otherPrice: Double): Double {
            var totalFee = 0.0
            itemList.forEach {
                // Items with isBack equal to 1 and items that ItemHelper.isTableWare accepts add
                // nothing; every other item adds its calcItemBuyPrice.
                if (it.isBack != 1 && !ItemHelper.isTableWare(it)) {
                    totalFee = DoubleUtil.add(totalFee, ItemPriceHelper.calcItemBuyPrice(it))
                }
            }
            // otherPrice is added once, after the loop, so it counts even when the list is empty.
            totalFee = DoubleUtil.add(totalFee, otherPrice)

            return DoubleUtil.maybe(totalFee)
        }

        @JvmStatic
        fun calcOrderTotalFee2(itemList: List<Item>): Double {
            var totalFee = 0.0
            itemList.forEach {
                if (it.isBack != 1) {
                    var packagePlusAndUpPrice = 0.0  // 单个套餐的所有明细的加价和升价的总和
                    if (ItemHelper.isPackage(it)) {
                        it.itemDetails.forEach { detail ->
                            packagePlusAndUpPrice += DoubleUtil.mul(DoubleUtil.add(detail.plusPrice, detail.propTotalPrice), detail.buyConut)
                        }
                    }
                    // A temp_price of -1.0 falls back to buyPrice, and package detail surcharges
                    // are added to either one. Example: buyPrice 10 and one detail with plusPrice
                    // 2, propTotalPrice 1 and buyConut 2 give 16 per unit; with buyConut 3 and
                    // propPrice 1 the item adds 49.
                    val itemBuyPrice: Double = if (it.temp_price != -1.0) {
                        DoubleUtil.add(it.temp_price, packagePlusAndUpPrice)
                    } else {
                        DoubleUtil.add(it.buyPrice, packagePlusAndUpPrice)
                    }
                    totalFee = DoubleUtil.add(
                            totalFee,
                            // 商品总的购买价格 = (商品单价 * 数量) + 属性
                            DoubleUtil.add(DoubleUtil.mul(itemBuyPrice, it.buyConut.toDouble()), it.propPrice)
                    )
                }
            }

            // 总价为负数时按0处理
            if (totalFee < 0) {
                totalFee = 0.0
            }
            return DoubleUtil.maybe(totalFee)
        }


        // 平台促销金额
        @JvmStatic
        fun calcPlatformPromotionPrice(order: Order): Double {
            // This is totalPrices minus (totalPay minus backPay). For example, totalPrices 100,
            // totalPay 90 and backPay 5 give 15.
            val difPrice = DoubleUtil.subExtend(order.totalPay, order.backPay)
            return DoubleUtil.subExtend(order.totalPrices, difPrice)
        }

        @JvmStatic
        fun calcStorePromotionPrice(order: Order): Double {
            return DoubleUtil.subExtend(*doubleArrayOf(order.originalPrice, order.totalPrices))
        }

        /**
         * 计算税额
         *
         * 计算公式: 不含增值税销售额 = 含增值税销售额÷(1+增值税税率)
         *          增值税额 = 销售额×增值税税率
         *                  = 含增值税销售额÷(1+增值税税率)×增值税税率
         *
         * @param price 价格
         * @param taxRate 税率
         */
        @JvmStatic
        fun calcTaxAmountPrice(price: Double, taxRate: Double): Double {
            // Takes the tax out of a tax-inclusive price as price*rate/(1+rate). For example, 113
            // at a rate of 0.13 gives 13.
            return DoubleUtil.maybe(DoubleUtil.div(DoubleUtil.mul(price, taxRate), DoubleUtil.add(1.0, taxRate)))
        }


    }
}
