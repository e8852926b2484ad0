/*
 * A RadioGroup that lays its children out left to right and wraps them onto a new row when the
 * next child would pass the right padding. onMeasure and onLayout apply the same wrap test, so the
 * measured size matches the rows that are laid out. Each child's layout params must be
 * MarginLayoutParams, because both methods cast them.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
    private static final String TAG = "RadioGroupEx";

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures every child first, then walks the children to find the widest row and the sum of
     * the row heights. Each row is as tall as its tallest child, margins included. With EXACTLY
     * specs the given size is kept; otherwise the content size plus padding is used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;
        int width = 0;
        int height = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;

            // Wrapping example: a spec width of 300, padding of 10 on each side and three children
            // 100 wide. The first two fit (120, then 220). The third gives 200 + 100 + 20 = 320,
            // which is more than 300, so it starts a new row. The measured width becomes 200 + 20
            // = 220.
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > widthSpecSize) {//计入padding(计算的过程)
                //new line
                width = Math.max(lineWidth, width);
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }

            // The last row never triggers a wrap, so its height and width are added here.
            if (i == count - 1) {
                height += lineHeight;
                width = Math.max(lineWidth, width);
            }
        }

        width += getPaddingLeft() + getPaddingRight();//计入padding(RadioGroup的宽高 计算的结果)
        height += getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(
                (widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize : width,
                (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize : height);
    }

    /**
     * Places the children with the same wrap test as onMeasure, using the width actually assigned
     * (r - l). Each child's margins offset its position inside the slot it takes on the row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int widthSize = r - l;

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            int childWidth = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;

            // On a wrap, y moves down by the height of the row just finished, and the new row's
            // height starts from this child.
            if (x + childWidth + getPaddingRight() > widthSize) {//计入padding
                //new line
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + params.topMargin + params.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }

            int left = x + params.leftMargin;
            int top = y + params.topMargin;

            child.layout(left,
                    top,
                    left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());

            // Moves x past this child's full slot, margins included, so the next child starts
            // after it.
            x += params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
        }
    }
}
