/*
 * Corrects the typed amount to a money-like form each time the text changes: at most two digits
 * after the point, a leading point gets a zero in front, and a leading zero may only be followed
 * by a point. onTextChanged has the signature of TextView's own hook, so the view's text changes
 * reach it. Each correction calls setText, which runs the check again on the corrected text, and
 * then moves the cursor to the end.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MoneyEditText extends EditText implements TextWatcher {
    public MoneyEditText(Context context) {
        this(context, null);

    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // For "12.345" the point is at 2, and 6 - 1 - 2 = 3 is more than 2, so the text is cut
            // to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                setText(s);
                setSelection(length());
            }
        }

        if (".".equals(s.toString().trim())
                || s.toString().startsWith(".")) {
            s = "0" + s;
            setText(s);
            setSelection(length());
        } else if (s.toString().startsWith("-.")) {
            // "-.5" becomes "-0.5".
            s = "-0." + s.subSequence(2, s.length());
            setText(s);
            setSelection(length());
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // "05" is cut to "0", while "0.5" is kept because its second character is the point.
            if (!".".equals(s.toString().substring(1, 2))) {
                setText(s.subSequence(0, 1));
                setSelection(length());
            }
        } else if (s.toString().startsWith("-0")
                && s.toString().trim().length() > 2) {
            if (!".".equals(s.toString().substring(2, 3))) {
                setText(s.subSequence(0, 2));
                setSelection(length());
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
