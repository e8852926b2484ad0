/*
 * View holder for one row of the simple queue list, with public Butter Knife-tagged fields for the
 * table type, two counts and the call, seat and pass controls. SimpleHolder_ViewBinding fills and
 * clears these fields.
 */
package com.ixdenex.queue.inner.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class SimpleHolder extends BaseViewHolder {
    @BindView(R.id.tv_table_type)
    public TextView tvTableType;
    @BindView(R.id.tv_row_num)
    public TextView tvRowNum;
    @BindView(R.id.tv_ready_num)
    public TextView tvReadyNum;
    @BindView(R.id.fl_operate_call)
    public FrameLayout flOperateCall;
    @BindView(R.id.tv_operate_call_num)
    public TextView tvOperateCallNum;
    @BindView(R.id.iv_operate_seat)
    public ImageView ivOperateSeat;
    @BindView(R.id.iv_operate_pass)
    public ImageView ivOperatePass;

    /**
     * Only passes the row view to BaseViewHolder.
     */
    public SimpleHolder(View view) {
        super(view);
    }
}
