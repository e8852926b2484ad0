/*
 * Shows the chosen BatchType entries as numbered rows with alternating backgrounds and a delete
 * control on each row. Tapping the control does not remove anything by itself. It reports the
 * entry's type and position to the delete listener passed to the constructor, and the caller can
 * then call change(position) to drop the row and redraw.
 */
package com.ixdenex.report.batch.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.BatchType;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 报表
 */

public class BatchSelectedAdapter extends BaseHolderAdapter<BatchType> {

    /**
     * May be null, in which case tapping delete does nothing.
     */
    private delete deleteListener;

    public BatchSelectedAdapter(Context context, List<BatchType> dataList, delete deleteListener) {
        super(context, dataList);
        this.deleteListener = deleteListener;
    }

    public void change(int position) {
        // Removing shifts every later entry down by one, and the redraw renumbers the rows.
        dataList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_selectbatchtype;
    }


    @Override
    public void onInitView(View view, int position) {
        LinearLayout layoutTitle=get(view,R.id.rl_title);
        TextView tvSortId = get(view, R.id.tv_sort_id);
        TextView tvName = get(view, R.id.tv_name);
        LinearLayout layoutOperate = get(view, R.id.iv_operate);
        final BatchType bt = getItem(position);
        // Even positions get e6dfcf and odd positions get f0ece1, so rows 1, 3, 5 as displayed
        // share a colour.
        if (position % 2 == 0) {
            layoutTitle.setBackgroundResource(R.color.color_e6dfcf);
        }else {
            layoutTitle.setBackgroundResource(R.color.color_f0ece1);
        }
        // Numbering comes from the position, not the data: after removing the second of three
        // rows, the old third row shows 2.
        tvSortId.setText(String.valueOf(position + 1));
        tvName.setText(bt.getName());


        // The position is captured when the row is bound; notifyDataSetChanged rebinds the rows,
        // so after a removal the listener reports the new positions.
        layoutOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.delete(bt.getType(), position);
                }
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the BatchType type code together with the row position, so the caller can update
     * its own records before removing the row.
     */
    public interface delete {
        void delete(int type, int position);
    }
}
