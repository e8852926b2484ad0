/*
 * Binds the edit activity's view fields: the constructor looks up each id under a root view and
 * assigns it to the activity's package-private field, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as root, so it must run after the layout
 * has been set. Each binder instance supports a single unbind.
 */
package com.ixdenex.orderscreen.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class EditDeliverOrderScreenDeviceActivity_ViewBinding implements Unbinder {
  private EditDeliverOrderScreenDeviceActivity target;

  @UiThread
  public EditDeliverOrderScreenDeviceActivity_ViewBinding(EditDeliverOrderScreenDeviceActivity target) {
    // The decor view holds the whole content layout, so every id below is searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeliverOrderScreenDeviceActivity_ViewBinding(EditDeliverOrderScreenDeviceActivity target,
                                                          View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.headLayoutBackTv = Utils.findRequiredViewAsType(source, R.id.head_layout_back_tv, "field 'headLayoutBackTv'", TextView.class);
    // Two ids come from a separate R class, so that layout must include views from that module.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeliverOrderScreenDeviceActivity target = this.target;
    // A second unbind throws, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind detects it.
    this.target = null;

    // Nulling every field lets the views be collected once the activity is gone.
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
  }
}
