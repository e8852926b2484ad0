/*
 * Looks up each view of an AiHistoryOrderHolder row by id, assigns it to the matching holder
 * field, and clears those fields again on unbind. The constructor runs when the holder calls
 * ButterKnife.bind, and unbind may be called only once for each binding.
 */
package com.ixdenex.setting.goods.ai.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AiHistoryOrderHolder_ViewBinding implements Unbinder {
  private AiHistoryOrderHolder target;

  @UiThread
  public AiHistoryOrderHolder_ViewBinding(AiHistoryOrderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in that error.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiHistoryOrderHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer holds the holder.
    this.target = null;

    target.layoutRoot = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.tvOperation = null;
  }
}
