/*
 * Works out where a popup goes so it stays on screen vertically: below the anchor when the space
 * under it fits the measured content, otherwise above it.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.view.View;

/**
 * 计算弹窗显示位置：锚点下方放得下就显示在下方，否则显示在上方。
 */
public class PopupWindowPosUtil {

    /**
     * @param anchorView  弹窗依附的控件
     * @param contentView 弹窗内容
     * @return 弹窗左上角在屏幕上的 {x, y}
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = anchorView.getContext().getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;
        // Measured without constraints so the content's natural size is known before the popup is
        // shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // Example: on a screen 1920 px high, an anchor at y 1700 with height 100 leaves 120 px
        // below it. A 200 px popup therefore goes above, at y = 1500.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // The x position always aligns the popup's right edge with the screen's right edge,
        // whatever the anchor's x.
        windowPos[0] = screenWidth - windowWidth;
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
