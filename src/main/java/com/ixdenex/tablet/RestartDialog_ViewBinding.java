/*
 * Wires a RestartDialog to its layout. The constructor looks up six required views in the given
 * source view and casts them into the dialog's fields. It also routes confirm-button clicks to the
 * dialog's onClick through a debouncing listener. unbind reverses all of this by clearing the
 * fields and detaching the click listener, and it may run only once per binding.
 */
package com.ixdenex.tablet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestartDialog_ViewBinding implements Unbinder {
  private RestartDialog target;

  /**
   * Kept so that unbind can still remove the confirm listener after the dialog's own mBtnConfirm
   * field has been cleared.
   */
  private View btnConfirmView;

  @UiThread
  public RestartDialog_ViewBinding(final RestartDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    // The confirm button is fetched as a plain View first because the same reference both fills
    // the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestartDialog target = this.target;
    // A second call finds target already nulled and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mTvContent = null;
    target.mBtnCancle = null;
    target.mBtnConfirm = null;
    target.mLlBottom = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
