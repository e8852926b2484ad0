/*
 * Connects DataSyncActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the cancel, confirm and close views to the activity's click method. Each click
 * goes through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses the
 * work: it nulls every bound field and detaches the three click listeners it kept references to.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DataSyncActivity_ViewBinding implements Unbinder {
  private DataSyncActivity target;

  /**
   * References to the three clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296384;

  private View view2131296307;

  private View view2131296410;

  @UiThread
  public DataSyncActivity_ViewBinding(DataSyncActivity target) {
    // With no source view given, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSyncActivity_ViewBinding(final DataSyncActivity target, View source) {
    this.target = target;

    View view;
    target.updateMsg = Utils.findRequiredViewAsType(source, R.id.tv_updata_msg, "field 'updateMsg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The description string names the field and method, and appears in the error raised when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btnConfirm' and method 'click'");
    target.btnConfirm = Utils.castView(view, R.id.btn_admit, "field 'btnConfirm'", Button.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSyncNum = Utils.findRequiredViewAsType(source, R.id.tv_sync_num, "field 'tvSyncNum'", TextView.class);
    target.flProgressbar = Utils.findRequiredViewAsType(source, R.id.fl_progressbar, "field 'flProgressbar'", FrameLayout.class);
    target.lytBottom = Utils.findRequiredViewAsType(source, R.id.lyt_bottom, "field 'lytBottom'", LinearLayout.class);
    // The title and close ids come from other modules' R classes, so the layout must include views
    // with those ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.ll_all_data_sync = Utils.findRequiredViewAsType(source, R.id.ll_all_data_sync, "field 'll_all_data_sync'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSyncActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateMsg = null;
    target.progressBar = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvSyncNum = null;
    target.flProgressbar = null;
    target.lytBottom = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.ivSuccess = null;
    target.ll_all_data_sync = null;

    // Listeners are detached after the fields are nulled; the kept view references are what make
    // this possible.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
