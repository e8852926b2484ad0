/*
 * Binds the credit statistics fragment's views. Each required view is looked up by id in the
 * source view, cast to its field type and stored on the target fragment. Four of them get a
 * debouncing click listener that forwards to the fragment's single onViewClicked: the start date,
 * the end date, the search-credit row and the query button. That method therefore has to tell them
 * apart by view id. The constructor runs on the UI thread once the layout exists, and unbind
 * reverses it by nulling the fragment's fields and detaching the four listeners.
 */
package com.ixdenex.report.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetor.tableview.TableView;
import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.tablet.R;

public class CreditStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CreditStatisticsFragment target;

  /**
   * The four clickable views are kept in fields only so that unbind can remove their listeners.
   * The fragment's own fields are cleared separately.
   */
  private View dateStartBoundView;

  private View dateEndBoundView;

  private View rlSearchCreditBoundView;

  private View btnQueryBoundView;

  @UiThread
  public CreditStatisticsFragment_ViewBinding(final CreditStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this description if the layout
    // has no such id. A layout missing any of these views therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'onViewClicked'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartBoundView = view;
    // The debouncing listener drops rapid repeat taps. It captures target, so the fragment stays
    // reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'onViewClicked'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // click handler.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", TableView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    target.tvSearchCredit = Utils.findRequiredViewAsType(source, R.id.tv_search_credit, "field 'tvSearchCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_credit, "field 'rlSearchCredit' and method 'onViewClicked'");
    target.rlSearchCredit = Utils.castView(view, R.id.rl_search_credit, "field 'rlSearchCredit'", RelativeLayout.class);
    rlSearchCreditBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditStatisticsFragment target = this.target;
    // Reading and nulling this.target first makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.selectButton = null;
    target.tableView = null;
    target.layoutContent = null;
    target.viewNodata = null;
    target.tvSearchCredit = null;
    target.rlSearchCredit = null;
    target.tvTotalNum = null;
    target.tvTotalPay = null;
    target.btnQuery = null;
    target.ll_title = null;
    target.recyclerView = null;

    // The listeners are removed so that the retained views no longer hold the captured fragment.
    dateStartBoundView.setOnClickListener(null);
    dateStartBoundView = null;
    dateEndBoundView.setOnClickListener(null);
    dateEndBoundView = null;
    rlSearchCreditBoundView.setOnClickListener(null);
    rlSearchCreditBoundView = null;
    btnQueryBoundView.setOnClickListener(null);
    btnQueryBoundView = null;
  }
}
