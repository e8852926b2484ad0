/*
 * Serializable record of a past order, with its prices and times kept as strings and a nested list
 * of purchased items.
 */
package com.ixdenex.base.bean.ai;

import java.io.Serializable;
import java.util.List;

public class AiHistoryOrder implements Serializable {

    private static final long serialVersionUID = -6168143953871251616L;

    public String orderNum;
    public String originalPrice;
    public String totalPrice;
    public String totalPay;
    public String orderTime;
    public String payTime;
    public int payStatus;
    public String payUrl;
    public List<ItemsBean> items;

    /**
     * This class must be Serializable too, because serializing an order also serializes each item
     * in its items list.
     */
    public static class ItemsBean implements Serializable {

        private static final long serialVersionUID = 1577206674817767999L;

        public String goodsId;
        public String goodsName;
        public String buyPrice;
        public String originalPrice;
    }
}
