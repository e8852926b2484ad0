/*
 * A TextView with centred text, used by CommonTabLayout as the badge on each tab; CommonTabLayout
 * sets its text and visibility.
 */
package com.ixdenex.base.common.view.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签上的消息数提示
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
