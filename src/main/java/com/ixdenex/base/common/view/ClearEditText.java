/*
 * On a finger lift within the horizontal span of the right compound drawable, clears the text and
 * consumes the event. Every other touch goes to EditText as usual, and without a right drawable
 * the view behaves like a plain EditText.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：点击右侧图标清空内容
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the drawable's bounds width left of the padded right edge up
            // to that edge, at any height. The drawable needs bounds set, otherwise its width is 0
            // and no tap matches.
            if (event.getX() > right - getCompoundDrawables()[2].getBounds().width() && event.getX() < right) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
