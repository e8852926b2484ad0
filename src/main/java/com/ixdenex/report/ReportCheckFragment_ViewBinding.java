/*
 * Binds ReportCheckFragment's fields to views in its inflated layout and sends clicks on
 * tv_show_detail, tv_print_batch and tv_print to onViewClicked through debouncing listeners. Each
 * view is required, so a missing or mistyped one fails the lookup with the description given.
 * unbind clears the fields and listeners and can run only once.
 */
package com.ixdenex.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ReportCheckFragment_ViewBinding implements Unbinder {
  private ReportCheckFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View tvShowDetailView;
  private View tvPrintBatchView;
  private View tvPrintView;

  @UiThread
  public ReportCheckFragment_ViewBinding(final ReportCheckFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of a different type, and its
    // message names the field.
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_show_detail, "field 'tv_show_detail' and method 'onViewClicked'");
    target.tv_show_detail = Utils.castView(view, R.id.tv_show_detail, "field 'tv_show_detail'", TextView.class);
    tvShowDetailView = view;
    // DebouncingOnClickListener drops clicks that come too close together. This happens before
    // onViewClicked applies its own throttle to print.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is resolved from com.ixdenex.yhz.dinner.R, not the tablet R like the other IDs.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv_data = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lv_data'", ListView.class);
    target.rememberLayout = Utils.findRequiredViewAsType(source, R.id.remember_layout, "field 'rememberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_print_batch, "method 'onViewClicked'");
    tvPrintBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    tvPrintView = view;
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
    ReportCheckFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRemember = null;
    target.tv_show_detail = null;
    target.tvTitle = null;
    target.lv_data = null;
    target.rememberLayout = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    tvShowDetailView.setOnClickListener(null);
    tvShowDetailView = null;
    tvPrintBatchView.setOnClickListener(null);
    tvPrintBatchView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
  }
}
