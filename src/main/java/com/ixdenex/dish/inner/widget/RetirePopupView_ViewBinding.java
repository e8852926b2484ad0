/*
 * Wires RetirePopupView's @BindView fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns the view, with a type check, to
 * the matching field. unbind clears those fields, and RetirePopupView calls it in onDestroyView.
 */
package com.ixdenex.dish.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RetirePopupView_ViewBinding implements Unbinder {
  private RetirePopupView target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here and names the
   * field in the error. The ids come from three resource classes, matching the annotations in
   * RetirePopupView.
   */
  @UiThread
  public RetirePopupView_ViewBinding(RetirePopupView target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_back_goods, "field 'lvGoods'", ListView.class);
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", RelativeLayout.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.tvCustomCheck = Utils.findRequiredViewAsType(source, R.id.iv_custom_check, "field 'tvCustomCheck'", ImageView.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mRlRefundPassword = Utils.findRequiredViewAsType(source, R.id.rl_refund_password, "field 'mRlRefundPassword'", RelativeLayout.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException instead of silently
   * doing nothing. Nulling every field keeps the fragment from holding on to destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetirePopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.ivClose = null;
    target.lvGoods = null;
    target.layoutReason = null;
    target.rvReason = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvCustom = null;
    target.tvCustomCheck = null;
    target.mTvPassword = null;
    target.mEtPassword = null;
    target.mRlRefundPassword = null;
  }
}
