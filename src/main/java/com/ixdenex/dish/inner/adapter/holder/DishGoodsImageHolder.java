/*
 * Goods holder that adds one required product ImageView to all DishGoodsHolder fields, for layouts
 * that show a picture.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixdenex.tablet.R;

public class DishGoodsImageHolder extends DishGoodsHolder {

    @BindView(R.id.iv_goods_image)
    public ImageView ivGoodsImage;

    public DishGoodsImageHolder(View itemView) {
        super(itemView);
    }

}
