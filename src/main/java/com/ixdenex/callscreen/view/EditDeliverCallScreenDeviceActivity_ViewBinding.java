/*
 * Connects the activity's widget fields to views in its layout through ButterKnife's Unbinder
 * contract, and later releases them. The one-argument constructor passes the window's decor view
 * to the two-argument one, which looks up each id and assigns the typed view straight into the
 * activity's fields. unbind() nulls those same fields and drops the stored activity, so it works
 * only once per binding.
 */
package com.ixdenex.callscreen.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class EditDeliverCallScreenDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity's fields; it is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private EditDeliverCallScreenDeviceActivity target;

  @UiThread
  public EditDeliverCallScreenDeviceActivity_ViewBinding(
      EditDeliverCallScreenDeviceActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity
    // has set its content view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the bindings work for whatever view is passed, as long as every id
   * below sits under source.
   */
  @UiThread
  public EditDeliverCallScreenDeviceActivity_ViewBinding(EditDeliverCallScreenDeviceActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class makes ButterKnife
    // throw, and the quoted text names the field in its message.
    target.headLayoutBackTv = Utils.findRequiredViewAsType(source, R.id.head_layout_back_tv, "field 'headLayoutBackTv'", TextView.class);
    // This id, like the title's id, is read from the com.ixdenex.yhz.dinner R class rather than
    // the tablet one, so the inflated layout must contain that resource.
    target.llActivityBack = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbOpenKdsRb = Utils.findRequiredViewAsType(source, R.id.rb_open_kds_rb, "field 'rbOpenKdsRb'", RadioButton.class);
    target.rbCloseKdsRb = Utils.findRequiredViewAsType(source, R.id.rb_close_kds_rb, "field 'rbCloseKdsRb'", RadioButton.class);
    target.tvSerialportCom = Utils.findRequiredViewAsType(source, R.id.tv_serialport_com, "field 'tvSerialportCom'", TextView.class);
    target.kdsNameEt = Utils.findRequiredViewAsType(source, R.id.kds_name_et, "field 'kdsNameEt'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.kdsSettingLl = Utils.findRequiredViewAsType(source, R.id.kds_setting_ll, "field 'kdsSettingLl'", LinearLayout.class);
    target.btnUnt = Utils.findRequiredViewAsType(source, R.id.btn_unt, "field 'btnUnt'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvSnTitle = Utils.findRequiredViewAsType(source, R.id.tv_snTitle, "field 'tvSnTitle'", TextView.class);
    target.snNameEt = Utils.findRequiredViewAsType(source, R.id.sn_name_et, "field 'snNameEt'", TextView.class);
    target.llSn = Utils.findRequiredViewAsType(source, R.id.ll_sn, "field 'llSn'", LinearLayout.class);
    target.rgSettingCall = Utils.findRequiredViewAsType(source, R.id.rg_setting_call, "field 'rgSettingCall'", RadioGroup.class);
    target.rgOpenCall = Utils.findRequiredViewAsType(source, R.id.rg_open_call, "field 'rgOpenCall'", RadioGroup.class);
    target.rbScreenModel1 = Utils.findRequiredViewAsType(source, R.id.rb_screen_model1, "field 'rbScreenModel1'", RadioButton.class);
    target.rbScreenModel2 = Utils.findRequiredViewAsType(source, R.id.rb_screen_model2, "field 'rbScreenModel2'", RadioButton.class);
    target.rbScreenModel3 = Utils.findRequiredViewAsType(source, R.id.rb_screen_model3, "field 'rbScreenModel3'", RadioButton.class);
    target.rbOpenCall = Utils.findRequiredViewAsType(source, R.id.rb_open_call, "field 'rbOpenCall'", RadioButton.class);
    target.rbOpenNotCall = Utils.findRequiredViewAsType(source, R.id.rb_open_not_call, "field 'rbOpenNotCall'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeliverCallScreenDeviceActivity target = this.target;
    // A second call throws instead of passing silently, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound in the constructor lets the views be collected while the activity
    // object lives on, so this list must stay in step with the assignments above.
    target.headLayoutBackTv = null;
    target.llActivityBack = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.tvTitle = null;
    target.rbOpenKdsRb = null;
    target.rbCloseKdsRb = null;
    target.tvSerialportCom = null;
    target.kdsNameEt = null;
    target.llPwd = null;
    target.kdsSettingLl = null;
    target.btnUnt = null;
    target.btnSave = null;
    target.tvSnTitle = null;
    target.snNameEt = null;
    target.llSn = null;
    target.rgSettingCall = null;
    target.rgOpenCall = null;
    target.rbScreenModel1 = null;
    target.rbScreenModel2 = null;
    target.rbScreenModel3 = null;
    target.rbOpenCall = null;
    target.rbOpenNotCall = null;
  }
}
