/*
 * Binds the views of the member gift dialog layout to the fields of a MemberGiftInfoDialog and
 * routes clicks on five views to its onClick. The constructor looks up each view in the inflated
 * source and assigns it to the target. It also keeps a reference to every clickable view so that
 * unbind can detach the listeners later. unbind reverses all of this exactly once, so a second
 * call fails.
 */
package com.ixdenex.member.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MemberGiftInfoDialog_ViewBinding implements Unbinder {
  private MemberGiftInfoDialog target;

  /**
   * btn_switch, btn_recharge and iv_close have no fields in the dialog, so these references are
   * the only way unbind can reach them.
   */
  private View btnSureView;
  private View btnCloseView;
  private View btnSwitchView;
  private View btnRechargeView;
  private View ivCloseView;

  @UiThread
  public MemberGiftInfoDialog_ViewBinding(final MemberGiftInfoDialog target, View source) {
    this.target = target;

    target.tvCartNo = Utils.findRequiredViewAsType(source, R.id.tv_cart_no, "field 'tvCartNo'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so one tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title id comes from a different module's R class than the other views, but it must still
    // be present in this layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayMember = Utils.findRequiredViewAsType(source, R.id.tv_pay_member, "field 'tvPayMember'", TextView.class);
    // This view is wired only for clicks. onClick identifies it by its id.
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'onClick'");
    btnSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGiftInfoDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    // Setting the fields to null lets the dialog's asynchronous callbacks detect that its views
    // are gone.
    target.tvCartNo = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDiscount = null;
    target.tvBalance = null;
    target.rvGift = null;
    target.flEmpty = null;
    target.btnSure = null;
    target.btnClose = null;
    target.tvTitle = null;
    target.tvPayMember = null;

    // Removing each listener stops clicks from reaching the dialog once it has been unbound.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
