/*
 * Holds the views of one AI history order row, bound from the row layout by ButterKnife in the
 * constructor so the public fields can be used as soon as the holder exists.
 */
package com.ixdenex.setting.goods.ai.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

/**
 * 历史ai order holder
 */

public class AiHistoryOrderHolder extends BaseViewHolder {

    @BindView(R.id.layout_root)
    public LinearLayout layoutRoot;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_order_price)
    public TextView tvOrderPrice;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_state)
    public TextView tvOrderState;
    @BindView(R.id.tv_operation)
    public TextView tvOperation;

    public AiHistoryOrderHolder(View itemView) {
        super(itemView);
        // A view id missing from the row layout, or bound to a different view type, throws here
        // rather than leaving a field null.
        ButterKnife.bind(this, itemView);
    }
}
