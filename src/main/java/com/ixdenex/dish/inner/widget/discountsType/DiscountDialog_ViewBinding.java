/*
 * Binds DiscountDialog's view fields to views in the inflated dialog layout and routes clicks on
 * seven of them to DiscountDialog.onClick. The constructor looks up each id in source, casts it to
 * the field's type and writes it straight into the dialog's package-private fields; the clickable
 * views are also kept here so unbind can detach their listeners. The ids come from three R
 * classes: the title from the dinner module's R, the close icon from base R and the rest from
 * tablet R. unbind nulls every field and listener and may run only once.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.yhz.dinner.R;

public class DiscountDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private DiscountDialog target;

  /**
   * The seven clickable views, kept only so unbind can remove their listeners.
   */
  private View ivCloseView;
  private View flDiscount1View;
  private View flDiscount2View;
  private View flDiscount3View;
  private View btnCancelDiscountView;
  private View btnCancelView;
  private View btnAdmitView;

  @UiThread
  public DiscountDialog_ViewBinding(final DiscountDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from the layout or the view has another type, so layout and fields must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_totalFee, "field 'mTvTotalFee'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mEtDiscount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_discount, "field 'mEtDiscount'", CustomInputEditText.class);
    target.mTvPriceAfterDiscount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_price_after_discount, "field 'mTvPriceAfterDiscount'", TextView.class);
    target.mTvDiscount1 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_discount1, "field 'mTvDiscount1'", TextView.class);
    target.mIvSelect1 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select1, "field 'mIvSelect1'", ImageView.class);
    // Each preset frame dispatches to onClick, which reads mDiscountList at that slot's index;
    // initFastDiscount shows a frame only when that many presets exist.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_discount1, "field 'mFlDiscount1' and method 'onClick'");
    target.mFlDiscount1 = Utils.castView(view, com.ixdenex.tablet.R.id.fl_discount1, "field 'mFlDiscount1'", FrameLayout.class);
    flDiscount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDiscount2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_discount2, "field 'mTvDiscount2'", TextView.class);
    target.mIvSelect2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select2, "field 'mIvSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_discount2, "field 'mFlDiscount2' and method 'onClick'");
    target.mFlDiscount2 = Utils.castView(view, com.ixdenex.tablet.R.id.fl_discount2, "field 'mFlDiscount2'", FrameLayout.class);
    flDiscount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDiscount3 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_discount3, "field 'mTvDiscount3'", TextView.class);
    target.mIvSelect3 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_select3, "field 'mIvSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_discount3, "field 'mFlDiscount3' and method 'onClick'");
    target.mFlDiscount3 = Utils.castView(view, com.ixdenex.tablet.R.id.fl_discount3, "field 'mFlDiscount3'", FrameLayout.class);
    flDiscount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlDiscount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    // Bound with a click listener even when initData hides the button with GONE.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel_discount, "field 'mBtnCancelDiscount' and method 'onClick'");
    target.mBtnCancelDiscount = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel_discount, "field 'mBtnCancelDiscount'", Button.class);
    btnCancelDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit' and method 'onClick'");
    target.mBtnAdmit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit'", Button.class);
    btnAdmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountDialog target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the delayed focus runnable in DiscountDialog guards against by
    // checking mEtDiscount for null.
    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvTotalFee = null;
    target.mTvWord = null;
    target.mEtDiscount = null;
    target.mTvPriceAfterDiscount = null;
    target.mTvDiscount1 = null;
    target.mIvSelect1 = null;
    target.mFlDiscount1 = null;
    target.mTvDiscount2 = null;
    target.mIvSelect2 = null;
    target.mFlDiscount2 = null;
    target.mTvDiscount3 = null;
    target.mIvSelect3 = null;
    target.mFlDiscount3 = null;
    target.mLlDiscount = null;
    target.mBtnCancelDiscount = null;
    target.mBtnCancel = null;
    target.mBtnAdmit = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    flDiscount1View.setOnClickListener(null);
    flDiscount1View = null;
    flDiscount2View.setOnClickListener(null);
    flDiscount2View = null;
    flDiscount3View.setOnClickListener(null);
    flDiscount3View = null;
    btnCancelDiscountView.setOnClickListener(null);
    btnCancelDiscountView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
  }
}
