/*
 * Classifies order items by their type code, package flag, saved id and return flag, finds
 * pack-box entries in item lists, and builds the discount and property description strings for
 * display and printing. isDiscountProp decides which item props count as price changes, and
 * isContainDiscountProp, getItemPricePropDesc, getItemPricePropDesc2 and removeItemDiscount all
 * rely on it. Some checks read shop and machine settings from DBAppication.baseApp, so those
 * settings must be loaded before these methods are called. removeItemDiscount and getStrPropDesc
 * write into the Item they are given, while the other methods only read their arguments.
 */
package com.ixdenex.kotlin.utils.order

import android.text.TextUtils

import com.ixdenex.base.R
import com.ixdenex.base.common.utils.DoubleUtil
import com.ixdenex.base.common.utils.StringXmlUtil
import com.ixdenex.base.storage.bizdao.impl.DBAppication
import com.ixdenex.kotlin.constant.enumer.PackageEnum
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum
import com.ixdenex.kotlin.utils.DataUtil

import calsavel.bean.GroupPackageItemProp
import calsavel.bean.Item
import calsavel.bean.ItemProp
import calsavel.bean.SizePromotion

import kotlin.jvm.JvmStatic

/**
 * 菜品相关帮助类
 *
 */
object ItemHelper {
    /**
     * 是否为套餐
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isPackage(data: Item): Boolean {
        // A flag equal to any of the three PackageEnum values counts as a package, and any other
        // value gives false.
        return if (PackageEnum.ORDINARY.value == data.isPackageGoods || PackageEnum.COMBINATION.value == data.isPackageGoods || PackageEnum.TEMPORARY.value == data.isPackageGoods) {
            true
        } else false
    }

    /**
     * Runs the same three-value test as the Item overload, for callers that hold only the raw
     * isPackageGoods value.
     */
    @JvmStatic
    fun isPackage(value : Int) : Boolean {
        return if (PackageEnum.ORDINARY.value == value || PackageEnum.COMBINATION.value == value || PackageEnum.TEMPORARY.value == value) {
            true
        } else false
    }



    /**
     * 是否为已退菜品
     */
    @JvmStatic
    fun isItemBack(data: Item): Boolean {
        // An item counts as returned only when it has a saved, non-zero _id, so a returned item
        // that was never saved gives false here.
        return if (data._id != null && data._id != 0L && data.isBack == 1)
            return true
        else false
    }

    /**
     * 是否为未保存且未退的新菜品
     */
    @JvmStatic
    fun isItemNew(data: Item): Boolean {
        // A null _id and an _id of 0 both mean "not saved", and an isBack of 1 excludes the item
        // even when it is unsaved.
        return if ((data._id == null || data._id == 0L) && data.isBack != 1)
            return true
        else false
    }

    /**
     * 判断是否为特殊菜品
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isSystemGoods(data: Item): Boolean {
        // The service charge is included here, but isPackBoxOrTableWare leaves it out.
        return isPackBox(data) || isTableWare(data) || isServiceCharge(data)
    }

    /**
     * 判断是否为打包盒和餐具费用
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isPackBoxOrTableWare(data: Item): Boolean {
        return isPackBox(data) || isTableWare(data)
    }

    /**
     * 判断是否为打包盒
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isPackBox(data: Item): Boolean {
        // TextUtils.equals accepts null, so an item whose type is null gives false rather than
        // throwing.
        return TextUtils.equals("dbh", data.type)
    }

    /**
     * 商品描述中是否包含打包字样
     */
    @JvmStatic
    fun isPackItem(data: Item): Boolean {

        // The item matches if goodsDesc contains either of two localized resource strings anywhere
        // in it, so a longer description that includes the word also matches.
        return data.goodsDesc.contains(
                StringXmlUtil.getInstance().getString(R.string.text_package))
                || data.goodsDesc.contains(
                        StringXmlUtil.getInstance()
                                .getString(R.string.string_space_package))
    }

