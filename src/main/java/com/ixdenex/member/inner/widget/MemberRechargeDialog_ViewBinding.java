/*
 * Connects MemberRechargeDialog to its inflated layout. The constructor finds each required view
 * under the source view, casts it, and stores it in the dialog's fields. It also wires eight
 * clickable views so their clicks reach the dialog's single onClick(View) method, and keeps
 * references to those views so unbind can later remove the listeners. The constructor runs on the
 * UI thread once the layout exists, and unbind may be called only once; it clears both the
 * dialog's fields and the listeners.
 */
package com.ixdenex.member.inner.widget;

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

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

@SuppressWarnings("All")
public class MemberRechargeDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MemberRechargeDialog target;

  /**
   * Each view* field keeps a clicked view only so unbind can detach its listener; the dialog's own
   * fields are cleared separately.
   */
  private View viewIvSelectMode;

  private View viewTvElectronicsPay;

  private View viewTvCashPay;

  private View viewTvBankPay;

  private View viewTvOtherPay;

  private View viewBtnSure;

  private View viewBtnCancel;

  private View viewIvClose;

  @UiThread
  public MemberRechargeDialog_ViewBinding(MemberRechargeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // class. The quoted description names the field in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", CustomInputEditText.class);
    target.etGive = Utils.findRequiredViewAsType(source, R.id.et_give, "field 'etGive'", CustomInputEditText.class);
    target.etCardCost = Utils.findRequiredViewAsType(source, R.id.et_card_cost, "field 'etCardCost'", CustomInputEditText.class);
    target.layoutRechargeMode = Utils.findRequiredViewAsType(source, R.id.layout_recharge_mode, "field 'layoutRechargeMode'", LinearLayout.class);
    target.layoutSelectMode = Utils.findRequiredViewAsType(source, R.id.layout_select_mode, "field 'layoutSelectMode'", LinearLayout.class);
    target.tvSelectMode = Utils.findRequiredViewAsType(source, R.id.tv_select_mode, "field 'tvSelectMode'", TextView.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // View object is stored in the dialog and in viewIvSelectMode.
    view = Utils.findRequiredView(source, R.id.iv_select_mode, "field 'ivSelectMode' and method 'onClick'");
    target.ivSelectMode = Utils.castView(view, R.id.iv_select_mode, "field 'ivSelectMode'", ImageView.class);
    viewIvSelectMode = view;
    // Every listener forwards to the same target.onClick, so the dialog must tell click sources
    // apart by view id. The debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electronics_pay, "field 'tvElectronicsPay' and method 'onClick'");
    target.tvElectronicsPay = Utils.castView(view, R.id.tv_electronics_pay, "field 'tvElectronicsPay'", TextView.class);
    viewTvElectronicsPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_pay, "field 'tvCashPay' and method 'onClick'");
    target.tvCashPay = Utils.castView(view, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
    viewTvCashPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_pay, "field 'tvBankPay' and method 'onClick'");
    target.tvBankPay = Utils.castView(view, R.id.tv_bank_pay, "field 'tvBankPay'", TextView.class);
    viewTvBankPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_pay, "field 'tvOtherPay' and method 'onClick'");
    target.tvOtherPay = Utils.castView(view, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    viewTvOtherPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrint = Utils.findRequiredViewAsType(source, R.id.et_print, "field 'etPrint'", CustomInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and close views use ids from the R classes of other modules, so those ids must
    // exist in the layout this source view holds.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Cancel and close are click sources only. The dialog has no field for them, so only the local
    // references here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    // Reading target into a local first lets the null check make a second unbind throw instead of
    // clearing everything twice.
    MemberRechargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields releases the layout views it held, so the dialog no longer
    // reaches them after unbinding.
    target.tvAccount = null;
    target.tvName = null;
    target.tvBalance = null;
    target.etRecharge = null;
    target.etGive = null;
    target.etCardCost = null;
    target.layoutRechargeMode = null;
    target.layoutSelectMode = null;
    target.tvSelectMode = null;
    target.ivSelectMode = null;
    target.tvElectronicsPay = null;
    target.tvCashPay = null;
    target.tvBankPay = null;
    target.tvOtherPay = null;
    target.etPrint = null;
    target.btnSure = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach a
    // dialog that has been unbound.
    viewIvSelectMode.setOnClickListener(null);
    viewIvSelectMode = null;
    viewTvElectronicsPay.setOnClickListener(null);
    viewTvElectronicsPay = null;
    viewTvCashPay.setOnClickListener(null);
    viewTvCashPay = null;
    viewTvBankPay.setOnClickListener(null);
    viewTvBankPay = null;
    viewTvOtherPay.setOnClickListener(null);
    viewTvOtherPay = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
