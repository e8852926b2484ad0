/*
 * EditText that suppresses the system keyboard from the moment it is built, so input normally
 * comes from an on-screen keypad; showInputWindow still opens the system keyboard on request. All
 * constructors chain to the three-argument one, so disableShowInput always runs.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixdenex.base.common.utils.InputMethodUtil;

/**
 * 输入框：默认不弹系统键盘（由自定义数字键盘输入），需要时可弹出系统键盘
 */
public class CustomInputEditText extends EditText {

    /** true 时点击整个输入框全选内容 */
    private boolean full;

    public CustomInputEditText(Context context) {
        this(context, null);
    }

    public CustomInputEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText look that a default style of 0 would
        // lose.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InputMethodUtil.disableShowInput(this);
    }

    public void setFull(boolean full) {
        this.full = full;
        // With select-all-on-focus, gaining focus selects the whole content, so the next input
        // replaces it.
        setSelectAllOnFocus(full);
    }

    /** 弹出系统键盘输入 */
    public void showInputWindow() {
        InputMethodUtil.showSoftInput(this);
    }
}
