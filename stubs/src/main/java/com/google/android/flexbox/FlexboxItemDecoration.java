/*
 * Stand-in for Google's flexbox-layout library (com.google.android.flexbox), which Maven Central
 * does not serve: a RecyclerView decoration that leaves room for its drawable after each item
 * (to the right, and below, as the orientation says) and draws it there.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 1 << 1;
    public static final int BOTH = HORIZONTAL | VERTICAL;

    private Drawable mDrawable;
    private int mOrientation = BOTH;

    /**
     * The context is ignored, so there is no divider until setDrawable, whereas the library's
     * constructor starts with the theme's list divider drawable.
     */
    public FlexboxItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    private int dividerWidth() {
        return mDrawable != null && (mOrientation & VERTICAL) != 0 ? Math.max(0, mDrawable.getIntrinsicWidth()) : 0;
    }

    private int dividerHeight() {
        return mDrawable != null && (mOrientation & HORIZONTAL) != 0 ? Math.max(0, mDrawable.getIntrinsicHeight()) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerWidth(), dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dw = dividerWidth();
        int dh = dividerHeight();
        if (dw == 0 && dh == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (dh > 0) {
                mDrawable.setBounds(child.getLeft() - lp.leftMargin, bottom, right + dw, bottom + dh);
                mDrawable.draw(c);
            }
            if (dw > 0) {
                mDrawable.setBounds(right, child.getTop() - lp.topMargin, right + dw, bottom);
                mDrawable.draw(c);
            }
        }
    }
}
