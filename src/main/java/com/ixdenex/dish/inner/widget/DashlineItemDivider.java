/*
 * Draws a 2-pixel dashed line in the gap below RecyclerView rows. getItemOffsets reserves that gap
 * under every row, and onDraw strokes a horizontal path through its middle across the list's inner
 * width.
 */
package com.ixdenex.dish.inner.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdenex.tablet.R;

/**
 * 列表条目之间的虚线分隔 (最后一项下方不画)
 */
public class DashlineItemDivider extends RecyclerView.ItemDecoration {

    /**
     * Used both as the reserved gap and as the stroke width, so the line fills the gap exactly.
     */
    private static final int LINE_HEIGHT = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashlineItemDivider() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(LINE_HEIGHT);
        // Dashes 8 px long with 6 px gaps, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, LINE_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The colour is resolved on every draw from the list's own context.
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.color_c7bfa1));
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stops one short of the attached child count, so the last attached row keeps an empty gap
        // below it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child with bottom 100 and no margin gets y = 101, the middle of its 2-pixel gap.
            float y = child.getBottom() + params.bottomMargin + LINE_HEIGHT / 2f;
            // The same Path is cleared and reused for each row instead of allocating one per draw.
            path.reset();
            path.moveTo(left, y);
            path.lineTo(right, y);
            c.drawPath(path, paint);
        }
    }
}
