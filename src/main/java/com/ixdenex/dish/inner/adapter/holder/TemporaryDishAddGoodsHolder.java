/*
 * View holder for one row. Its five public view fields are filled from the @BindView ids by
 * ButterKnife, not in this constructor, so adapters use them directly.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

/**
 * 临时菜添加商品列表的一行：名称、价格、数量与加减按钮
 */
public class TemporaryDishAddGoodsHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ib_reduce)
    public ImageButton ibReduce;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ib_plus)
    public ImageButton ibPlus;

    public TemporaryDishAddGoodsHolder(View itemView) {
        super(itemView);
    }
}
