/*
 * Lays out a RecyclerView as pages of rows × columns equal cells, placed side by side along one
 * axis, and tracks scrolling as one pixel offset per axis. onLayoutChildren and the scroll methods
 * clamp that offset, call fill to attach only the visible cells, and then call notifyPageState,
 * which reports page count and current page to PageListener only when they change.
 * PagerGridSnapHelper uses the package-private page helpers getSnapOffset, getPageIndexOfPosition
 * and getFirstPositionOfPage to settle on whole pages.
 */
package com.ixdenex.dish.inner.widget.page;

import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

/**
 * 分页网格布局：每页 rows 行 columns 列，按页横向 (或纵向) 排列；配合 PagerGridSnapHelper 一次翻一页。
 * 页码变化、总页数变化通过 PageListener 通知。
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * mOnePageSize is rows × columns, the number of items on each page, and is never below 1.
     */
    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private final int mOrientation;

    /**
     * Offsets are measured in pixels from the start of page 0. After clamping, only the offset
     * along the orientation can be non-zero.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;
    private int mItemWidth = 0;
    private int mItemHeight = 0;

    /**
     * Both start at -1 so the first layout always reports, even a count of 0 and page 0.
     */
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;

    private RecyclerView mRecyclerView;
    private RecyclerView.Recycler mRecycler;
    private PageListener mPageListener;

    /**
     * @param rows        每页行数
     * @param columns     每页列数
     * @param orientation 翻页方向 HORIZONTAL(1) 或 VERTICAL(0)
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.mRows = Math.max(rows, 1);
        this.mColumns = Math.max(columns, 1);
        this.mOrientation = orientation;
        this.mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        this.mPageListener = pageListener;
        // A listener set after a layout receives the current count and page at once.
        if (pageListener != null && mLastPageCount >= 0) {
            pageListener.onPageSizeChanged(mLastPageCount);
            pageListener.onPageSelect(Math.max(mLastPageIndex, 0));
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getTotalPageCount() {
        int count = getItemCount();
        if (count <= 0) {
            return 0;
        }
        // Rounds up: with a 2×3 page, 13 items give (13 + 5) / 6 = 3 pages.
        return (count + mOnePageSize - 1) / mOnePageSize;
    }

    private int getMaxOffset() {
        int pages = getTotalPageCount();
        if (pages <= 1) {
            return 0;
        }
        // The offset where the last page begins: 3 pages at a usable width of 600 give 1200.
        return mOrientation == HORIZONTAL ? (pages - 1) * getUsableWidth() : (pages - 1) * getUsableHeight();
    }

    /**
     * 第 position 个条目在整个滚动区域里的位置 (不含滚动偏移)
     */
    private Rect getItemRect(int position) {
        // Example with 2 rows, 3 columns, horizontal paging, a width of 600 and 200×200 cells:
        // position 8 falls on page 1 at index 2, row 0, column 2, so left = 600 + 400 = 1000 and
        // top = 0.
        int page = position / mOnePageSize;
        int index = position % mOnePageSize;
        int row = index / mColumns;
        int column = index % mColumns;
        int left;
        int top;
        if (mOrientation == HORIZONTAL) {
            left = page * getUsableWidth() + column * mItemWidth;
            top = row * mItemHeight;
        } else {
            left = column * mItemWidth;
            top = page * getUsableHeight() + row * mItemHeight;
        }
        return new Rect(left, top, left + mItemWidth, top + mItemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        mRecycler = recycler;
        // With no items, every view is dropped, the offsets reset and listeners are told there are
        // 0 pages.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            mOffsetY = 0;
            notifyPageState();
            return;
        }
        // Pre-layout passes are ignored, so no predictive item animations are computed.
        if (state.isPreLayout()) {
            return;
        }
        // Integer division leaves leftover pixels unused: a width of 605 over 3 columns gives
        // 201-pixel cells.
        mItemWidth = getUsableWidth() / mColumns;
        mItemHeight = getUsableHeight() / mRows;
        // 数据变少时偏移不能超过最后一页
        mOffsetX = Math.min(Math.max(mOffsetX, 0), mOrientation == HORIZONTAL ? getMaxOffset() : 0);
        mOffsetY = Math.min(Math.max(mOffsetY, 0), mOrientation == VERTICAL ? getMaxOffset() : 0);
        fill(recycler);
        notifyPageState();
    }

    /**
     * 回收全部子视图 (数据整体替换前调用，让布局从头排列)
     */
    public void removeAndRecycleAllViews() {
        if (mRecycler != null) {
            removeAndRecycleAllViews(mRecycler);
        } else {
            removeAllViews();
        }
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every child is scrapped first, and the loop below reattaches only the cells that are
        // still visible.
        detachAndScrapAttachedViews(recycler);
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return;
        }
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + getUsableWidth(), mOffsetY + getUsableHeight());
        int pageSpan = mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // The viewport spans at most two adjacent pages, so only those pages' items are tested: an
        // offset of 900 at width 600 gives firstPage 1 and tests items 6 to 17 on a 2×3 grid.
        int firstPage = pageSpan > 0 ? offset / pageSpan : 0;
        int start = Math.max(0, firstPage * mOnePageSize);
        int end = Math.min(getItemCount(), (firstPage + 2) * mOnePageSize);
        // Passing the remaining space as used limits measuring to a single cell.
        int widthUsed = getUsableWidth() - mItemWidth;
        int heightUsed = getUsableHeight() - mItemHeight;
        for (int i = start; i < end; i++) {
            Rect rect = getItemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, widthUsed, heightUsed);
            // Converts content coordinates to view coordinates by removing the scroll offset and
            // adding padding.
            int left = rect.left - mOffsetX + getPaddingLeft();
            int top = rect.top - mOffsetY + getPaddingTop();
            layoutDecorated(child, left, top, left + mItemWidth, top + mItemHeight);
        }
        // 未再使用的视图交回回收池
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The offset is clamped to [0, max], and the return value tells RecyclerView how much was
        // used. At offset 1100 with a max of 1200, dx 300 moves to 1200 and returns 100, which
        // stops the fling at the edge.
        int newOffset = Math.min(Math.max(mOffsetX + dx, 0), getMaxOffset());
        int consumed = newOffset - mOffsetX;
        mOffsetX = newOffset;
        fill(recycler);
        notifyPageState();
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.min(Math.max(mOffsetY + dy, 0), getMaxOffset());
        int consumed = newOffset - mOffsetY;
        mOffsetY = newOffset;
        fill(recycler);
        notifyPageState();
        return consumed;
    }

    /**
     * 当前页 (以偏移最近的页为准)
     */
    public int getCurrentPageIndex() {
        int span = mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
        if (span <= 0) {
            return 0;
        }
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // Rounds to the nearest page: at width 600, offset 299 gives page 0 and offset 300 gives
        // page 1.
        return (offset + span / 2) / span;
    }

    private void notifyPageState() {
        int pageCount = getTotalPageCount();
        if (pageCount != mLastPageCount) {
            mLastPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
        // The nearest page is capped at the last real page.
        int pageIndex = pageCount == 0 ? 0 : Math.min(getCurrentPageIndex(), pageCount - 1);
        if (pageIndex != mLastPageIndex) {
            mLastPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    /**
     * 某页起点相对当前偏移的距离 {dx, dy}
     */
    int[] getSnapOffset(int pageIndex) {
        // Gives the signed distance from the current offset to a page start: page 2 at width 600
        // from offset 1000 gives dx 200 and dy 0.
        int[] out = new int[2];
        if (mOrientation == HORIZONTAL) {
            out[0] = pageIndex * getUsableWidth() - mOffsetX;
        } else {
            out[1] = pageIndex * getUsableHeight() - mOffsetY;
        }
        return out;
    }

    int getPageIndexOfPosition(int position) {
        return position / mOnePageSize;
    }

    int getFirstPositionOfPage(int pageIndex) {
        return pageIndex * mOnePageSize;
    }

    public void scrollToPage(int pageIndex) {
        int pageCount = getTotalPageCount();
        // When there are no items, any non-negative page is accepted, and the next layout clamps
        // the offset.
        if (pageIndex < 0 || (pageCount > 0 && pageIndex >= pageCount)) {
            return;
        }
        if (mOrientation == HORIZONTAL) {
            mOffsetX = pageIndex * getUsableWidth();
        } else {
            mOffsetY = pageIndex * getUsableHeight();
        }
        // The offset is set directly, and the layout pass that follows clamps it and rebuilds the
        // children.
        requestLayout();
    }

    public void smoothScrollToPage(int pageIndex) {
        int pageCount = getTotalPageCount();
        // Needs the attached RecyclerView, because it scrolls by pixel distance rather than
        // through a SmoothScroller.
        if (pageIndex < 0 || pageIndex >= pageCount || mRecyclerView == null) {
            return;
        }
        int[] offset = getSnapOffset(pageIndex);
        mRecyclerView.smoothScrollBy(offset[0], offset[1]);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(getPageIndexOfPosition(position));
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Each pixel takes 60 / densityDpi ms, which slows the page-change animation.
                return 60f / displayMetrics.densityDpi;
            }
        };
        // Targets the first item of the position's page, so the scroll settles on a page start.
        scroller.setTargetPosition(getFirstPositionOfPage(getPageIndexOfPosition(position)));
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(getPageIndexOfPosition(targetPosition));
        // Only the direction is returned, and the scroller keeps moving that way until the target
        // view is laid out.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The total content length, which equals page count × span whenever there are at least 2
        // pages.
        return getMaxOffset() + getUsableWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return getMaxOffset() + getUsableHeight();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getUsableHeight();
    }

    public interface PageListener {
        /**
         * 总页数变化
         */
        void onPageSizeChanged(int pageSize);

        /**
         * 当前页变化
         */
        void onPageSelect(int pageIndex);
    }
}
