/*
 * Looks up every widget of a settings screen in a given root view with Butter Knife's Utils,
 * stores each one in a field of a KebeiSettingFragment, and routes taps on seven of them to that
 * fragment's single click(View) method. The constructor does all the binding at once. unbind()
 * undoes it in reverse: it nulls the fragment's widget fields, then detaches the seven listeners.
 * Call the constructor first and unbind() at most once after that. The target field is the only
 * state that says which of the two phases the object is in.
 */
package com.ixdenex.setting.koubei;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * Holds the bound fragment plus a raw reference to each view that got a click listener, because
 * unbind() must reach those views to detach them.
 */
public class KebeiSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings are gone, and
   * a second unbind() call fails on it.
   */
  private KebeiSettingFragment target;

  /**
   * Each of these seven View fields exists only so unbind() can call setOnClickListener(null) on
   * the view. The fragment's own fields are nulled before the listeners are detached, and two of
   * these views have no fragment field at all.
   */
  private View llKebeiSettingPrintTimeView;

  private View btKebeiSettingCancelView;

  private View btKebeiSettingSaveView;

  private View btKebeiSettingModifyView;

  private View llTableTimeView;

  private View rbSize58View;

  private View rbSize80View;

  /**
   * Must run on the UI thread. Every id looked up below must exist in source with the stated
   * widget type, or Utils throws, and the message includes the quoted description. Nothing is
   * rolled back on such a failure: fields assigned and listeners attached before the throwing line
   * stay in place.
   */
  @UiThread
  public KebeiSettingFragment_ViewBinding(final KebeiSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one call, which is enough for widgets
    // that only need a fragment field.
    target.tvKebeiSettingTipHoucheTime = Utils.findRequiredViewAsType(source, R.id.tv_kebei_setting_tip_houche_time, "field 'tvKebeiSettingTipHoucheTime'", TextView.class);
    // Reused for each clickable widget, which needs both the raw View (for the listener and the
    // View field) and the cast field.
    View view;
    // The find and the cast are split for clickable widgets so the uncast View can be kept for
    // unbind(); the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_kebei_setting_print_time, "field 'llKebeiSettingPrintTime' and method 'click'");
    target.llKebeiSettingPrintTime = Utils.castView(view, R.id.ll_kebei_setting_print_time, "field 'llKebeiSettingPrintTime'", LinearLayout.class);
    llKebeiSettingPrintTimeView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap on this row
    // does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same fragment method with the tapped view, so click must
        // tell them apart by p0, for example by its id.
        target.click(p0);
      }
    });
    target.et_kebei_setting_print_time = Utils.findRequiredViewAsType(source, R.id.et_kebei_setting_print_time, "field 'et_kebei_setting_print_time'", EditText.class);
    target.tvKebeiSettingIfPrintOrder = Utils.findRequiredViewAsType(source, R.id.tv_kebei_setting_if_print_order, "field 'tvKebeiSettingIfPrintOrder'", TextView.class);
    target.rbKebeiSettingOrderPrintYes = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_order_print_yes, "field 'rbKebeiSettingOrderPrintYes'", RadioButton.class);
    target.rbKebeiSettingOrderPrintNo = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_order_print_no, "field 'rbKebeiSettingOrderPrintNo'", RadioButton.class);
    // The group is bound alongside its two buttons, so the fragment can read a checked id from the
    // group or set a button directly.
    target.rgKebeiSettingOrderPrint = Utils.findRequiredViewAsType(source, R.id.rg_kebei_setting_order_print, "field 'rgKebeiSettingOrderPrint'", RadioGroup.class);
    target.etKebeiSettingOrderCount = Utils.findRequiredViewAsType(source, R.id.et_kebei_setting_order_count, "field 'etKebeiSettingOrderCount'", EditText.class);
    target.llKebeiSettingOrderCount = Utils.findRequiredViewAsType(source, R.id.ll_kebei_setting_order_count, "field 'llKebeiSettingOrderCount'", LinearLayout.class);
    target.tvKebeiSettingIfPrintHx = Utils.findRequiredViewAsType(source, R.id.tv_kebei_setting_if_print_hx, "field 'tvKebeiSettingIfPrintHx'", TextView.class);
    target.rbKebeiSettingHxPrintYes = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_hx_print_yes, "field 'rbKebeiSettingHxPrintYes'", RadioButton.class);
    target.rbKebeiSettingHxPrintNo = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_hx_print_no, "field 'rbKebeiSettingHxPrintNo'", RadioButton.class);
    target.rgKebeiSettingHxPrint = Utils.findRequiredViewAsType(source, R.id.rg_kebei_setting_hx_print, "field 'rgKebeiSettingHxPrint'", RadioGroup.class);
    // Cancel, save and modify follow the same find, cast, store and listen steps as the print-time
    // row above.
    view = Utils.findRequiredView(source, R.id.bt_kebei_setting_cancel, "field 'btKebeiSettingCancel' and method 'click'");
    target.btKebeiSettingCancel = Utils.castView(view, R.id.bt_kebei_setting_cancel, "field 'btKebeiSettingCancel'", Button.class);
    btKebeiSettingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kebei_setting_save, "field 'btKebeiSettingSave' and method 'click'");
    target.btKebeiSettingSave = Utils.castView(view, R.id.bt_kebei_setting_save, "field 'btKebeiSettingSave'", Button.class);
    btKebeiSettingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kebei_setting_modify, "field 'btKebeiSettingModify' and method 'click'");
    target.btKebeiSettingModify = Utils.castView(view, R.id.bt_kebei_setting_modify, "field 'btKebeiSettingModify'", Button.class);
    btKebeiSettingModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvKebeiSettingIfPrintTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_kebei_setting_if_print_tuikuan, "field 'tvKebeiSettingIfPrintTuikuan'", TextView.class);
    target.rbKebeiSettingTuikuanPrintYes = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_tuikuan_print_yes, "field 'rbKebeiSettingTuikuanPrintYes'", RadioButton.class);
    target.rbKebeiSettingTuikuanPrintNo = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_tuikuan_print_no, "field 'rbKebeiSettingTuikuanPrintNo'", RadioButton.class);
    target.rgKebeiSettingTuikuanPrint = Utils.findRequiredViewAsType(source, R.id.rg_kebei_setting_tuikuan_print, "field 'rgKebeiSettingTuikuanPrint'", RadioGroup.class);
    // Four radio buttons plus their group give the fragment a fixed set of four choices, read
    // either by checked button or by the group's checked id.
    target.rbKebeiSettingHouchuTime1 = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_houchu_time1, "field 'rbKebeiSettingHouchuTime1'", RadioButton.class);
    target.rbKebeiSettingHouchuTime2 = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_houchu_time2, "field 'rbKebeiSettingHouchuTime2'", RadioButton.class);
    target.rbKebeiSettingHouchuTime3 = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_houchu_time3, "field 'rbKebeiSettingHouchuTime3'", RadioButton.class);
    target.rbKebeiSettingHouchuTime4 = Utils.findRequiredViewAsType(source, R.id.rb_kebei_setting_houchu_time4, "field 'rbKebeiSettingHouchuTime4'", RadioButton.class);
    target.rgKebeiSettingHouchuTime = Utils.findRequiredViewAsType(source, R.id.rg_kebei_setting_houchu_time, "field 'rgKebeiSettingHouchuTime'", RadioGroup.class);
    target.tvKoubeiTishiTime = Utils.findRequiredViewAsType(source, R.id.tv_koubei_tishi_time, "field 'tvKoubeiTishiTime'", TextView.class);
    target.tvTableAlertTime = Utils.findRequiredViewAsType(source, R.id.tv_table_alert_time, "field 'tvTableAlertTime'", TextView.class);
    target.etTableTime = Utils.findRequiredViewAsType(source, R.id.et_table_time, "field 'etTableTime'", EditText.class);
    target.tvTableTip = Utils.findRequiredViewAsType(source, R.id.tv_table_tip, "field 'tvTableTip'", TextView.class);
    // This row is clickable, unlike the neighbouring table-time widgets, so its raw view is also
    // kept in llTableTimeView.
    view = Utils.findRequiredView(source, R.id.ll_table_time, "field 'llTableTime' and method 'click'");
    target.llTableTime = Utils.castView(view, R.id.ll_table_time, "field 'llTableTime'", LinearLayout.class);
    llTableTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llTableTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_table_time_setting, "field 'llTableTimeSetting'", LinearLayout.class);
    target.layoutTableTime = Utils.findRequiredViewAsType(source, R.id.layout_table_time, "field 'layoutTableTime'", LinearLayout.class);
    // The scroll view is bound so the fragment can scroll the form in code.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvZhengcanClientPrint = Utils.findRequiredViewAsType(source, R.id.tv_zhengcan_client_print, "field 'tvZhengcanClientPrint'", TextView.class);
    target.rbProcessPrint = Utils.findRequiredViewAsType(source, R.id.rb_process_print, "field 'rbProcessPrint'", RadioButton.class);
    target.rbDowntablePrint = Utils.findRequiredViewAsType(source, R.id.rb_downtable_print, "field 'rbDowntablePrint'", RadioButton.class);
    target.rgZhengcanClientPrint = Utils.findRequiredViewAsType(source, R.id.rg_zhengcan_client_print, "field 'rgZhengcanClientPrint'", RadioGroup.class);
    target.llPrintTimeTop = Utils.findRequiredViewAsType(source, R.id.ll_print_time_top, "field 'llPrintTimeTop'", LinearLayout.class);
    target.rlPrintTime = Utils.findRequiredViewAsType(source, R.id.rl_print_time, "field 'rlPrintTime'", RelativeLayout.class);
    target.tvForcedDowntable = Utils.findRequiredViewAsType(source, R.id.tv_forced_downtable, "field 'tvForcedDowntable'", TextView.class);
    target.rbForcedDowntableYes = Utils.findRequiredViewAsType(source, R.id.rb_forced_downtable_yes, "field 'rbForcedDowntableYes'", RadioButton.class);
    target.rbForcedDowntableNo = Utils.findRequiredViewAsType(source, R.id.rb_forced_downtable_no, "field 'rbForcedDowntableNo'", RadioButton.class);
    target.rgForcedDowntable = Utils.findRequiredViewAsType(source, R.id.rg_forced_downtable, "field 'rgForcedDowntable'", RadioGroup.class);
    target.tvTtip = Utils.findRequiredViewAsType(source, R.id.tv_ttip, "field 'tvTtip'", TextView.class);
    target.llTableSet = Utils.findRequiredViewAsType(source, R.id.ll_table_set, "field 'llTableSet'", LinearLayout.class);
    target.tvKoubeiSettingModeSelect = Utils.findRequiredViewAsType(source, R.id.tv_koubei_setting_mode_select, "field 'tvKoubeiSettingModeSelect'", TextView.class);
    target.rgKoubeiSettingModeGroup = Utils.findRequiredViewAsType(source, R.id.rg_koubei_setting_mode_group, "field 'rgKoubeiSettingModeGroup'", RadioGroup.class);
    target.rbKoubeiSettingPayFirstMode = Utils.findRequiredViewAsType(source, R.id.rb_koubei_setting_pay_first_mode, "field 'rbKoubeiSettingPayFirstMode'", RadioButton.class);
    target.rbKoubeiSettingPayPostMode = Utils.findRequiredViewAsType(source, R.id.rb_koubei_setting_pay_post_mode, "field 'rbKoubeiSettingPayPostMode'", RadioButton.class);
    // Only the click method is bound here, with no fragment field, so the fragment can reach this
    // radio button only through the view passed to click.
    view = Utils.findRequiredView(source, R.id.rb_size_58, "method 'click'");
    rbSize58View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same as the 58 button: listener only, kept in rbSize80View so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.rb_size_80, "method 'click'");
    rbSize80View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Must be called once, after the fragment is done with these views. Subclasses that override it
   * must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    KebeiSettingFragment target = this.target;
    // A second call, or a call after a failed clear, lands here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the object reports itself unbound even if a later line
    // throws.
    this.target = null;

    // Nulling every widget field leaves the fragment with no references into the old view tree, so
    // a later use of any field shows up as a NullPointerException rather than acting on a detached
    // view.
    target.tvKebeiSettingTipHoucheTime = null;
    target.llKebeiSettingPrintTime = null;
    target.et_kebei_setting_print_time = null;
    target.tvKebeiSettingIfPrintOrder = null;
    target.rbKebeiSettingOrderPrintYes = null;
    target.rbKebeiSettingOrderPrintNo = null;
    target.rgKebeiSettingOrderPrint = null;
    target.etKebeiSettingOrderCount = null;
    target.llKebeiSettingOrderCount = null;
    target.tvKebeiSettingIfPrintHx = null;
    target.rbKebeiSettingHxPrintYes = null;
    target.rbKebeiSettingHxPrintNo = null;
    target.rgKebeiSettingHxPrint = null;
    target.btKebeiSettingCancel = null;
    target.btKebeiSettingSave = null;
    target.btKebeiSettingModify = null;
    target.tvKebeiSettingIfPrintTuikuan = null;
    target.rbKebeiSettingTuikuanPrintYes = null;
    target.rbKebeiSettingTuikuanPrintNo = null;
    target.rgKebeiSettingTuikuanPrint = null;
    target.rbKebeiSettingHouchuTime1 = null;
    target.rbKebeiSettingHouchuTime2 = null;
    target.rbKebeiSettingHouchuTime3 = null;
    target.rbKebeiSettingHouchuTime4 = null;
    target.rgKebeiSettingHouchuTime = null;
    target.tvKoubeiTishiTime = null;
    target.tvTableAlertTime = null;
    target.etTableTime = null;
    target.tvTableTip = null;
    target.llTableTime = null;
    target.llTableTimeSetting = null;
    target.layoutTableTime = null;
    target.scrollView = null;
    target.tvZhengcanClientPrint = null;
    target.rbProcessPrint = null;
    target.rbDowntablePrint = null;
    target.rgZhengcanClientPrint = null;
    target.llPrintTimeTop = null;
    target.rlPrintTime = null;
    target.tvForcedDowntable = null;
    target.rbForcedDowntableYes = null;
    target.rbForcedDowntableNo = null;
    target.rgForcedDowntable = null;
    target.tvTtip = null;
    target.llTableSet = null;
    target.tvKoubeiSettingModeSelect = null;
    target.rgKoubeiSettingModeGroup = null;
    target.rbKoubeiSettingPayFirstMode = null;
    target.rbKoubeiSettingPayPostMode = null;

    // Each anonymous listener captures target, so detaching it removes the link from the view back
    // to the fragment; the View field is then dropped as well.
    llKebeiSettingPrintTimeView.setOnClickListener(null);
    llKebeiSettingPrintTimeView = null;
    btKebeiSettingCancelView.setOnClickListener(null);
    btKebeiSettingCancelView = null;
    btKebeiSettingSaveView.setOnClickListener(null);
    btKebeiSettingSaveView = null;
    btKebeiSettingModifyView.setOnClickListener(null);
    btKebeiSettingModifyView = null;
    llTableTimeView.setOnClickListener(null);
    llTableTimeView = null;
    // The two size buttons are cleared here even though unbind() touches no fragment field for
    // them, because their listeners also hold the fragment.
    rbSize58View.setOnClickListener(null);
    rbSize58View = null;
    rbSize80View.setOnClickListener(null);
    rbSize80View = null;
  }
}
