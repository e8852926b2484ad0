/*
 * EditText that limits typed amounts. More than two decimals are cut back to two, a lone point
 * becomes "0.", and a leading 0 followed by a digit collapses to "0".
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class DzcEditText extends EditText implements TextWatcher {

    public DzcEditText(Context context) {
        this(context, null);
    }

    public DzcEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DzcEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 验证输入的金额的正确性
        if (s.toString().contains(".")) {
            // Counts the digits after the point: "12.345" gives 6 - 1 - 2 = 3, so it becomes
            // "12.34" and the cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                setText(s);
                setSelection(s.length());
            }
        }
        // substring(0) is the whole trimmed text, so this matches only text that is exactly ".";
        // it becomes "0." with the cursor after the point.
        if (".".equals(s.toString().trim().substring(0))) {
            s = "0" + s;
            setText(s);
            setSelection(2);
        }

        // "05" is reset to "0", while "0.5" passes because its second character is the point.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!".".equals(s.toString().substring(1, 2))) {
                setText(s.subSequence(0, 1));
                setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
