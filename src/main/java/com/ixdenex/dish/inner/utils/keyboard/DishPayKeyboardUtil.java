/*
 * A single shared on-screen keypad that types amounts into one bound EditText. bindKeyboard must
 * run first: it stores the field and the keypad view, then registers this one instance as the
 * click listener of every key. onClick then edits the field at the cursor, replacing any selected
 * text. The isOperable flag gates all key handling, and clear drops the stored field and view.
 * Because only one instance exists, binding again sends every key press to the newest field.
 */
package com.ixdenex.dish.inner.utils.keyboard;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixdenex.tablet.R;

public class DishPayKeyboardUtil implements View.OnClickListener {

    /**
     * Target of every key edit; set by bindKeyboard and set to null by clear.
     */
    private EditText ed;
    private View view, btn_key_0, btn_key_1, btn_key_2, btn_key_3, btn_key_4, btn_key_5,
            btn_key_6, btn_key_7, btn_key_8, btn_key_9, btn_key_00, btn_key_point,
            btn_key_10, btn_key_20, btn_key_50, btn_key_100,
            btn_pay_cancel, btn_pay_clear;
    /**
     * 该键盘功能是否可操作
     */
    private boolean isOperable = true;

    /**
     * Private so that the holder class creates the only instance.
     */
    private DishPayKeyboardUtil() {

    }

    /**
     * The instance is created once, when the holder class is first loaded on the first call here.
     */
    public static DishPayKeyboardUtil getInstance() {
        return DishPayKeyboardUtilHolder.keyboardUtil;
    }

