/*
 * Connects InvoicePricePopup's annotated fields and click handler to views in its inflated layout,
 * and undoes this on unbind. The constructor looks up the price field and keyboard by id, throwing
 * if either is missing. It routes both cancel and confirm to the same onViewClicked through
 * debouncing listeners that drop rapid repeat clicks. unbind may run only once: it clears the
 * target, nulls the bound fields and detaches both click listeners.
 */
package com.ixdenex.order.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class InvoicePricePopup_ViewBinding implements Unbinder {
  private InvoicePricePopup target;

  /**
   * Keeps the cancel view so that unbind can remove its click listener.
   */
  private View view2131298893;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view2131298955;

  @UiThread
  public InvoicePricePopup_ViewBinding(InvoicePricePopup target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.kvPrice = Utils.findRequiredViewAsType(source, R.id.kv_price, "field 'kvPrice'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131298955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePricePopup target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.kvPrice = null;

    view2131298893.setOnClickListener(null);
    view2131298893 = null;
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
  }
}
