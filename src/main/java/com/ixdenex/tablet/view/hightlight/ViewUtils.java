/*
 * Helpers that set a view's text color or background from a resource id, and compute a child
 * view's bounds relative to an ancestor view.
 */
package com.ixdenex.tablet.view.hightlight;

import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

/**
 * 控件工具：按资源 id 设置颜色和背景，及求控件在父布局中的位置
 */
public class ViewUtils {

    public static void setTextColor(TextView textView, int colorRes) {
        // The color is resolved through the view's own context, so it follows that context's theme
        // and resources.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public static void setBackgroundDrawable(View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableRes));
    }

    /**
     * 控件在 parent 中的位置（left, top, right, bottom）
     */
    static RectF getLocationInView(View parent, View child) {
        int[] parentLocation = new int[2];
        int[] childLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        child.getLocationInWindow(childLocation);
        // Both positions are window coordinates, so subtracting gives the child's offset from the
        // parent's top-left corner, even when the child is nested several levels deep. For
        // example, parent at (100,50) and child at (130,80) with size 40x20 gives
        // RectF(30,30,70,50).
        float left = childLocation[0] - parentLocation[0];
        float top = childLocation[1] - parentLocation[1];
        return new RectF(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
