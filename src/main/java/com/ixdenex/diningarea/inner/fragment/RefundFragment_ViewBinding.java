/*
 * Connects RefundFragment's annotated fields and its click method to views inside the source view,
 * and undoes that in unbind. The constructor finds each view by id and fails with the quoted field
 * text if one is missing or has the wrong type. rl_close, tv_custom and btn_refund_confirm all
 * call target.click through a DebouncingOnClickListener, and these three views are kept so unbind
 * can detach their listeners.
 */
package com.ixdenex.diningarea.inner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View rlCloseView;
  private View tvCustomView;
  private View btnRefundConfirmView;

  @UiThread
  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'click'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'click'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund_confirm, "field 'btnRefundConfirm' and method 'click'");
    target.btnRefundConfirm = Utils.castView(view, R.id.btn_refund_confirm, "field 'btnRefundConfirm'", Button.class);
    btnRefundConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_refund_reason, "field 'rlRefundReason'", RelativeLayout.class);
    target.rlRefundPassword = Utils.findRequiredViewAsType(source, R.id.rl_refund_password, "field 'rlRefundPassword'", RelativeLayout.class);
    // Looked up with the id from the same R class that the fragment's annotation names.
    target.etPassword = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RefundFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so a failure below still leaves this binding marked as
    // unbound.
    this.target = null;

    target.mRecyclerView = null;
    target.rlClose = null;
    target.tvCustom = null;
    target.btnRefundConfirm = null;
    target.rlRefundReason = null;
    target.rlRefundPassword = null;
    target.etPassword = null;
    target.ivChoice = null;

    // Detaching the listeners stops them from holding onto the fragment after unbinding.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    btnRefundConfirmView.setOnClickListener(null);
    btnRefundConfirmView = null;
  }
}
