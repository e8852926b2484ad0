/*
 * Drives an on-screen numeric KeyboardView that edits one EditText through a single shared
 * instance. initKeyBoard loads the number layout, stores the view and the text field, and installs
 * the key listener. showKeyboard and every key press then act on whatever the latest initKeyBoard
 * call passed in, so initKeyBoard must run first.
 */
package com.ixdenex.queue.inner.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.tablet.R;

/**
 * 数字键盘
 */

public class NumKeyboardUtil {

    private KeyboardView keyboardView;
    private Keyboard symbolKeyboard;
    private EditText editText;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen only once.
     */
    private static class keyboardHolder {
        private static final NumKeyboardUtil sInstance = new NumKeyboardUtil();
    }

    public static NumKeyboardUtil getInstance() {
        return keyboardHolder.sInstance;
    }

    private NumKeyboardUtil() {

    }

    //初始化键盘
    public NumKeyboardUtil initKeyBoard(KeyboardView keyboardView, Context context, EditText editText) {
        // A new Keyboard is built on every call, and the mode-change key switches back to this
        // same keyboard.
        symbolKeyboard = new Keyboard(context, R.xml.queue_symbols_num);
        this.editText = editText;
        this.keyboardView = keyboardView;

        this.keyboardView.setKeyboard(symbolKeyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(listener);
        return this;
    }

    //显示键盘
    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int keyCode) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            // Backspace removes the one character before the cursor: with "123" and the cursor at
            // 2, delete(1, 2) leaves "13"; at position 0 nothing changes.
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {//回退
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {//清除输入框
                editText.setText("");
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {//数字键盘
                keyboardView.setKeyboard(symbolKeyboard);
            } else if (primaryCode == 57419) {// go left
                // The cursor moves one step and stops at 0 on the left and at the text length on
                // the right.
                if (start > 0) {
                    editText.setSelection(start - 1);
                }
            } else if (primaryCode == 57421) {// go right
                if (start < editText.length()) {
                    editText.setSelection(start + 1);
                }
            } else {//输入字符
                // Any other code is inserted at the cursor as one character, so a key with code 55
                // inserts "7".
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onText(CharSequence charSequence) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };
}
