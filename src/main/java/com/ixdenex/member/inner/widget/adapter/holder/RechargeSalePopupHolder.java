/*
 * Holds the title, price and description text views of a recharge offer row. Each is marked with
 * BindView for ButterKnife, and the title id comes from a different R class than the other two.
 */
package com.ixdenex.member.inner.widget.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class RechargeSalePopupHolder extends BaseViewHolder {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    public RechargeSalePopupHolder(View itemView) {
        super(itemView);
    }
}
