/*
 * Binds a list of BatchType entries into rows that show each entry's name. The row background
 * depends on the entry's print flag: 1 gives the grey background, and any other value gives the
 * rounded one. change(position) clears that flag on the shared data list and redraws all rows, so
 * that row switches to the rounded background.
 */
package com.ixdenex.report.batch.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.BatchType;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 报表
 */

public class BatchAdapter extends BaseHolderAdapter<BatchType> {

    public BatchAdapter(Context context, List<BatchType> dataList) {
        super(context, dataList);
    }

    /**
     * Sets the flag to 0 rather than toggling it, so repeated calls on the same row leave it
     * unchanged.
     */
    public void change(int position) {
        dataList.get(position).setIsPrint(0);
        notifyDataSetChanged();
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_batchtype;
    }


    @Override
    public void onInitView(View view, int position) {
        TextView tvName = get(view, R.id.tv_name);
        BatchType item = getItem(position);
        tvName.setText(item.getName());
        if (1 == item.getIsPrint()) {
            tvName.setBackground(context.getResources().getDrawable(R.mipmap.shape_a5a5a5));
        } else {
            tvName.setBackground(context.getResources().getDrawable(R.drawable.round_8_e6dfcf_d9d9d9_bg));
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id is not stable when the list changes.
        return position;
    }
}
