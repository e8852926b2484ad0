/*
 * Attaches the views of a DishBasePayFragment layout to the fragment's fields. These cover invoice
 * printing, the discount and payment grids, the amounts, the quantity, the member panel, the
 * keyboard container and the remark. No listeners are set, so unbind only nulls fields. Every
 * lookup is required, so source must contain every id with the expected class, or the constructor
 * throws.
 */
package com.ixdenex.dish.inner.fragment.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.MyGridView;
import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.dish.inner.widget.PayMemberView;
import com.ixdenex.tablet.R;

public class DishBasePayFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private DishBasePayFragment target;

  @UiThread
  public DishBasePayFragment_ViewBinding(DishBasePayFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or its view is of a different class, and names
    // the field in the message.
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.cbInvoicePrint = Utils.findRequiredViewAsType(source, R.id.cb_invoice_print, "field 'cbInvoicePrint'", CheckBox.class);
    target.etPrint = Utils.findRequiredViewAsType(source, R.id.et_print, "field 'etPrint'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.layoutPrint = Utils.findRequiredViewAsType(source, R.id.layout_print, "field 'layoutPrint'", LinearLayout.class);
    // Two MyGridView ids map to differently named fields: gv_discounts_type to mGvDiscountsType,
    // and gv_paytype to mGridView.
    target.mGvDiscountsType = Utils.findRequiredViewAsType(source, R.id.gv_discounts_type, "field 'mGvDiscountsType'", MyGridView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_paytype, "field 'mGridView'", MyGridView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    // etReceipts must be a MoneyEditText at et_receipts; an ordinary EditText there would fail the
    // type check.
    target.etReceipts = Utils.findRequiredViewAsType(source, R.id.et_receipts, "field 'etReceipts'", MoneyEditText.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    target.gvPayShow = Utils.findRequiredViewAsType(source, R.id.gv_pay_show, "field 'gvPayShow'", MyGridView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.btnPayConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm, "field 'btnPayConfirm'", Button.class);
    // rlInput is looked up without a class, so any view type at rl_input is accepted.
    target.rlInput = Utils.findRequiredView(source, R.id.rl_input, "field 'rlInput'");
    target.rlStatementInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rl_statement_invoice_info, "field 'rlStatementInvoiceInfo'", RelativeLayout.class);
    target.mTvDiscountsDetail = Utils.findRequiredViewAsType(source, R.id.tv_discounts_detail, "field 'mTvDiscountsDetail'", TextView.class);
    target.mTvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'mTvOriginalMoney'", TextView.class);
    target.mTvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'mTvPreferentialMoney'", TextView.class);
    target.mLlQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'mLlQuantity'", LinearLayout.class);
    target.mEtQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'mEtQuantity'", EditText.class);
    target.mTvNoDiscount = Utils.findRequiredViewAsType(source, R.id.tv_no_discount, "field 'mTvNoDiscount'", TextView.class);
    target.layoutMember = Utils.findRequiredViewAsType(source, R.id.layout_member, "field 'layoutMember'", PayMemberView.class);
    // keyboardView is checked only as a RelativeLayout, a container rather than a keyboard widget.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", RelativeLayout.class);
    // Adding a field means adding both a lookup here and a matching null assignment in unbind.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishBasePayFragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the views once its view hierarchy is
    // torn down; the fragment must not use these fields afterwards.
    target.tvPrint = null;
    target.cbInvoicePrint = null;
    target.etPrint = null;
    target.ivScan = null;
    target.layoutPrint = null;
    target.mGvDiscountsType = null;
    target.mGridView = null;
    target.tvReceivable = null;
    target.etReceipts = null;
    target.tvBackMoney = null;
    target.gvPayShow = null;
    target.layoutPay = null;
    target.btnPayConfirm = null;
    target.rlInput = null;
    target.rlStatementInvoiceInfo = null;
    target.mTvDiscountsDetail = null;
    target.mTvOriginalMoney = null;
    target.mTvPreferentialMoney = null;
    target.mLlQuantity = null;
    target.mEtQuantity = null;
    target.mTvNoDiscount = null;
    target.layoutMember = null;
    target.keyboardView = null;
    target.etRemark = null;
  }
}
