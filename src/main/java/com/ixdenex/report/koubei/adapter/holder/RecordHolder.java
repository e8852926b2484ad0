/*
 * Holds the five text cells of one verification record row. RecordHolder_ViewBinding fills them by
 * looking up each annotated id in the row layout.
 */
package com.ixdenex.report.koubei.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class RecordHolder extends BaseViewHolder {

    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;

    @BindView(R.id.tv_transaction_time)
    public TextView tvTransactionTime;

    @BindView(R.id.tv_receipts_money)
    public TextView tvReceiptsMoney;

    @BindView(R.id.tv_status)
    public TextView tvStatus;

    @BindView(R.id.tv_operation)
    public TextView tvOperation;

    public RecordHolder(View itemView) {
        super(itemView);
    }
}
