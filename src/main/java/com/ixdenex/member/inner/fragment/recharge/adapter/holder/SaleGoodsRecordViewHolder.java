/*
 * Holds the order number, use count, use date and root layout views of one sale-goods record row;
 * SaleGoodsRecordViewHolder_ViewBinding fills these public fields from the item view and nulls
 * them on unbind.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class SaleGoodsRecordViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_order_num)
    public TextView mTvOrderNum;
    @BindView(R.id.tv_use_num)
    public TextView mTvUseNum;
    @BindView(R.id.tv_use_date)
    public TextView mTvUseDate;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    public SaleGoodsRecordViewHolder(View itemView) {
        super(itemView);
    }
}
