/*
 * Binds MeituanGroupVerifyDialog's views. The constructor finds each layout id in the source view,
 * casts it and stores it in the dialog's fields. Every clickable view is routed to the dialog's
 * single onClick(View) through a debouncing listener. unbind reverses all of this, nulling the
 * dialog's fields and removing every click listener, and may run only once per binding. The dialog
 * must tell buttons apart by view id inside onClick, and every id used here must exist in the
 * inflated layout with a matching view type, or construction throws.
 */
package com.ixdenex.dish.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MeituanGroupVerifyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private MeituanGroupVerifyDialog target;

  /**
   * Each clickable view is kept here as well as in the dialog, so unbind can still remove its
   * listener after the dialog's fields have been nulled.
   */
  private View viewTvMeituanChooseMinus;
  private View viewTvMeituanChoosePlus;
  private View viewBtnChooseConfirm;
  private View viewBtnShowContinue;
  private View viewBtnShowConfirm;
  private View viewBtnShowConfirmLocal;
  private View viewBtnConfirm;
  private View viewBtnOne;
  private View viewBtnTwo;
  private View viewBtnThree;
  private View viewBtnFour;
  private View viewBtnFive;
  private View viewBtnSix;
  private View viewBtnSeven;
  private View viewBtnEight;
  private View viewBtnNine;
  private View viewBtnClear;
  private View viewBtnZero;
  private View viewBtnDelete;
  private View viewIvClose;

  /**
   * Must be called on the main thread, after the dialog's layout has been inflated into source.
   */
  @UiThread
  public MeituanGroupVerifyDialog_ViewBinding(final MeituanGroupVerifyDialog target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once, cast into the dialog's field, remembered for
    // unbind, then given its listener.
    View view;
    // Views without click handling are found and cast in one call. A missing id or a view of
    // another type throws, with the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_meituan_input_code, "field 'llCode'", LinearLayout.class);
    // result and etChooseNum are bound as EditText, so tv_result and tv_choose_result must be
    // EditText views in the layout despite their tv_ ids.
    target.result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'result'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llChooseNum = Utils.findRequiredViewAsType(source, R.id.ll_meituan_choose_num, "field 'llChooseNum'", LinearLayout.class);
    target.etChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_result, "field 'etChooseNum'", EditText.class);
    // The quoted text names both the field and onClick and is used only in the error message when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_meituan_choose_minus, "field 'tvChooseMinus' and method 'onClick'");
    target.tvChooseMinus = Utils.castView(view, R.id.tv_meituan_choose_minus, "field 'tvChooseMinus'", TextView.class);
    viewTvMeituanChooseMinus = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one. Its
    // enabled flag is static, so two different buttons tapped at once still give a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so p0's id is all the dialog has to
        // tell the buttons apart.
        target.onClick(p0);
      }
    });
    // tvChooseNum sits between the minus and plus views in this binding but gets no listener.
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_meituan_choose_num, "field 'tvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_meituan_choose_plus, "field 'tvChoosePlus' and method 'onClick'");
    target.tvChoosePlus = Utils.castView(view, R.id.tv_meituan_choose_plus, "field 'tvChoosePlus'", TextView.class);
    viewTvMeituanChoosePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookup with no listener, like the status, name, time and price texts below.
    target.tvChooseNumNotice = Utils.findRequiredViewAsType(source, R.id.tv_meituan_choose_notice, "field 'tvChooseNumNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_confirm, "field 'btnChooseConfirm' and method 'onClick'");
    target.btnChooseConfirm = Utils.castView(view, R.id.btn_choose_confirm, "field 'btnChooseConfirm'", Button.class);
    viewBtnChooseConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_choose_confirm_status, "field 'tvChooseConfirmStatus'", TextView.class);
    target.tvChooseName = Utils.findRequiredViewAsType(source, R.id.tv_meituan_choose_name, "field 'tvChooseName'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_meituan_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvChoosePrice = Utils.findRequiredViewAsType(source, R.id.tv_meituan_choose_price, "field 'tvChoosePrice'", TextView.class);
    target.llTicket = Utils.findRequiredViewAsType(source, R.id.ll_meituan_show_ticket, "field 'llTicket'", LinearLayout.class);
    // Must be android.support.v7.widget.RecyclerView or a subclass in the layout, matching the
    // imported type.
    target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_show_ticket, "field 'rvTickets'", RecyclerView.class);
    target.tvShowTopMsg = Utils.findRequiredViewAsType(source, R.id.tv_show_top, "field 'tvShowTopMsg'", TextView.class);
    target.tvShowDown = Utils.findRequiredViewAsType(source, R.id.tv_show_down, "field 'tvShowDown'", TextView.class);
    target.llShowControl = Utils.findRequiredViewAsType(source, R.id.ll_show_layout_3, "field 'llShowControl'", LinearLayout.class);
    // btnShowContinue, btnShowConfirm and btnShowLocalConfirm all reach the same onClick; only
    // their ids differ.
    view = Utils.findRequiredView(source, R.id.btn_show_continue, "field 'btnShowContinue' and method 'onClick'");
    target.btnShowContinue = Utils.castView(view, R.id.btn_show_continue, "field 'btnShowContinue'", Button.class);
    viewBtnShowContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_confirm, "field 'btnShowConfirm' and method 'onClick'");
    target.btnShowConfirm = Utils.castView(view, R.id.btn_show_confirm, "field 'btnShowConfirm'", Button.class);
    viewBtnShowConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name btnShowLocalConfirm differs from the id btn_show_confirm_local and the stored
    // viewBtnShowConfirmLocal. Renaming any of them must keep the three paired.
    view = Utils.findRequiredView(source, R.id.btn_show_confirm_local, "field 'btnShowLocalConfirm' and method 'onClick'");
    target.btnShowLocalConfirm = Utils.castView(view, R.id.btn_show_confirm_local, "field 'btnShowLocalConfirm'", Button.class);
    viewBtnShowConfirmLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_confirm is separate from btn_choose_confirm and btn_show_confirm; each has its own
    // field, stored view and listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_one through btn_nine, btn_clear and btn_zero are bound the same way, each cast to Button
    // with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onClick'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    viewBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onClick'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    viewBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onClick'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", Button.class);
    viewBtnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour' and method 'onClick'");
    target.btnFour = Utils.castView(view, R.id.btn_four, "field 'btnFour'", Button.class);
    viewBtnFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "field 'btnFive' and method 'onClick'");
    target.btnFive = Utils.castView(view, R.id.btn_five, "field 'btnFive'", Button.class);
    viewBtnFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_six, "field 'btnSix' and method 'onClick'");
    target.btnSix = Utils.castView(view, R.id.btn_six, "field 'btnSix'", Button.class);
    viewBtnSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seven, "field 'btnSeven' and method 'onClick'");
    target.btnSeven = Utils.castView(view, R.id.btn_seven, "field 'btnSeven'", Button.class);
    viewBtnSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eight, "field 'btnEight' and method 'onClick'");
    target.btnEight = Utils.castView(view, R.id.btn_eight, "field 'btnEight'", Button.class);
    viewBtnEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nine, "field 'btnNine' and method 'onClick'");
    target.btnNine = Utils.castView(view, R.id.btn_nine, "field 'btnNine'", Button.class);
    viewBtnNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of lookups has no effect on behaviour, since each one is independent of the
    // others.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zero, "field 'btnZero' and method 'onClick'");
    target.btnZero = Utils.castView(view, R.id.btn_zero, "field 'btnZero'", Button.class);
    viewBtnZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    // btnDelete is cast to LinearLayout, not Button, so the dialog's field must have a type that a
    // LinearLayout can be assigned to.
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", LinearLayout.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close gets only a click binding and no dialog field, so the quoted text mentions just the
    // method, and unbind clears no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
    MeituanGroupVerifyDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    // Drops the dialog's references to the view tree; any dialog code that runs after unbind will
    // see null in these fields.
    target.tvTitle = null;
    target.llCode = null;
    target.result = null;
    target.tvError = null;
    target.llChooseNum = null;
    target.etChooseNum = null;
    target.tvChooseMinus = null;
    target.tvChooseNum = null;
    target.tvChoosePlus = null;
    target.tvChooseNumNotice = null;
    target.btnChooseConfirm = null;
    target.tvChooseConfirmStatus = null;
    target.tvChooseName = null;
    target.tvChooseTime = null;
    target.tvChoosePrice = null;
    target.llTicket = null;
    target.rvTickets = null;
    target.tvShowTopMsg = null;
    target.tvShowDown = null;
    target.llShowControl = null;
    target.btnShowContinue = null;
    target.btnShowConfirm = null;
    target.btnShowLocalConfirm = null;
    target.btnConfirm = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.btnFive = null;
    target.btnSix = null;
    target.btnSeven = null;
    target.btnEight = null;
    target.btnNine = null;
    target.btnClear = null;
    target.btnZero = null;
    target.btnDelete = null;

    // Listeners are removed through the views this binding kept, because the dialog's fields are
    // already null; each kept reference is then cleared as well.
    viewTvMeituanChooseMinus.setOnClickListener(null);
    viewTvMeituanChooseMinus = null;
    viewTvMeituanChoosePlus.setOnClickListener(null);
    viewTvMeituanChoosePlus = null;
    viewBtnChooseConfirm.setOnClickListener(null);
    viewBtnChooseConfirm = null;
    viewBtnShowContinue.setOnClickListener(null);
    viewBtnShowContinue = null;
    viewBtnShowConfirm.setOnClickListener(null);
    viewBtnShowConfirm = null;
    viewBtnShowConfirmLocal.setOnClickListener(null);
    viewBtnShowConfirmLocal = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnOne.setOnClickListener(null);
    viewBtnOne = null;
    viewBtnTwo.setOnClickListener(null);
    viewBtnTwo = null;
    viewBtnThree.setOnClickListener(null);
    viewBtnThree = null;
    viewBtnFour.setOnClickListener(null);
    viewBtnFour = null;
    viewBtnFive.setOnClickListener(null);
    viewBtnFive = null;
    viewBtnSix.setOnClickListener(null);
    viewBtnSix = null;
    viewBtnSeven.setOnClickListener(null);
    viewBtnSeven = null;
    viewBtnEight.setOnClickListener(null);
    viewBtnEight = null;
    viewBtnNine.setOnClickListener(null);
    viewBtnNine = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnZero.setOnClickListener(null);
    viewBtnZero = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    // The close view is released last, which ends the binding's hold on every view it touched.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
