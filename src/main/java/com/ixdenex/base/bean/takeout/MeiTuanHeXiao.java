/*
 * Bundles an order number, a list of coupon entries and a list of matched-goods entries, whose
 * type is nested in the group bean, into one object with plain getters and setters. Nothing is
 * validated, so any field may be null until set.
 */
package com.ixdenex.base.bean.takeout;

import java.util.List;

/**
 * TODO:团购券核销请求
 */
public class MeiTuanHeXiao {
    private List<MeiTuanGroup.MTTGMatchGoods> MTTGMatchGoods;
    private List<MeiTuanHeXiaoCoupon> coupons;
    private String orderNum;

    public List<MeiTuanGroup.MTTGMatchGoods> getMTTGMatchGoods() {
        return MTTGMatchGoods;
    }

    public void setMTTGMatchGoods(List<MeiTuanGroup.MTTGMatchGoods> MTTGMatchGoods) {
        this.MTTGMatchGoods = MTTGMatchGoods;
    }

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
