/*
 * Holds one SQL text that totals paid order items per goods id and joins in item-property totals
 * from a subquery over the same orders. It takes four ? parameters in this order: start and end
 * date for the subquery, then the same two for the outer query. Each range includes its start and
 * excludes its end.
 */
package com.ixdenex.base.common.constant;

/**
 * 按商品汇总已支付订单的统计查询
 */
public class DbSql {

    /**
     * The columns come back as name, type, quantity, revenue, totleProp, the sum of (effective
     * price − buyPrice) × buyConut, the property price, and a row count. A temp_price of -1 falls
     * back to originalPrice. For example, temp_price -1, originalPrice 10, buyPrice 8 and buyConut
     * 3 give a revenue of 30 and a difference of 6, and the row counts as 1 because 10 − 8 > 0.
     */
    public static String sql="select mTempItem.goodsName,mTempItem.type,sum(mTempItem.buyConut),\n" +

            "sum((\n" +
            "\tcase when mTempItem.temp_price = -1 \n" +
            "\t\tthen mTempItem.originalPrice \n" +
            "\telse  mTempItem.temp_price \n" +
            "end )*mTempItem.buyConut) ,totleProp,\n" +
            "sum(((\n" +
            "\tcase when mTempItem.temp_price = -1 \n" +
            "\t\tthen mTempItem.originalPrice \n" +
            "\telse  mTempItem.temp_price \n" +
            "end )-mTempItem.buyPrice)*mTempItem.buyConut),sum(mTempItem.propprice),sum(case when mTempItem.propprice > 0 then 1 else case when (( case when mTempItem.temp_price = -1 then mTempItem.originalPrice else  mTempItem.temp_price end )-mTempItem.buyPrice) > 0 then 1 else 0 end end) from com_ixdenex_tablet_bean_item mTempItem\n" +
            "join com_ixdenex_tablet_bean_Order mOrder  on mTempItem.oid = mOrder.id \n" +
            "left join \n" +
            "(\n" +
            "     select mItemProp.goodsId tempId,mItemProp.propvalue tempValue,sum(mItemProp.itemPrice)  totleProp\n" +
            "     from com_ixdenex_tablet_bean_ItemProp mItemProp \n" +
            "     join com_ixdenex_tablet_bean_Order mOrder on mOrder.id=mItemProp.orderid \n" +
            "              where  mOrder.outerSupportId Not In(21,31) And mOrder.payStatus=1 \n" +
            "              And  mOrder.orderDate>=? and  mOrder.orderDate<?  And mItemProp.typeId In(1,2)  GROUP BY mItemProp.goodsId \n" +
            "     ) mItemProps \n" +
            "on mTempItem.goodsId=mItemProps.tempId where mOrder.outerSupportId Not In(21,31) And mOrder.payStatus=1 \n" +
            "              And  mOrder.orderDate>=? and  mOrder.orderDate<?  group by mTempItem.goodsId";

}
