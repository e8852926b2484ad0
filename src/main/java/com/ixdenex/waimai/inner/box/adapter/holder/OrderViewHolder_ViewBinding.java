/*
 * Fills OrderViewHolder's eight view fields from a row view and clears them again. The constructor
 * looks up each id in the source view and assigns the result to the holder. unbind sets every
 * field to null and drops the holder reference, so it works only once; a second call throws
 * IllegalStateException.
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

public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding owns; null after unbind.
   */
  private OrderViewHolder target;

  @UiThread
  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    // The checkbox is looked up under tv_check; a layout without that id, or with a non-CheckBox
    // view there, throws an error naming field 'checkBox'.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'checkBox'", CheckBox.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the holder keeps no reference to
    // the row's views.
    target.checkBox = null;
    target.tvOrder = null;
    target.tvSendStatus = null;
    target.tvPayStatus = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvTotal = null;
    target.tvSeq = null;
  }
}
