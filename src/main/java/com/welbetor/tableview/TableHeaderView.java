/*
 * Draws a horizontal row of header cells, one per column reported by a TableHeaderAdapter.
 * setAdapter stores the adapter and builds the row, and both invalidate and the runnable that
 * setAdapter posts build it again. Each build removes every child and asks the adapter for a view
 * per column. The adapter's flag picks the layout: flag 1 uses its own border drawables and fixed
 * pixel widths taken from the measured width, and any other value uses the odd-head drawables with
 * widths shared by column weight.
 */
package com.welbetor.tableview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.R;

class TableHeaderView extends LinearLayout {

    /**
     * Only setAdapter fills this field, and renderHeaderViews reads it with no null check, so
     * setAdapter must run before any rebuild.
     */
    protected TableHeaderAdapter adapter;

    public TableHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(TableHeaderAdapter adapter) {
        this.adapter = adapter;
        renderHeaderViews();
        // Flag 1 sizes the columns from the measured width, which is 0 before the first layout
        // pass, so the header is built again once it has been laid out.
        if (1 == adapter.flag && getMeasuredWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    renderHeaderViews();
                }
            });
        }
    }

    @Override
    public void invalidate() {
        // Each invalidate rebuilds every header child from the adapter before the normal redraw,
        // so changes in the adapter show on the next invalidate.
        renderHeaderViews();
        super.invalidate();
    }

    protected void renderHeaderViews() {
        // Removing the old children first stops repeated rebuilds from stacking duplicate headers.
        removeAllViews();
        for (int i = 0; i < adapter.getColumnCount(); i++) {
            // The adapter may return null for a column. An empty TextView then takes its place so
            // the columns stay in line with their indexes.
            View header = adapter.getHeaderView(i, TableHeaderView.this);
            if (header == null) {
                header = new TextView(getContext());
            }

            // In each style the first column gets a background of its own and every other column
            // shares a second one.
            if (1 == adapter.flag) {
                if (i == 0) {
                    header.setBackgroundResource(R.drawable.border_no_bottom);
                } else {
                    header.setBackgroundResource(R.drawable.border_top_right);
                }
            } else {
                if (i == 0) {
                    header.setBackgroundResource(R.drawable.tv_border_odd_head_top);
                } else {
                    header.setBackgroundResource(R.drawable.tv_border_odd_head);
                }
            }
            LayoutParams params;
            if (1 == adapter.flag) {
                //最后一列添加多余的宽度
                int width = 0;
                if (i == adapter.getColumnCount() - 1) {
                    // Example: a measured width of 705 with 7 columns gives 100 per column, since
                    // the remainder of 5 is dropped, and the last column gets 100 plus the x14
                    // dimension in pixels.
                    width =  getMeasuredWidth() / adapter.getColumnCount() + (int) getResources().getDimension(R.dimen.x14);
                } else {
                    // Uses the measured width, which is 0 before the first layout pass; setAdapter
                    // then builds the header again after that pass.
                    width = getMeasuredWidth() / adapter.getColumnCount();
                }
                params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
            } else {
                // A width of zero plus a weight makes the horizontal LinearLayout split the row by
                // weight. Weights 1, 2, 1 give a quarter, a half and a quarter.
                params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getColumnWeight(i));
            }
            addView(header, params);
        }
    }
}
