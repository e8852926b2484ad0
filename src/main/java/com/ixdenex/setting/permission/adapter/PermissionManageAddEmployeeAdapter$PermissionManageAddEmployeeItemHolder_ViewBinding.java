/*
 * Looks up each view of one employee row by id in the inflated row view and stores it in the
 * matching field of the row holder, then clears those fields again on unbind. The constructor
 * fills every field at once and unbind empties them, so the holder's fields are set only between
 * these two calls, and a second unbind is rejected.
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

public class PermissionManageAddEmployeeAdapter$PermissionManageAddEmployeeItemHolder_ViewBinding implements Unbinder {
  private PermissionManageAddEmployeeAdapter.PermissionManageAddEmployeeItemHolder target;

  @UiThread
  public PermissionManageAddEmployeeAdapter$PermissionManageAddEmployeeItemHolder_ViewBinding(PermissionManageAddEmployeeAdapter.PermissionManageAddEmployeeItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has another type, so a layout and holder that are out of step fail at bind time
    // rather than later.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
    target.layoutRolePople = Utils.findRequiredViewAsType(source, R.id.layout_role_pople, "field 'layoutRolePople'", LinearLayout.class);
    target.tvRoleType = Utils.findRequiredViewAsType(source, R.id.tv_role_type, "field 'tvRoleType'", TextView.class);
    target.tvRoleTypeMore = Utils.findRequiredViewAsType(source, R.id.tv_role_type_more, "field 'tvRoleTypeMore'", TextView.class);
    target.btnTableDelete = Utils.findRequiredViewAsType(source, R.id.btn_table_delete, "field 'btnTableDelete'", Button.class);
    target.btnTableModify = Utils.findRequiredViewAsType(source, R.id.btn_table_modify, "field 'btnTableModify'", Button.class);
    target.itemTableAreaLayout = Utils.findRequiredViewAsType(source, R.id.item_table_area_layout, "field 'itemTableAreaLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageAddEmployeeAdapter.PermissionManageAddEmployeeItemHolder target = this.target;
    // Reading and clearing the stored holder first makes unbind one-shot: a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.tvNum = null;
    target.tvName = null;
    target.tvJobNum = null;
    target.layoutRolePople = null;
    target.tvRoleType = null;
    target.tvRoleTypeMore = null;
    target.btnTableDelete = null;
    target.btnTableModify = null;
    target.itemTableAreaLayout = null;
  }
}
