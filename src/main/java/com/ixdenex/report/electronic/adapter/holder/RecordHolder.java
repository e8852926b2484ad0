/*
 * Holds the text views of one invoice record row; ButterKnife BindView annotations tie each field
 * to its layout id, and the adapter writes to the fields directly.
 */
package com.ixdenex.report.electronic.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class RecordHolder extends BaseViewHolder {
    /*<!--电子发票号码-->*/
    @BindView(R.id.tv_electronic_num)
    public TextView tv_electronic_num;
    /*<!--订单编号-->*/
    @BindView(R.id.tv_electronic_order_num)
    public TextView tv_electronic_order_num;
    /*<!--发票金额-->*/
    @BindView(R.id.tv_electronic_amount)
    public TextView tv_electronic_amount;
    /*<!--开票时间-->*/
    @BindView(R.id.tv_electronic_time)
    public TextView tv_electronic_time;

    /**
     * The operation cell; the adapter sets its click listener on each bind.
     */
    @BindView(R.id.tv_operation)
    public TextView tvOperation;

    public RecordHolder(View convertView) {
        super(convertView);
    }
}
