/*
 * Holds the views of one OrderRecyclerAdapter row: a checkbox used only in multi-select mode, and
 * text views for the order number, send status, pay status, order time, order status, total and
 * sequence. OrderViewHolder_ViewBinding assigns these public fields from the listed ids.
 */
package com.ixdenex.waimai.inner.box.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class OrderViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_check)
    public CheckBox checkBox;
    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.tv_send_status)
    public TextView tvSendStatus;
    /**
     * The adapter sets only this view's visibility, not its text.
     */
    @BindView(R.id.tv_pay_status)
    public TextView tvPayStatus;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_seq)
    public TextView tvSeq;
    public OrderViewHolder(View itemView) {
        super(itemView);
    }
}
