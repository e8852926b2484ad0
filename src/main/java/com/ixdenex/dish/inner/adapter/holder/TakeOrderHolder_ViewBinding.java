/*
 * Binds a TakeOrderHolder's four TextViews and one ImageView from the row view by id in the
 * constructor, and clears them in unbind.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TakeOrderHolder_ViewBinding implements Unbinder {
  private TakeOrderHolder target;

  @UiThread
  public TakeOrderHolder_ViewBinding(TakeOrderHolder target, View source) {
    this.target = target;

    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // ivSelected must be an ImageView under iv_selected; a view of any other class there makes the
    // lookup throw.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOrderHolder target = this.target;
    // unbind works once per binding: the first call nulls target, so a later call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeq = null;
    target.tvDirection = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.ivSelected = null;
  }
}
