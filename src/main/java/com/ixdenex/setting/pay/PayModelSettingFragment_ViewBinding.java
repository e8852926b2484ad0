/*
 * Binds the fragment's lv_name ListView from a root view and clears it again on unbind.
 */
package com.ixdenex.setting.pay;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PayModelSettingFragment_ViewBinding implements Unbinder {
  private PayModelSettingFragment target;

  @UiThread
  public PayModelSettingFragment_ViewBinding(PayModelSettingFragment target, View source) {
    this.target = target;

    // ButterKnife throws if lv_name is missing or is not a ListView, and names the field in the
    // message.
    target.lvName = Utils.findRequiredViewAsType(source, R.id.lv_name, "field 'lvName'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModelSettingFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvName = null;
  }
}
