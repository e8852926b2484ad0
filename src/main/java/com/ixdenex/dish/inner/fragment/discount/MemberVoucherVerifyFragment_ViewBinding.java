/*
 * Binds the voucher fragment's views and clicks in the form ButterKnife uses. The constructor
 * looks up each required view in the source view, assigns it to the fragment's fields, and wires
 * four buttons to the fragment's onClick through debouncing listeners. The button views are kept
 * so that unbind can detach their listeners. unbind clears the fields and listeners and may run
 * only once.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class MemberVoucherVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private MemberVoucherVerifyFragment target;

  /**
   * Button views are held here only so unbind can remove their listeners; the query button has no
   * fragment field, so this is its only reference.
   */
  private View btnAlreadyVerifyView;

  private View btnCancelView;

  private View btnConfirmView;

  private View btnQueryView;

  @UiThread
  public MemberVoucherVerifyFragment_ViewBinding(final MemberVoucherVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or has the wrong type, so a layout mismatch
    // fails as soon as the binding is created.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
    target.tvVoucherTitle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_voucher_title, "field 'tvVoucherTitle'", TextView.class);
    target.tvVoucherDesc = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_voucher_desc, "field 'tvVoucherDesc'", TextView.class);
    target.layoutKeyboard = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.fl_keyboard, "field 'layoutKeyboard'", FrameLayout.class);
    target.kvCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.kv_keyboard, "field 'kvCode'", KeyboardView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_already_verify, "field 'btnAlreadyVerify' and method 'onClick'");
    target.btnAlreadyVerify = Utils.castView(view, com.ixdenex.tablet.R.id.btn_already_verify, "field 'btnAlreadyVerify'", Button.class);
    btnAlreadyVerifyView = view;
    // Debouncing ignores a repeat tap that arrives in quick succession, so a double tap on confirm
    // does not start two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The query button is bound for its click only; the fragment reads its id in onClick.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_query, "method 'onClick'");
    btnQueryView = view;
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
    MemberVoucherVerifyFragment target = this.target;
    // A second unbind throws rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.layoutContent = null;
    target.tvVoucherTitle = null;
    target.tvVoucherDesc = null;
    target.layoutKeyboard = null;
    target.kvCode = null;
    target.btnAlreadyVerify = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Clearing the listeners stops the button views from keeping the fragment reachable after
    // unbind.
    btnAlreadyVerifyView.setOnClickListener(null);
    btnAlreadyVerifyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
