/*
 * Trims an EditText's text after every edit. A leading dot becomes "0.", and digits beyond scale
 * decimals are deleted; a scale of 0 or less removes the dot and everything after it.
 */
package com.ixdenex.base.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数输入限制：最多 scale 位小数，开头的 "." 补成 "0."
 */
public class DecimalTextWatcher implements TextWatcher {

    protected final EditText editText;
    protected final int scale;

    public DecimalTextWatcher(EditText editText, int scale) {
        this.editText = editText;
        this.scale = scale;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.startsWith(".")) {
            editable.insert(0, "0");
            // Editing the Editable fires afterTextChanged again with the new text, so this call
            // returns and the nested call checks the decimals: ".456" with scale 2 becomes "0.456"
            // and then "0.45".
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0) {
            if (scale <= 0) {
                editable.delete(dot, editable.length());
            } else if (text.length() - dot - 1 > scale) {
                // Keeps dot + scale + 1 characters: "12.3456" with scale 2 has its dot at 2, so
                // everything from index 5 goes and "12.34" remains.
                editable.delete(dot + scale + 1, editable.length());
            }
        }
    }
}
