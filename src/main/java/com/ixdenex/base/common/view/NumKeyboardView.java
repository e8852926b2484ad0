/*
 * Builds a 3-column grid of twelve buttons, which gives four rows of keys, and sends each press to
 * whichever attached EditText has focus. attachEdittext sets the list of target fields and passes
 * each one to InputMethodUtil.disableShowInput; until it is called, presses do nothing. A press
 * writes its key's text over the current selection. DEL removes the selection, or the character
 * before the cursor when nothing is selected.
 */
package com.ixdenex.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import com.ixdenex.base.common.utils.InputMethodUtil;

/**
 * 数字键盘：向关联输入框中当前有焦点的那个输入数字，或删除一位
 */
public class NumKeyboardView extends GridLayout {

    /**
     * Keys are laid out in this order, three per row. "DEL" is the only key that does not insert
     * its own text.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "DEL"};
    private EditText[] editTexts = new EditText[0];

    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (final String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    input(key);
                }
            });
            addView(button);
        }
    }

    public void attachEdittext(EditText... editTexts) {
        // A null array becomes an empty one, so input can loop over it without a null check.
        this.editTexts = editTexts == null ? new EditText[0] : editTexts;
        for (EditText et : this.editTexts) InputMethodUtil.disableShowInput(et);
    }

    private void input(String key) {
        EditText target = null;
        for (EditText et : editTexts) {
            // The loop does not break, so if more than one field reports focus, the last one in
            // the array wins.
            if (et != null && et.hasFocus()) target = et;
        }
        if (target == null) return;
        // Selection ends are -1 when the field has no selection, so both are clamped to 0. A
        // backward selection gives start > end, which is why min and max are used below.
        int start = Math.max(target.getSelectionStart(), 0);
        int end = Math.max(target.getSelectionEnd(), 0);
        if ("DEL".equals(key)) {
            // Example: "123" with the cursor at 3 and no selection deletes range 2..3 and leaves
            // "12". With the cursor at 0, nothing is deleted.
            if (start != end) target.getText().delete(Math.min(start, end), Math.max(start, end));
            else if (start > 0) target.getText().delete(start - 1, start);
        } else {
            // A selected range is replaced by the key. With no selection, start equals end and the
            // key is inserted at the cursor.
            target.getText().replace(Math.min(start, end), Math.max(start, end), key);
        }
    }
}
