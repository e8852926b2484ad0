/*
 * Binds voucher verification entries to the rows of a recycler list. Each row gets a background
 * that alternates by position, plus the entry's subject, its formatted creation time and its
 * amount. The status text and the operation label are fixed strings. A tap on the operation cell
 * is passed on by row position to an optional IOperation callback.
 */
package com.ixdenex.report.koubei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.report.koubei.adapter.holder.RecordHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.KoubeiVoucherVerifyEty;

import java.util.Date;
import java.util.List;

public class KoubeiVerifyRecordAdapter extends BaseRecyclerAdapter<KoubeiVoucherVerifyEty, RecordHolder> {


    /**
     * Optional tap handler for the operation cell. While it is null, taps are ignored.
     */
    private IOperation iOperation;

    public void setIOperation(IOperation iOperation) {
        this.iOperation = iOperation;
    }

    public KoubeiVerifyRecordAdapter(Context context, List<KoubeiVoucherVerifyEty> items,
                                     OnRecyclerItemClickListener listener) {
        super(context, items, listener);
    }


    @Override
    protected RecordHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecordHolder(inflater.inflate(R.layout.item_koubei_verify_record, parent, false));
    }

    @Override
    protected void bindData(RecordHolder holder, KoubeiVoucherVerifyEty data, int position) {
        // Even positions take one colour and odd positions the other, so position 0 uses
        // color_e6dfcf and position 1 uses color_f0ece1. The two colours come from different R
        // classes.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_f0ece1);
        }
        //数据绑定
        holder.tvGoodsName.setText(data.getSubject());
        // The creation time is wrapped in a Date and formatted to the second.
        holder.tvTransactionTime.setText(DateUtils.formatDate(new Date(data.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        holder.tvReceiptsMoney.setText(String.valueOf(data.getAmount()));
        // The status is the same fixed string on every row, whatever the entry holds.
        holder.tvStatus.setText(com.ixdenex.base.R.string.string_report_pay);
        holder.tvOperation.setText(com.ixdenex.base.R.string.operation);
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // bound with most recently.
        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a callback set after binding still receives
                // taps.
                if (iOperation == null) {
                    return;
                }
                iOperation.onClick(position);
            }
        });
    }

    public interface IOperation {
        void onClick(int position);
    }
}
