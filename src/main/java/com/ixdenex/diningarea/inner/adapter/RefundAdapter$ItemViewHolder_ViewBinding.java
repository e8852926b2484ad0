/*
 * ButterKnife binding for RefundAdapter.ItemViewHolder: the constructor finds tv_name and
 * iv_choice in the row view and assigns them to the holder, and unbind clears both. Because target
 * is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.ixdenex.diningarea.inner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RefundAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RefundAdapter.ItemViewHolder target;

  @UiThread
  public RefundAdapter$ItemViewHolder_ViewBinding(RefundAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the view is missing or of
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivChoice = null;
  }
}
