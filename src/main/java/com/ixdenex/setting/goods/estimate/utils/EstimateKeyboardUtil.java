/*
 * Drives a custom on-screen keyboard for EditText fields through one shared instance. initKeyBoard
 * binds a KeyboardView, the target field and a confirm callback, and changeFocus later retargets
 * only the field. Key presses arrive in the listener's onKey, which edits the current field's text
 * at its cursor or moves the cursor, while the confirm key calls the stored SyncListener.
 * initKeyBoard must run before showKeyboard or any key press, since both read fields it sets.
 */
package com.ixdenex.setting.goods.estimate.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.setting.goods.estimate.widget.DialogGoodsEstimate;
import com.ixdenex.tablet.R;

public class EstimateKeyboardUtil {
    private Keyboard keyboard;
    private KeyboardView keyboardView;
    private EditText ed;
    private DialogGoodsEstimate.SyncListener syncListener;

    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class, with
     * no explicit locking.
     */
    private static class keyboardHolder {
        private static final EstimateKeyboardUtil sInstance = new EstimateKeyboardUtil();
    }

    public static EstimateKeyboardUtil getInstance() {
        return keyboardHolder.sInstance;
    }

    private EstimateKeyboardUtil() {
    }


    /**
     * @param keyboardView 显示控件
     * @param context      上下文
     * @param editText     输入内容接收控件
     */
    public EstimateKeyboardUtil initKeyBoard(KeyboardView keyboardView, Context context, EditText editText,
                                             DialogGoodsEstimate.SyncListener listener) {
        // Each call builds a new Keyboard and replaces the view, field and callback, so the last
        // caller's settings apply to every user of the shared instance.
        keyboard = new Keyboard(context, R.xml.goods_estimate_keyboard);
        ed = editText;
        this.keyboardView = keyboardView;
        this.syncListener = listener;
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);

        this.keyboardView.setOnKeyboardActionListener(this.listener);
        return this;
    }

    /**
     * 键盘操作监听
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int i, int[] ints) {
            Editable editable = ed.getText();
            // Edits use the selection start only; if a range is selected, its end is ignored.
            int start = ed.getSelectionStart();
            if (i == -3) {
                //删除按钮
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        // Removes the one character before the cursor, e.g. cursor at 3 in "1234"
                        // gives "124"; at position 0 nothing changes.
                        editable.delete(start - 1, start);
                    }
                }
            } else if (i == -4) {
                //确定按钮
                syncListener.callback();
            } else if (i == 100) {
                //清空按钮
                if (editable != null && editable.length() > 0) {
                    editable.clear();
                }
            } else if (i == 57419) {
                // go left
                if (start > 0) {
                    ed.setSelection(start - 1);
                }
            } else if (i == 57421) {
                //go right
                if (start < ed.length()) {
                    ed.setSelection(start + 1);
                }
            } else {
                // Any other code is inserted as the character with that code, so key codes in the
                // layout must be character codes, e.g. 49 inserts "1".
                editable.insert(start, Character.toString((char) i));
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

    /**
     * Only the target field changes; the view, keyboard and confirm callback stay as initKeyBoard
     * set them.
     */
    public void changeFocus(EditText editText) {
        ed = editText;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Only raises a hidden or gone view; an already visible view is left as is.
        int i = keyboardView.getVisibility();
        if (i == View.GONE || i == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

}
