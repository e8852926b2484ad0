/*
 * Fills the three annotated fields of a RechargeSalePopupHolder from its row view and clears them
 * again on unbind. Each lookup is required and typed as TextView, so a missing or mismatched view
 * fails during construction. The imported R class supplies the title id, while the price and
 * description ids are fully qualified from the tablet R class.
 */
package com.ixdenex.member.inner.widget.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class RechargeSalePopupHolder_ViewBinding implements Unbinder {
  private RechargeSalePopupHolder target;

  @UiThread
  public RechargeSalePopupHolder_ViewBinding(RechargeSalePopupHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSalePopupHolder target = this.target;
    // Throws on a repeat call, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDesc = null;
  }
}
