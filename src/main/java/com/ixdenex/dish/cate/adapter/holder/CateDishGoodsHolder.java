/*
 * Holds the views of one goods tile in the dish menu. Every view is required, so the tile layout
 * must contain all these ids. The constructor then draws the original price with a strike-through,
 * so it reads as the price before the current one.
 */
package com.ixdenex.dish.cate.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class CateDishGoodsHolder extends BaseViewHolder {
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
    public ImageView ivGoodsEnd;//在售后沽清
    /**
     * Declared as a plain View, so a view of any type may carry this id.
     */
    @BindView(R.id.fl_good_content)
    public View flGoodContent;

    public CateDishGoodsHolder(View view) {
        super(view);
        // This runs after super(view) and needs tvGoodsOriginalPrice to be bound by that point.
        // setFlags replaces the paint's whole flag set with the strike-through flag alone.
        tvGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //划上删除线
    }
}
