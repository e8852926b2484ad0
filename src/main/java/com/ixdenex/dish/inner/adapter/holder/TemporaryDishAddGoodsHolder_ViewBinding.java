/*
 * Binds the name, price and count TextViews and the reduce and plus ImageButtons of a
 * TemporaryDishAddGoodsHolder from its row view, then releases them in unbind. The holder's fields
 * must accept these types, and the row layout must carry all five ids, or construction throws.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TemporaryDishAddGoodsHolder_ViewBinding implements Unbinder {
  private TemporaryDishAddGoodsHolder target;

  @UiThread
  public TemporaryDishAddGoodsHolder_ViewBinding(TemporaryDishAddGoodsHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The two ImageButtons are checked for that exact type, so a plain ImageView under ib_reduce
    // or ib_plus fails the lookup.
    target.ibReduce = Utils.findRequiredViewAsType(source, R.id.ib_reduce, "field 'ibReduce'", ImageButton.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ibPlus = Utils.findRequiredViewAsType(source, R.id.ib_plus, "field 'ibPlus'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryDishAddGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.ibReduce = null;
    target.tvNum = null;
    target.ibPlus = null;
  }
}
