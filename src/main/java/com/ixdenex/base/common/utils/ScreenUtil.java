/*
 * Adds screen height and a px-to-sp conversion to the inherited ScreenUtil, both read from the
 * context's display metrics.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸；屏幕宽度等与 {@link com.norlarix.common.util.ScreenUtil} 共用
 */
public class ScreenUtil extends com.norlarix.common.util.ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale: 42 px at 3.0 gives 14 sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
