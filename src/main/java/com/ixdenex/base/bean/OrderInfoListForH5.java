/*
 * Shapes order data as public fields: a list of orders, each with its order number and a list of
 * item records. There are no accessors, so callers read and write the fields directly, and the
 * lists stay null until assigned.
 */
package com.ixdenex.base.bean;

import java.util.List;

public class OrderInfoListForH5{
    public List<OrderInfoForH5> orderList;

    public static class ItemInfoForH5{
        /**
         * Declaring this constructor removes the implicit no-argument one, so every item must be
         * built with all nine values at once.
         */
        public ItemInfoForH5(String itemId, String servingCount, int status, String orderNum, int isPackage, int isDine, String shopId, int refoundStatus, String cupboardNum) {
            this.itemId = itemId;
            this.servingCount = servingCount;
            this.status = status;
            this.orderNum = orderNum;
            this.isPackage = isPackage;
            this.isDine = isDine;
            this.shopId = shopId;
            this.refoundStatus = refoundStatus;
            this.cupboardNum = cupboardNum;
        }

        public String itemId;
        public String servingCount;
        public int status;
        public String orderNum;
        public int isPackage;
        public int isDine;
        public String shopId ;
        /**
         * 1表示成功退单，0表示退单失败
         */
        public int refoundStatus;
        /**
         * 柜门货道
         */
        public String cupboardNum;
    }
    public static class OrderInfoForH5 {
        public String orderNum;
        public List<ItemInfoForH5> items;
    }
}
