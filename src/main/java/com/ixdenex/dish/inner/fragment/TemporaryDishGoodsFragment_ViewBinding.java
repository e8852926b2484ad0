/*
 * Copies the rv_all_goods view from the inflated layout into the fragment's rvAllGoods field, and
 * clears it again on unbind. The constructor fails through findRequiredViewAsType if that view is
 * absent or of another type. unbind may run only once; a second call throws IllegalStateException
 * because the target is already null.
 */
package com.ixdenex.dish.inner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TemporaryDishGoodsFragment_ViewBinding implements Unbinder {
  private TemporaryDishGoodsFragment target;

  @UiThread
  public TemporaryDishGoodsFragment_ViewBinding(TemporaryDishGoodsFragment target, View source) {
    this.target = target;

    target.rvAllGoods = Utils.findRequiredViewAsType(source, R.id.rv_all_goods, "field 'rvAllGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryDishGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllGoods = null;
  }
}
