/*
 * Draws dividers between the items of a linear RecyclerView. The constructors fix the orientation
 * and the source of the divider: the theme's listDivider by default, a given drawable resource, or
 * a solid colour painted at a given thickness. getItemOffsets reserves mDividerHeight pixels after
 * each item. onDraw then paints into that gap with whichever of mDivider and mPaint is non-null,
 * both being drawn when both are set.
 */
package com.ixdenex.diningarea.inner.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;

/**
 * 分割线
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The single theme attribute read by the base constructor; every constructor runs through that
     * one first.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    private Drawable mDivider;
    private int      mOrientation;
    /**
     * Default thickness of 1 px used with the theme divider. The drawable constructor replaces it
     * with the drawable's intrinsic height, and the colour constructor with the given value.
     */
    private int      mDividerHeight = 1;
    private Paint    mPaint;

    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; anything else
        // throws with a localized message.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException(StringXmlUtil.getInstance()
                                                            .getString(R.string.please_input_right_data));
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable is read from it.
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // mDivider still holds the theme divider set by the base constructor, so in this mode the
        // theme drawable is drawn first and the paint rectangle is drawn over it.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved below each item in VERTICAL mode and to the right of it otherwise.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL draws horizontal lines under each row; otherwise vertical lines go between
        // columns.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // The line spans the parent's width inside its padding. Each line starts at the child's
        // bottom plus its bottom margin: for a bottom of 100, a margin of 4 and a height of 2, it
        // covers y 104 to 106.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        // Only currently attached children are walked, and the last one gets a divider too,
        // matching the offset reserved after every item.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawHorizontal on the x axis: the line starts at the child's right edge plus
            // its right margin and spans the parent's height inside its padding.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
