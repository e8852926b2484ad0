/*
 * Attaches the order list and title views to the dialog's fields and routes close-icon clicks to
 * onViewClicked. It uses ButterKnife's DebouncingOnClickListener, which ignores a second click
 * arriving right after the first. unbind nulls the fields, detaches the click listener and throws
 * if called twice.
 */
package com.ixdenex.report.clear_credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ClearCreditDetailDialog_ViewBinding implements Unbinder {
  private ClearCreditDetailDialog target;

  /**
   * Keeps the close view so that unbind can remove its listener.
   */
  private View view2131297231;

  @UiThread
  public ClearCreditDetailDialog_ViewBinding(final ClearCreditDetailDialog target,
      View source) {
    this.target = target;

    View view;
    target.rcvOrders = Utils.findRequiredViewAsType(source, R.id.rcv_orders, "field 'rcvOrders'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCreditDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrders = null;
    target.tvTitle = null;

    // Removing the listener stops a later click from reaching a dialog whose bindings are cleared.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
