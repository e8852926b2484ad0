/*
 * Connects BackFoodRecordActivity to its layout. It looks up each annotated view by id, casts it
 * and stores it in the matching field. It routes clicks on date_start, date_end and btn_query to
 * the target's click method. unbind clears those fields and listeners and can run only once.
 */
package com.ixdenex.report.backfood;

import android.view.View;
import android.widget.EditText;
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

public class BackFoodRecordActivity_ViewBinding implements Unbinder {
  private BackFoodRecordActivity target;

  /**
   * These hold the clickable views only so that unbind can detach their listeners; the target's
   * own fields are nulled separately.
   */
  private View dateStartView;
  private View dateEndView;
  private View btnQueryView;

  @UiThread
  public BackFoodRecordActivity_ViewBinding(BackFoodRecordActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type throws with the quoted field name, so the layout
    // must contain every id used here.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
    // double tap calls click once.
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
    target.relytContent = Utils.findRequiredViewAsType(source, R.id.relyt_content, "field 'relytContent'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalPrice'", TextView.class);
    target.tv_guestPrice = Utils.findRequiredViewAsType(source, R.id.tv_guestprice, "field 'tv_guestPrice'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    // The query button has no field on the target, only the click handler, so it is stored only in
    // btnQueryView.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'click'");
    btnQueryView = view;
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
    BackFoodRecordActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectButton = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.mEditForID = null;
    target.relytContent = null;
    target.listView = null;
    target.tv_totalPrice = null;
    target.tv_guestPrice = null;
    target.viewNodata = null;

    // Detaching the listeners stops the anonymous click handlers from holding the target through
    // the views after unbinding.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
