/*
 * Connects the fragment's fields and clicks to the views of its layout. Each required view is
 * looked up by id and cast, failing if it is absent or of the wrong type. The four clickable views
 * get debouncing listeners that forward to onViewClicked. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners, and may run only once.
 */
package com.ixdenex.report.device;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.tablet.R;

public class DeviceStatisticsFragment_ViewBinding implements Unbinder {
  private DeviceStatisticsFragment target;

  /**
   * These references are kept so unbind can detach the click listeners set here.
   */
  private View dateStartClickView;
  private View dateEndClickView;
  private View btnQueryClickView;
  private View btnPrintClickView;

  @UiThread
  public DeviceStatisticsFragment_ViewBinding(DeviceStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'onViewClicked'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not open two pickers or start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'onViewClicked'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views have no click handler, so they are only looked up and cast.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.lvSelfaudits = Utils.findRequiredViewAsType(source, R.id.lv_selfaudits, "field 'lvSelfaudits'", ListView.class);
    target.tvTotalnumber = Utils.findRequiredViewAsType(source, R.id.tv_totalnumber, "field 'tvTotalnumber'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvOrginprice = Utils.findRequiredViewAsType(source, R.id.tv_orginprice, "field 'tvOrginprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStatisticsFragment target = this.target;
    // A second unbind fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding its views after unbinding.
    target.dateStart = null;
    target.dateEnd = null;
    target.btnQuery = null;
    target.selectButton = null;
    target.lvSelfaudits = null;
    target.tvTotalnumber = null;
    target.tvTotalprice = null;
    target.tvOrginprice = null;
    target.btnPrint = null;

    // Removing the listeners cuts their link back to the fragment, which they reference in order
    // to forward clicks.
    dateStartClickView.setOnClickListener(null);
    dateStartClickView = null;
    dateEndClickView.setOnClickListener(null);
    dateEndClickView = null;
    btnQueryClickView.setOnClickListener(null);
    btnQueryClickView = null;
    btnPrintClickView.setOnClickListener(null);
    btnPrintClickView = null;
  }
}
