/*
 * Binds the print-add activity's views and click handlers. The two constructors look up each
 * required view, store it on the activity's fields, and route clicks from five views to the
 * activity's single onViewClicked method. The clickable views are also kept here so that unbind,
 * which must run once after binding, can detach their listeners and clear every field it set. Two
 * view ids come from com.ixdenex.yhz.dinner.R and the rest from com.ixdenex.tablet.R.
 */
package com.ixdenex.print.inner.printersetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class PrintAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private PrintAddActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners later.
   */
  private View llSelectorNumberView;
  private View llSelectorBaudView;
  private View btnCancelView;
  private View btnCommitView;
  private View llActivityBackView;

  @UiThread
  public PrintAddActivity_ViewBinding(PrintAddActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintAddActivity_ViewBinding(final PrintAddActivity target, View source) {
    this.target = target;

    // A required view that is missing, or has the wrong type, makes Butter Knife throw, so layout
    // and field must agree.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type_print = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_type_print, "field 'tv_type_print'", TextView.class);
    target.tv_number_serial_or_internet = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_number_serial_or_internet, "field 'tv_number_serial_or_internet'", TextView.class);
    target.tv_serial_port = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_serial_port, "field 'tv_serial_port'", TextView.class);
    target.tv_baud_rate = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_baud_rate, "field 'tv_baud_rate'", TextView.class);
    target.et_internet_port = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_internet_port, "field 'et_internet_port'", EditText.class);
    target.ll_internet_port = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_internet_port, "field 'll_internet_port'", LinearLayout.class);
    View view;
    // Views that are both a field and a click target are fetched untyped first so the same View
    // can be cast, stored and given a listener.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.ll_selector_number, "field 'll_selector_number' and method 'onViewClicked'");
    target.ll_selector_number = Utils.castView(view, com.ixdenex.tablet.R.id.ll_selector_number, "field 'll_selector_number'", LinearLayout.class);
    llSelectorNumberView = view;
    // All five listeners call the same onViewClicked, so the activity tells the buttons apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.ll_selector_baud, "field 'll_selector_baud' and method 'onViewClicked'");
    target.ll_selector_baud = Utils.castView(view, com.ixdenex.tablet.R.id.ll_selector_baud, "field 'll_selector_baud'", LinearLayout.class);
    llSelectorBaudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view gets a click handler but is not stored on the activity, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    llActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintAddActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling clears the references that the constructor put on the activity.
    target.tv_title = null;
    target.tv_type_print = null;
    target.tv_number_serial_or_internet = null;
    target.tv_serial_port = null;
    target.tv_baud_rate = null;
    target.et_internet_port = null;
    target.ll_internet_port = null;
    target.ll_selector_number = null;
    target.ll_selector_baud = null;
    target.btn_cancel = null;
    target.btn_commit = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    llSelectorNumberView.setOnClickListener(null);
    llSelectorNumberView = null;
    llSelectorBaudView.setOnClickListener(null);
    llSelectorBaudView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
  }
}
