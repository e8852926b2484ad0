/*
 * Holds the views of one pad dish grid cell, each tied by ButterKnife to an id in the item layout.
 * The fields are left public so PadDishGoodsImageAdapter sets text, colours and visibility on them
 * directly.
 */
package com.ixdenex.dish.pad.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class PadDishGoodsImageHolder extends BaseViewHolder {
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_weight)
    public TextView tvGoodsWeight;

    @BindView(R.id.tv_goods_package)
    public TextView tvGoodsPackage;

    @BindView(R.id.tv_goods_surplus)
    public TextView tvGoodsSurplus;
    @BindView(R.id.tv_goods_current_price)
    public TextView tvGoodsCurrentPrice;
    @BindView(R.id.tv_goods_original_price)
    public TextView tvGoodsOriginalPrice;
    @BindView(R.id.iv_goods_lock)
    public ImageView ivGoodsLock;
    @BindView(R.id.tv_goods_num)
    public TextView tvGoodsNum;
    @BindView(R.id.iv_goods_end)
    public ImageView ivGoodsEnd;
    /**
     * Kept as a plain View because the adapter only passes it to the item click listener.
     */
    @BindView(R.id.fl_good_content)
    public View flGoodContent;
    @BindView(R.id.iv_goods_image)
    public ImageView ivGoodsImage;

    public PadDishGoodsImageHolder(View itemView) {
        super(itemView);
    }
}
