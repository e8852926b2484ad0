/*
 * A GridView that adds no behaviour: both constructors only forward to GridView, so it scrolls and
 * measures exactly as GridView does.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可滑动的 GridView
 */
public class SlideGridView extends GridView {

    public SlideGridView(Context context) {
        super(context);
    }

    public SlideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
