/*
 * Every entry point funnels into showShort, which drops null text and hands everything else to the
 * Kotlin ToastUtil.showToast. The error, success, image and context variants all behave the same
 * way, and their extra arguments are not read.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;

/**
 * Java 代码用的 Toast 入口：所有提示都经由 Kotlin 的 {@link com.ixdenex.kotlin.utils.ToastUtil}
 * 显示（共用一个 Toast、居中、切到主线程）。
 */
public class ToastUtil {

    /**
     * Private constructor: the class only has static methods.
     */
    private ToastUtil() {
    }

    public static void showShort(String text) {
        // Null text stops here and never reaches the Kotlin side.
        if (text == null) return;
        com.ixdenex.kotlin.utils.ToastUtil.showToast(text);
    }

    public static void showShortError(String text) {
        showShort(text);
    }

    public static void showShortSuccess(String text) {
        showShort(text);
    }

    /** imgType 为提示图标类型，这里只显示文字 */
    public static void showShortWithImg(String text, int imgType) {
        showShort(text);
    }

    public static void show(Context context, String text) {
        showShort(text);
    }

    public static void showToast(Context context, String text) {
        showShort(text);
    }

    public static void showCenterToast(Context context, String text) {
        showShort(text);
    }

    public static void customToastShow(Context context, String text) {
        showShort(text);
    }
}
