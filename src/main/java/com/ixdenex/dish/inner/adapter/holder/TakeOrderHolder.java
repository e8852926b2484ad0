/*
 * Holder for one order row with sequence, direction, price, date and a selection marker;
 * TakeOrderHolder_ViewBinding fills these five fields from the item view and clears them when
 * unbinding.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class TakeOrderHolder extends BaseViewHolder {

    @BindView(R.id.tv_seq)
    public TextView tvSeq;
    @BindView(R.id.tv_direction)
    public TextView tvDirection;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_selected)
    public ImageView ivSelected;
    public TakeOrderHolder(View itemView) {
        super(itemView);
    }
}
