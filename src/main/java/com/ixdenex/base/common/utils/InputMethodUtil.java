/*
 * Shows and hides the soft keyboard through InputMethodManager. The Activity overloads pick a
 * target view (the focused view, or for hiding the decor view) and hand it to the View or EditText
 * overloads. showSoftInput turns the keyboard-on-focus setting back on, which undoes
 * disableShowInput on the same field.
 */
package com.ixdenex.base.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 系统软键盘的显示与隐藏
 */
public class InputMethodUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** 输入框获得焦点时不弹出系统键盘（用自带的数字键盘），光标照常显示 */
    public static void disableShowInput(EditText editText) {
        if (editText == null) return;
        // Only stops the keyboard opening on focus; a keyboard that is already showing stays up.
        editText.setShowSoftInputOnFocus(false);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = imm(view.getContext());
        // Any view in the window works, because hiding goes by that window's token; a detached
        // view has no token.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // The decor view is used when nothing has focus, so that there is still a window token to
        // hide with.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    /** 隐藏键盘，并让窗口以后默认不弹出键盘 */
    public static void hideSoftInput2(Activity activity) {
        if (activity == null) return;
        hideSoftInput(activity);
        // Also sets the window's soft-input state to always hidden, so the keyboard stays down
        // when the window gains focus later.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void showSoftInput(EditText editText) {
        if (editText == null) return;
        editText.setShowSoftInputOnFocus(true);
        // Focus is requested first because the manager shows the keyboard only for the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = imm(editText.getContext());
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view instanceof EditText) {
            showSoftInput((EditText) view);
        } else {
            InputMethodManager imm = imm(activity);
            // Without a focused EditText this toggles, so a keyboard that is already open gets
            // closed instead.
            if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
