/*
 * Binds the two required TextViews of a DishSortHolder, tv_sort_name and tv_select_num, and clears
 * them on unbind. A second unbind throws, because the target is nulled on the first.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishSortHolder_ViewBinding implements Unbinder {
  private DishSortHolder target;

  @UiThread
  public DishSortHolder_ViewBinding(DishSortHolder target, View source) {
    this.target = target;

    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishSortHolder target = this.target;
    // Reached when unbind is called again after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortName = null;
    target.tvSelectNum = null;
  }
}
