/*
 * Reads the screen width and the navigation bar height from the context's resources.
 */
package com.norlarix.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        // Reflects the current display metrics, so the value changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 导航栏高度 (像素)，没有时为 0 */
    public static int getNavgationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the system has no such dimen. This reads the resource value
        // only and does not check whether the bar is shown.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
