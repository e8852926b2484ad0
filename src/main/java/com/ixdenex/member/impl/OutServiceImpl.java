/*
 * Supplies the member screen and its dialogs to other modules: each getter returns a new fragment
 * instance, and each show method builds a new dialog and passes it its arguments. The show methods
 * get the dialog through the IOutService lookup rather than calling their own getters directly.
 * Each one packs the order, member data, flags and event key into a Bundle under fixed string
 * keys, and then shows the dialog with the activity's support fragment manager under a fixed tag.
 * Those keys and tags are the contract with the dialog classes that read them.
 */
package com.ixdenex.member.impl;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ixdenex.base.service.IManager;
import com.ixdenex.member.inner.MemberFragment;
import com.ixdenex.member.inner.widget.MemberGiftInfoDialog;
import com.ixdenex.member.inner.widget.MemberInfoDialog;
import com.ixdenex.member.inner.widget.MemberQueryDialog;
import com.ixdenex.member.inner.widget.MemberRechargeDialog;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.Order;

public class OutServiceImpl implements IOutService {
    /**
     * A new fragment is created on every call, so callers do not share instances.
     */
    @Override
    public Fragment getMemberFragment() {
        return new MemberFragment();
    }

    @Override
    public DialogFragment getMemberQueryDialog() {
        return new MemberQueryDialog();
    }

    @Override
    public DialogFragment getMemberInfoDialog() {
        return new MemberInfoDialog();
    }

    @Override
    public DialogFragment getMemberGiftInfoDialog() {
        return new MemberGiftInfoDialog();
    }

    @Override
    public DialogFragment getMemberRechargeDialog() {
        return new MemberRechargeDialog();
    }

    @Override
    public void showMemberQueryDialog(FragmentActivity activity, Order order, boolean isGift, boolean needCheckMember, String eventClickKey) {
        // The dialog comes from whichever IOutService implementation the manager returns, not
        // necessarily from this object.
        DialogFragment fragmentByTag = IManager.ManagerFactory.getService(IOutService.class).getMemberQueryDialog();
        Bundle bundle = new Bundle();
        // The event key is stored under EVENT_BUS_KEY in every show method, so each dialog can
        // read it with the same key.
        bundle.putString("EVENT_BUS_KEY", eventClickKey);
        bundle.putSerializable("event_bus_key_dish_order", order);
        bundle.putBoolean("event_bus_key_gift_edit", isGift);
        bundle.putBoolean("event_bus_key_member_points", needCheckMember);
        fragmentByTag.setArguments(bundle);
        // The fixed tag lets the fragment manager find the dialog later; nothing here checks
        // whether a dialog with that tag is already showing.
        fragmentByTag.show(activity.getSupportFragmentManager(), "memberQueryDialog");
    }

    @Override
    public void showMemberInfoDialog(FragmentActivity activity, PayMsgBean payMsgBean, String eventKey) {
        DialogFragment fragment = IManager.ManagerFactory.getService(IOutService.class).getMemberInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("event_bus_key_dish_member", payMsgBean);
        bundle.putString("EVENT_BUS_KEY", eventKey);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "memberInfoDialog");
    }

    @Override
    public void showMemberGiftInfoDialog(FragmentActivity activity, PayMsgBean payMsgBean, Order order, boolean needCheckMember, String eventKey) {
        DialogFragment fragmentGift = IManager.ManagerFactory.getService(IOutService.class).getMemberGiftInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("event_bus_key_dish_member", payMsgBean);
        bundle.putSerializable("event_bus_key_dish_order", order);
        // The boolean passed in here is stored under the gift-edit key, the same key that
        // showMemberQueryDialog uses for its isGift flag.
        bundle.putBoolean("event_bus_key_gift_edit", needCheckMember);
        bundle.putString("EVENT_BUS_KEY", eventKey);
        fragmentGift.setArguments(bundle);
        fragmentGift.show(activity.getSupportFragmentManager(), "memberGiftInfoDialog");
    }

    @Override
    public void showRechargeDialog(FragmentActivity activity, PayMsgBean payMsgBean, String eventKey) {
        DialogFragment fragment = IManager.ManagerFactory.getService(IOutService.class).getMemberRechargeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("event_bus_key_dish_member", payMsgBean);
        bundle.putString("EVENT_BUS_KEY", eventKey);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "memberRechargeDialog");
    }
}
