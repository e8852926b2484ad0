/*
 * Binds the service screen's views and click handlers, and releases them. The one-argument
 * constructor binds against the activity's decor view. Every clickable view is kept in a field so
 * that unbind can remove its listener. All four views send clicks to onClickView, which switches
 * on the view id.
 */
package com.ixdenex.more.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ServiceMarkFragment_ViewBinding implements Unbinder {
  private ServiceMarkFragment target;

  private View layoutSmsServiceView;

  private View layoutXuliehaoView;

  private View llActivityBackView;

  private View layoutTakeoutServiceView;

  @UiThread
  public ServiceMarkFragment_ViewBinding(ServiceMarkFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMarkFragment_ViewBinding(final ServiceMarkFragment target, View source) {
    this.target = target;

    View view;
    target.tvLeftDays = Utils.findRequiredViewAsType(source, R.id.tv_left_days, "field 'tvLeftDays'", TextView.class);
    target.tvLeftDuanxin = Utils.findRequiredViewAsType(source, R.id.tv_left_duanxin, "field 'tvLeftDuanxin'", TextView.class);
    // This view is both a field and a click target. It is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.layout_sms_service, "field 'layoutSmsService' and method 'onClickView'");
    target.layoutSmsService = Utils.castView(view, R.id.layout_sms_service, "field 'layoutSmsService'", RelativeLayout.class);
    layoutSmsServiceView = view;
    // Debouncing listeners ignore a click that arrives right after one that has already been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views bound only for clicks are not stored on the activity. They are kept here solely so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.layout_xuliehao, "method 'onClickView'");
    layoutXuliehaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'onClickView'");
    llActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_takeout_service, "method 'onClickView'");
    layoutTakeoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    ServiceMarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftDays = null;
    target.tvLeftDuanxin = null;
    target.layoutSmsService = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    layoutSmsServiceView.setOnClickListener(null);
    layoutSmsServiceView = null;
    layoutXuliehaoView.setOnClickListener(null);
    layoutXuliehaoView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    layoutTakeoutServiceView.setOnClickListener(null);
    layoutTakeoutServiceView = null;
  }
}
