/*
 * Butter Knife view binding for PushKitchenHolder. The constructor looks up each annotated view in
 * the row and assigns it to the holder's fields, and unbind clears them again.
 */
package com.ixdenex.order.inner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PushKitchenAdapter$PushKitchenHolder_ViewBinding implements Unbinder {
  private PushKitchenAdapter.PushKitchenHolder target;

  @UiThread
  public PushKitchenAdapter$PushKitchenHolder_ViewBinding(PushKitchenAdapter.PushKitchenHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the view is absent or of
    // another type.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvNotPush = Utils.findRequiredViewAsType(source, R.id.iv_not_push, "field 'mIvNotPush'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushKitchenAdapter.PushKitchenHolder target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mIvNotPush = null;
    target.mLlRoot = null;
    target.mLlSelect = null;
  }
}
