/*
 * Holds the views of one sale-goods row: ticket name, goods name, total count, remaining count,
 * check text and root layout. SaleGoodsViewHolder_ViewBinding assigns these public fields from the
 * item view and nulls them on unbind.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class SaleGoodsViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_ticket_name)
    public TextView mTvTicketName;
    @BindView(R.id.tv_goods_name)
    public TextView mTvGoodsName;
    @BindView(R.id.tv_total_num)
    public TextView mTvTotalNum;
    @BindView(R.id.tv_left_num)
    public TextView mTvLeftNum;
    @BindView(R.id.tv_check)
    public TextView mTvCheck;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    public SaleGoodsViewHolder(View itemView) {
        super(itemView);
    }
}
