/*
 * Holds the text views of one order-summary row, covering order number, pay status, sequence,
 * people count, total and time. The fields are assigned by ScanOrderHolder_ViewBinding and set
 * back to null by its unbind.
 */
package com.ixdenex.online.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class ScanOrderHolder extends BaseViewHolder {

    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_pay_status)
    public TextView tvPayStatus;
    @BindView(R.id.tv_order_seq)
    public TextView tvOrderSeq;
    @BindView(R.id.tv_people_number)
    public TextView tvPeopleNumber;
    @BindView(R.id.tv_total_pay)
    public TextView tvTotalPay;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    /**
     * Fields stay null until ScanOrderHolder_ViewBinding has been constructed with this holder.
     */
    public ScanOrderHolder(View itemView) {
        super(itemView);
    }
}
