/*
 * Fills the two view fields of an order-goods row holder from its inflated row, and empties them
 * again. Binding runs on the UI thread. unbind may run only once, because it clears the stored
 * target first and a second call throws.
 */
package com.ixdenex.more.search.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class OrderGoodsNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsNameAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsNameAdapter$ViewHolder_ViewBinding(OrderGoodsNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field if the id is missing or the
    // view has another type, so the layout and the holder must stay in step.
    target.itemGoodsLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_layout_id, "field 'itemGoodsLayout'", LinearLayout.class);
    target.teGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'teGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsLayout = null;
    target.teGoodsName = null;
  }
}