    /**
     * 判断是否为餐具费
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isTableWare(data: Item): Boolean {
        return TextUtils.equals("cjf", data.type)
    }

    /**
     * 判断是否为服务费
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isServiceCharge(data: Item): Boolean {
        // An item matches if it has the type code or if it has this one fixed goodsId, so an item
        // with another type but this id still counts as a service charge.
        return TextUtils.equals("fwf", data.type) || (75499541).toLong() == data.goodsId
    }

    /**
     * 判断是否为临时
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isTemporaryItem(data: Item): Boolean {
        return TextUtils.equals("tmpgoods", data.type)
    }

    /**
     * 判断是否为财务调整
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isFinanceAdjustmentItem(data: Item): Boolean {
        return TextUtils.equals("cwtz", data.type)
    }

    /**
     * 判断是否改价
     *
     * @param data 菜品
     */
    @JvmStatic
    fun isTempChangePrice(data: Item): Boolean {
        // A temp_price of -1.0 is the "no change" marker that removeItemDiscount sets, and any
        // larger value, including 0.0, counts as a changed price.
        return java.lang.Double.compare(data.temp_price, -1.0) > 0
    }

    /**
     * 集合中是否包含位置
     *
     * @param dataList
     */
    @JvmStatic
    fun isContainLocationItem(dataList: List<Item>): Boolean {
        // CTR_DINNER_GUI 为 1 时不显示位置
        val sharedPreferences =  DBAppication.baseApp.machineDetail
        val machineDetail = sharedPreferences
        // The machine setting comes first: when CTR_DINNER_GUI is 1 the result is false, even if
        // some items have is_location set to 1.
        if (machineDetail.CTR_DINNER_GUI == 1) {
            return false
        }
        if (DataUtil.isEmpty(dataList)) {
            return false
        }
        for (data in dataList) {
            // A null is_location is treated the same as any value other than 1.
            if (data.is_location != null && data.is_location == 1) {
                return true
            }
        }
        return false
    }

    /**
     * 此菜品改价时是否允许打折
     */
    @JvmStatic
    fun isDiscountItem(data: Item): Boolean {
        // Each special item kind has its own shop flag, tested in this order, and a flag value of
        // 1 allows a discount.
        if (isTableWare(data)) {
            return DBAppication.baseApp.shopperDetail.IS_DINNER_FEE_DISCOUNT == 1
        }
        else if (isPackBox(data)) {
            return DBAppication.baseApp.shopperDetail.IS_PACK_FEE_DISCOUNT == 1
        }
        else if (isTemporaryItem(data)) {
            return DBAppication.baseApp.shopperDetail.IS_TEMPORARY_DISCOUNT == 1
        } else if (isServiceCharge(data)) {
            return DBAppication.baseApp.shopperDetail.IS_SERVICE_FEE_DISCOUNT == 1
        }
        // Items that match none of the special kinds, including packages, always allow a discount.
        return true
    }

    /**
     * 多个分类
     * @param dataList
     */
    @JvmStatic
    fun isGroupMultiple(dataList: List<Item>): Boolean {
        // Items with a null or empty groupName are skipped, so they can never make the result
        // true.
        val lstGroup = java.util.ArrayList<String>()
        for (item in dataList) {
            if (!TextUtils.isEmpty(item.groupName)) {
                lstGroup.add(item.groupName)
            }
        }
        // Duplicate names are counted once, so items from a single non-empty group give false.
        return lstGroup.distinct().size > 1
    }

    /**
     * 获取打包盒项
     *
     * @param dataList 菜品列表
     */
    @JvmStatic
    fun getPackBox(dataList: List<Item>): Item? {
        for (data in dataList) {
            // Only the first match is returned, and it must be an unsaved pack box that has not
            // been returned.
            if (isPackBox(data) && data.isBack == 0 && isItemNew(data)) {
                return data
            }
        }
        return null
    }

    /**
     * 获取打包盒项
     *
     * @param dataList 菜品列表
     */
    @JvmStatic
    fun getPackBox2(dataList: List<Item>): Item? {
        for (data in dataList) {
            // Unlike getPackBox, this also returns a pack box that is already saved, as long as
            // its isBack is 0.
            if (isPackBox(data) && data.isBack == 0) {
                return data
            }
        }
        return null
    }

    /**
     * Applies the same three conditions as getPackBox but returns the position, or -1 when no new
     * pack box exists.
     */
    @JvmStatic
    fun getPackBoxIndex(dataList: List<Item>): Int {
        for (i in dataList.indices) {
            val data: Item = dataList[i]
            if (isPackBox(data) && data.isBack == 0 && isItemNew(data)) {
                return i
            }
        }
        return -1
    }

