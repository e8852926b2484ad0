/*
 * Provides a single in-page keyboard for the member query, register and recharge screens and for
 * quantity entry, built on BaseKeyBoardUtil with custom_keyboard as its default layout. The
 * initKeyBoard… methods pick the layout XML. disableShowInput marks which fields belong to this
 * keyboard, and the setMember… methods attach touch and focus listeners that switch the inherited
 * editText target when the user moves between fields. The mark is read when each event happens, so
 * disableShowInput must run before the user touches a field.
 */
package com.ixdenex.dish.inner.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixdenex.dish.inner.utils.keyboard.BaseKeyBoardUtil;
import com.ixdenex.tablet.R;

/**
 * 会员页面 (查询、注册、充值) 与数量输入使用的页面内键盘。
 * 关闭了系统输入法的输入框 (disableShowInput) 获得焦点时由本键盘输入，其它输入框仍用系统输入法。
 */
public class CustomKeyboardUtil extends BaseKeyBoardUtil<CustomKeyboardUtil> {

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation makes that creation happen once across threads.
     */
    private static class Holder {
        private static final CustomKeyboardUtil INSTANCE = new CustomKeyboardUtil();
    }

    public static CustomKeyboardUtil getInstance() {
        return Holder.INSTANCE;
    }

    private CustomKeyboardUtil() {
    }

    @Override
    protected int defaultKeyboardXml() {
        return R.xml.custom_keyboard;
    }

    /**
     * 会员查询键盘
     */
    public CustomKeyboardUtil initKeyBoardMember(KeyboardView keyboardView, Context context, EditText editText) {
        // Member query and member main share the member_keyboard layout; only recharge uses
        // member_recharge_keyboard.
        return initKeyBoard(R.xml.member_keyboard, keyboardView, context, editText);
    }

    /**
     * 会员主页键盘
     */
    public CustomKeyboardUtil initKeyBoardMemberMain(KeyboardView keyboardView, Context context, EditText editText) {
        return initKeyBoard(R.xml.member_keyboard, keyboardView, context, editText);
    }

    /**
     * 会员充值键盘 (带小数点)
     */
    public CustomKeyboardUtil initKeyBoardMemberMainVtwo(KeyboardView keyboardView, Context context, EditText editText) {
        return initKeyBoard(R.xml.member_recharge_keyboard, keyboardView, context, editText);
    }

    /**
     * 这些输入框获得焦点时不弹出系统输入法
     */
    public void disableShowInput(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (editText != null) {
                editText.setShowSoftInputOnFocus(false);
            }
        }
    }

    public void setMemberEditKeyboard(Activity activity, KeyboardView keyboardView, EditText editText) {
        bindEditTexts(activity, keyboardView, editText);
    }

    public void setMemberEditKeyboardRegister(Activity activity, KeyboardView keyboardView, EditText... editTexts) {
        bindEditTexts(activity, keyboardView, editTexts);
    }

    public void setMemberEditKeyboardVtwo(Activity activity, KeyboardView keyboardView, EditText... editTexts) {
        bindEditTexts(activity, keyboardView, editTexts);
    }

    /**
     * 点按输入框时切换输入目标：关闭系统输入法的由本键盘输入，否则本键盘不再输入
     */
    private void bindEditTexts(Activity activity, final KeyboardView keyboardView, EditText... editTexts) {
        if (activity != null) {
            // Keeps the system input method hidden for the whole window, not only for the listed
            // fields.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        for (final EditText editText : editTexts) {
            if (editText == null) {
                continue;
            }
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Acting only on finger lift retargets once per tap, and returning false
                    // leaves the EditText its normal touch handling, such as cursor placement and
                    // focus.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        useFor(editText);
                    }
                    return false;
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Covers focus that arrives without a tap, for example from requestFocus.
                    if (hasFocus) {
                        useFor(editText);
                    }
                }
            });
        }
    }

    /**
     * A field that still shows the system input method clears the target, so key presses stop
     * going into the previously chosen field. Any other field becomes the target, and the keyboard
     * is shown.
     */
    private void useFor(EditText editText) {
        if (editText.getShowSoftInputOnFocus()) {
            // 系统输入法输入的框，本键盘不往里写
            this.editText = null;
        } else {
            this.editText = editText;
            showKeyboard();
        }
    }
}
