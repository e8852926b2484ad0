/*
 * EditText whose system keyboard is suppressed only once initEditText has been called; before that
 * it behaves like a plain EditText.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixdenex.base.common.utils.InputMethodUtil;

/**
 * 用自定义键盘输入的输入框（不弹系统键盘）
 */
public class KeyboardEditText extends EditText {

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initEditText(Context context) {
        // Must be called explicitly, since no constructor does this.
        InputMethodUtil.disableShowInput(this);
    }
}
