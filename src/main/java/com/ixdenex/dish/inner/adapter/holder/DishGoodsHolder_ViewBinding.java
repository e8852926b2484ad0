/*
 * Binds the ten required view fields of a DishGoodsHolder from its row view, and clears them on
 * unbind. Each lookup fails if its id is absent. DishGoodsImageHolder_ViewBinding extends this
 * class and calls its constructor and unbind in turn.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishGoodsHolder_ViewBinding implements Unbinder {
  private DishGoodsHolder target;

  @UiThread
  public DishGoodsHolder_ViewBinding(DishGoodsHolder target, View source) {
    this.target = target;

    // flGoodContent is typed as plain View, so findRequiredView does no cast and any view type
    // under this id is accepted.
    target.flGoodContent = Utils.findRequiredView(source, R.id.fl_good_content, "field 'flGoodContent'");
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeightOrPackage = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight_or_package, "field 'tvGoodsWeightOrPackage'", TextView.class);
    target.tvGoodsSurplus = Utils.findRequiredViewAsType(source, R.id.tv_goods_surplus, "field 'tvGoodsSurplus'", TextView.class);
    target.tvGoodsCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_current_price, "field 'tvGoodsCurrentPrice'", TextView.class);
    target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
    // The one ImageView here serves both the lock and the sold-out states, under a single id.
    target.ivGoodsLockOrOut = Utils.findRequiredViewAsType(source, R.id.iv_goods_lock_or_out, "field 'ivGoodsLockOrOut'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    // Member price and VIP icon are required, so every goods layout bound with this class must
    // contain both ids.
    target.tvGoodsMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_price, "field 'tvGoodsMemberPrice'", TextView.class);
    target.ivGoodsVip = Utils.findRequiredViewAsType(source, R.id.iv_goods_vip, "field 'ivGoodsVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // One-shot: after this, a second unbind throws. Because unbind is @CallSuper, a subclass
    // binding must still reach this method.
    this.target = null;

    target.flGoodContent = null;
    target.tvGoodsName = null;
    target.tvGoodsWeightOrPackage = null;
    target.tvGoodsSurplus = null;
    target.tvGoodsCurrentPrice = null;
    target.tvGoodsOriginalPrice = null;
    target.ivGoodsLockOrOut = null;
    target.tvGoodsNum = null;
    target.tvGoodsMemberPrice = null;
    target.ivGoodsVip = null;
  }
}
