/*
 * Binds three view fields of TableCompileActivity and sends clicks from three buttons to the
 * activity's single click method. Later, unbind clears all of it. The one-argument constructor
 * uses the window's decor view as the lookup root. The two-argument constructor resolves each id
 * as a required view, so a missing view fails during binding. Each button is kept in a field so
 * unbind can detach its listener. Unbind works once and throws on any later call.
 */
package com.ixdenex.setting.table.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TableCompileActivity_ViewBinding implements Unbinder {
  private TableCompileActivity target;

  /**
   * Held only so unbind can remove the listener that the constructor set on each button.
   */
  private View tableAddBtnView;
  private View llActivityBackView;
  private View batchAddBtnView;

  @UiThread
  public TableCompileActivity_ViewBinding(TableCompileActivity target) {
    // The lookup root is the whole window, so this must run after the activity has set its content
    // view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableCompileActivity_ViewBinding(final TableCompileActivity target, View source) {
    this.target = target;

    View view;
    target.mTableNumber = Utils.findRequiredViewAsType(source, R.id.table_number_tv, "field 'mTableNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The title and back-button ids come from the com.ixdenex.yhz.dinner resources, not from
    // com.ixdenex.tablet.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.table_add_btn, "method 'click'");
    tableAddBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three buttons call the same
    // target.click and pass the pressed view, so click has to branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'click'");
    llActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_add_btn, "method 'click'");
    batchAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableCompileActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableNumber = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;

    // Removing each listener releases the anonymous listener's hold on the activity, which would
    // otherwise stay reachable from the view.
    tableAddBtnView.setOnClickListener(null);
    tableAddBtnView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    batchAddBtnView.setOnClickListener(null);
    batchAddBtnView = null;
  }
}
