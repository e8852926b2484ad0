/*
 * Shows one row per shift handover record with start and end times, staff number, imprest and
 * turnover, striped by position. A subclass supplies onClickListener, which gets the row's
 * position when that row's operate view is tapped.
 */
package com.ixdenex.tablet.ui.shiftduty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.ShiftingRecord;

import java.util.List;

public abstract class HandoverRecordAdapter extends BaseHolderAdapter<ShiftingRecord> {

    public HandoverRecordAdapter(Context context, List<ShiftingRecord> datas) {
        super(context, datas);
    }

    /**
     * Redraws all rows from the current data; it changes nothing itself.
     */
    public void change() {
        notifyDataSetChanged();

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_handover_record;
    }

    @Override
    public void onInitView(View convertView, final int position) {
        TextView tv_startdate = get(convertView, R.id.tv_startdate);//开始时间
        TextView tv_finishdate = get(convertView, R.id.tv_finishdate);//结束时间
        TextView tv_jobnum = get(convertView, R.id.tv_jobnum);//前收银员工号
        TextView tv_imprest = get(convertView, R.id.tv_imprest);//前收银员备用金
        TextView tv_name = get(convertView, R.id.tv_name);//交班人
        TextView tv_turnove = get(convertView, R.id.tv_turnove);//营业结束时金额
        TextView tv_operate = get(convertView, R.id.tv_operate);
        ShiftingRecord shiftingRecord = getItem(position);
        // A new listener is set on every bind so a reused row view reports its current position,
        // not the one it was first built for.
        tv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(position);
            }
        });
        // A null time shows as empty text rather than keeping what an earlier record left in a
        // reused view; a non-null stamp goes through DateUtils.stampToDate.
        if (shiftingRecord.getStart_time()!=null) {
            tv_startdate.setText(DateUtils.stampToDate(shiftingRecord.getStart_time()));
        }else{
            tv_startdate.setText("");
        }
        // Even positions are transparent and odd ones get a fixed tint; both branches set it so a
        // reused view never keeps the wrong stripe. For example, position 3 gives 3 % 2 = 1 and
        // the tint.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(0);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#e6dfcf"));
        }

        if (shiftingRecord.getEnd_time()!=null) {
            tv_finishdate.setText(DateUtils.stampToDate(shiftingRecord.getEnd_time()));
        }else{
            tv_finishdate.setText("");
        }
        tv_jobnum.setText(shiftingRecord.getJob_num());//前收银员工号
        // Amounts are shown as String.valueOf gives them, without the sum_money format the payment
        // adapters use.
        tv_turnove.setText(String.valueOf(shiftingRecord.getOrder_amount()));
        tv_imprest.setText(String.valueOf(shiftingRecord.getSpare_gold()));//前收银员备用金
        tv_name.setText(shiftingRecord.getJob_num());
    }

    public abstract void onClickListener(int position);

}
