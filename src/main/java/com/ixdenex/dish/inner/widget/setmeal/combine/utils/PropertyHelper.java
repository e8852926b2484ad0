/*
 * Derives two values from a goods' property list: a display text that joins the property names,
 * and the net price change the properties add.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.utils;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;

import calsavel.bean.GroupPackageItemProp;

import java.util.List;

public class PropertyHelper {

    /**
     * Joins property names with split and adds "+count" when count is above 1. For example, Ice
     * with count 1 and Sugar with count 2, joined by ",", give "Ice,Sugar+2". A null or empty list
     * gives "".
     */
    public static String getItemPropDecs(List<GroupPackageItemProp> list, String split) {
        StringBuffer stringBuffer = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GroupPackageItemProp item = list.get(i);
                // Only the first entry is written without a separator in front of it.
                if (i == 0) {
                    if (item.getCount() > 1) {
                        stringBuffer.append(item.getPropName() + "+" + item.getCount());
                    } else {
                        stringBuffer.append(item.getPropName());
                    }
                } else {
                    stringBuffer.append(split);
                    if (item.getCount() > 1) {
                        stringBuffer.append(item.getPropName() + "+" + item.getCount());
                    } else {
                        stringBuffer.append(item.getPropName());
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Adds propValue × count for ADD_PRICE properties and subtracts it for SUB_PRICE ones; other
     * types are ignored. Example: an add-price of 2 with count 3 and a sub-price of 1 with count 1
     * give 5. A null or empty list gives 0.
     */
    public static double getItemPropPrice(List<GroupPackageItemProp> list) {
        double itemPrice = 0.0d;
        if (list != null && list.size() > 0) {
            for (GroupPackageItemProp item : list) {
                if (item.getTypeId() == PropDiscountEnum.ADD_PRICE.getValue()) {
                    itemPrice = DoubleUtil.add(itemPrice,DoubleUtil.mul(item.getPropValue(), item.getCount()));
                } else if (item.getTypeId() == PropDiscountEnum.SUB_PRICE.getValue()) {
                    // The value is negated after a round trip through its string form, and the
                    // product is then added to the running total.
                    itemPrice = DoubleUtil.add(itemPrice,DoubleUtil.mul(-NumberUtil.parseDouble(String.valueOf(item.getPropValue())), item.getCount()));
                }
            }
        }
        return itemPrice;
    }

}
