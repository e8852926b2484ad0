/*
 * Adds nothing to TextView beyond its two constructors, so compound drawables use whatever bounds
 * they are given.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置图标大小的 TextView（图标按自身大小显示）
 */
public class DrawableSizeTextView extends TextView {

    public DrawableSizeTextView(Context context) {
        super(context);
    }

    public DrawableSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
