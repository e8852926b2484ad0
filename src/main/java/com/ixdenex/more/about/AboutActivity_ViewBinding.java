/*
 * Binds AboutActivity's views from a root view and routes their events to the activity's handlers.
 * The one-argument constructor uses the window decor view as that root. The second constructor
 * looks up each required view and assigns it to the activity's field. It keeps the views that
 * carry listeners so unbind can remove them. unbind may run only once: it clears the target
 * reference first, then nulls the activity's fields and detaches all three listeners.
 */
package com.ixdenex.more.about;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null to detect a second call.
   */
  private AboutActivity target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View view7f090530;

  private View view7f0901a1;

  private View view7f090de8;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, naming the field in its
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onViewClicked'");
    target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    view7f090530 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the back row and this button forward to onViewClicked, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_updata, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, com.ixdenex.tablet.R.id.btn_updata, "field 'btnUpdate'", Button.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_version, "field 'tv_version' and method 'onTinkerTest'");
    target.tv_version = Utils.castView(view, com.ixdenex.tablet.R.id.tv_version, "field 'tv_version'", TextView.class);
    view7f090de8 = view;
    // The listener returns onTinkerTest's result, so its true value marks the long press as
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onTinkerTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llActivityBack = null;
    target.btnUpdate = null;
    target.tv_version = null;

    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090de8.setOnLongClickListener(null);
    view7f090de8 = null;
  }
}
