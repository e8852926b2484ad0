/*
 * Renders invoice query records as RecyclerView rows on top of BaseRecyclerAdapter, which receives
 * the item list and the row click listener and uses the getViewHolder and bindData overrides to
 * create and fill rows. Each row gets a zebra background, the invoice number, a formatted time,
 * the amount and the order number. Taps on the operation cell go to an optional IOperation
 * callback with the row position, separate from the whole-row listener given to the constructor.
 */
package com.ixdenex.report.electronic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.report.electronic.adapter.holder.RecordHolder;
import com.ixdenex.report.electronic.api.ElectronicQueryResponseBean;
import com.ixdenex.tablet.R;

import java.util.Date;
import java.util.List;

public class ElectronicVerifyRecordAdapter extends BaseRecyclerAdapter<ElectronicQueryResponseBean.DataBean, RecordHolder> {

    /**
     * Optional; while it is null, taps on the operation cell are ignored.
     */
    private IOperation iOperation;

    public void setIOperation(IOperation iOperation) {
        this.iOperation = iOperation;
    }

    public interface IOperation {
        void onClick(int position);
    }

    public ElectronicVerifyRecordAdapter(Context context, List<ElectronicQueryResponseBean.DataBean> datas, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, datas, onRecyclerItemClickListener);
    }

    @Override
    protected RecordHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecordHolder(inflater.inflate(R.layout.item_electronic_verify_record, parent, false));
    }

    @Override
    protected void bindData(RecordHolder holder, ElectronicQueryResponseBean.DataBean bean, int position) {
        // Rows alternate colours by position: 0, 2, 4 take color_e6dfcf from the base module, and
        // 1, 3, 5 take color_f0ece1.
        if ((position % 2) == 0) {
            holder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_f0ece1);
        }

        holder.tv_electronic_num.setText(bean.getEinvNo());
        // The invoice date is wrapped in Date, so it is read as epoch milliseconds before
        // formatting.
        holder.tv_electronic_time.setText(DateUtils.formatDate(new Date(bean.getInvoiceDate()), "yyyy-MM-dd HH:mm:ss"));
        holder.tv_electronic_amount.setText(String.valueOf(bean.getInvoiceAmount()));
        holder.tv_electronic_order_num.setText(bean.getOrderNum());
        // Each bind sets a new listener that replaces the one left from the holder's previous row
        // and captures the position passed to this bind.
        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOperation == null) {
                    return;
                }
                iOperation.onClick(position);
            }
        });
    }
}
