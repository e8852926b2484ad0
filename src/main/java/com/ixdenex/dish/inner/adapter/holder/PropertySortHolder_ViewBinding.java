/*
 * Binds the one sort-name TextView of a PropertySortHolder on construction and releases it on
 * unbind.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PropertySortHolder_ViewBinding implements Unbinder {
  private PropertySortHolder target;

  @UiThread
  public PropertySortHolder_ViewBinding(PropertySortHolder target, View source) {
    this.target = target;

    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before the views are cleared makes any
    // second unbind throw instead of silently repeating.
    PropertySortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortName = null;
  }
}
