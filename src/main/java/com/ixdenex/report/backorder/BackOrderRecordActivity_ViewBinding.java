/*
 * Binds BackOrderRecordActivity's fields to views found in the given source and routes clicks on
 * the two date fields and the query button to its click method. Each required lookup fails with an
 * error naming the field if the id is missing from the layout. unbind reverses this once: it nulls
 * the fields, detaches the listeners and refuses a second call.
 */
package com.ixdenex.report.backorder;

import android.view.View;
import android.widget.EditText;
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

public class BackOrderRecordActivity_ViewBinding implements Unbinder {
  private BackOrderRecordActivity target;

  /**
   * These views are kept so unbind can detach their click listeners.
   */
  private View dateStartView;
  private View dateEndView;
  private View queryButtonView;

  @UiThread
  public BackOrderRecordActivity_ViewBinding(BackOrderRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view id gives a readable
    // error.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartView = view;
    // The debouncing listener drops rapid repeat clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mEditForID = Utils.findRequiredViewAsType(source, R.id.editForID, "field 'mEditForID'", EditText.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalPrice'", TextView.class);
    target.tv_guestPrice = Utils.findRequiredViewAsType(source, R.id.tv_guestprice, "field 'tv_guestPrice'", TextView.class);
    target.relytContent = Utils.findRequiredViewAsType(source, R.id.relyt_content, "field 'relytContent'", RelativeLayout.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    // The query button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'click'");
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackOrderRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.mEditForID = null;
    target.selectButton = null;
    target.listView = null;
    target.tv_totalPrice = null;
    target.tv_guestPrice = null;
    target.relytContent = null;
    target.viewNodata = null;

    // Removing the listeners stops the views from holding references to the fragment through them.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
  }
}
