/*
 * Connects RealTimeActivity to its layout: it looks up tvTitle and wires the ll_activity_back view
 * so taps pass through a debouncing listener to the activity's onClick. unbind reverses this once,
 * clearing the field and the listener, and a second call throws.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class RealTimeActivity_ViewBinding implements Unbinder {
  private RealTimeActivity target;

  private View view2131297584;

  @UiThread
  public RealTimeActivity_ViewBinding(RealTimeActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeActivity_ViewBinding(final RealTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onClick'");
    view2131297584 = view;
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
    RealTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;

    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
