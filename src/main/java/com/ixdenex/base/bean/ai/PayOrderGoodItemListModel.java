/*
 * Order body holding totals, times, source and shop identifiers, plus a list of line items. The
 * field names match the keys in the sample below.
 */
package com.ixdenex.base.bean.ai;

import java.util.List;

public class PayOrderGoodItemListModel {

    /**
     * orderItems : [{"orderNum":"s0000002","goodsId":"s0000001","goodsName":"苹果","buyPrice":10,"originalPrice":10,"imageCount":10,"shopCode":"000000","shopId":1200,"storeId":1,"itemDesc":"订单流水操作"}]
     * orderNum : s0000002
     * orderStatus : 0
     * totalPrice : 98
     * originalPrice : 2
     * orderTime : 1547270788000
     * payTime : 1547270788000
     * payModel : 10
     * tradeNum : s0001234
     * source : MM
     * shopId : 100000
     * machineId : 10000
     * shopCode : 10000
     * storeId : 1
     */

    public String orderNum;
    /**
     * The sample gives numbers for status, prices and times, but these fields hold them as
     * strings, so callers must parse them before doing arithmetic.
     */
    public String orderStatus;
    public String totalPrice;
    public String originalPrice;
    public String orderTime;
    public String payTime;
    public String payModel;
    public String tradeNum;
    public String source;
    public String shopId;
    public String machineId;
    public String shopCode;
    public String storeId;
    /**
     * orderDesc, imageCount and goodsCount are not in the sample. The two counts are ints and stay
     * 0 when never set.
     */
    public String orderDesc;
    public int imageCount;
    public int goodsCount;


    public List<OrderItemsBean> orderItems;


    /**
     * One line of an order. In the sample its orderNum repeats the parent's, and only imageCount
     * is numeric.
     */
    public static class OrderItemsBean {
        /**
         * orderNum : s0000002
         * goodsId : s0000001
         * goodsName : 苹果
         * buyPrice : 10
         * originalPrice : 10
         * imageCount : 10
         * shopCode : 000000
         * shopId : 1200
         * storeId : 1
         * itemDesc : 订单流水操作
         */

        public String orderNum;
        public String goodsId;
        public String goodsName;
        public String buyPrice;
        public String originalPrice;
        public int imageCount;
        public String shopCode;
        public String shopId;
        public String storeId;
        public String itemDesc;
    }
}
