/*
 * Stand-in for Google's flexbox-layout library (com.google.android.flexbox), which Maven Central
 * does not serve: a RecyclerView layout manager that flows the items left to right in rows and
 * wraps (rows packed at the start). Per item it honours the flex basis percent (the item's width
 * as a share of the row), flex grow (spare row width shared out), wrap-before, minimum width and
 * maximum height; with AlignItems.STRETCH the items not given a fixed height take their row's
 * height. All items are laid out at once and the rows scroll vertically.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.WRAP;
    private int mJustifyContent = JustifyContent.FLEX_START;
    private int mAlignItems = AlignItems.STRETCH;

    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only rows are laid out. */
    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    /** Any value other than FlexWrap.WRAP keeps all items on one row. */
    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    /** Rows are packed at their start. */
    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    private static final class Item {
        View view;
        LayoutParams lp;
        int hExtra;
        int vExtra;
        int heightSpec;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        int avail = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no width known yet (unspecified), nothing wraps for lack of room.
        int limit = avail > 0 ? avail : Integer.MAX_VALUE;
        boolean wrap = mFlexWrap == FlexWrap.WRAP;

        List<List<Item>> lines = new ArrayList<>();
        List<Item> line = new ArrayList<>();
        int used = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            Item item = measure(view, avail);
            int size = item.view.getMeasuredWidth() + item.hExtra;
            // Wrap-before starts a new row here even when wrap is off, whereas the library ignores
            // wrap-before unless flexWrap is WRAP.
            if (!line.isEmpty() && (item.lp.mWrapBefore || (wrap && used + size > limit))) {
                lines.add(line);
                line = new ArrayList<>();
                used = 0;
            }
            line.add(item);
            used += size;
        }
        lines.add(line);

        int y = getPaddingTop();
        for (List<Item> row : lines) {
            int rowHeight = growAndStretch(row, avail);
            int x = getPaddingLeft();
            for (Item item : row) {
                int w = item.view.getMeasuredWidth() + item.hExtra;
                int h = item.view.getMeasuredHeight() + item.vExtra;
                layoutDecoratedWithMargins(item.view, x, y - mScrollOffset, x + w, y - mScrollOffset + h);
                x += w;
            }
            y += rowHeight;
        }
        mContentHeight = y + getPaddingBottom();

        int maxOffset = Math.max(0, mContentHeight - getHeight());
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    private Item measure(View view, int avail) {
        Item item = new Item();
        item.view = view;
        item.lp = (LayoutParams) view.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        item.hExtra = item.lp.leftMargin + item.lp.rightMargin + insets.left + insets.right;
        item.vExtra = item.lp.topMargin + item.lp.bottomMargin + insets.top + insets.bottom;
        int widthSpec;
        if (item.lp.mFlexBasisPercent >= 0 && avail > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.round(avail * item.lp.mFlexBasisPercent), View.MeasureSpec.EXACTLY);
        } else {
            widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + item.hExtra, item.lp.width, false);
        }
        item.heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + item.vExtra, item.lp.height, true);
        view.measure(widthSpec, item.heightSpec);
        applyLimits(item);
        return item;
    }

    private void applyLimits(Item item) {
        View view = item.view;
        int w = Math.max(view.getMeasuredWidth(), item.lp.mMinWidth);
        int h = Math.min(view.getMeasuredHeight(), item.lp.mMaxHeight);
        if (w != view.getMeasuredWidth() || h != view.getMeasuredHeight()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        }
    }

    /** Shares the row's spare width among its growing items, stretches them; returns the row height. */
    private int growAndStretch(List<Item> row, int avail) {
        int used = 0;
        float totalGrow = 0;
        for (Item item : row) {
            used += item.view.getMeasuredWidth() + item.hExtra;
            totalGrow += Math.max(0f, item.lp.mFlexGrow);
        }
        int spare = avail - used;
        if (avail > 0 && spare > 0 && totalGrow > 0) {
            int left = spare;
            float growLeft = totalGrow;
            for (Item item : row) {
                float grow = Math.max(0f, item.lp.mFlexGrow);
                if (grow <= 0) {
                    continue;
                }
                int add = growLeft <= grow ? left : Math.round(left * grow / growLeft);
                left -= add;
                growLeft -= grow;
                item.view.measure(View.MeasureSpec.makeMeasureSpec(item.view.getMeasuredWidth() + add, View.MeasureSpec.EXACTLY),
                        item.heightSpec);
                applyLimits(item);
            }
        }
        int rowHeight = 0;
        for (Item item : row) {
            rowHeight = Math.max(rowHeight, item.view.getMeasuredHeight() + item.vExtra);
        }
        if (mAlignItems == AlignItems.STRETCH) {
            for (Item item : row) {
                if (item.lp.height >= 0) {
                    continue;
                }
                int h = Math.min(rowHeight - item.vExtra, item.lp.mMaxHeight);
                if (h != item.view.getMeasuredHeight()) {
                    item.view.measure(View.MeasureSpec.makeMeasureSpec(item.view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                }
            }
        }
        return rowHeight;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int delta = target - mScrollOffset;
        if (delta != 0) {
            offsetChildrenVertical(-delta);
            mScrollOffset = target;
        }
        return delta;
    }

    @Override
    public void scrollToPosition(int position) {
        // The position is ignored and the list goes back to the top, whereas the library scrolls
        // until the given item is in view.
        mScrollOffset = 0;
        requestLayout();
    }

    /** The flex settings of one item. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        /**
         * Only these settings exist here. The library's LayoutParams also has flex shrink (1 by
         * default), align self, minimum height and maximum width.
         */
        private float mFlexGrow = 0f;
        private float mFlexBasisPercent = -1f;
        private int mMinWidth = 0;
        private int mMaxHeight = Integer.MAX_VALUE;
        private boolean mWrapBefore;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFlexGrow(float flexGrow) {
            mFlexGrow = flexGrow;
        }

        /** The item's width as a share (0..1) of the row's width; negative leaves the width to the item. */
        public void setFlexBasisPercent(float flexBasisPercent) {
            mFlexBasisPercent = flexBasisPercent;
        }

        public void setMinWidth(int minWidth) {
            mMinWidth = minWidth;
        }

        public void setMaxHeight(int maxHeight) {
            mMaxHeight = maxHeight;
        }

        /** Starts a new row at this item. */
        public void setWrapBefore(boolean wrapBefore) {
            mWrapBefore = wrapBefore;
        }
    }
}
