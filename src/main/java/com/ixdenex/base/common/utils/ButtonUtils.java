/*
 * Debounces clicks using one static last-click time and button id shared by every caller. Both
 * methods read and update this same state, so calls to one affect the other.
 */
package com.ixdenex.base.common.utils;

/**
 * 防止按钮连点
 */
public class ButtonUtils {

    private static final long DEFAULT_DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /** 同一个按钮在 1 秒内再次点击 */
    public static boolean isFastDoubleClick(int buttonId) {
        // Uses a window of 1000 ms.
        return isFastDoubleClick(buttonId, DEFAULT_DIFF);
    }

    /** 同一个按钮在 diff 毫秒内再次点击 */
    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // A rejected click does not update lastClickTime, so the window runs from the last
        // accepted click. For example, a click accepted at 1000 ms rejects clicks at 1500 and 1900
        // and accepts one at 2000. The interval >= 0 check lets a click through if the clock has
        // moved backwards.
        if (lastButtonId == buttonId && lastClickTime > 0 && interval >= 0 && interval < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    /** 任意按钮（包括不同按钮）在 1 秒内再次点击 */
    public static synchronized boolean isDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // The id is recorded even on a rejected click, so the next isFastDoubleClick treats this
        // id as the last button.
        lastButtonId = buttonId;
        if (lastClickTime > 0 && interval >= 0 && interval < DEFAULT_DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
