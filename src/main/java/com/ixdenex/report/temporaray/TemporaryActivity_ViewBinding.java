/*
 * Butter Knife binder for TemporaryActivity. The constructor finds each required view in source,
 * casts it and assigns it to the fragment's field. For the five clickable views it also installs
 * debouncing listeners that all forward to click(View). Those five views are kept so that unbind
 * can remove their listeners after nulling the fragment's fields. A second unbind throws.
 */
package com.ixdenex.report.temporaray;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.yhz.dinner.R;

public class TemporaryActivity_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind, and null marks bindings that are already cleared.
   */
  private TemporaryActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners.
   */
  private View llActivityBackClick;
  private View btnPrintClick;
  private View dateStartClick;
  private View dateEndClick;
  private View btnQueryClick;

  @UiThread
  public TemporaryActivity_ViewBinding(final TemporaryActivity target, View source) {
    this.target = target;

    View mobView;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method in that error. The back view id comes from the dinner R class, and the other ids
    // from the tablet R class, matching the fragment's annotations.
    mobView = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'click'");
    // castView checks that the found view really is a LinearLayout before assigning it.
    target.llActivityBack = Utils.castView(mobView, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    llActivityBackClick = mobView;
    // The Butter Knife debouncing listener drops a click that arrives before the previous one has
    // been processed on the main thread.
    mobView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    mobView = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_print, "field 'btnPrint' and method 'click'");
    target.btnPrint = Utils.castView(mobView, com.ixdenex.tablet.R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintClick = mobView;
    mobView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.tvTopSettingName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_top_setting_name, "field 'tvTopSettingName'", TextView.class);
    mobView = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(mobView, com.ixdenex.tablet.R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartClick = mobView;
    mobView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    mobView = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.date_end, "field 'dateEnd' and method 'click'");
    target.dateEnd = Utils.castView(mobView, com.ixdenex.tablet.R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndClick = mobView;
    mobView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    mobView = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_query, "field 'btnQuery' and method 'click'");
    target.btnQuery = Utils.castView(mobView, com.ixdenex.tablet.R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryClick = mobView;
    mobView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.topLinearLayout = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.topLinearLayout, "field 'topLinearLayout'", LinearLayout.class);
    target.selectButton = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.listview, "field 'listview'", ListView.class);
    target.tvTotalnumber = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_totalnumber, "field 'tvTotalnumber'", TextView.class);
    target.tvOriginprice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_originprice, "field 'tvOriginprice'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    target.relytContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.relyt_content, "field 'relytContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryActivity target = this.target;
    // Calling unbind twice fails here, not with a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The stored target is cleared first, so that a later call hits the check above.
    this.target = null;

    target.llActivityBack = null;
    target.btnPrint = null;
    target.tvTopSettingName = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.btnQuery = null;
    target.topLinearLayout = null;
    target.selectButton = null;
    target.rlTitle = null;
    target.listview = null;
    target.tvTotalnumber = null;
    target.tvOriginprice = null;
    target.viewNodata = null;
    target.relytContent = null;


    // Clearing each listener stops the views from holding the fragment through the anonymous
    // listener classes after unbind.
    llActivityBackClick.setOnClickListener(null);
    llActivityBackClick = null;
    btnPrintClick.setOnClickListener(null);
    btnPrintClick = null;
    dateStartClick.setOnClickListener(null);
    dateStartClick = null;
    dateEndClick.setOnClickListener(null);
    dateEndClick = null;
    btnQueryClick.setOnClickListener(null);
    btnQueryClick = null;
  }
}
