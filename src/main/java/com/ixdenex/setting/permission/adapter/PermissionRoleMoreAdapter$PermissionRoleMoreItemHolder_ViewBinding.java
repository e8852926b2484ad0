/*
 * Binds the single text view of a name-list row by id into the row holder and clears it on unbind;
 * the lookup throws if the view is missing or not a TextView, and a second unbind throws because
 * the stored holder is already null.
 */
package com.ixdenex.setting.permission.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionRoleMoreAdapter$PermissionRoleMoreItemHolder_ViewBinding implements Unbinder {
  private PermissionRoleMoreAdapter.PermissionRoleMoreItemHolder target;

  @UiThread
  public PermissionRoleMoreAdapter$PermissionRoleMoreItemHolder_ViewBinding(PermissionRoleMoreAdapter.PermissionRoleMoreItemHolder target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRoleMoreAdapter.PermissionRoleMoreItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
  }
}
