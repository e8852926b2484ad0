/*
 * Binds the fragment's list view from its layout and clears that reference on unbind.
 */
package com.ixdenex.setting.function;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class FunctionSettingFragment_ViewBinding implements Unbinder {
  private FunctionSettingFragment target;

  @UiThread
  public FunctionSettingFragment_ViewBinding(FunctionSettingFragment target, View source) {
    this.target = target;

    // Throws if lv_sort is missing or is not a ListView, instead of leaving the field null.
    target.lvSort = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'lvSort'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSettingFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSort = null;
  }
}
