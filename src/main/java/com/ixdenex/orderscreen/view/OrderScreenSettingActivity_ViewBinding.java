/*
 * Binds the settings activity's view fields: the constructor looks up each id under a root view
 * and assigns it to the activity's fields, and unbind nulls them. The one-argument constructor
 * uses the decor view, so it must run after the layout is set.
 */
package com.ixdenex.orderscreen.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class OrderScreenSettingActivity_ViewBinding implements Unbinder {
  private OrderScreenSettingActivity target;

  @UiThread
  public OrderScreenSettingActivity_ViewBinding(OrderScreenSettingActivity target) {
    // The decor view holds the whole content layout, so every id below is searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderScreenSettingActivity_ViewBinding(OrderScreenSettingActivity target, View source) {
    this.target = target;

    target.headLayoutBackTv = Utils.findRequiredViewAsType(source, R.id.head_layout_back_tv, "field 'headLayoutBackTv'", TextView.class);
    target.llActivityBack = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing or mistyped view throws here, naming the field in the message.
    target.orderScreenDevicesRv = Utils.findRequiredViewAsType(source, R.id.order_screen_devices_rv, "field 'orderScreenDevicesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderScreenSettingActivity target = this.target;
    // A second unbind throws; the target is cleared next so later calls detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayoutBackTv = null;
    target.llActivityBack = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.tvTitle = null;
    // Clearing the fields lets the views be collected after teardown.
    target.orderScreenDevicesRv = null;
  }
}
