/*
 * Binds CallMsgActivity's six view fields to views in its window, and clears them again in unbind.
 * Lookups mix ids from three R classes, and a missing or mistyped view throws.
 */
package com.ixdenex.online.inner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class CallMsgActivity_ViewBinding implements Unbinder {
  private CallMsgActivity target;

  /**
   * Uses the window's decor view as the root, so lookups cover the activity's entire view tree.
   */
  @UiThread
  public CallMsgActivity_ViewBinding(CallMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallMsgActivity_ViewBinding(CallMsgActivity target, View source) {
    this.target = target;

    // The default R here is the module's own; lv_service, rg_state, et_search and iv_search use
    // the tablet module's ids, and iv_close uses the base module's.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_service = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_service, "field 'lv_service'", ListView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rg_state = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_state, "field 'rg_state'", RadioGroup.class);
    target.et_search = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  /**
   * No listeners were attached, so nulling the six fields is all the cleanup needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallMsgActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_service = null;
    target.iv_close = null;
    target.rg_state = null;
    target.et_search = null;
    target.iv_search = null;
  }
}
