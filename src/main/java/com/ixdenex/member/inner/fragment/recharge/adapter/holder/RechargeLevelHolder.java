/*
 * Holds the views of one recharge-level row so an adapter can fill them in without searching the
 * item layout on every bind. RechargeLevelHolder_ViewBinding assigns these five public fields from
 * the item view, and they stay null until it does.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class RechargeLevelHolder extends BaseViewHolder {
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
    @BindView(R.id.layout_right)
    public LinearLayout layoutRight;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;

    public RechargeLevelHolder(View itemView) {
        super(itemView);
    }
}
