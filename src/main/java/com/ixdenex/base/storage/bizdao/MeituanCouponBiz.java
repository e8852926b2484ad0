package com.ixdenex.base.storage.bizdao;

import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;

import calsavel.bean.MeiTuanCoupon;

import java.util.List;

public interface MeituanCouponBiz {

    /**
     * Stores every coupon in the list.
     */
    public void addConsume(List<MeiTuanCoupon> coupons);

    void saveConsume(MeiTuanCoupon meiTuanCoupon);

    List<MeiTuanCoupon> getCouponsRecordByOrderNum(String orderNum);

    /**
     * A coupon record is identified by order number plus coupon code.
     */
    MeiTuanCoupon getCouponsRecordByCouponCode(String orderNum, String couponCode);

    /**
     * 更新OrderNum，流水号
     *
     * @param orderNum    订单流水号
     * @param payOrderNum 支付订单号
     * @param couponCode  券码
     */
    void updatePayOrderNum(String orderNum, String payOrderNum, String couponCode);


    /**
     * 更新OrderNum，流水号
     *
     * @param codes       勾选核销券
     * @param payOrderNum 支付订单号
     */
    void updatePayOrderNum(List<MeiTuanHeXiaoCoupon> codes, String payOrderNum);

    List<MeiTuanCoupon> getCouponsRecordByOrderNumAndPayOrderNum(String orderNum, String payOrderNum);

    /**
     * 根据订单号和券码删除美团消费记录
     *
     * @param orderNum    美团分单号
     * @param couponCode  券码
     */
    void cancelConsumeByOrderNumAndCouponCode(String orderNum, String couponCode);

    /**
     * Removes the given consume record.
     */
    void cancelConsume(MeiTuanCoupon meiTuanCoupon);
}
