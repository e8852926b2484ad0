/*
 * Holder for one goods tile. It shows name, weight-or-package tag, remaining stock, current,
 * original and member prices, a lock/sold-out icon, a count, a VIP icon and the tappable content
 * area. All fields are required bindings set by DishGoodsHolder_ViewBinding. DishGoodsImageHolder
 * adds an image on top of these.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class DishGoodsHolder extends BaseViewHolder {

    @BindView(R.id.fl_good_content)
    public View flGoodContent;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_weight_or_package)
    public TextView tvGoodsWeightOrPackage;
    @BindView(R.id.tv_goods_surplus)
    public TextView tvGoodsSurplus;
    @BindView(R.id.tv_goods_current_price)
    public TextView tvGoodsCurrentPrice;
    @BindView(R.id.tv_goods_original_price)
    public TextView tvGoodsOriginalPrice;
    @BindView(R.id.iv_goods_lock_or_out)
    public ImageView ivGoodsLockOrOut;
    @BindView(R.id.tv_goods_num)
    public TextView tvGoodsNum;
    @BindView(R.id.tv_goods_member_price)
    public TextView tvGoodsMemberPrice;
    @BindView(R.id.iv_goods_vip)
    public ImageView ivGoodsVip;

    public DishGoodsHolder(View itemView) {
        super(itemView);
        // This requires tvGoodsOriginalPrice to be bound by the time super(itemView) returns;
        // otherwise it throws NullPointerException. The paint is changed once per holder, so
        // reused rows keep the style with no per-bind work.
        tvGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
    }

}
