/*
 * Binds the fragment's views and click handlers (ButterKnife view binding) and releases them
 * later. The constructor finds each required view in the inflated layout by id and stores it in
 * the matching fragment field. It sends clicks on cancel, confirm, the switch text and the switch
 * row to the fragment's one onClick through debouncing listeners. unbind reverses this and can run
 * only once.
 */
package com.ixdenex.dish.inner.fragment.discount;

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

public class MemberDiscountInfoFragment_ViewBinding implements Unbinder {
  private MemberDiscountInfoFragment target;

  /**
   * Kept so unbind can detach the listeners from views that have no field of their own in the
   * fragment.
   */
  private View btnCancelView;
  private View btnConfirmView;
  private View tvSwitchView;
  private View llSwitchView;

  @UiThread
  public MemberDiscountInfoFragment_ViewBinding(final MemberDiscountInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'", TextView.class);
    target.tvBalanceAdnIntegralAndDiscount = Utils.findRequiredViewAsType(source, R.id.tv_balance_and_integral_and_discount, "field 'tvBalanceAdnIntegralAndDiscount'", TextView.class);
    target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", ImageView.class);
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rvVoucher'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'layoutEmpty'", FrameLayout.class);
    View view;
    // The view is captured in the shared local so it can receive a listener and be kept for unbind
    // after the cast to Button.
    target.btnCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'"), R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Debouncing drops rapid repeat taps, so one tap on confirm starts a single voucher check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.btnConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'"), R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPayMember = Utils.findRequiredViewAsType(source, R.id.tv_pay_member, "field 'tvPayMember'", TextView.class);
    // The switch text and switch row exist only for clicks; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onClick'");
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDiscountInfoFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
    target.tvMemberNo = null;
    target.ivLevel = null;
    target.tvNameAndPhone = null;
    target.tvBalanceAdnIntegralAndDiscount = null;
    target.cbSwitch = null;
    target.rvVoucher = null;
    target.layoutEmpty = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvPayMember = null;

    // Listeners are removed so the views no longer hold the binding, which holds no target after
    // this.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
  }
}
