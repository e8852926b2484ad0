/*
 * Lazily created singleton that makes an EditText accept input only from an in-app keyboard, by
 * hiding and then disabling the system soft keyboard.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * 自定义键盘输入框的设置
 */
public class BaseCustomKeyboardUtil {

    private static BaseCustomKeyboardUtil instance;

    public static synchronized BaseCustomKeyboardUtil getInstanse() {
        if (instance == null) instance = new BaseCustomKeyboardUtil();
        return instance;
    }

    /** 输入框不弹系统键盘，只接收自定义键盘的输入 */
    public void etInputNull(EditText editText, Context context) {
        // Hides first so that a keyboard already on screen is closed before showing is turned off.
        InputMethodUtil.hideSoftInput(editText);
        InputMethodUtil.disableShowInput(editText);
    }
}
