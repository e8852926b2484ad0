/*
 * Binds the extra product image on top of the base goods binding. The constructor runs the base
 * lookups first, then the image lookup. unbind clears the image, then hands off to the base
 * unbind.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishGoodsImageHolder_ViewBinding extends DishGoodsHolder_ViewBinding {
  private DishGoodsImageHolder target;

  @UiThread
  public DishGoodsImageHolder_ViewBinding(DishGoodsImageHolder target, View source) {
    // The base constructor binds the ten inherited fields first and keeps its own target
    // reference.
    super(target, source);

    // This separate typed reference lets unbind reach ivGoodsImage without a cast.
    this.target = target;

    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DishGoodsImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;

    // The base class keeps its own target, so each level makes its own one-shot check, and the
    // base one still runs.
    super.unbind();
  }
}
