/*
 * View holder for one row of the expert queue list. It only declares public view fields tagged
 * with Butter Knife ids. ExpertHolder_ViewBinding assigns these fields from the row view and nulls
 * them again on unbind.
 */
package com.ixdenex.queue.inner.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class ExpertHolder extends BaseViewHolder {
    @BindView(R.id.tv_table_type)
    public TextView tvTableType;
    @BindView(R.id.tv_people_num)
    public TextView tvPeopleNum;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_wait_time)
    public TextView tvWaitTime;
    @BindView(R.id.ll_operate)
    public LinearLayout layoutOperate;
    @BindView(R.id.fl_call)
    public FrameLayout flCall;
    @BindView(R.id.iv_call)
    public ImageView ivCall;
    @BindView(R.id.tv_call_num)
    public TextView tvCallNum;
    @BindView(R.id.iv_seat)
    public ImageView ivSeat;
    @BindView(R.id.iv_pass)
    public ImageView ivPass;

    /**
     * Only passes the row view to BaseViewHolder; no field is assigned here.
     */
    public ExpertHolder(View view) {
        super(view);
    }
}
