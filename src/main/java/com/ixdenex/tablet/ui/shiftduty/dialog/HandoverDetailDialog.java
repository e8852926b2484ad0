/*
 * Shows one saved shift-handover record as read-only text. The caller creates the dialog and
 * passes the record through setRecord before it is shown. onCreateView then formats each stored
 * field into its labelled text view.
 */
package com.ixdenex.tablet.ui.shiftduty.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.ShiftingRecord;

/**
 * 交接班记录详情：显示该次交接班保存的统计数据
 */
public class HandoverDetailDialog extends BaseDialogFragment {

    /**
     * Read once in onCreateView. When it is null the dialog still opens, and every value keeps its
     * layout text.
     */
    private ShiftingRecord record;

    public static HandoverDetailDialog newInstance() {
        return new HandoverDetailDialog();
    }

    public void setRecord(ShiftingRecord record) {
        this.record = record;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_handover_detail, container);
        // The close icon uses the base module's id, so this layout must contain it.
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (record != null) {
            setText(view, R.id.tv_job_num, record.getJob_num());
            // Start and end times are stored as strings. They are parsed to a long before being
            // formatted as a full date and time to the second.
            setText(view, R.id.tv_start_time, DateUtils.formatDate(NumberUtil.parseLong(record.getStart_time()), "yyyy-MM-dd HH:mm:ss"));
            setText(view, R.id.tv_end_time, DateUtils.formatDate(NumberUtil.parseLong(record.getEnd_time()), "yyyy-MM-dd HH:mm:ss"));
            // Money fields go through String.valueOf and then DoubleUtil.numConvert for display.
            // The count fields below are shown as plain String.valueOf.
            setText(view, R.id.tv_original_amount, DoubleUtil.numConvert(String.valueOf(record.getOriginal_amount())));
            setText(view, R.id.tv_merchant_discount, DoubleUtil.numConvert(String.valueOf(record.getMerchant_discount())));
            setText(view, R.id.tv_order_amount, DoubleUtil.numConvert(String.valueOf(record.getOrder_amount())));
            setText(view, R.id.tv_order_count, String.valueOf(record.getOrder_count()));
            setText(view, R.id.tv_refund_amount, DoubleUtil.numConvert(String.valueOf(record.getRefund_amount())));
            setText(view, R.id.tv_refund_count, String.valueOf(record.getRefund_count()));
            setText(view, R.id.tv_charge_amount, DoubleUtil.numConvert(String.valueOf(record.getCharge_amount())));
            setText(view, R.id.tv_charge_count, String.valueOf(record.getCharge_count()));
            setText(view, R.id.tv_spare_gold, DoubleUtil.numConvert(String.valueOf(record.getSpare_gold())));
            setText(view, R.id.tv_new_member_count, String.valueOf(record.getNew_member_count()));
        }
        return view;
    }

    /**
     * Every id passed here must name a TextView in this layout, since the found view is cast
     * without a check.
     */
    private static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
