/*
 * Computes the screen position for a popup anchored to a view, opening it below the anchor or
 * above it when there is not enough room below.
 */
package com.ixdenex.tablet.utils;

import android.view.View;

import com.ixdenex.base.common.utils.ScreenUtil;

public class PopupWindowUtil {
    //计算PopupWindow 弹出的位置（包含 popWindow 显示不全问题）
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtil.getScreenHeight(anchorView.getContext());
        ScreenUtil.getScreenWidth(anchorView.getContext());
        // measure(0, 0) passes unspecified size specs, so the content reports its natural height
        // before it is shown.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
