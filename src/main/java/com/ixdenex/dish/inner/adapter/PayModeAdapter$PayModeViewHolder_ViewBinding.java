/*
 * Wires the views of one pay-mode row into a PayModeAdapter.PayModeViewHolder with ButterKnife,
 * and clears them again. The constructor looks up each required view in the row by id and stores
 * it in the holder field named in the quoted label. unbind nulls those fields and drops its own
 * holder reference, so it can run only once for each binding.
 */
package com.ixdenex.dish.inner.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PayModeAdapter$PayModeViewHolder_ViewBinding implements Unbinder {
  private PayModeAdapter.PayModeViewHolder target;

  @UiThread
  public PayModeAdapter$PayModeViewHolder_ViewBinding(PayModeAdapter.PayModeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the row has no view with this id or the view has
    // another type, and the quoted field name appears in that error.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", FrameLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.ivAddPay = Utils.findRequiredViewAsType(source, R.id.iv_add_pay, "field 'ivAddPay'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeAdapter.PayModeViewHolder target = this.target;
    // A second unbind on the same binding ends here, because the holder reference was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.llItem = null;
    target.tvPayMode = null;
    target.ivAddPay = null;
    target.ivSelected = null;
  }
}
