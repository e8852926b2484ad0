/*
 * Keeps one lazily created instance that remembers at most one EditText using the system keyboard.
 * The field is held through a weak reference, so remembering it never keeps a closed screen alive.
 * Registering a new field first hides the keyboard of the previous one.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * 输入窗口管理：记住当前用系统键盘输入的输入框，需要时收起键盘
 */
public class MyWindowManager {

    private static MyWindowManager instance;
    private WeakReference<EditText> inputView;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized MyWindowManager getInstanse() {
        if (instance == null) instance = new MyWindowManager();
        return instance;
    }

    /** 输入框用系统键盘输入；show 为 true 时立即弹出 */
    public void createInputWindow(Context context, EditText editText, boolean show) {
        // Hides the keyboard of any earlier field before replacing it, so only the newest field is
        // ever tracked.
        removeInputWindow();
        inputView = new WeakReference<>(editText);
        if (show) InputMethodUtil.showSoftInput(editText);
    }

    /** 收起之前弹出的输入键盘 */
    public void removeInputWindow() {
        // The field may already have been collected; then there is nothing to hide, but the
        // reference is still cleared.
        EditText editText = inputView == null ? null : inputView.get();
        if (editText != null) InputMethodUtil.hideSoftInput(editText);
        inputView = null;
    }
}
