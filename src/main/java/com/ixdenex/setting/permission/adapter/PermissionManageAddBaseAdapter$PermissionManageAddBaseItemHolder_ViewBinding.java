/*
 * Binds the single CheckBox of an employee row to its holder and clears it on unbind. Construction
 * throws if the row lacks a CheckBox with id order_cb.
 */
package com.ixdenex.setting.permission.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionManageAddBaseAdapter$PermissionManageAddBaseItemHolder_ViewBinding implements Unbinder {
  private PermissionManageAddBaseAdapter.PermissionManageAddBaseItemHolder target;

  @UiThread
  public PermissionManageAddBaseAdapter$PermissionManageAddBaseItemHolder_ViewBinding(
      PermissionManageAddBaseAdapter.PermissionManageAddBaseItemHolder target, View source) {
    this.target = target;

    target.orderCb = Utils.findRequiredViewAsType(source, R.id.order_cb, "field 'orderCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    PermissionManageAddBaseAdapter.PermissionManageAddBaseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCb = null;
  }
}
