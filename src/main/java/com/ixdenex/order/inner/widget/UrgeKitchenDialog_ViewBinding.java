/*
 * Connects UrgeKitchenDialog's annotated fields and click handler to the inflated layout, and
 * later disconnects them. The constructor looks up each view by id and casts it into the dialog's
 * field. For the five clickable views it also installs a DebouncingOnClickListener that forwards
 * to the dialog's onClick. unbind reverses all of this. The dialog keeps the returned Unbinder and
 * calls unbind from onDestroyView.
 */
package com.ixdenex.order.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class UrgeKitchenDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the bindings are already gone.
   */
  private UrgeKitchenDialog target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the dialog's fields
   * are cleared.
   */
  private View tvBackView;

  private View ivCloseView;

  private View tvCancelView;

  private View tvPushView;

  private View llSelectAllView;

  @UiThread
  public UrgeKitchenDialog_ViewBinding(final UrgeKitchenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before it re-enables, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The close button's id comes from the base module's R, matching the dialog's annotation. The
    // other ids use the tablet R imported here.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list and the select-all icon get no listener, so each is looked up and cast in a single
    // step.
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onClick'");
    target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onClick'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    llSelectAllView = view;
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
    UrgeKitchenDialog target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mRvItem = null;
    target.mIvSelectAll = null;
    target.mTvCancel = null;
    target.mTvPush = null;
    target.mLlSelectAll = null;

    // Listeners are removed so the views no longer reach the dialog through the forwarding
    // listeners.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
  }
}