    /**
     * 此菜品是否包含改价
     */
    @JvmStatic
    fun isContainDiscountProp(data: Item): Boolean {
        val propList = data.itemProps
        if (DataUtil.isEmpty(propList)) {
            return false
        }
        for (prop in propList) {
            // typeId is converted with toInt() before it is compared with the PropDiscountEnum
            // values.
            if (isDiscountProp(prop.typeId.toInt())) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isDiscountProp(typeId: Int): Boolean {
        // Only these three PropDiscountEnum values count as price-changing props, and every other
        // type id is an ordinary property.
        if (typeId == PropDiscountEnum.DISCOUNT_SOLUTION.value ||  //折扣方案
                typeId == PropDiscountEnum.ZERO_PRICE.value ||  //赠送方案
                typeId == PropDiscountEnum.REFUND_SOLUTION.value) { //退菜方案
            return true
        }
        return false
    }

    /**
     * 拼接
     *
     * @param dataList
     * @param split
     */
    @JvmStatic
    fun splicePackageItemPropDesc(dataList: List<GroupPackageItemProp>, split: String): String {
        val sbBuffer = StringBuffer()
        if (DataUtil.isEmpty(dataList)) {
            return sbBuffer.toString()
        }
        for (i in dataList.indices) {
            val data = dataList[i]
            if (i == 0) {
                // A count above 1 adds "x" and the raw double, so name "Egg" with count 2.0 gives
                // "Eggx2.0", while a count of 1 or less shows the name alone.
                if (java.lang.Double.compare(data.count, 1.0) > 0) {
                    sbBuffer.append(data.propName + "x" + data.count)
                } else {
                    sbBuffer.append(data.propName)
                }
            } else {
                // The separator goes before every entry after the first, so entries A, B and C
                // with split "/" give "A/B/C" with no trailing separator.
                sbBuffer.append(split)
                if (java.lang.Double.compare(data.count, 1.0) > 0) {
                    sbBuffer.append(data.propName + "x" + data.count)
                } else {
                    sbBuffer.append(data.propName)
                }
            }
        }
        return sbBuffer.toString()
    }

    @JvmStatic
    fun spliceItemPricePropDesc4Print(data: Item): String {
        val propDesc = getItemPricePropDesc(data)
        // The text is wrapped in full-width brackets only when it is non-empty, so an item with no
        // price change prints nothing.
        return if (!TextUtils.isEmpty(propDesc)) "\u3010" + propDesc + "\u3011" else propDesc
    }

    /**
     * "[做法：多加醋]"
     *
     * @param data 菜品
     */
    @JvmStatic
    fun spliceItemCook(data: Item): String {
        val cook = data.itemCook
        if (cook != null) {
            val sb = StringBuffer()
            // Only cook_name is used, placed after the text_cooking resource label.
            sb.append("[" + StringXmlUtil.getInstance().getString(R.string.text_cooking) + cook.cook_name + "]")
            return sb.toString()
        }
        return ""
    }

    /**
     * 获取改价属性
     * 份为：【半份，一份】
     * 菜品名字：4.8折
     * @param data   菜品
     */
    @JvmStatic
    fun getItemPricePropDesc(data: Item): String {
        var strDesc = ""
        val propList = data.itemProps
        val lstPropName: MutableList<String> = ArrayList()
        if (!DataUtil.isEmpty(propList)) {
            run {
                for (prop in propList) {
                    if (isDiscountProp(prop.typeId.toInt())) {
                        lstPropName.add(prop.propName)
                    }
                }
            }
        }
        if (!DataUtil.isEmpty(lstPropName)) {
            // When there are several discount props, only the last one's name is shown. If there
            // are none, a discount of 0.0 shows the donate text, and 10.0 gives "". Any other
            // discount value, such as 4.8, shows "4.8" followed by the text_zhe string.
            strDesc = lstPropName[lstPropName.size - 1]
        } else if (DoubleUtil.equals(data.discount, 0.0)) {
            strDesc = StringXmlUtil.getInstance().getString(R.string.string_donate) //赠送
        } else if (!DoubleUtil.equals(data.discount, 10.0)) {
            strDesc = data.discount.toString() + StringXmlUtil.getInstance().getString(R.string.text_zhe)
        }
        return strDesc
    }

    /**
     * Builds the same text as getItemPricePropDesc and adds the same 【】 wrapping that
     * spliceItemPricePropDesc4Print applies.
     */
    @JvmStatic
    fun getItemPricePropDesc2(data: Item): String {
        var strDesc = ""
        val propList = data.itemProps
        val lstPropName: MutableList<String> = ArrayList()
        if (!DataUtil.isEmpty(propList)) {
            run {
                for (prop in propList) {
                    if (isDiscountProp(prop.typeId.toInt())) {
                        lstPropName.add(prop.propName)
                    }
                }
            }
        }
        if (!DataUtil.isEmpty(lstPropName)) {
            strDesc = lstPropName[lstPropName.size - 1]
        } else if (DoubleUtil.equals(data.discount, 0.0)) {
            strDesc = StringXmlUtil.getInstance().getString(R.string.string_donate) //赠送
        } else if (!DoubleUtil.equals(data.discount, 10.0)) {
            strDesc = data.discount.toString() + StringXmlUtil.getInstance().getString(R.string.text_zhe)
        }
        if (!TextUtils.isEmpty(strDesc)) {
            strDesc = "【$strDesc】"
        }
        return strDesc
    }

    /**
     * 改规格
     * @param item  订单菜品
     * @param size  匹配的特价菜
     */
    @JvmStatic
    fun getNameStringWhitSize(item: Item, size: SizePromotion): String {
        var nameString = item.goodsNameAndSpec

        // 把 (原规格字段) 替换成 (特价规格字段)
        val str1 = "(" + item.type + ")"
        val str2 = "(" + size.type + ")"
        // Every occurrence of "(item.type)" is replaced by "(size.type)", so "Noodles(Large)" with
        // types "Large" and "Small" becomes "Noodles(Small)". A name without the bracketed
        // original spec comes back unchanged.
        nameString = nameString.replace(str1, str2)

        return nameString
    }

    /**
     * 强制去除附加的所有改价属性
     *
     * @param item  菜品
     */
    @JvmStatic
    fun removeItemDiscount(item: Item) {
        // 先去除附加的改价属性
        val propList = item.itemProps?.let { it as? java.util.ArrayList<ItemProp> ?: java.util.ArrayList(it) }
        // If itemProps is an ArrayList, it is edited in place. Otherwise it is copied into a new
        // ArrayList so that removeAll works, and that copy is stored back into the item at the
        // end.
        propList?.run {
            propList.removeAll { prop -> ItemHelper.isDiscountProp(prop.typeId.toInt()) }
        }
        // 改价菜品
        item.reason = ""
        // Setting discount to 10.0 and temp_price to -1.0 returns the item to the no-discount
        // values that isTempChangePrice and getItemPricePropDesc test for.
        item.discount = 10.0
        item.temp_price = -1.0
        item.itemProps = propList
    }

    /**
     * 拼接菜品属性描述，以 "+" 连接后写入 propdesc
     *
     * @param item  菜品
     */
    @JvmStatic
    fun getStrPropDesc(item: Item) {
        // A null itemProps is treated as an empty list.
        val propList = item.itemProps ?: ArrayList()
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(item.reason)) {
            sb.append(item.reason)
            sb.append("+")
        }
        // A temp_price of 0 or more means the price was changed, the same rule isTempChangePrice
        // applies.
        if (java.lang.Double.compare(item.temp_price, 0.0) >= 0) {
            sb.append(StringXmlUtil.getInstance().getString(R.string.text_single_discount))
            sb.append("+")
        }
        for (prop in propList) {
            // A prop with count 1.0 shows its name only, and other counts are cut down to an Int,
            // so 2.5 shows as "x2".
            if (prop.count == 1.0) {
                sb.append(prop.propName)
            } else {
                sb.append(prop.propName)
                sb.append("x")
                sb.append(prop.count.toInt())
            }
            sb.append("+")
        }
        val strDesc = sb.toString()
        // Each part ends with "+", so the last character is dropped. Reason "Rush" plus one prop
        // "Spicy" gives "Rush+Spicy", and an item with nothing to add gets "".
        item.propdesc = if (TextUtils.isEmpty(strDesc)) "" else strDesc.substring(0, strDesc.length - 1)
    }

}
