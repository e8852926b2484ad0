/*
 * Binds the lv_sort ListView from the given root view into GoodsManagerFragment's lvSort field,
 * throwing if the id is absent. unbind clears that field exactly once and throws on a repeated
 * call.
 */
package com.ixdenex.setting.goods;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class GoodsManagerFragment_ViewBinding implements Unbinder {
  private GoodsManagerFragment target;

  @UiThread
  public GoodsManagerFragment_ViewBinding(GoodsManagerFragment target, View source) {
    this.target = target;

    target.lvSort = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'lvSort'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so a second unbind is caught by the check above.
    this.target = null;

    target.lvSort = null;
  }
}
