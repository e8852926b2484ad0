/*
 * Binds EstimateActivity's title, back button and category list, looking them up in the window's
 * decor view when no root is given. unbind nulls each field and throws if it is called twice.
 */
package com.ixdenex.setting.goods.estimate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class EstimateActivity_ViewBinding implements Unbinder {
  private EstimateActivity target;

  @UiThread
  public EstimateActivity_ViewBinding(EstimateActivity target) {
    // The one-argument form searches the whole window, so these ids must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimateActivity_ViewBinding(EstimateActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    target.lvSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_goods_sort, "field 'lvSort'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llActivityBack = null;
    target.lvSort = null;
  }
}
