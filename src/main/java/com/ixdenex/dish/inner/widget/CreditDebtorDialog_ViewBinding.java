/*
 * Connects CreditDebtorDialog's layout to the dialog's fields and sends clicks from four views to
 * its single onClick, then undoes all of it in unbind. The constructor looks up each view by id,
 * casts it to its field type and stores it in the target. Each clickable view is also kept in a
 * local field so unbind can detach its listener later. After unbind, target is null, and a second
 * unbind throws.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditDebtorDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private CreditDebtorDialog target;

  private View flCreditDebtorView;

  private View btnCancelView;

  private View btnAdmitView;

  /**
   * iv_close has no field in the dialog, so this is the only reference through which unbind can
   * remove its listener.
   */
  private View ivCloseView;

  @UiThread
  public CreditDebtorDialog_ViewBinding(final CreditDebtorDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mTvCreditDebtor = Utils.findRequiredViewAsType(source, R.id.tv_credit_debtor, "field 'mTvCreditDebtor'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_credit_debtor, "field 'mFlCreditDebtor' and method 'onClick'");
    target.mFlCreditDebtor = Utils.castView(view, R.id.fl_credit_debtor, "field 'mFlCreditDebtor'", FrameLayout.class);
    flCreditDebtorView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'mBtnAdmit' and method 'onClick'");
    target.mBtnAdmit = Utils.castView(view, R.id.btn_admit, "field 'mBtnAdmit'", Button.class);
    btnAdmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id comes from a different R class, and it matches the id used in the dialog's
    // @BindView.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound only for its click, which the dialog's onClick treats as close.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    CreditDebtorDialog target = this.target;
    // Calling unbind twice fails here instead of hitting the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCreditDebtor = null;
    target.mFlCreditDebtor = null;
    target.mBtnCancel = null;
    target.mBtnAdmit = null;
    target.tvTitle = null;

    // Detaching the listeners drops each view's hold on the target dialog.
    flCreditDebtorView.setOnClickListener(null);
    flCreditDebtorView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
