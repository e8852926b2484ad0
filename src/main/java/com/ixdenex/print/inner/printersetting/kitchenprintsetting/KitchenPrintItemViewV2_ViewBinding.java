/*
 * Binds the views of a KitchenPrintItemViewV2 into its fields from a layout root, and sends clicks
 * from seven of those views to the target's onClientItemViewClick. Each click goes through a
 * debouncing listener, so rapid repeat taps collapse into a single call. The constructor does all
 * the lookups up front and must run on the UI thread. unbind reverses the work: it nulls every
 * bound field on the target and detaches the seven listeners. A second unbind throws, so each
 * binding instance can be released only once.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Keeps the target and every view that carries a listener, so that unbind can undo exactly what
 * the constructor set up.
 */
public class KitchenPrintItemViewV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard that makes a repeated unbind fail.
   */
  private KitchenPrintItemViewV2 target;

  /**
   * Kept only so unbind can remove its listener. btn_select_more is also stored on the target,
   * while the other six listener views below are not.
   */
  private View btnSelectMoreView;
  private View printersetingitemSizeView;
  private View printersetingitemPrintTimeView;
  private View printersetingitemAreaView;
  private View stickerSizeView;
  private View directionView;
  private View printersetingitemGoodView;

  /**
   * Uses the target itself as the root for every id lookup, so the target must be a View whose own
   * hierarchy holds all the ids below.
   */
  @UiThread
  public KitchenPrintItemViewV2_ViewBinding(KitchenPrintItemViewV2 target) {
    this(target, target);
  }

  /**
   * Each required lookup fails with an exception if the id is missing under source or the view has
   * another type. The quoted text is the description the library puts in that error message, so a
   * broken layout shows which field or method it belongs to.
   */
  @UiThread
  public KitchenPrintItemViewV2_ViewBinding(final KitchenPrintItemViewV2 target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener, so the same object can be both cast to a
    // field type and kept for unbind.
    View view;
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.kitchen_label_text = Utils.findRequiredViewAsType(source, R.id.kitchen_label_text, "field 'kitchen_label_text'", TextView.class);
    // Found once as a plain View, then cast, because this id feeds both a field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_select_more, "field 'btn_select_more' and method 'onClientItemViewClick'");
    target.btn_select_more = Utils.castView(view, R.id.btn_select_more, "field 'btn_select_more'", TextView.class);
    btnSelectMoreView = view;
    // The debouncing base class drops a click that arrives while an earlier one is still pending.
    // A double tap therefore reaches onClientItemViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler serves all seven sources and can tell
        // them apart by the view's id.
        target.onClientItemViewClick(p0);
      }
    });
    target.kitchen_label_view0 = Utils.findRequiredViewAsType(source, R.id.kitchen_label_view0, "field 'kitchen_label_view0'", LinearLayout.class);
    target.kitchen_label_view1 = Utils.findRequiredViewAsType(source, R.id.kitchen_label_view1, "field 'kitchen_label_view1'", LinearLayout.class);
    target.kitchen_printtest_view0 = Utils.findRequiredViewAsType(source, R.id.kitchen_printtest_view0, "field 'kitchen_printtest_view0'", LinearLayout.class);
    target.kitchen_printtest_view1 = Utils.findRequiredViewAsType(source, R.id.kitchen_printtest_view1, "field 'kitchen_printtest_view1'", LinearLayout.class);
    target.kitchen_printtest_view2 = Utils.findRequiredViewAsType(source, R.id.kitchen_printtest_view2, "field 'kitchen_printtest_view2'", LinearLayout.class);
    target.kitchen_testprint_view0 = Utils.findRequiredViewAsType(source, R.id.kitchen_testprint_view0, "field 'kitchen_testprint_view0'", LinearLayout.class);
    target.kitchen_testprint_view1 = Utils.findRequiredViewAsType(source, R.id.kitchen_testprint_view1, "field 'kitchen_testprint_view1'", LinearLayout.class);
    target.kitchen_model_view = Utils.findRequiredViewAsType(source, R.id.kitchen_model_view, "field 'kitchen_model_view'", LinearLayout.class);
    target.kitchen_sigle_view = Utils.findRequiredViewAsType(source, R.id.kitchen_sigle_view, "field 'kitchen_sigle_view'", LinearLayout.class);
    target.rb_print_check0 = Utils.findRequiredViewAsType(source, R.id.rb_print_check0, "field 'rb_print_check0'", CheckBox.class);
    target.rb_default_print_setting_check = Utils.findRequiredViewAsType(source, R.id.rb_default_print_setting_check, "field 'rb_default_print_setting_check'", CheckBox.class);
    target.rb_print_check1 = Utils.findRequiredViewAsType(source, R.id.rb_print_check1, "field 'rb_print_check1'", CheckBox.class);
    target.rb_print_check2 = Utils.findRequiredViewAsType(source, R.id.rb_print_check2, "field 'rb_print_check2'", CheckBox.class);
    target.rb_print_needBeep = Utils.findRequiredViewAsType(source, R.id.rb_print_needBeep, "field 'rb_print_needBeep'", CheckBox.class);
    target.rb_print_label = Utils.findRequiredViewAsType(source, R.id.rb_print_label, "field 'rb_print_label'", CheckBox.class);
    target.rb_print_open_default = Utils.findRequiredViewAsType(source, R.id.rb_print_open_default, "field 'rb_print_open_default'", CheckBox.class);
    target.kitchen_radiogroup = Utils.findRequiredViewAsType(source, R.id.kitchen_radiogroup, "field 'kitchen_radiogroup'", RadioGroup.class);
    target.rb_start_vicescreen_yes = Utils.findRequiredViewAsType(source, R.id.rb_start_vicescreen_yes, "field 'rb_start_vicescreen_yes'", RadioButton.class);
    target.rb_start_vicescreen_no = Utils.findRequiredViewAsType(source, R.id.rb_start_vicescreen_no, "field 'rb_start_vicescreen_no'", RadioButton.class);
    target.et_print_name = Utils.findRequiredViewAsType(source, R.id.et_print_name, "field 'et_print_name'", EditText.class);
    target.tv_sticker_size = Utils.findRequiredViewAsType(source, R.id.tv_sticker_size, "field 'tv_sticker_size'", TextView.class);
    target.tv_Direction = Utils.findRequiredViewAsType(source, R.id.tv_Direction, "field 'tv_Direction'", TextView.class);
    target.ll_print_table_visible = Utils.findRequiredViewAsType(source, R.id.ll_print_table_visible, "field 'll_print_table_visible'", LinearLayout.class);
    target.ll_print_table_no = Utils.findRequiredViewAsType(source, R.id.ll_print_table_no, "field 'll_print_table_no'", LinearLayout.class);
    target.et_take_code = Utils.findRequiredViewAsType(source, R.id.et_take_code, "field 'et_take_code'", EditText.class);
    target.ll_area_print = Utils.findRequiredViewAsType(source, R.id.ll_area_print, "field 'll_area_print'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike its neighbours, so any view type in the
    // layout is accepted here.
    target.printersetingitemPrintTimeLine = Utils.findRequiredView(source, R.id.printersetingitem_print_time_line, "field 'printersetingitemPrintTimeLine'");
    target.tvPrintTime = Utils.findRequiredViewAsType(source, R.id.tv_print_time, "field 'tvPrintTime'", TextView.class);
    target.printersetingitemPrintTimeLayout = Utils.findRequiredViewAsType(source, R.id.printersetingitem_print_time_layout, "field 'printersetingitemPrintTimeLayout'", LinearLayout.class);
    target.rg_print_single_type = Utils.findRequiredViewAsType(source, R.id.rg_print_single_type, "field 'rg_print_single_type'", RadioGroup.class);
    // Checked as a RadioButton, not a RadioGroup; the target field must be declared with a type
    // that accepts it.
    target.rg_print_single_line_feed = Utils.findRequiredViewAsType(source, R.id.rg_print_single_line_feed, "field 'rg_print_single_line_feed'", RadioButton.class);
    target.rg_print_single_reinsurance_policy = Utils.findRequiredViewAsType(source, R.id.rg_print_single_reinsurance_policy, "field 'rg_print_single_reinsurance_policy'", RadioButton.class);
    target.kitchen_sigle_view_type = Utils.findRequiredViewAsType(source, R.id.kitchen_sigle_view_type, "field 'kitchen_sigle_view_type'", LinearLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    // This and the next five ids get a click listener but no field on the target. They are stored
    // here only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.printersetingitem_size_view, "method 'onClientItemViewClick'");
    printersetingitemSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printersetingitem_print_time_view, "method 'onClientItemViewClick'");
    printersetingitemPrintTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printersetingitem_area_view, "method 'onClientItemViewClick'");
    printersetingitemAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticker_size_view, "method 'onClientItemViewClick'");
    stickerSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.direction_view, "method 'onClientItemViewClick'");
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printersetingitem_good_view, "method 'onClientItemViewClick'");
    printersetingitemGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientItemViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPrintItemViewV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even a call that fails partway marks this binding as used.
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views once they are no
    // longer needed.
    target.tv_size = null;
    target.tv_area = null;
    target.kitchen_label_text = null;
    target.btn_select_more = null;
    target.kitchen_label_view0 = null;
    target.kitchen_label_view1 = null;
    target.kitchen_printtest_view0 = null;
    target.kitchen_printtest_view1 = null;
    target.kitchen_printtest_view2 = null;
    target.kitchen_testprint_view0 = null;
    target.kitchen_testprint_view1 = null;
    target.kitchen_model_view = null;
    target.kitchen_sigle_view = null;
    target.rb_print_check0 = null;
    target.rb_default_print_setting_check = null;
    target.rb_print_check1 = null;
    target.rb_print_check2 = null;
    target.rb_print_needBeep = null;
    target.rb_print_label = null;
    target.rb_print_open_default = null;
    target.kitchen_radiogroup = null;
    target.rb_start_vicescreen_yes = null;
    target.rb_start_vicescreen_no = null;
    target.et_print_name = null;
    target.tv_sticker_size = null;
    target.tv_Direction = null;
    target.ll_print_table_visible = null;
    target.ll_print_table_no = null;
    target.et_take_code = null;
    target.ll_area_print = null;
    target.printersetingitemPrintTimeLine = null;
    target.tvPrintTime = null;
    target.printersetingitemPrintTimeLayout = null;
    target.rg_print_single_type = null;
    target.rg_print_single_line_feed = null;
    target.rg_print_single_reinsurance_policy = null;
    target.kitchen_sigle_view_type = null;
    target.tvGood = null;

    // The listeners capture the target. Removing them stops a later tap from calling into a target
    // whose fields are now null.
    btnSelectMoreView.setOnClickListener(null);
    btnSelectMoreView = null;
    printersetingitemSizeView.setOnClickListener(null);
    printersetingitemSizeView = null;
    printersetingitemPrintTimeView.setOnClickListener(null);
    printersetingitemPrintTimeView = null;
    printersetingitemAreaView.setOnClickListener(null);
    printersetingitemAreaView = null;
    stickerSizeView.setOnClickListener(null);
    stickerSizeView = null;
    directionView.setOnClickListener(null);
    directionView = null;
    printersetingitemGoodView.setOnClickListener(null);
    printersetingitemGoodView = null;
  }
}
