/*
 * Connects the seven TextView fields of KoubeiItemListAdapter.ViewHolder to views found by id in a
 * row, and clears them again on unbind.
 */
package com.ixdenex.koubei.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class KoubeiItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as cleared.
   */
  private KoubeiItemListAdapter.ViewHolder target;

  @UiThread
  public KoubeiItemListAdapter$ViewHolder_ViewBinding(KoubeiItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message, so the row layout and the holder fields must agree.
    target.tvBackFlag = Utils.findRequiredViewAsType(source, R.id.tv_back_flag, "field 'tvBackFlag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvSystemItem = Utils.findRequiredViewAsType(source, R.id.tv_system_item, "field 'tvSystemItem'", TextView.class);
    target.tvPropDes = Utils.findRequiredViewAsType(source, R.id.tv_prop_des, "field 'tvPropDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiItemListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer keeps the
    // holder or the row's views reachable.
    this.target = null;

    target.tvBackFlag = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvTotalprice = null;
    target.tvSystemItem = null;
    target.tvPropDes = null;
  }
}
