/*
 * Binds six annotated SetBaseActivity fields to views in its layout and clears them again on
 * unbind. It attaches no listeners, so the activity sets its own click handlers after binding.
 */
package com.ixdenex.tablet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetBaseActivity_ViewBinding implements Unbinder {
  private SetBaseActivity target;

  @UiThread
  public SetBaseActivity_ViewBinding(SetBaseActivity target) {
    // Without an explicit source, lookups search the whole window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBaseActivity_ViewBinding(SetBaseActivity target, View source) {
    this.target = target;

    target.mTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'mTest'", Button.class);
    target.mPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'mPre'", Button.class);
    target.mCloud = Utils.findRequiredViewAsType(source, R.id.btn_cloud, "field 'mCloud'", Button.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mSure'", Button.class);
    target.mEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'mEnvironment'", TextView.class);
    // Every lookup is required, so a layout that lacks any of these ids fails during binding
    // rather than later.
    target.btn_13 = Utils.findRequiredViewAsType(source, R.id.btn_13, "field 'btn_13'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBaseActivity target = this.target;
    // Clearing target first makes any second unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTest = null;
    target.mPre = null;
    target.mCloud = null;
    target.mSure = null;
    target.mEnvironment = null;
    target.btn_13 = null;
  }
}
