/*
 * Other modules use this entry point to open the member module's screens: member query, recharge,
 * member info and the gift or voucher dialog. Each one is attached to a FragmentActivity and
 * tagged with a source string. It also defines the event bus keys that member screens and ordering
 * screens use to exchange member, cart, order, payment, gift, points and voucher-verification
 * events. Accessors return the member dialogs as DialogFragments and the member UI as a plain
 * Fragment.
 */
package com.ixdenex.memberapi;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.Order;

/**
 * The constants are implicitly public static final. Publishers and subscribers must use the same
 * constant, because a bus key matches only on its exact string.
 */
public interface IOutService {
    // 消息总线key
    String EVENT_BUS_KEY = "EVENT_BUS_KEY";
    /**
     * The string value is EVENT_KEY_MEMBER, without the BUS part the constant's name has, so code
     * that matches on the literal must use the value, not the name.
     */
    String EVENT_BUS_KEY_MEMBER = "EVENT_KEY_MEMBER";
    // 禮品分發
    String EVENT_BUS_KEY_GIFT_EDIT = "event_bus_key_gift_edit";
    // 积分兑换
    String EVENT_BUS_KEY_MEMBER_POINTS = "event_bus_key_member_points";
    // 点餐：会员
    String EVENT_BUS_KEY_DISH_MEMBER = "event_bus_key_dish_member";
    /**
     * This key differs from EVENT_BUS_KEY_DISH_MEMBER only by the trailing _key in its value, so
     * mixing up the two constants sends an event under the other key.
     */
    String EVENT_BUS_KEY_DISH_MEMBER_KEY = "event_bus_key_dish_member_key";
    // 点餐：购物车
    String EVENT_BUS_KEY_DISH_CART_KEY = "event_bus_key_dish_cart_key";
    // 点餐：订单
    String EVENT_BUS_KEY_DISH_ORDER = "event_bus_key_dish_order";
    // 点餐：支付
    String EVENT_BUS_KEY_DISH_PAY_KEY = "event_bus_key_dish_pay_key";
    // 界面跳转传递会员信息
    String EVENT_BUS_KEY_TRANSMIT_MEMBER = "event_bus_key_transmit_member";
    // 核销优惠券
    String EVENT_BUS_KEY_VERIFY_VOUCHER = "event_bus_key_verify_voucher";

    /**
     * 查询会员
     * @param source    来源信息
     */
    void showMemberQueryDialog(FragmentActivity activity, Order order, boolean autoHideDialog, boolean isNoSaleGone, String source);

    /**
     * 会员：充值
     * @param mActivity  父Activity
     */
    void showRechargeDialog(FragmentActivity mActivity, PayMsgBean payMsg, String source);

    /**
     * 会员信息，显示会员优惠券列表，优惠券核销
     * @param mActivity  父Activity
     */
    void showMemberInfoDialog(FragmentActivity mActivity, PayMsgBean payMsg, String source);

    /**
     * 会员信息，显示会员优惠券列表，优惠券核销
     * @param mActivity  父Activity
     */
    void showMemberGiftInfoDialog(FragmentActivity mActivity, PayMsgBean payMsg, Order order, boolean autoHideDialog, String source);


    /**
     * Each getter returns the DialogFragment for one screen: query, info, recharge and gift info,
     * in that order.
     */
    public DialogFragment getMemberQueryDialog();
    public DialogFragment getMemberInfoDialog();
    public DialogFragment getMemberRechargeDialog();
    public DialogFragment getMemberGiftInfoDialog();

    /**
     * The return type is a plain Fragment rather than a DialogFragment, so it is meant to sit
     * inside a host layout and is not shown as a dialog.
     */
    public Fragment getMemberFragment();
}
