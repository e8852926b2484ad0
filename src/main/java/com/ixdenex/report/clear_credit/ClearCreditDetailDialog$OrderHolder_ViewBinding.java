/*
 * Attaches an OrderHolder's order-number text and divider line from its item view to the holder's
 * fields. unbind nulls those fields and its own target. A second unbind throws
 * IllegalStateException, because the target is already gone.
 */
package com.ixdenex.report.clear_credit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ClearCreditDetailDialog$OrderHolder_ViewBinding implements Unbinder {
  private ClearCreditDetailDialog.OrderHolder target;

  @UiThread
  public ClearCreditDetailDialog$OrderHolder_ViewBinding(ClearCreditDetailDialog.OrderHolder target,
      View source) {
    this.target = target;

    // A missing id makes ButterKnife throw, and the quoted field name is used in that error
    // message.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCreditDetailDialog.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.viewLine = null;
  }
}
