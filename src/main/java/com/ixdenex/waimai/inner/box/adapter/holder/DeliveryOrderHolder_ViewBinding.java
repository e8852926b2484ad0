/*
 * Fills DeliveryOrderHolder's view fields from a row view and later clears them. The constructor
 * looks up each required id in the source view and assigns it to the matching field. unbind sets
 * the same fields to null and detaches the holder. It may run only once per binding; a second call
 * throws.
 */
package com.ixdenex.waimai.inner.box.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DeliveryOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DeliveryOrderHolder target;

  @UiThread
  public DeliveryOrderHolder_ViewBinding(DeliveryOrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view is not the
    // given class, and the quoted field name is put into that error.
    target.cbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrderHolder target = this.target;
    // A repeated unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views after unbinding.
    target.cbOrder = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvPayTime = null;
  }
}
