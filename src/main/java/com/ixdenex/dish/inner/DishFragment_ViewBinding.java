/*
 * Binds DishFragment's two FrameLayout fields and routes clicks on bt_go_add to the fragment's
 * click method. unbind nulls the fields and removes that click listener. Calling it a second time
 * throws.
 */
package com.ixdenex.dish.inner;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishFragment_ViewBinding implements Unbinder {
  private DishFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View btGoAddView;

  @UiThread
  public DishFragment_ViewBinding(final DishFragment target, View source) {
    this.target = target;

    View view;
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", FrameLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_go_add, "method 'click'");
    btGoAddView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive too close
    // together, then passes the clicked view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPay = null;
    target.flEmpty = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbind.
    btGoAddView.setOnClickListener(null);
    btGoAddView = null;
  }
}
