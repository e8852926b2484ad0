/*
 * Binds QueueActivity's annotated view fields by looking each id up in a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * it must run after the activity's content view is set.
 */
package com.ixdenex.queue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class QueueActivity_ViewBinding implements Unbinder {
  private QueueActivity target;

  @UiThread
  public QueueActivity_ViewBinding(QueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueActivity_ViewBinding(QueueActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or of the wrong
    // type, so a field is never left null here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    target.tvCheckVersion = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_check_version, "field 'tvCheckVersion'", TextView.class);
    target.tvRefreshPage = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_refresh_page, "field 'tvRefreshPage'", TextView.class);
    target.cbRemoteNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_remote_no, "field 'cbRemoteNo'", CheckBox.class);
    target.unOpen = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.unopen, "field 'unOpen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again;
    // @CallSuper requires subclasses to call this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llActivityBack = null;
    target.tvCheckVersion = null;
    target.tvRefreshPage = null;
    target.cbRemoteNo = null;
    target.unOpen = null;
  }
}
