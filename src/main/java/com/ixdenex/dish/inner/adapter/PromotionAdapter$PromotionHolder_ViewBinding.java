/*
 * Attaches the views of one promotion-rule row to a PromotionAdapter.PromotionHolder using
 * ButterKnife, and detaches them again. The constructor finds each required view by id and stores
 * it in the holder field named in the quoted label, and it fails at once if the layout lacks one.
 * unbind clears every field and its own holder reference.
 */
package com.ixdenex.dish.inner.adapter;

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

public class PromotionAdapter$PromotionHolder_ViewBinding implements Unbinder {
  private PromotionAdapter.PromotionHolder target;

  @UiThread
  public PromotionAdapter$PromotionHolder_ViewBinding(PromotionAdapter.PromotionHolder target,
      View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_name, "field 'mTvPromotionName'", TextView.class);
    target.mLlRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'mLlRule'", LinearLayout.class);
    // The quota input, its frame and the read-only quota text are bound separately because the
    // adapter shows either the editable frame or the plain text for a selected rule.
    target.mEtQuota = Utils.findRequiredViewAsType(source, R.id.et_quota, "field 'mEtQuota'", EditText.class);
    target.mFlQuota = Utils.findRequiredViewAsType(source, R.id.fl_quota, "field 'mFlQuota'", FrameLayout.class);
    target.mTvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'mTvQuota'", TextView.class);
    target.mTvYuanOrDiscount = Utils.findRequiredViewAsType(source, R.id.tv_yuan_or_discount, "field 'mTvYuanOrDiscount'", TextView.class);
    target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionAdapter.PromotionHolder target = this.target;
    // A second unbind on the same binding throws here, since the holder reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
