/*
 * Binds MeiTuanSettingActivity's view fields and two click handlers to views found by id, and
 * clears them again on unbind. The constructor fills each field of the target, keeps the back and
 * retry views in its own fields, and gives both views a debouncing listener that forwards to the
 * same target.onViewClicked. unbind nulls every field it set and detaches those listeners. Calls
 * must come on the UI thread, binding must happen before unbind, and unbind may run only once.
 */
package com.ixdenex.setting.takeout.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class MeiTuanSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null here marks the bindings as already cleared.
   */
  private MeiTuanSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View viewActivityBack;

  private View viewBtnRetry;

  @UiThread
  public MeiTuanSettingActivity_ViewBinding(MeiTuanSettingActivity target) {
    // Looks the views up under the activity's decor view, so the layout must already be set on the
    // window. Each required lookup throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiTuanSettingActivity_ViewBinding(final MeiTuanSettingActivity target, View source) {
    this.target = target;

    // Ids come from two R classes: the title and back button from the app's R, the rest from the
    // tablet module's R.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flWebView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.fl_webview, "field 'flWebView'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.pb_common, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.wb_meituan, "field 'webView'", WebView.class);
    target.dashLine1 = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.dashLine1, "field 'dashLine1'");
    target.dashLine2 = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.dashLine2, "field 'dashLine2'");
    target.llRetry = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    target.tvMeituanAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_meituan_account, "field 'tvMeituanAccount'", TextView.class);
    target.rlMeituanAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_meituan_account, "field 'rlMeituanAccount'", RelativeLayout.class);
    target.tvMeituanName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_meituan_name, "field 'tvMeituanName'", TextView.class);
    target.rlMeituanName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_meituan_name, "field 'rlMeituanName'", RelativeLayout.class);
    target.llMeituanInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_meituan_info, "field 'llMeituanInfo'", LinearLayout.class);
    // The description string names the method in the error thrown if this view is missing.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    viewActivityBack = view;
    // The debouncing listener ignores clicks that follow one another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Retry shares onViewClicked with back, so the handler has to tell the two apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retry, "method 'onViewClicked'");
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MeiTuanSettingActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as gone.
    this.target = null;

    target.tvTitle = null;
    target.flWebView = null;
    target.progressBar = null;
    target.webView = null;
    target.dashLine1 = null;
    target.dashLine2 = null;
    target.llRetry = null;
    target.tvMeituanAccount = null;
    target.rlMeituanAccount = null;
    target.tvMeituanName = null;
    target.rlMeituanName = null;
    target.llMeituanInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the activity.
    viewActivityBack.setOnClickListener(null);
    viewActivityBack = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
