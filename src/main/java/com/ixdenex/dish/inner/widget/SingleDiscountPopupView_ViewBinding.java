/*
 * Binds the child views of a SingleDiscountPopupView to its fields and releases them again. The
 * constructor looks up each view by id under the given source view, checks its type and stores it
 * in the target's matching field. unbind() later sets all those fields back to null and detaches
 * the target, so the binding can be cleared only once.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * Holds the popup whose fields it fills; the binding lives from construction until unbind() is
 * called.
 */
public class SingleDiscountPopupView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private SingleDiscountPopupView target;

  /**
   * Each lookup below fails with an exception naming the field in its description string if the id
   * is absent or the view has a different type, so the layout under source must contain all
   * nineteen ids.
   */
  @UiThread
  public SingleDiscountPopupView_ViewBinding(SingleDiscountPopupView target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // This id comes from the base module's R class, unlike the other ids, which come from the
    // tablet R class.
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.ivGive = Utils.findRequiredViewAsType(source, R.id.iv_give, "field 'ivGive'", ImageView.class);
    target.etChangePrice = Utils.findRequiredViewAsType(source, R.id.et_change_price, "field 'etChangePrice'", EditText.class);
    target.kvDiscount = Utils.findRequiredViewAsType(source, R.id.kv_discount, "field 'kvDiscount'", KeyboardView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llDiscountReason = Utils.findRequiredViewAsType(source, R.id.ll_discount_reason, "field 'llDiscountReason'", LinearLayout.class);
    target.llChangePrice = Utils.findRequiredViewAsType(source, R.id.ll_change_price, "field 'llChangePrice'", LinearLayout.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tvReason3'", TextView.class);
    target.tvReason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason4, "field 'tvReason4'", TextView.class);
    target.tvRestore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tvRestore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDiscountPopupView target = this.target;
    // A second unbind() call lands here, because the first call already set the stored target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are cleared, so later unbind() calls fail at
    // the check above.
    this.target = null;

    // Clearing each field removes the popup's references to its views once they are no longer in
    // use.
    target.layoutRoot = null;
    target.ivClose = null;
    target.etDiscount = null;
    target.tvGive = null;
    target.tvDiscountedPrice = null;
    target.ivGive = null;
    target.etChangePrice = null;
    target.kvDiscount = null;
    target.tvReason = null;
    target.tvConfirm = null;
    target.tabLayout = null;
    target.llDiscountReason = null;
    target.llChangePrice = null;
    target.rlDiscount = null;
    target.tvReason1 = null;
    target.tvReason2 = null;
    target.tvReason3 = null;
    target.tvReason4 = null;
    target.tvRestore = null;
  }
}
