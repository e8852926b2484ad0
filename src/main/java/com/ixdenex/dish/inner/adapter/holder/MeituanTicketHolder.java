/*
 * Row holder exposing the count, number and status TextViews of one list item;
 * MeituanTicketHolder_ViewBinding assigns these fields from the item view and clears them on
 * unbind.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

/**
 * 美团验券 adapter 布局绑定
 */
public class MeituanTicketHolder extends BaseViewHolder {

    @BindView(R.id.tv_item_meituan_count)
    public TextView tvNo;
    @BindView(R.id.tv_item_meituan_num)
    public TextView tvNum;
    @BindView(R.id.tv_item_meituan_status)
    public TextView tvStatus;
    public MeituanTicketHolder(View itemView) {
        super(itemView);
    }
}
