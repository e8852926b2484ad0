/*
 * GridView that measures itself to the full height of all its rows instead of a scrolling window,
 * so every cell shows when it sits inside a scrolling parent. Only the height spec is replaced;
 * width measurement is unchanged.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 按全部内容高度测量的GridView
 */
public class PropGridview extends GridView{

    public PropGridview(Context context) {
        super(context);
    }

    public PropGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PropGridview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits. Under AT_MOST, GridView then reports the summed height of its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
