/*
 * ButterKnife binding for SafetyCardHolder. The constructor resolves every annotated field from
 * the row view by id. unbind clears them all and can run only once per binding. The two must pair:
 * bind once on creation, then unbind at most once.
 */
package com.ixdenex.more.safety.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SafetyCardHolder_ViewBinding implements Unbinder {
  private SafetyCardHolder target;

  @UiThread
  public SafetyCardHolder_ViewBinding(SafetyCardHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type;
    // the description string names the field in that error.
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.layouTemperature = Utils.findRequiredViewAsType(source, R.id.layout_temperature, "field 'layouTemperature'", LinearLayout.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyCardHolder target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding holds no
    // reference to the holder afterwards.
    this.target = null;

    target.tvSeq = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvPost = null;
    target.layouTemperature = null;
    target.tvTemperature = null;
    target.etTemperature = null;
    target.tvRegisterTime = null;
  }
}
