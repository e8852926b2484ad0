/*
 * Binds InboundStatisticsActivity's views. The constructor finds each required view in source and
 * assigns it to the target's field. Clickable views get a debounced listener that forwards to
 * target.onViewClicked, and each is kept so unbind can detach it. unbind clears the target fields
 * and listeners once; calling it again throws. Both methods run on the UI thread.
 */
package com.ixdenex.report.inbound;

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
import com.ixdenex.tablet.R;

public class InboundStatisticsActivity_ViewBinding implements Unbinder {
  private InboundStatisticsActivity target;

  /**
   * These references exist only so unbind can remove the listeners it attached.
   */
  private View viewDateStart;
  private View viewDateEnd;
  private View viewBtnQuery;
  private View viewLlActivityBack;
  private View viewBtnPrint;

  @UiThread
  public InboundStatisticsActivity_ViewBinding(final InboundStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'onViewClicked'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    viewDateStart = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so a single onViewClicked handles all
        // five views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'onViewClicked'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    viewBtnQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast, with no listener. A missing id or a different view
    // type throws at bind time.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    target.ll_inbound_statistics_list = Utils.findRequiredViewAsType(source, R.id.ll_inbound_statistics_list, "field 'll_inbound_statistics_list'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_top_setting_name, "field 'title'", TextView.class);
    target.lv_inbound = Utils.findRequiredViewAsType(source, R.id.lv_inbound, "field 'lv_inbound'", ListView.class);
    // The back and print views have no target field; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    viewLlActivityBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    viewBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundStatisticsActivity target = this.target;
    // target is nulled before fields are cleared, so a second unbind always hits the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.dateStart = null;
    target.dateEnd = null;
    target.btnQuery = null;
    target.selectButton = null;
    target.viewNodata = null;
    target.ll_inbound_statistics_list = null;
    target.title = null;
    target.lv_inbound = null;

    // Removing the listeners drops the anonymous listeners that reference target.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewBtnQuery.setOnClickListener(null);
    viewBtnQuery = null;
    viewLlActivityBack.setOnClickListener(null);
    viewLlActivityBack = null;
    viewBtnPrint.setOnClickListener(null);
    viewBtnPrint = null;
  }
}
