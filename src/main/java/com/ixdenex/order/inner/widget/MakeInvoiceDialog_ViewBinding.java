/*
 * Binds the views of the MakeInvoiceDialog layout into the dialog's fields and routes their events
 * back to the dialog, and unbind undoes all of it. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on target. The four radio buttons
 * forward check changes to target.onCheckedChanged, and six clickable views forward clicks to
 * target.onViewClicked. Each view that gets a listener is also kept in a private field here, so
 * unbind can later detach exactly those listeners. Build one binding per inflated view and call
 * unbind at most once.
 */
package com.ixdenex.order.inner.widget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MakeInvoiceDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MakeInvoiceDialog target;

  /**
   * Views that carry listeners, kept so unbind can remove the listeners even after target's fields
   * are cleared. iv_close, tv_cancel and tv_confirm have no field on target and are reachable only
   * through these fields.
   */
  private View viewRbScan;
  private View viewRbManual;
  private View viewRbEnterprise;
  private View viewRbPersonal;
  private View viewTvModifyPrice;
  private View viewTvShowOnSubScreen;
  private View viewTvPrintCode;
  private View viewIvClose;
  private View viewTvCancel;
  private View viewTvConfirm;

  /**
   * Must run on the UI thread because it installs listeners on views. Every lookup is required, so
   * a layout missing any of these ids makes the constructor throw, with the quoted field or method
   * description in the message.
   */
  @UiThread
  public MakeInvoiceDialog_ViewBinding(final MakeInvoiceDialog target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener, so the same instance can
    // also be stored in the matching view* field.
    View view;
    target.rgMakeType = Utils.findRequiredViewAsType(source, R.id.rg_make_type, "field 'rgMakeType'", RadioGroup.class);
    target.rgTitleType = Utils.findRequiredViewAsType(source, R.id.rg_title_type, "field 'rgTitleType'", RadioGroup.class);
    // The view is found as a plain View first and cast afterwards, so the listener and the kept
    // reference use the same object as target.rbScan.
    view = Utils.findRequiredView(source, R.id.rb_scan, "field 'rbScan' and method 'onCheckedChanged'");
    target.rbScan = Utils.castView(view, R.id.rb_scan, "field 'rbScan'", RadioButton.class);
    viewRbScan = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_manual, "field 'rbManual' and method 'onCheckedChanged'");
    target.rbManual = Utils.castView(view, R.id.rb_manual, "field 'rbManual'", RadioButton.class);
    viewRbManual = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_enterprise, "field 'rbEnterprise' and method 'onCheckedChanged'");
    target.rbEnterprise = Utils.castView(view, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
    viewRbEnterprise = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal' and method 'onCheckedChanged'");
    target.rbPersonal = Utils.castView(view, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    viewRbPersonal = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.rlManual = Utils.findRequiredViewAsType(source, R.id.rl_manual, "field 'rlManual'", RelativeLayout.class);
    target.llInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.ll_invoice_title, "field 'llInvoiceTitle'", LinearLayout.class);
    target.rlTitleEnterprise = Utils.findRequiredViewAsType(source, R.id.rl_title_enterprise, "field 'rlTitleEnterprise'", RelativeLayout.class);
    target.rlTitlePersonal = Utils.findRequiredViewAsType(source, R.id.rl_title_personal, "field 'rlTitlePersonal'", RelativeLayout.class);
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    target.etInvoiceTitlePersonal = Utils.findRequiredViewAsType(source, R.id.et_invoice_title_personal, "field 'etInvoiceTitlePersonal'", EditText.class);
    target.etIdentifyNumber = Utils.findRequiredViewAsType(source, R.id.et_identify_number, "field 'etIdentifyNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", EditText.class);
    target.tvTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_tax_rate, "field 'tvTaxRate'", TextView.class);
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tvTaxAmount'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_price, "field 'tvModifyPrice' and method 'onViewClicked'");
    target.tvModifyPrice = Utils.castView(view, R.id.tv_modify_price, "field 'tvModifyPrice'", TextView.class);
    viewTvModifyPrice = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views go to the same onViewClicked, which has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_on_sub_screen, "field 'tvShowOnSubScreen' and method 'onViewClicked'");
    target.tvShowOnSubScreen = Utils.castView(view, R.id.tv_show_on_sub_screen, "field 'tvShowOnSubScreen'", TextView.class);
    viewTvShowOnSubScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQrcodeTips = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tips, "field 'tvQrcodeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print_code, "field 'tvPrintCode' and method 'onViewClicked'");
    target.tvPrintCode = Utils.castView(view, R.id.tv_print_code, "field 'tvPrintCode'", TextView.class);
    viewTvPrintCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is needed here, because the close icon is not stored on target.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target's fields first and then detaches the listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared up front while the fields are still reached
    // through it.
    MakeInvoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMakeType = null;
    target.rgTitleType = null;
    target.rbScan = null;
    target.rbManual = null;
    target.rbEnterprise = null;
    target.rbPersonal = null;
    target.rlScan = null;
    target.rlManual = null;
    target.llInvoiceTitle = null;
    target.rlTitleEnterprise = null;
    target.rlTitlePersonal = null;
    target.etInvoiceTitle = null;
    target.etInvoiceTitlePersonal = null;
    target.etIdentifyNumber = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankAccount = null;
    target.etCellphone = null;
    target.tvTaxRate = null;
    target.tvTaxAmount = null;
    target.tvInvoicePrice = null;
    target.tvModifyPrice = null;
    target.ivQrcode = null;
    target.tvShowOnSubScreen = null;
    target.tvQrcodeTips = null;
    target.tvPrintCode = null;

    ((CompoundButton) viewRbScan).setOnCheckedChangeListener(null);
    viewRbScan = null;
    ((CompoundButton) viewRbManual).setOnCheckedChangeListener(null);
    viewRbManual = null;
    ((CompoundButton) viewRbEnterprise).setOnCheckedChangeListener(null);
    viewRbEnterprise = null;
    ((CompoundButton) viewRbPersonal).setOnCheckedChangeListener(null);
    viewRbPersonal = null;
    // Removing the click listeners drops the anonymous classes that hold target, so these views no
    // longer reference the dialog.
    viewTvModifyPrice.setOnClickListener(null);
    viewTvModifyPrice = null;
    viewTvShowOnSubScreen.setOnClickListener(null);
    viewTvShowOnSubScreen = null;
    viewTvPrintCode.setOnClickListener(null);
    viewTvPrintCode = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
