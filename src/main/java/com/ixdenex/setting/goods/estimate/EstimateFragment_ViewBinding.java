/*
 * Binds EstimateFragment's goods grid, empty view, estimate list and tip text from the given root
 * view; unbind nulls each field and throws if the bindings were already cleared.
 */
package com.ixdenex.setting.goods.estimate;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class EstimateFragment_ViewBinding implements Unbinder {
  private EstimateFragment target;

  @UiThread
  public EstimateFragment_ViewBinding(EstimateFragment target, View source) {
    this.target = target;

    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gvGoods'", GridView.class);
    // tvEmpty is bound as a plain View, so no type cast is checked.
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.lvEstimate = Utils.findRequiredViewAsType(source, R.id.lv_goods_estimate, "field 'lvEstimate'", ListView.class);
    target.tvEstimateTip = Utils.findRequiredViewAsType(source, R.id.lv_estimate_tip, "field 'tvEstimateTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateFragment target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGoods = null;
    target.tvEmpty = null;
    target.lvEstimate = null;
    target.tvEstimateTip = null;
  }
}
