/*
 * Connects ClientPrintSettingItemActivity to its layout. It looks up the container, title and
 * three buttons by id, stores them in the activity's fields and routes clicks on the buttons and
 * the back row to onClientItemViewClick. Clicks go through DebouncingOnClickListener, so rapid
 * repeat taps are dropped. unbind clears the fields and listeners and may be called only once.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting;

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

public class ClientPrintSettingItemActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private ClientPrintSettingItemActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View btnCommitView;
  private View btnCancelView;
  private View btnTestPrintView;
  private View llActivityBackView;

  @UiThread
  public ClientPrintSettingItemActivity_ViewBinding(ClientPrintSettingItemActivity target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientPrintSettingItemActivity_ViewBinding(final ClientPrintSettingItemActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.printersetingitem_view = Utils.findRequiredViewAsType(source, R.id.printersetingitem_view, "field 'printersetingitem_view'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit button is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClientItemViewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClientItemViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_testprint, "field 'btnTestPrint' and method 'onClientItemViewClick'");
    target.btnTestPrint = Utils.castView(view, R.id.btn_testprint, "field 'btnTestPrint'", TextView.class);
    btnTestPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
    // The back row gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'onClientItemViewClick'");
    llActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientPrintSettingItemActivity target = this.target;
    // Calling unbind a second time fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printersetingitem_view = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnCancel = null;
    target.btnTestPrint = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnTestPrintView.setOnClickListener(null);
    btnTestPrintView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;

  }
}
