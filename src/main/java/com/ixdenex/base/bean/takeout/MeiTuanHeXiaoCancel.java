/*
 * Pairs an order number with a list of coupon entries. These are the same two fields the request
 * class beside it carries, without the matched goods, and it has plain accessors and no checks.
 */
package com.ixdenex.base.bean.takeout;

import java.util.List;

/**
 * TODO:取消核销
 */
public class MeiTuanHeXiaoCancel {
    private List<MeiTuanHeXiaoCoupon> coupons;
    private String orderNum;

    public List<MeiTuanHeXiaoCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<MeiTuanHeXiaoCoupon> coupons) {
        this.coupons = coupons;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
