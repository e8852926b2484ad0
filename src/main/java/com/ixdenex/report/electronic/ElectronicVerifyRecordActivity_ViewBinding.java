/*
 * Connects the record fragment's fields to views in its inflated layout and sends clicks from five
 * views to its `onViewClicked`. The constructor looks up each view by id, sets it on the target,
 * and keeps the clickable ones so that `unbind` can later clear every field and listener and drop
 * the target.
 */
package com.ixdenex.report.electronic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.tablet.R;

public class ElectronicVerifyRecordActivity_ViewBinding implements Unbinder {
  private ElectronicVerifyRecordActivity target;

  /**
   * The clickable views are kept here only so `unbind` can remove their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  private View backView;

  private View queryButtonView;

  private View printButtonView;

  @UiThread
  public ElectronicVerifyRecordActivity_ViewBinding(ElectronicVerifyRecordActivity target,
      View source) {
    this.target = target;

    // Stops with an exception naming the field if the layout lacks the id or the view has another
    // type.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    View view;
    // The same view supplies the `startTime` field and the click handler, so one lookup does both.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.date_start, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and then forwards the view to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.date_end, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.editForOrderNum = Utils.findRequiredViewAsType(source, R.id.editForOrderNum, "field 'editForOrderNum'", EditText.class);
    // The back, query and print views are bound for clicks only and get no field on the target.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onViewClicked'");
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    printButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once: it nulls `target` first, so a second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ElectronicVerifyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the fragment from holding views after they are released.
    target.selectButton = null;
    target.startTime = null;
    target.endTime = null;
    target.layoutContent = null;
    target.rvRecord = null;
    target.layoutEmpty = null;
    target.editForOrderNum = null;

    // Each stored view loses its listener, which also frees the reference to the target that the
    // listener captured.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
