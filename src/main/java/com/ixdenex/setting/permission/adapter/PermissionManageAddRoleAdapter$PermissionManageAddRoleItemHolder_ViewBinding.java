/*
 * Binds the single check box of a permission row by id into the row holder's field and clears it
 * again on unbind, which may be called only once; a second call throws because the stored holder
 * is already null.
 */
package com.ixdenex.setting.permission.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionManageAddRoleAdapter$PermissionManageAddRoleItemHolder_ViewBinding implements Unbinder {
  private PermissionManageAddRoleAdapter.PermissionManageAddRoleItemHolder target;

  @UiThread
  public PermissionManageAddRoleAdapter$PermissionManageAddRoleItemHolder_ViewBinding(PermissionManageAddRoleAdapter.PermissionManageAddRoleItemHolder target,
      View source) {
    this.target = target;

    // Throws an exception if the row layout has no view with this id or that view is not a
    // CheckBox.
    target.orderCb = Utils.findRequiredViewAsType(source, R.id.order_cb, "field 'orderCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageAddRoleAdapter.PermissionManageAddRoleItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCb = null;
  }
}
