/*
 * Connects DialogDeleteOperation's close, confirm and cancel views to its onClick method, and can
 * detach them again. The constructor requires each view to exist in the layout, gives each one a
 * debouncing listener that forwards the click, and stores the view. unbind clears the target and
 * removes the three listeners. No view fields are assigned on the target, so only the click
 * handling is bound here.
 */
package com.ixdenex.setting.goods.ai.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;

public class DialogDeleteOperation_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so a second unbind throws.
   */
  private DialogDeleteOperation target;

  private View view2131297231;

  private View view2131296656;

  private View view2131296493;

  @UiThread
  public DialogDeleteOperation_ViewBinding(final DialogDeleteOperation target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The same check applies to the confirm and cancel
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_sure, "method 'onClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onClick'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    DialogDeleteOperation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their references to the dialog, and the stored views are then
    // cleared.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
