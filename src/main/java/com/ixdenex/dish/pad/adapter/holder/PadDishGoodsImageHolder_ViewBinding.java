/*
 * Fills and clears the view fields of a PadDishGoodsImageHolder. The constructor, marked for the
 * UI thread, looks up each view in the row by its id and stores it in the matching holder field,
 * and unbind later sets those fields back to null.
 */
package com.ixdenex.dish.pad.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PadDishGoodsImageHolder_ViewBinding implements Unbinder {
  private PadDishGoodsImageHolder target;

  @UiThread
  public PadDishGoodsImageHolder_ViewBinding(PadDishGoodsImageHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing from the row or
    // the view has another type, so a layout mismatch surfaces when the holder is bound.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsPackage = Utils.findRequiredViewAsType(source, R.id.tv_goods_package, "field 'tvGoodsPackage'", TextView.class);
    target.tvGoodsSurplus = Utils.findRequiredViewAsType(source, R.id.tv_goods_surplus, "field 'tvGoodsSurplus'", TextView.class);
    target.tvGoodsCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_current_price, "field 'tvGoodsCurrentPrice'", TextView.class);
    target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
    target.ivGoodsLock = Utils.findRequiredViewAsType(source, R.id.iv_goods_lock, "field 'ivGoodsLock'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.ivGoodsEnd = Utils.findRequiredViewAsType(source, R.id.iv_goods_end, "field 'ivGoodsEnd'", ImageView.class);
    // This lookup needs no type check because the field is a plain View.
    target.flGoodContent = Utils.findRequiredView(source, R.id.fl_good_content, "field 'flGoodContent'");
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PadDishGoodsImageHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvGoodsName = null;
    target.tvGoodsWeight = null;
    target.tvGoodsPackage = null;
    target.tvGoodsSurplus = null;
    target.tvGoodsCurrentPrice = null;
    target.tvGoodsOriginalPrice = null;
    target.ivGoodsLock = null;
    target.tvGoodsNum = null;
    target.ivGoodsEnd = null;
    target.flGoodContent = null;
    target.ivGoodsImage = null;
  }
}
