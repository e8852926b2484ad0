/*
 * Passes the field to DecimalTextWatcher with 2 as the second argument and adds nothing else.
 */
package com.ixdenex.base.common.view;

import android.widget.EditText;

/**
 * 金额输入：最多两位小数
 */
public class PriceTextWatcher extends DecimalTextWatcher {

    public PriceTextWatcher(EditText editText) {
        super(editText, 2);
    }
}
