/*
 * Binds NotOpenFragment's message text and button from the fragment's view and clears them in
 * unbind. No click listeners are attached here, so any button handling must be set up elsewhere.
 */
package com.ixdenex.tablet.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class NotOpenFragment_ViewBinding implements Unbinder {
  private NotOpenFragment target;

  @UiThread
  public NotOpenFragment_ViewBinding(NotOpenFragment target, View source) {
    // source is the fragment's root view. Both ids are required, so a missing or retyped one
    // throws IllegalStateException during binding.
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.btGoOpen = Utils.findRequiredViewAsType(source, R.id.bt_go_open, "field 'btGoOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotOpenFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.btGoOpen = null;
  }
}
