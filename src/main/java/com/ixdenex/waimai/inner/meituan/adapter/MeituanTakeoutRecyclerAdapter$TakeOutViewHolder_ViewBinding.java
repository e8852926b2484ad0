/*
 * Binds the eight view fields of a takeout row holder to views found by id under a given root
 * view, and clears them again on unbind. The constructor fills the fields, and unbind must come
 * after it. Because unbind nulls the stored target, it works once and any later call throws.
 */
package com.ixdenex.waimai.inner.meituan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MeituanTakeoutRecyclerAdapter$TakeOutViewHolder_ViewBinding implements Unbinder {
  private MeituanTakeoutRecyclerAdapter.TakeOutViewHolder target;

  @UiThread
  public MeituanTakeoutRecyclerAdapter$TakeOutViewHolder_ViewBinding(MeituanTakeoutRecyclerAdapter.TakeOutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent under
    // source or the view is not of the requested type.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    // The container field rlMeituan is looked up under the rl_eleme id. It is typed only as
    // ViewGroup, so any layout group in the row works.
    target.rlMeituan = Utils.findRequiredViewAsType(source, R.id.rl_eleme, "field 'rlMeituan'", ViewGroup.class);
    target.ivListLoad = Utils.findRequiredViewAsType(source, R.id.iv_list_load, "field 'ivListLoad'", ImageView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanTakeoutRecyclerAdapter.TakeOutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the null check
    // above instead of clearing again.
    this.target = null;

    target.tvOrder = null;
    target.tvTotal = null;
    target.tvOrderTime = null;
    target.tvSendStatus = null;
    target.rlMeituan = null;
    target.ivListLoad = null;
    target.tv_order_state = null;
    target.tvSeq = null;
  }
}
