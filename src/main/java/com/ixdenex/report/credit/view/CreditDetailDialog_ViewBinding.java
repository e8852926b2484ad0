/*
 * Binds CreditDetailDialog's views. The order text view, the table text view and the item list are
 * only looked up and cast. The two close controls also get debouncing click listeners that call
 * the dialog's onViewClicked. The close image's id comes from the base module's R, and the others
 * come from the tablet R. unbind undoes all of this once and throws if called again.
 */
package com.ixdenex.report.credit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditDetailDialog_ViewBinding implements Unbinder {
  private CreditDetailDialog target;

  /**
   * Kept only so that unbind can detach the listeners from these two views.
   */
  private View ivCloseBoundView;

  private View btCloseBoundView;

  @UiThread
  public CreditDetailDialog_ViewBinding(final CreditDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTableNum = Utils.findRequiredViewAsType(source, R.id.tv_table_num, "field 'tvTableNum'", TextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseBoundView = view;
    // The listener captures the dialog as target, so unbind removes it to stop the view keeping
    // the dialog reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onViewClicked'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", Button.class);
    btCloseBoundView = view;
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
    CreditDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvTableNum = null;
    target.rvItem = null;
    target.ivClose = null;
    target.btClose = null;

    // Only the two clickable views need detaching; the other three never had a listener set.
    ivCloseBoundView.setOnClickListener(null);
    ivCloseBoundView = null;
    btCloseBoundView.setOnClickListener(null);
    btCloseBoundView = null;
  }
}
