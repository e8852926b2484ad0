/*
 * Binds DeliveryOrderFragment's view fields from a layout root and routes its clicks and check
 * changes to onViewClick and onViewCheckedChange. Every id is required, so a missing view or a
 * wrong type fails in the constructor. The views that get a listener are kept in fields, so unbind
 * can detach each listener and clear every field. Build it once per inflated view and call unbind
 * exactly once, usually when the fragment's view is destroyed.
 */
package com.ixdenex.waimai.inner.box.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DeliveryOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds null and throws.
   */
  private DeliveryOrderFragment target;

  /**
   * Only views carrying a listener are kept, so their listeners can be removed later. Field-only
   * views need no reference here.
   */
  private View viewEtDate;
  private View viewFlDistributionState;
  private View viewFlSortOrPrint;
  private View viewCbAll;
  private View viewRgToday;
  private View viewRbYesterday;
  private View viewRbBeforeYesterday;
  private View viewBtnSearch;
  private View viewBtnPrint;
  private View viewBtnComplete;

  @UiThread
  public DeliveryOrderFragment_ViewBinding(final DeliveryOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onViewClick'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextView.class);
    viewEtDate = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap gives one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound for the fragment's use only, with no listener, so no reference is kept here.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_distribution_state, "field 'flDistributionState' and method 'onViewClick'");
    target.flDistributionState = Utils.castView(view, R.id.fl_distribution_state, "field 'flDistributionState'", FrameLayout.class);
    viewFlDistributionState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id et_distribution_state goes into tvDistributionState. castView and
    // findRequiredViewAsType throw when the view is not of the requested type.
    target.tvDistributionState = Utils.findRequiredViewAsType(source, R.id.et_distribution_state, "field 'tvDistributionState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_sort_or_print, "field 'flSortOrPrint' and method 'onViewClick'");
    target.flSortOrPrint = Utils.castView(view, R.id.fl_sort_or_print, "field 'flSortOrPrint'", FrameLayout.class);
    viewFlSortOrPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSortOrPrint = Utils.findRequiredViewAsType(source, R.id.tv_sort_or_print, "field 'tvSortOrPrint'", TextView.class);
    target.etGoodsSort = Utils.findRequiredViewAsType(source, R.id.et_goods_sort, "field 'etGoodsSort'", TextView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    // cb_all has no fragment field. Only its check listener is attached, so the view must be a
    // CompoundButton for the cast below.
    view = Utils.findRequiredView(source, R.id.cb_all, "method 'onViewCheckedChange'");
    viewCbAll = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Receives the button and its new state, for checks and unchecks, including ones made in
        // code with setChecked.
        target.onViewCheckedChange(p0, p1);
      }
    });
    // The view under rg_today is cast to CompoundButton, so the layout must place a checkable
    // button at that id.
    view = Utils.findRequiredView(source, R.id.rg_today, "method 'onViewCheckedChange'");
    viewRgToday = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChange(p0, p1);
      }
    });
    // Each date button reports on its own. Switching between buttons in one RadioGroup gives an
    // uncheck call for the old one and a check call for the new one.
    view = Utils.findRequiredView(source, R.id.rb_yesterday, "method 'onViewCheckedChange'");
    viewRbYesterday = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_before_yesterday, "method 'onViewCheckedChange'");
    viewRbBeforeYesterday = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChange(p0, p1);
      }
    });
    // The search, print and complete buttons only call onViewClick, which tells them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClick'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClick'");
    viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClick'");
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are touched, so a repeated call fails at once instead
    // of half-running.
    DeliveryOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding detached views after its view is
    // destroyed.
    target.etDate = null;
    target.rvOrder = null;
    target.flDistributionState = null;
    target.tvDistributionState = null;
    target.flSortOrPrint = null;
    target.tvSortOrPrint = null;
    target.etGoodsSort = null;
    target.rgDate = null;

    // Listeners are removed before the references are dropped. The anonymous listeners hold the
    // target, so views that outlive this binding no longer keep the fragment alive.
    viewEtDate.setOnClickListener(null);
    viewEtDate = null;
    viewFlDistributionState.setOnClickListener(null);
    viewFlDistributionState = null;
    viewFlSortOrPrint.setOnClickListener(null);
    viewFlSortOrPrint = null;
    ((CompoundButton) viewCbAll).setOnCheckedChangeListener(null);
    viewCbAll = null;
    ((CompoundButton) viewRgToday).setOnCheckedChangeListener(null);
    viewRgToday = null;
    ((CompoundButton) viewRbYesterday).setOnCheckedChangeListener(null);
    viewRbYesterday = null;
    ((CompoundButton) viewRbBeforeYesterday).setOnCheckedChangeListener(null);
    viewRbBeforeYesterday = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
