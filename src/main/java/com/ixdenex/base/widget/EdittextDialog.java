/*
 * Overrides dismiss to take the focused view's window token and ask the input method manager to
 * hide the keyboard for it before the window goes away.
 */
package com.ixdenex.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Dialog with input fields: closing it also closes the soft keyboard its fields opened.
 */
public class EdittextDialog extends Dialog {

    public EdittextDialog(Context context) {
        super(context);
    }

    public EdittextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // The token has to be read before super.dismiss() removes the window, and with nothing
        // focused there is no keyboard to hide. cancel() also ends up here, because
        // Dialog.cancel() calls dismiss().
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }
}
