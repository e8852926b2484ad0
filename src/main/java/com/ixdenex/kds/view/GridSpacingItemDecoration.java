/*
 * RecyclerView decoration that adds equal spacing around grid items by giving each column a share
 * of the gap based on its index. With includeEdge, outer borders get full spacing too; without it,
 * only the gaps between items do. It assumes every item takes exactly one span.
 */
package com.ixdenex.kds.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division throughout can drop remainders when spacing is not a multiple of
        // spanCount.
        int columnCount = parent.getChildAdapterPosition(view) % spanCount;//计算该项目在一行中的列数
        if (includeEdge) { //是否包含边框
            // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // every gap between items is 30 and both edges are 30.
            outRect.left = spacing - columnCount * spacing / spanCount;
            outRect.right = (columnCount + 1) * spacing / spanCount;

            // Only the first row gets a top margin here; every row gets a bottom margin.
            if (parent.getChildAdapterPosition(view) < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0, giving
            // 30 between items and nothing at the edges.
            outRect.left = columnCount * spacing / spanCount;
            outRect.right = spacing - (columnCount + 1) * spacing / spanCount;
            // The first row gets no top offset, so the grid starts flush with the top.
            if (parent.getChildAdapterPosition(view) >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
