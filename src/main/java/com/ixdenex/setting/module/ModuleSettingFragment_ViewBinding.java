/*
 * Connects ModuleSettingFragment's view fields to its inflated layout and sends taps on its eight
 * switches to target.click. The constructor looks up each view, casts the switches to CheckBox,
 * keeps every clickable view in its own field and installs a listener on it. unbind undoes all of
 * this and may be called only once.
 */
package com.ixdenex.setting.module;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ModuleSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private ModuleSettingFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener later.
   */
  private View view2131299722;

  private View view2131299583;

  private View view2131299266;

  private View view2131299203;

  private View view2131299016;

  private View view2131299365;

  private View view2131299549;

  private View view2131299831;

  /**
   * Must run on the UI thread after the layout is inflated, because source is searched for every
   * bound view.
   */
  @UiThread
  public ModuleSettingFragment_ViewBinding(final ModuleSettingFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
    View view;
    // The view is looked up once and then cast, because the same view backs both a field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_table_switch, "field 'tvTableSwitch' and method 'click'");
    target.tvTableSwitch = Utils.castView(view, R.id.tv_table_switch, "field 'tvTableSwitch'", CheckBox.class);
    view2131299722 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press reaches click once and flips
    // the tag-based state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_switch, "field 'tvScanSwitch' and method 'click'");
    target.tvScanSwitch = Utils.castView(view, R.id.tv_scan_switch, "field 'tvScanSwitch'", CheckBox.class);
    view2131299583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_switch, "field 'tvMemberSwitch' and method 'click'");
    target.tvMemberSwitch = Utils.castView(view, R.id.tv_member_switch, "field 'tvMemberSwitch'", CheckBox.class);
    view2131299266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_koubei_open, "field 'tv_koubei_open' and method 'click'");
    target.tv_koubei_open = Utils.castView(view, R.id.tv_koubei_open, "field 'tv_koubei_open'", CheckBox.class);
    view2131299203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dish_switch, "field 'tv_dish_switch' and method 'click'");
    target.tv_dish_switch = Utils.castView(view, R.id.tv_dish_switch, "field 'tv_dish_switch'", CheckBox.class);
    view2131299016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The dish row and its divider only change visibility in the fragment, so they get no
    // listener; the divider stays a plain View.
    target.layout_dish = Utils.findRequiredViewAsType(source, R.id.layout_dish, "field 'layout_dish'", LinearLayout.class);
    target.view_line_dish = Utils.findRequiredView(source, R.id.view_line_dish, "field 'view_line_dish'");
    view = Utils.findRequiredView(source, R.id.tv_order_switch, "field 'tv_order_switch' and method 'click'");
    target.tv_order_switch = Utils.castView(view, R.id.tv_order_switch, "field 'tv_order_switch'", CheckBox.class);
    view2131299365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_switch, "field 'tv_report_switch' and method 'click'");
    target.tv_report_switch = Utils.castView(view, R.id.tv_report_switch, "field 'tv_report_switch'", CheckBox.class);
    view2131299549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waimai_switch, "field 'mTvWaimaiSwitch' and method 'click'");
    target.mTvWaimaiSwitch = Utils.castView(view, R.id.tv_waimai_switch, "field 'mTvWaimaiSwitch'", CheckBox.class);
    view2131299831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModuleSettingFragment target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views after its view is gone.
    target.layoutTable = null;
    target.tvTableSwitch = null;
    target.tvScanSwitch = null;
    target.tvMemberSwitch = null;
    target.tv_koubei_open = null;
    target.tv_dish_switch = null;
    target.layout_dish = null;
    target.view_line_dish = null;
    target.tv_order_switch = null;
    target.tv_report_switch = null;
    target.mTvWaimaiSwitch = null;

    // The listeners capture target, so removing them keeps the views from holding the fragment
    // after unbind.
    view2131299722.setOnClickListener(null);
    view2131299722 = null;
    view2131299583.setOnClickListener(null);
    view2131299583 = null;
    view2131299266.setOnClickListener(null);
    view2131299266 = null;
    view2131299203.setOnClickListener(null);
    view2131299203 = null;
    view2131299016.setOnClickListener(null);
    view2131299016 = null;
    view2131299365.setOnClickListener(null);
    view2131299365 = null;
    view2131299549.setOnClickListener(null);
    view2131299549 = null;
    view2131299831.setOnClickListener(null);
    view2131299831 = null;
  }
}
