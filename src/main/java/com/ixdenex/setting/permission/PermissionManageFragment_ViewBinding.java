/*
 * Connects PermissionManageFragment's annotated view fields to the views of a given layout and
 * routes the add button's clicks to onViewClicked. The constructor looks up each id in the source
 * view and fails if the view is absent or of the wrong type. unbind later nulls every field and
 * detaches the listener, and it may run only once per binding.
 */
package com.ixdenex.setting.permission;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PermissionManageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private PermissionManageFragment target;

  /**
   * Kept separately so unbind can still clear the click listener after the fragment's field has
   * been nulled.
   */
  private View tvAddRoleEmployeeView;

  @UiThread
  public PermissionManageFragment_ViewBinding(final PermissionManageFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.rlRole = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'rlRole'", RelativeLayout.class);
    target.rlEmployee = Utils.findRequiredViewAsType(source, R.id.rl_employee, "field 'rlEmployee'", RelativeLayout.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.rbRole = Utils.findRequiredViewAsType(source, R.id.rb_role, "field 'rbRole'", RadioButton.class);
    target.rbEmployee = Utils.findRequiredViewAsType(source, R.id.rb_employee, "field 'rbEmployee'", RadioButton.class);
    View view;
    // Found first without a type and then cast, because this one view serves both a field and the
    // click method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_add_role_employee, "field 'tvAddRoleEmployee' and method 'onViewClicked'");
    target.tvAddRoleEmployee = Utils.castView(view, R.id.tv_add_role_employee, "field 'tvAddRoleEmployee'", TextView.class);
    tvAddRoleEmployeeView = view;
    // DebouncingOnClickListener ignores a second click posted before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvCompileArea = Utils.findRequiredViewAsType(source, R.id.tv_compile_area, "field 'tvCompileArea'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llCompile = Utils.findRequiredViewAsType(source, R.id.ll_compile, "field 'llCompile'", LinearLayout.class);
    target.layoutTitleRole = Utils.findRequiredViewAsType(source, R.id.layout_title_role, "field 'layoutTitleRole'", LinearLayout.class);
    target.layoutTitleEmployee = Utils.findRequiredViewAsType(source, R.id.layout_title_employee, "field 'layoutTitleEmployee'", LinearLayout.class);
    target.lvTableManage = Utils.findRequiredViewAsType(source, R.id.lv_table_manage, "field 'lvTableManage'", RecyclerView.class);
    target.rvEmployee = Utils.findRequiredViewAsType(source, R.id.rv_employee, "field 'rvEmployee'", RecyclerView.class);
    target.layoutValueRole = Utils.findRequiredViewAsType(source, R.id.layout_value_role, "field 'layoutValueRole'", LinearLayout.class);
    target.layoutValueEmployee = Utils.findRequiredViewAsType(source, R.id.layout_value_employee, "field 'layoutValueEmployee'", LinearLayout.class);
    target.tvEmptyRole = Utils.findRequiredViewAsType(source, R.id.tv_empty_role, "field 'tvEmptyRole'", TextView.class);
    target.tvEmptyEmployee = Utils.findRequiredViewAsType(source, R.id.tv_empty_employee, "field 'tvEmptyEmployee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.rlRole = null;
    target.rlEmployee = null;
    target.rgSelect = null;
    target.rbRole = null;
    target.rbEmployee = null;
    target.tvAddRoleEmployee = null;
    target.tvCompileArea = null;
    target.tvSave = null;
    target.llCompile = null;
    target.layoutTitleRole = null;
    target.layoutTitleEmployee = null;
    target.lvTableManage = null;
    target.rvEmployee = null;
    target.layoutValueRole = null;
    target.layoutValueEmployee = null;
    target.tvEmptyRole = null;
    target.tvEmptyEmployee = null;

    // Removing the listener stops the view from holding the fragment through the click callback
    // after unbinding.
    tvAddRoleEmployeeView.setOnClickListener(null);
    tvAddRoleEmployeeView = null;
  }
}
