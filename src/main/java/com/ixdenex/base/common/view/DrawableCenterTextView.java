/*
 * TextView that forces CENTER gravity at construction; the one-argument constructor chains to the
 * two-argument one, so both paths set it.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 图标与文字一起居中的 TextView
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has applied the XML attributes, so any android:gravity in the layout is
        // overridden; a later setGravity call can still change it.
        setGravity(Gravity.CENTER);
    }
}
