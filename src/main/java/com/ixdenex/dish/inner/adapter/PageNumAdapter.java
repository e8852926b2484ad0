/*
 * Shows a strip of page-number cells and highlights the page last set through `setSelectPageNum`.
 * Each cell's label is its 1-based position, not the string held in the data list. The selected
 * page is a 0-based index that starts at 0, and setting it does not redraw anything, so the caller
 * must refresh the adapter after changing it.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class PageNumAdapter extends BaseHolderAdapter<String> {

    /**
     * 0-based index of the highlighted page; 0 until set, so the first cell is highlighted by
     * default.
     */
    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public PageNumAdapter(Context context, List<String> dataLists) {
        super(context, dataLists);
    }

    /**
     * Stores the index only; cells change colour after the adapter is next refreshed.
     */
    public void setSelectPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvNum = get(view, R.id.tv_num);
        // Every cell is given a fixed size from the x80 and x70 dimensions, replacing any size set
        // in the layout.
        int with = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x80);
        int height = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x70);
        tvNum.setLayoutParams(new AbsListView.LayoutParams(with, height));
        // Position 0 is labelled "1"; the strings in the data list are not shown.
        tvNum.setText(String.valueOf(position + 1));
        // Compared with the 0-based position, so `setSelectPageNum(2)` highlights the cell
        // labelled "3".
        if (pageNum == position) {
            tvNum.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_ffffff));
            tvNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_e8470b_e8470b_bg);
        } else {
            tvNum.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_8a7350));
            tvNum.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_e6e6df_e6e6df_bg);
        }
    }

    @Override
    public int getContentView(int position) {


        // Every page cell uses the same layout.
        return R.layout.item_page_num;
    }
}
