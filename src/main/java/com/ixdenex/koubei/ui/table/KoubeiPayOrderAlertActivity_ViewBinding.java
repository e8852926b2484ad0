/*
 * Connects KoubeiPayOrderAlertActivity's annotated fields to views looked up in a root view, and
 * routes clicks on the close icon and the two buttons to onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls the activity's fields, detaches the three listeners,
 * and allows only one call.
 */
package com.ixdenex.koubei.ui.table;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class KoubeiPayOrderAlertActivity_ViewBinding implements Unbinder {
  private KoubeiPayOrderAlertActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View closeView;

  private View postProcessView;

  private View viewDetailView;

  @UiThread
  public KoubeiPayOrderAlertActivity_ViewBinding(KoubeiPayOrderAlertActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiPayOrderAlertActivity_ViewBinding(final KoubeiPayOrderAlertActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field, if the view is missing or of the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops repeat clicks that follow too quickly, so onViewClicked does
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSubMessage = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_sub_message, "field 'tvSubMessage'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_post_process, "field 'btnPostProcess' and method 'onViewClicked'");
    target.btnPostProcess = Utils.castView(view, com.ixdenex.tablet.R.id.btn_post_process, "field 'btnPostProcess'", Button.class);
    postProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_view_detail, "field 'btnViewDetail' and method 'onViewClicked'");
    target.btnViewDetail = Utils.castView(view, com.ixdenex.tablet.R.id.btn_view_detail, "field 'btnViewDetail'", Button.class);
    viewDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTable = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_table, "field 'tvTable'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvPayTwice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_pay_twice, "field 'tvPayTwice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiPayOrderAlertActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvMessage = null;
    target.tvSubMessage = null;
    target.btnPostProcess = null;
    target.btnViewDetail = null;
    target.tvTable = null;
    target.tvOrdernum = null;
    target.tvPayTwice = null;

    // Detaching listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    postProcessView.setOnClickListener(null);
    postProcessView = null;
    viewDetailView.setOnClickListener(null);
    viewDetailView = null;
  }
}
