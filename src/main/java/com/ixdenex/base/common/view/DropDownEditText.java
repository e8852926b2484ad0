/*
 * EditText that treats a finger lift over the right compound drawable as a tap on a dropdown
 * arrow. It calls the registered listener and consumes that event. With no listener or no right
 * drawable, every touch goes to EditText as usual.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 右侧带下拉箭头的 EditText：点击箭头区域回调 OnDropArrowClickListener
 */
public class DropDownEditText extends EditText {

    public interface OnDropArrowClickListener {
        void onDropArrowClick();
    }

    private OnDropArrowClickListener dropArrowClickListener;

    public DropDownEditText(Context context) {
        super(context);
    }

    public DropDownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDropArrowClickListener(OnDropArrowClickListener listener) {
        this.dropArrowClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dropArrowClickListener != null && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Unlike ClearEditText, the hit test has no right limit: anything right of the
            // drawable's left edge counts, including the right padding, and the vertical position
            // is not checked.
            if (event.getX() > right - getCompoundDrawables()[2].getBounds().width()) {
                dropArrowClickListener.onDropArrowClick();
                // Returning true consumes the lift, so EditText does not also process it as a
                // touch on the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
