/*
 * A RelativeLayout whose whole area acts as the back button and whose title text goes to its first
 * direct TextView child.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 对话框标题栏；点击返回（整个标题栏）时回调 setBackListener 给的监听
 */
public class TitleDialogLayout extends RelativeLayout {

    public TitleDialogLayout(Context context) {
        super(context);
    }

    public TitleDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(OnClickListener listener) {
        // This uses the layout's own click listener, so a later call here or to setOnClickListener
        // replaces it.
        setOnClickListener(listener);
    }

    /** 标题文字：设置到布局中第一个 TextView 上 */
    public void setTitle(String title) {
        // Only direct children are searched. If none of them is a TextView, the title is dropped.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) getChildAt(i)).setText(title);
                return;
            }
        }
    }
}
