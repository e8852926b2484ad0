/*
 * Binds BusinessCenterActivity's title, WebView and progress bar from a root view, and sends
 * clicks on the back row to onClick. The one-argument form uses the window decor view as that
 * root. unbind clears the target first, so a second call throws. It then nulls the three fields,
 * which makes the activity's delayed page task stop, and detaches the back listener.
 */
package com.ixdenex.more.business;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class BusinessCenterActivity_ViewBinding implements Unbinder {
  private BusinessCenterActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for the back row.
   */
  private View view7f090530;

  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCenterActivity_ViewBinding(final BusinessCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.pb_common, "field 'progressBar'", ProgressBar.class);
    // The back row is looked up only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onClick'");
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
    target.progressBar = null;

    view7f090530.setOnClickListener(null);
    view7f090530 = null;
  }
}
