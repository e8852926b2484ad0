/*
 * Sets a leading offset on every item except the first, and picks the side of that offset from the
 * layout manager's scroll direction.
 */
package com.ixdenex.base.framework.mvp;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given space between neighbouring items (none before the first).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A missing layout manager counts as vertical. With space 16, the second item gets left 16
        // in a horizontal list and top 16 otherwise.
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
        if (horizontal) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
