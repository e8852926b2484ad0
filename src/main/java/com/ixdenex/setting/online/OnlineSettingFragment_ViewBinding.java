/*
 * Binding class that wires the fragment's four settings rows to its onViewClicked handler. The
 * constructor looks up each required row under the given root view, installs a debouncing click
 * listener that forwards to the fragment, and keeps the row so that unbind can remove the listener
 * later. unbind may run once; it clears the fragment reference and every stored listener.
 */
package com.ixdenex.setting.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class OnlineSettingFragment_ViewBinding implements Unbinder {
  private OnlineSettingFragment target;

  private View llOnlineView;
  private View llModelView;
  private View llDishInStoreView;
  private View llPushKitchenSettingView;

  @UiThread
  public OnlineSettingFragment_ViewBinding(final OnlineSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the bound method if the layout lacks this id, so
    // every row must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'onViewClicked'");
    llOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onViewClicked'");
    llModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dish_in_store, "method 'onViewClicked'");
    llDishInStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push_kitchen_setting, "method 'onViewClicked'");
    llPushKitchenSettingView = view;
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
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
    llModelView.setOnClickListener(null);
    llModelView = null;
    llDishInStoreView.setOnClickListener(null);
    llDishInStoreView = null;
    llPushKitchenSettingView.setOnClickListener(null);
    llPushKitchenSettingView = null;
  }
}
