/*
 * Formats money amounts for display, using 万 for large values, and tells whether an outer platform
 * id is one of the takeaway platforms.
 */
package com.ixdenex.kotlin.utils.order

import com.ixdenex.base.common.utils.DoubleUtil
import com.ixdenex.base.common.utils.StringUtils

import kotlin.jvm.JvmStatic

/**
 * 订单相关帮助类
 *
 */
object OrderHelper {

    /**
     * 金钱以 "1.2万" 方式展示
     *
     * @param price
     */
    @JvmStatic
    fun getPriceWithWan(price: Double): String {
        var strPrice = ""
        // Only values strictly above 10000 are divided, so 10000 stays "10000", while 12345
        // becomes 1.2345 before it is formatted with the "#.##万" pattern.
        if (10000 < price) {
            strPrice = StringUtils.doubleToString(DoubleUtil.div(price, 10000.0), "#.##万")
        } else {
            strPrice = StringUtils.doubleToString(price, "#.##")
        }
        return strPrice
    }

    /**
     * 判断是否为外卖平台
     */
    @JvmStatic
    fun isTakeaway(outerSupportId: Long): Boolean {
        // Only these three ids return true, and any other id, including 0, returns false.
        if (outerSupportId == 21L || outerSupportId == 31L || outerSupportId == 81L) {
            return true
        }
        return false
    }
}
