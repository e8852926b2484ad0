/*
 * Connects a MemberGiftDialogHolder's annotated fields to views in its row layout and lets those
 * references be released later. The constructor looks up each id as a required TextView and fails
 * if the view is missing. unbind clears the fields and may run only once.
 */
package com.ixdenex.member.inner.widget.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MemberGiftDialogHolder_ViewBinding implements Unbinder {
  private MemberGiftDialogHolder target;

  @UiThread
  public MemberGiftDialogHolder_ViewBinding(MemberGiftDialogHolder target, View source) {
    this.target = target;

    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'tvVoucherName'", TextView.class);
    target.tvVoucherGoods = Utils.findRequiredViewAsType(source, R.id.tv_voucher_goods, "field 'tvVoucherGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGiftDialogHolder target = this.target;
    // A second unbind finds target already null and throws, which limits the release to one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoucherName = null;
    target.tvVoucherGoods = null;
  }
}
