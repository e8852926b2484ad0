/*
 * Holds the views of one recharge-sale row for an adapter to fill in: left and right panels,
 * title, price, description and a selection image. RechargeSaleHolder_ViewBinding sets these
 * public fields from the item view and nulls them on unbind.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class RechargeSaleHolder extends BaseViewHolder {
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
    @BindView(R.id.layout_left)
    public LinearLayout layoutLft;
    @BindView(R.id.layout_right)
    public LinearLayout layoutRight;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;

    public RechargeSaleHolder(View itemView) {
        super(itemView);
    }
}
