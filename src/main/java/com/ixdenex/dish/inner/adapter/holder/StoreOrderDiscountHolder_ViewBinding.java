/*
 * Connects a StoreOrderDiscountHolder to its row view. The constructor resolves eight views from
 * source by id, checks each one's type and writes it into the holder's public fields. unbind takes
 * the holder back, refuses a second call and nulls the same eight fields. The constructor is
 * marked to run on the UI thread.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class StoreOrderDiscountHolder_ViewBinding implements Unbinder {
  private StoreOrderDiscountHolder target;

  @UiThread
  public StoreOrderDiscountHolder_ViewBinding(StoreOrderDiscountHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException with the quoted field
    // text, so the layout must contain all eight ids.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_name, "field 'mTvPromotionName'", TextView.class);
    target.mLlRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'mLlRule'", LinearLayout.class);
    target.mEtQuota = Utils.findRequiredViewAsType(source, R.id.et_quota, "field 'mEtQuota'", EditText.class);
    target.mFlQuota = Utils.findRequiredViewAsType(source, R.id.fl_quota, "field 'mFlQuota'", FrameLayout.class);
    target.mTvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'mTvQuota'", TextView.class);
    target.mTvYuanOrDiscount = Utils.findRequiredViewAsType(source, R.id.tv_yuan_or_discount, "field 'mTvYuanOrDiscount'", TextView.class);
    target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderDiscountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no view references
    // after unbind.
    target.mIvSelect = null;
    target.mTvPromotionName = null;
    target.mLlRule = null;
    target.mEtQuota = null;
    target.mFlQuota = null;
    target.mTvQuota = null;
    target.mTvYuanOrDiscount = null;
    target.mTvAuto = null;
  }
}