    /**
     * The view must contain all 18 key ids; a missing id makes findViewById return null and the
     * following setOnClickListener call throw.
     */
    public void bindKeyboard(EditText ed, View view) {
        this.ed = ed;
        this.view = view;
        btn_key_0 = this.view.findViewById(R.id.btn_key_0);
        btn_key_0.setOnClickListener(this);
        btn_key_1 = this.view.findViewById(R.id.btn_key_1);
        btn_key_1.setOnClickListener(this);
        btn_key_2 = this.view.findViewById(R.id.btn_key_2);
        btn_key_2.setOnClickListener(this);
        btn_key_3 = this.view.findViewById(R.id.btn_key_3);
        btn_key_3.setOnClickListener(this);
        btn_key_4 = this.view.findViewById(R.id.btn_key_4);
        btn_key_4.setOnClickListener(this);
        btn_key_5 = this.view.findViewById(R.id.btn_key_5);
        btn_key_5.setOnClickListener(this);
        btn_key_6 = this.view.findViewById(R.id.btn_key_6);
        btn_key_6.setOnClickListener(this);
        btn_key_7 = this.view.findViewById(R.id.btn_key_7);
        btn_key_7.setOnClickListener(this);
        btn_key_8 = this.view.findViewById(R.id.btn_key_8);
        btn_key_8.setOnClickListener(this);
        btn_key_9 = this.view.findViewById(R.id.btn_key_9);
        btn_key_9.setOnClickListener(this);
        btn_key_00 = this.view.findViewById(R.id.btn_key_00);
        btn_key_00.setOnClickListener(this);
        btn_key_point = this.view.findViewById(R.id.btn_key_point);
        btn_key_point.setOnClickListener(this);
        btn_key_10 = this.view.findViewById(R.id.btn_key_10);
        btn_key_10.setOnClickListener(this);
        btn_key_20 = this.view.findViewById(R.id.btn_key_20);
        btn_key_20.setOnClickListener(this);
        btn_key_50 = this.view.findViewById(R.id.btn_key_50);
        btn_key_50.setOnClickListener(this);
        btn_key_100 = this.view.findViewById(R.id.btn_key_100);
        btn_key_100.setOnClickListener(this);
        btn_pay_cancel = this.view.findViewById(R.id.btn_pay_cancel);
        btn_pay_cancel.setOnClickListener(this);
        btn_pay_clear = this.view.findViewById(R.id.btn_pay_clear);
        btn_pay_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // While disabled, every key is ignored, including back and clear.
        if (!isOperable) {
            return;
        }

        // Trimmed snapshot taken before the selection is removed; only the decimal point rule
        // reads it.
        String OldText = ed.getText().toString().trim();
        int selStart = ed.getSelectionStart();
        int selEnd = ed.getSelectionEnd();
        Editable text = ed.getText();
        // Removing the selection first makes the inserted key replace it, e.g. "12345" with "34"
        // selected, then "7", gives "1275".
        if (selEnd > selStart) {
            text.delete(selStart, selEnd);
        }
        switch (v.getId()) {
            case R.id.btn_key_1:
                ed.getText().insert(selStart, "1");
                break;
            case R.id.btn_key_2:
                ed.getText().insert(selStart, "2");
                break;
            case R.id.btn_key_3:
                ed.getText().insert(selStart, "3");
                break;
            case R.id.btn_key_4:
                ed.getText().insert(selStart, "4");
                break;
            case R.id.btn_key_5:
                ed.getText().insert(selStart, "5");
                break;
            case R.id.btn_key_6:
                ed.getText().insert(selStart, "6");
                break;
            case R.id.btn_key_7:
                ed.getText().insert(selStart, "7");
                break;
            case R.id.btn_key_8:
                ed.getText().insert(selStart, "8");
                break;
            case R.id.btn_key_9:
                ed.getText().insert(selStart, "9");
                break;
            case R.id.btn_key_0:
                ed.getText().insert(selStart, "0");
                break;
            case R.id.btn_key_00:
                ed.getText().insert(selStart, "00");
                break;
            case R.id.btn_key_point:

                // Checked against the text as it was before the selection was deleted.
                if (OldText.contains(".")) {
                    return;//只能输入一个小数点
                }

                // An empty field gets a leading zero, so pressing the point gives "0.".
                if (TextUtils.isEmpty(OldText)) {
                    ed.getText().insert(selStart, "0.");
                } else {
                    ed.getText().insert(selStart, ".");
                }
                break;
            case R.id.btn_key_10:
                // Preset amounts replace the whole text whatever the cursor position; moving the
                // cursor to the end makes a following "5" give "105".
                ed.setText("10");
                if (ed.getText().length() > 0) {//将光标移动到最后一位
                    ed.setSelection(ed.getText().length());
                }

                break;
            case R.id.btn_key_20:
                ed.setText("20");
                if (ed.getText().length() > 0) {//将光标移动到最后一位
                    ed.setSelection(ed.getText().length());
                }

                break;
            case R.id.btn_key_50:
                ed.setText("50");
                if (ed.getText().length() > 0) {//将光标移动到最后一位
                    ed.setSelection(ed.getText().length());
                }
                break;
            case R.id.btn_key_100:
                ed.setText("100");
                if (ed.getText().length() > 0) {//将光标移动到最后一位
                    ed.setSelection(ed.getText().length());
                }
                break;
            // The selection was already deleted above, so with a selection this removes it and
            // also the character before it.
            case R.id.btn_pay_cancel://回退一格
                deleteNumber();
                break;
            case R.id.btn_pay_clear:
                //设置全部数字为空
                if (ed != null) {
                    ed.setText("");
                }
                break;

            default:
                break;
        }

    }


    /**
     * Deletes the one character before the cursor; at position 0 nothing changes, and an empty
     * field is reset to "".
     */
    private void deleteNumber() {
        if (ed != null) {
            Editable text = ed.getText();
            int index = ed.getSelectionStart();
            if (text != null && text.length() > 0) {
                if (index > 0) {
                    text.delete(index - 1, index);
                }
            } else {
                ed.setText("");
            }
        }
    }


    /**
     * Releases the field and view held by the singleton; bindKeyboard must run again before any
     * key is used.
     */
    public void clear() {
        ed = null;
        view = null;
    }


    public void setIsOperable(boolean isOperable) {

        this.isOperable = isOperable;
    }

    /**
     * 该类的单例实现
     */
    private static class DishPayKeyboardUtilHolder {
        /**
         * Created when the holder class is loaded, which happens only through getInstance.
         */
        private static DishPayKeyboardUtil keyboardUtil = new DishPayKeyboardUtil();
    }

}
