/*
 * Connects the add-employee dialog's fields to views in its layout and sends clicks on the role
 * row, close, cancel and save views to onViewClicked. The constructor looks up each view by id. It
 * keeps the four clickable views in fields so that unbind can detach their listeners. unbind
 * clears the dialog's view fields and those listeners, and it may run only once per binding.
 */
package com.ixdenex.setting.permission.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

public class PermissionManageAddEmployeeDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets this to null, and that null value is how a second unbind
   * call is detected.
   */
  private PermissionManageAddEmployeeDialog target;

  /**
   * The four view fields below keep the clickable views (role row, close, cancel, save) so unbind
   * can remove their listeners.
   */
  private View view2131297769;

  private View view2131297231;

  private View view2131298893;

  private View view2131299580;

  @UiThread
  public PermissionManageAddEmployeeDialog_ViewBinding(final PermissionManageAddEmployeeDialog target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws if the view is missing or is not of the given type. The quoted text names
    // the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etJobNum = Utils.findRequiredViewAsType(source, R.id.et_job_num, "field 'etJobNum'", CustomInputEditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", CustomInputEditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etAccount = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_account, "field 'etAccount'", EditText.class);
    // The role row is both a bound field and a click target, so it is looked up once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_role_select, "field 'llRoleSelect' and method 'onViewClicked'");
    target.llRoleSelect = Utils.castView(view, R.id.ll_role_select, "field 'llRoleSelect'", LinearLayout.class);
    view2131297769 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoleType = Utils.findRequiredViewAsType(source, R.id.tv_role_type, "field 'tvRoleType'", TextView.class);
    target.etPassport = Utils.findRequiredViewAsType(source, R.id.et_passport, "field 'etPassport'", EditText.class);
    target.etPassportConfirm = Utils.findRequiredViewAsType(source, R.id.et_passport_confirm, "field 'etPassportConfirm'", CustomInputEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Close, cancel and save only need click handling and have no matching field on the dialog.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onViewClicked'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131299580 = view;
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
    PermissionManageAddEmployeeDialog target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etJobNum = null;
    target.etTelephone = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.etAccount = null;
    target.llRoleSelect = null;
    target.tvRoleType = null;
    target.etPassport = null;
    target.etPassportConfirm = null;
    target.tvTitle = null;

    // Removing the listeners stops late clicks from reaching a dialog whose view fields are now
    // null.
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131298893.setOnClickListener(null);
    view2131298893 = null;
    view2131299580.setOnClickListener(null);
    view2131299580 = null;
  }
}
