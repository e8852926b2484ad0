/*
 * Assigns each TextView field of a ScanOrderHolder from its id under the row view and releases
 * them in unbind. Lookup uses findRequiredViewAsType, so a layout missing any of the six ids fails
 * at construction, before any field is read.
 */
package com.ixdenex.online.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ScanOrderHolder_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, and that null is the only guard against unbinding twice.
   */
  private ScanOrderHolder target;

  @UiThread
  public ScanOrderHolder_ViewBinding(ScanOrderHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error thrown when the view is missing or not a
    // TextView.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvOrderSeq = Utils.findRequiredViewAsType(source, R.id.tv_order_seq, "field 'tvOrderSeq'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanOrderHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvPayStatus = null;
    target.tvOrderSeq = null;
    target.tvPeopleNumber = null;
    target.tvTotalPay = null;
    target.tvTime = null;
  }
}
