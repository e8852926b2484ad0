/*
 * Binds FinanceAdjustmentDialog's fields to views in the source layout and routes taps on the
 * close, back, clear and confirm views to its onClick. Each clickable view is kept in a field so
 * unbind can remove its listener. unbind then clears every bound field, and it may run only once.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;

public class FinanceAdjustmentDialog_ViewBinding implements Unbinder {
  private FinanceAdjustmentDialog target;

  private View ivCloseView;
  private View flBackView;
  private View tvClearView;
  private View tvConfirmView;

  @UiThread
  public FinanceAdjustmentDialog_ViewBinding(FinanceAdjustmentDialog target, View source) {
    this.target = target;

    View view;
    // Looks up a required view by id. The description string names the field and method for the
    // error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the dialog's
    // shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price field and keyboard only need binding with a type check, since they take no clicks.
    target.mEtPrice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_price, "field 'mEtPrice'", MoneyEditText.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.keyboardView, "field 'mKeyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_back, "field 'mFlBack' and method 'onClick'");
    target.mFlBack = Utils.castView(view, com.ixdenex.tablet.R.id.fl_back, "field 'mFlBack'", FrameLayout.class);
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = Utils.castView(view, com.ixdenex.tablet.R.id.tv_clear, "field 'mTvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceAdjustmentDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mEtPrice = null;
    target.mKeyboardView = null;
    target.mFlBack = null;
    target.mTvClear = null;
    target.mTvConfirm = null;

    // Detaches the listeners so the views no longer hold a reference to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
