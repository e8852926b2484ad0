/*
 * Connects MainViceSettingActivity to its layout by finding each view by ID and assigning it to
 * the activity's fields. Four radio buttons forward every checked change to onCheckedChanged, and
 * the confirm button and the back area forward clicks to onClick. The one-argument constructor
 * binds against the window's decor view, so it needs the content view already set. unbind clears
 * the fields, then detaches the listeners, and throws if it is called a second time.
 */
package com.ixdenex.setting.print.mainvice;

import android.view.View;
import android.widget.CompoundButton;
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

import com.ixdenex.tablet.R;

public class MainViceSettingActivity_ViewBinding implements Unbinder {
  private MainViceSettingActivity target;

  /**
   * These views are kept so unbind can remove their listeners; the confirm button and the back
   * area have no activity field of their own.
   */
  private View viewRbIsOpenMain;
  private View viewRbIsOpenVice;
  private View viewRbOpenMainVice;
  private View viewRbCloseMainVice;
  private View viewBtnAdmitSetting;
  private View viewLlActivityBack;

  @UiThread
  public MainViceSettingActivity_ViewBinding(MainViceSettingActivity target) {
    // Binds against the whole window. Every required ID must already be inflated, or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainViceSettingActivity_ViewBinding(final MainViceSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or has another type. Some field names
    // differ from their IDs, for example llMachineName from ll_machin_name and mLocalIP from
    // ll_ipaddr, and the error text uses the field name.
    target.rgMainVice = Utils.findRequiredViewAsType(source, R.id.rg_main_vice, "field 'rgMainVice'", RadioGroup.class);
    target.llMachineId = Utils.findRequiredViewAsType(source, R.id.ll_machine_id, "field 'llMachineId'", LinearLayout.class);
    target.llMachineName = Utils.findRequiredViewAsType(source, R.id.ll_machin_name, "field 'llMachineName'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPassword'", LinearLayout.class);
    target.mLocalIP = Utils.findRequiredViewAsType(source, R.id.ll_ipaddr, "field 'mLocalIP'", LinearLayout.class);
    target.tvMachineID = Utils.findRequiredViewAsType(source, R.id.tv_machineID, "field 'tvMachineID'", TextView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machineName, "field 'tvMachineName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_is_open_main, "field 'rbIsMain' and method 'onCheckedChanged'");
    target.rbIsMain = Utils.castView(view, R.id.rb_is_open_main, "field 'rbIsMain'", RadioButton.class);
    viewRbIsOpenMain = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_is_open_vice, "field 'rbIsVice' and method 'onCheckedChanged'");
    target.rbIsVice = Utils.castView(view, R.id.rb_is_open_vice, "field 'rbIsVice'", RadioButton.class);
    viewRbIsOpenVice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // etPassword is bound as a field only and gets no listener.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_upata_pwd, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_open_main_vice, "field 'rbOpenMainVice' and method 'onCheckedChanged'");
    target.rbOpenMainVice = Utils.castView(view, R.id.rb_open_main_vice, "field 'rbOpenMainVice'", RadioButton.class);
    viewRbOpenMainVice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_close_main_vice, "field 'rbCloseMainVice' and method 'onCheckedChanged'");
    target.rbCloseMainVice = Utils.castView(view, R.id.rb_close_main_vice, "field 'rbCloseMainVice'", RadioButton.class);
    viewRbCloseMainVice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mLocalIPAddr = Utils.findRequiredViewAsType(source, R.id.tv_localip, "field 'mLocalIPAddr'", TextView.class);
    // Only the method is bound here, so this view is reachable just through viewBtnAdmitSetting
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_admit_setting, "method 'onClick'");
    viewBtnAdmitSetting = view;
    // Clicks are debounced, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onClick'");
    viewLlActivityBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainViceSettingActivity target = this.target;
    // A second unbind fails here; the target reference is cleared just after, so the field clears
    // below run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMainVice = null;
    target.llMachineId = null;
    target.llMachineName = null;
    target.llPassword = null;
    target.mLocalIP = null;
    target.tvMachineID = null;
    target.tvMachineName = null;
    target.tvTitle = null;
    target.rbIsMain = null;
    target.rbIsVice = null;
    target.etPassword = null;
    target.rbOpenMainVice = null;
    target.rbCloseMainVice = null;
    target.mLocalIPAddr = null;

    ((CompoundButton) viewRbIsOpenMain).setOnCheckedChangeListener(null);
    viewRbIsOpenMain = null;
    ((CompoundButton) viewRbIsOpenVice).setOnCheckedChangeListener(null);
    viewRbIsOpenVice = null;
    ((CompoundButton) viewRbOpenMainVice).setOnCheckedChangeListener(null);
    viewRbOpenMainVice = null;
    ((CompoundButton) viewRbCloseMainVice).setOnCheckedChangeListener(null);
    viewRbCloseMainVice = null;
    viewBtnAdmitSetting.setOnClickListener(null);
    viewBtnAdmitSetting = null;
    viewLlActivityBack.setOnClickListener(null);
    viewLlActivityBack = null;
  }
}
