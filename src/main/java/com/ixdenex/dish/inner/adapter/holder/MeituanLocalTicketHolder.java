/*
 * Ticket row holder with three required TextViews, bound through @BindView from the row view's
 * item ids.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class MeituanLocalTicketHolder extends BaseViewHolder {

    @BindView(R.id.tv_item_meituan_num)
    public TextView tvNum;
    @BindView(R.id.tv_item_meituan_status)
    public TextView tvStatus;
    /**
     * tvNo is bound from the count id, while tvNum comes from the num id.
     */
    @BindView(R.id.tv_item_meituan_count)
    public TextView tvNo;

    public MeituanLocalTicketHolder(View itemView) {
        super(itemView);
    }
}
