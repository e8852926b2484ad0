/*
 * Stand-in for the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration), which
 * Maven Central does not serve: a RecyclerView decoration that asks getDivider(position) for each
 * item's lines, leaves room for them beside the item and draws them in their colours.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reserves and paints per-item side lines in a RecyclerView: getDivider(position) gives optional
 * left, right and bottom lines, getItemOffsets leaves their widths, converted from dp by density
 * and rounded, beside the item and none above it, and onDraw fills each outside the item's margins
 * in its colour, shortened by its paddings.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) (dp * mDensity + 0.5f);
    }

    private int width(Y_Divider.SideLine line) {
        return line == null ? 0 : px(line.widthDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Y_Divider divider = getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(width(divider.left), 0, width(divider.right), width(divider.bottom));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            if (divider.left != null) {
                draw(c, divider.left, left - width(divider.left), top + px(divider.left.startPaddingDp),
                        left, bottom - px(divider.left.endPaddingDp));
            }
            if (divider.right != null) {
                draw(c, divider.right, right, top + px(divider.right.startPaddingDp),
                        right + width(divider.right), bottom - px(divider.right.endPaddingDp));
            }
            if (divider.bottom != null) {
                draw(c, divider.bottom, left - width(divider.left) + px(divider.bottom.startPaddingDp), bottom,
                        right + width(divider.right) - px(divider.bottom.endPaddingDp), bottom + width(divider.bottom));
            }
        }
    }

    private void draw(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) {
            return;
        }
        mPaint.setColor(line.color);
        c.drawRect(left, top, right, bottom, mPaint);
    }
}
