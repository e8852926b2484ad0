/*
 * Connects the view holder's fields to views in an inflated order row, following the ButterKnife
 * binding pattern. The constructor looks up each id in the source view and stores the result in
 * the matching holder field; a missing id or a view of the wrong type makes the lookup fail there.
 * unbind is the only cleanup: it clears every field and drops the holder reference. A second
 * unbind call throws.
 */
package com.ixdenex.waimai.inner.eleme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ElemeTakeoutRecyclerAdapter$TakeOutViewHolder_ViewBinding implements Unbinder {
  private ElemeTakeoutRecyclerAdapter.TakeOutViewHolder target;

  @UiThread
  public ElemeTakeoutRecyclerAdapter$TakeOutViewHolder_ViewBinding(
      ElemeTakeoutRecyclerAdapter.TakeOutViewHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rlEleme = Utils.findRequiredViewAsType(source, R.id.rl_eleme, "field 'rlEleme'", LinearLayout.class);
    target.ivListLoad = Utils.findRequiredViewAsType(source, R.id.iv_list_load, "field 'ivListLoad'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    // This id comes from the base module's R class, and it is looked up as a plain View, so no
    // type check is made.
    target.line = Utils.findRequiredView(source, com.ixdenex.base.R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElemeTakeoutRecyclerAdapter.TakeOutViewHolder target = this.target;
    // The target is nulled after the first call, which makes this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps row views after cleanup.
    target.tvOrder = null;
    target.tvTotal = null;
    target.tvOrderTime = null;
    target.rlEleme = null;
    target.ivListLoad = null;
    target.tvOrderStatus = null;
    target.tvSendStatus = null;
    target.tvSeq = null;
    target.line = null;
  }
}
