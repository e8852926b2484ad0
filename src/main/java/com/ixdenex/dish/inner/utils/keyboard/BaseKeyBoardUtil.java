/*
 * Routes key presses from an in-page KeyboardView into whichever EditText is the current target,
 * editing at its cursor or selection. initKeyBoard must run first: it builds the Keyboard from an
 * XML layout and attaches the listener. After that, changeFocus and removeFocus switch the target
 * field, and setIsOperable freezes input without hiding the keys. Subclasses only name a default
 * layout, and the self-typed generic lets initKeyBoard return the subclass for chaining.
 */
package com.ixdenex.dish.inner.utils.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * 页面内自绘键盘 (KeyboardView) 的共同行为：把按键写入当前获得焦点的输入框。
 * 键值与项目其它键盘一致：KEYCODE_CANCEL 退格，KEYCODE_DELETE 清空，KEYCODE_DONE 相当于回车，
 * 57419/57421 光标左移/右移，其余按字符插入光标处。
 */
public abstract class BaseKeyBoardUtil<T extends BaseKeyBoardUtil<T>> {

    protected KeyboardView keyboardView;
    protected Keyboard keyboard;
    /**
     * May be null, before a focus is set or after removeFocus; every key path checks it.
     */
    protected EditText editText;
    /**
     * 键盘是否可输入
     */
    protected boolean isOperable = true;

    /**
     * 未指定键盘布局时使用的布局
     */
    protected abstract int defaultKeyboardXml();

    /**
     * The cast holds as long as each subclass names itself as T, as NumberKeyBoardUtil does.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * 初始化键盘，editText 可为 null (之后用 changeFocus 指定)
     */
    public T initKeyBoard(int xmlLayoutResId, KeyboardView keyboardView, Context context, EditText editText) {
        this.keyboard = new Keyboard(context, xmlLayoutResId);
        this.keyboardView = keyboardView;
        this.editText = editText;
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        // With preview off, no enlarged key pop-up appears while a key is pressed.
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(listener);
        return self();
    }

    public T initKeyBoard(KeyboardView keyboardView, Context context, EditText editText) {
        return initKeyBoard(defaultKeyboardXml(), keyboardView, context, editText);
    }

    /**
     * Does nothing before initKeyBoard has set keyboardView.
     */
    public void showKeyboard() {
        if (keyboardView == null) {
            return;
        }
        int visibility = keyboardView.getVisibility();
        // Both hidden states are brought back to visible.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 键盘改为输入到 editText (null 表示不再输入到任何输入框)
     */
    public void changeFocus(EditText editText) {
        this.editText = editText;
        if (editText != null) {
            editText.requestFocus();
            // Puts the cursor at the end, so the next key appends.
            editText.setSelection(editText.getText().length());
        }
    }

    public void removeFocus() {
        if (editText != null) {
            editText.clearFocus();
        }
        // With the target gone, later keys are ignored until changeFocus is called again.
        this.editText = null;
    }

    public void setIsOperable(boolean isOperable) {
        this.isOperable = isOperable;
    }

    /**
     * 处理一个键值
     */
    protected void onKey(int primaryCode) {
        // Keys are dropped while input is frozen, when there is no target, or when the field is
        // disabled.
        if (!isOperable || editText == null || !editText.isEnabled()) {
            return;
        }
        Editable editable = editText.getText();
        // A missing selection reads as -1, so it is clamped to 0. end is kept at or above start,
        // so the delete and replace ranges are never reversed.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), start);
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            // With "123" and the cursor after 3, one backspace gives "12". With 2 and 3 selected,
            // the selection is removed and "1" is left.
            if (end > start) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            editText.setText("");
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Fires both the editor action and an Enter key down/up, so listeners of either kind
            // see the key.
            editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if (primaryCode == 57419) {
            if (start > 0) {
                // Moving the cursor collapses any selection to a single position.
                editText.setSelection(start - 1);
            }
        } else if (primaryCode == 57421) {
            if (start < editText.length()) {
                editText.setSelection(start + 1);
            }
        } else if (primaryCode > 0) {
            editable.replace(start, end, Character.toString((char) primaryCode));
        }
    }

    /**
     * Field initializers run during construction, so this listener already exists when
     * initKeyBoard attaches it.
     */
    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            BaseKeyBoardUtil.this.onKey(primaryCode);
        }

        @Override
        public void onText(CharSequence text) {
            // Inserts at the selection start without removing selected text, and, unlike onKey,
            // without checking isEnabled.
            if (isOperable && editText != null && text != null) {
                int start = Math.max(editText.getSelectionStart(), 0);
                editText.getText().insert(start, text);
            }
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
