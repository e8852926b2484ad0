/*
 * Connects DataSyncPartActivity to its layout. It fills the activity's view fields and sends
 * clicks on five views to its click(View) method. unbind later clears those fields and listeners
 * so the views no longer point back at the activity.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DataSyncPartActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private DataSyncPartActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View cbAllSelectView;

  private View ivCloseView;

  private View btnCancelView;

  private View btnAdmitView;

  private View tvAllSelectView;

  @UiThread
  public DataSyncPartActivity_ViewBinding(DataSyncPartActivity target) {
    // Looks up views starting from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSyncPartActivity_ViewBinding(final DataSyncPartActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type raises an error that names the field given in the
    // description string.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data_sync_select, "field 'rvData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cb_all_select' and method 'click'");
    target.cb_all_select = Utils.castView(view, R.id.cb_all_select, "field 'cb_all_select'", CheckBox.class);
    cbAllSelectView = view;
    // Each listener filters rapid repeat taps before passing the view to click(), which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'click'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admit, "method 'click'");
    btnAdmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "method 'click'");
    tvAllSelectView = view;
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
    DataSyncPartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.rvData = null;
    target.tvTitle = null;
    target.cb_all_select = null;

    // Listeners are removed so the views no longer hold the activity.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
  }
}
