/*
 * Wires the views of WaimaiPrintSettingItemActivity in the ButterKnife manner: the constructor
 * finds each required view and stores it on the activity. It also gives the commit, cancel, test
 * print and back views a debouncing listener that forwards to onClientItemViewClick. It keeps its
 * own references to those four clickable views so that unbind can clear the activity fields and
 * remove each listener, and unbind may run only once.
 */
package com.ixdenex.print.inner.printersetting.waimaiprintsetting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class WaimaiPrintSettingItemActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private WaimaiPrintSettingItemActivity target;

  private View commitClickView;
  private View cancelClickView;
  private View testPrintClickView;
  private View backClickView;

  @UiThread
  public WaimaiPrintSettingItemActivity_ViewBinding(WaimaiPrintSettingItemActivity target) {
    // Searches for the ids within the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaimaiPrintSettingItemActivity_ViewBinding(final WaimaiPrintSettingItemActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type, naming the quoted field in the message.
    target.printersetingitem_view = Utils.findRequiredViewAsType(source, R.id.printersetingitem_view, "field 'printersetingitem_view'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClientItemViewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept so that unbind can remove this listener.
    commitClickView = view;
    // A quick double tap reaches onClientItemViewClick only once, because the debouncing listener
    // ignores clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClientItemViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClientItemViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClientItemViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_testprint, "field 'btnTestPrint' and method 'onClientItemViewClick'");
    target.btnTestPrint = Utils.castView(view, R.id.btn_testprint, "field 'btnTestPrint'", TextView.class);
    testPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClientItemViewClick(clickedView);
      }
    });
    // The back view has no field on the activity, so only its listener is bound and later cleared.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'onClientItemViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClientItemViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaimaiPrintSettingItemActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printersetingitem_view = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnCancel = null;
    target.btnTestPrint = null;

    // Removing the listeners keeps clicks from reaching the activity after unbind.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    testPrintClickView.setOnClickListener(null);
    testPrintClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
