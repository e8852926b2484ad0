/*
 * Binds the views of one role-list row to the fields of PermissionManageItemHolder, and later
 * clears them. The constructor looks up each required view by id in the row view and stores it on
 * the holder. unbind drops those references and can run only once for each binding.
 */
package com.ixdenex.setting.permission.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionManageAdapter$PermissionManageItemHolder_ViewBinding implements Unbinder {
  private PermissionManageAdapter.PermissionManageItemHolder target;

  /**
   * findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
   * type. The row layout must therefore hold all nine views with the expected classes.
   */
  @UiThread
  public PermissionManageAdapter$PermissionManageItemHolder_ViewBinding(
      PermissionManageAdapter.PermissionManageItemHolder target, View source) {
    this.target = target;

    target.tvRoleNum = Utils.findRequiredViewAsType(source, R.id.tv_role_num, "field 'tvRoleNum'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvRoleIsopen = Utils.findRequiredViewAsType(source, R.id.tv_role_isopen, "field 'tvRoleIsopen'", TextView.class);
    target.layoutRolePople = Utils.findRequiredViewAsType(source, R.id.layout_role_pople, "field 'layoutRolePople'", LinearLayout.class);
    target.tvRolePople = Utils.findRequiredViewAsType(source, R.id.tv_role_pople, "field 'tvRolePople'", TextView.class);
    target.tvRolePopleMore = Utils.findRequiredViewAsType(source, R.id.tv_role_pople_more, "field 'tvRolePopleMore'", TextView.class);
    target.btnTableDelete = Utils.findRequiredViewAsType(source, R.id.btn_table_delete, "field 'btnTableDelete'", Button.class);
    target.btnTableModify = Utils.findRequiredViewAsType(source, R.id.btn_table_modify, "field 'btnTableModify'", Button.class);
    target.itemTableAreaLayout = Utils.findRequiredViewAsType(source, R.id.item_table_area_layout, "field 'itemTableAreaLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of doing nothing.
    // Nulling every field lets the views be freed while the holder object itself may live on.
    PermissionManageAdapter.PermissionManageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoleNum = null;
    target.tvRoleName = null;
    target.tvRoleIsopen = null;
    target.layoutRolePople = null;
    target.tvRolePople = null;
    target.tvRolePopleMore = null;
    target.btnTableDelete = null;
    target.btnTableModify = null;
    target.itemTableAreaLayout = null;
  }
}
