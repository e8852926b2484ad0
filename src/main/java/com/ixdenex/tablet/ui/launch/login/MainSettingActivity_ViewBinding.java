/*
 * Binds the activity's time text, step-tip image and exit button to its fields, and routes
 * exit-button clicks through a debouncing listener to the activity's click method. unbind clears
 * those fields and detaches the listener, so the binding stops holding the activity's views.
 */
package com.ixdenex.tablet.ui.launch.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
  private MainSettingActivity target;

  private View view7f090414;

  @UiThread
  public MainSettingActivity_ViewBinding(MainSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStepTip = Utils.findRequiredViewAsType(source, R.id.iv_step_tip, "field 'ivStepTip'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_out_app, "method 'click'");
    // The exit button is kept in a field so unbind can remove its click listener later.
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSettingActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivStepTip = null;

    view7f090414.setOnClickListener(null);
    view7f090414 = null;
  }
}
