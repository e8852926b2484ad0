/*
 * Wires the dialog's views and click handlers to its fields and its onClick method, and undoes
 * that wiring on unbind. The constructor looks up each bound id in the inflated source view and
 * assigns it to the matching dialog field. It attaches a debouncing click listener to each
 * clickable view. unbind clears every field and listener, and it may be called only once.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class StoreOrderDiscountDialog_ViewBinding implements Unbinder {
  private StoreOrderDiscountDialog target;

  /**
   * The clickable views are kept in these fields only so that unbind can detach their listeners.
   */
  private View view7f0900f2;

  private View view7f0900ed;

  private View view7f090101;

  private View view7f0903cf;

  @UiThread
  public StoreOrderDiscountDialog_ViewBinding(StoreOrderDiscountDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout, so the
    // layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.keyboardView, "field 'mKeyboardView'", KeyboardView.class);
    // Clicks go through DebouncingOnClickListener, which ignores repeats fired in quick
    // succession, and all four clickable views call the same target.onClick, which switches on the
    // view id.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel_promotion, "field 'mBtnCancelPromotion' and method 'onClick'");
    target.mBtnCancelPromotion = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel_promotion, "field 'mBtnCancelPromotion'", Button.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close has no field on the dialog and is bound only for its click handler.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
    view7f0903cf = view;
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
    StoreOrderDiscountDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRvOrder = null;
    target.mTvEmpty = null;
    target.mKeyboardView = null;
    target.mBtnCancelPromotion = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;

    // Removing the listeners drops the anonymous classes' references to target, so the dialog can
    // be released.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
