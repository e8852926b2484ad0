/*
 * Snaps a RecyclerView using PagerGridLayoutManager to whole pages. An idle scroll settles on the
 * nearest page start. A fling moves one page in its direction unless the offset already lies
 * behind the nearest page start in that direction. Every distance comes from the manager's
 * getSnapOffset, and any other layout manager gets no snapping.
 */
package com.ixdenex.dish.inner.widget.page;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * 配合 PagerGridLayoutManager：停止滚动时对齐到最近的一页，快速滑动时翻到上一页/下一页
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            // A zero distance means no adjustment for other managers.
            return new int[2];
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getPageIndexOfPosition(manager.getPosition(targetView));
        return manager.getSnapOffset(page);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Uses the first item of the nearest page. If that item is not laid out, the first child
        // stands in, and its own page then decides the distance in calculateDistanceToFinalSnap.
        int firstPosition = manager.getFirstPositionOfPage(manager.getCurrentPageIndex());
        View view = manager.findViewByPosition(firstPosition);
        if (view == null && manager.getChildCount() > 0) {
            view = manager.getChildAt(0);
        }
        return view;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageCount = manager.getTotalPageCount();
        if (pageCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int[] current = manager.getSnapOffset(manager.getCurrentPageIndex());
        int distance = manager.canScrollHorizontally() ? current[0] : current[1];
        int page = manager.getCurrentPageIndex();
        // With a width of 600 and an offset of 700, the nearest page is 1 and the distance is
        // -100, so a forward fling goes to page 2. At an offset of 500, the distance is +100, so a
        // forward fling only settles back on page 1.
        if (velocity > 0 && distance <= 0) {
            page++;
        } else if (velocity < 0 && distance >= 0) {
            page--;
        }
        // The result is kept between the first and last page.
        page = Math.max(0, Math.min(page, pageCount - 1));
        return manager.getFirstPositionOfPage(page);
    }
}
