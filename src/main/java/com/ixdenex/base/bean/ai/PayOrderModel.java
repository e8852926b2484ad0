/*
 * Payment request that wraps a full order under jsonOrder, alongside the machine, source, shop and
 * store that submit it.
 */
package com.ixdenex.base.bean.ai;

public class PayOrderModel {

    /**
     * jsonOrder : {"orderNum":"s0000002","orderDesc":"订单描述","orderStatus":0,"totalPrice":98,"originalPrice":2,"orderTime":1547270788000,"payTime":1547270788000,"payModel":10,"tradeNum":"s0001234","source":"MM","shopId":100000,"machineId":10000,"shopCode":10000,"storeId":1,"orderItems":[{"orderNum":"s0000002","goodsId":"s0000001","goodsName":"苹果","buyPrice":10,"originalPrice":10,"imageCount":10,"shopCode":"000000","shopId":1200,"storeId":1,"itemDesc":"订单流水操作"}]}
     * machineId : a0000002
     * source : MM
     * shopId : a0000003
     * storeId : s0000005
     */

    public PayOrderGoodItemListModel jsonOrder;
    /**
     * These fields sit beside jsonOrder, which has its own machineId, source, shopId and storeId,
     * and the sample gives the two sets different values.
     */
    public String machineId;
    public String source;
    public String shopId;
    public String storeId;
}
