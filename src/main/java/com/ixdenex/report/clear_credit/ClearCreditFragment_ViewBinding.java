/*
 * Wires the fragment's annotated fields to views in its inflated layout and routes clicks on the
 * start date, end date, pay-mode row and query button to onViewClicked. The constructor does all
 * lookups at bind time. unbind reverses them by nulling the fields and removing the listeners.
 * After unbind the binding cannot be used again.
 */
package com.ixdenex.report.clear_credit;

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

public class ClearCreditFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private ClearCreditFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View dateStartView;
  private View dateEndView;
  private View rlSearchCreditView;
  private View btnQueryView;

  @UiThread
  public ClearCreditFragment_ViewBinding(final ClearCreditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it.
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not open two dialogs or send two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'onViewClicked'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need assigning use the combined find-and-cast call and get no listener.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", TableView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    target.tvSearchCredit = Utils.findRequiredViewAsType(source, R.id.tv_search_credit, "field 'tvSearchCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_credit, "field 'rlSearchCredit' and method 'onViewClicked'");
    target.rlSearchCredit = Utils.castView(view, R.id.rl_search_credit, "field 'rlSearchCredit'", RelativeLayout.class);
    rlSearchCreditView = view;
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
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws, because target was cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClearCreditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views after its layout is gone.
    target.dateStart = null;
    target.dateEnd = null;
    target.selectButton = null;
    target.tableView = null;
    target.viewNodata = null;
    target.tvSearchCredit = null;
    target.rlSearchCredit = null;
    target.tvTotalNum = null;
    target.tvTotalPay = null;
    target.btnQuery = null;
    target.ll_title = null;
    target.recyclerView = null;

    // The listeners are removed as well, because each one holds a reference to the fragment.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    rlSearchCreditView.setOnClickListener(null);
    rlSearchCreditView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
