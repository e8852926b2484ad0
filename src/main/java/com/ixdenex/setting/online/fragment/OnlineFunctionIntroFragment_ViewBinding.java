/*
 * Connects OnlineFunctionIntroFragment's go_to_subscrible_btn to its onViewClicked method through
 * a debouncing click listener, and undoes that connection in unbind.
 */
package com.ixdenex.setting.online.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class OnlineFunctionIntroFragment_ViewBinding implements Unbinder {
  private OnlineFunctionIntroFragment target;

  private View view2131297088;

  @UiThread
  public OnlineFunctionIntroFragment_ViewBinding(final OnlineFunctionIntroFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the source view lacks this id; the description string names the bound method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.go_to_subscrible_btn, "method 'onViewClicked'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already cleared; removing the listener and the
    // view reference means the binding no longer holds the fragment or the button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
