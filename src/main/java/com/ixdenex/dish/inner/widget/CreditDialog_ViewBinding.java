/*
 * Connects CreditDialog's layout to the dialog's fields and sends clicks from the cancel, confirm
 * and close views to its onClick, then undoes this in unbind. Each view is found by id and cast to
 * its field type. The three clickable views are also kept here so unbind can detach their
 * listeners. The radio group and list get no click binding here, because the dialog attaches their
 * listeners itself in init.
 */
package com.ixdenex.dish.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private CreditDialog target;

  private View btnCancelView;

  private View btnAdmitView;

  /**
   * iv_close has no field in the dialog, so only this reference lets unbind remove its listener.
   */
  private View ivCloseView;

  @UiThread
  public CreditDialog_ViewBinding(final CreditDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mTvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'mTvCreditMoney'", TextView.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'mRbPerson'", RadioButton.class);
    // Only the view reference is bound here. The checked-change listener is set in
    // CreditDialog.init.
    target.mRgCreditType = Utils.findRequiredViewAsType(source, R.id.rg_credit_type, "field 'mRgCreditType'", RadioGroup.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'mTvEmptyTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on cancel opens only one
    // confirmation.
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
    // Bound only for its click, which the dialog treats as close without confirmation.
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
    CreditDialog target = this.target;
    // A second call to unbind fails here instead of reaching the view fields that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCreditMoney = null;
    target.mRbCompany = null;
    target.mRbPerson = null;
    target.mRgCreditType = null;
    target.mRecycleView = null;
    target.mLlEmpty = null;
    target.mTvEmptyTitle = null;
    target.mBtnCancel = null;
    target.mBtnAdmit = null;
    target.tvTitle = null;

    // Removing the listeners drops each view's hold on the target dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
