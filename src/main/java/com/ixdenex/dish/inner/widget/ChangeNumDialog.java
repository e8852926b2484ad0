/*
 * Asks for a positive whole number in a dialog fragment and passes a valid number to an
 * IConfirmListener. Its EditText is fed by an on-screen KeyboardView rather than the system
 * keyboard. onCreateView inflates the layout, finds the views, attaches click handling and sets up
 * the keyboard, in that order, since each step uses the views found before it. On confirm, an
 * empty value or one that parses to zero or less shows a toast instead.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.tablet.R;

public class ChangeNumDialog extends BaseDialogFragment implements View.OnClickListener {
    private IConfirmListener confirmListener;
    private View view;
    private RelativeLayout ivClose;
    private EditText etContent;
    private KeyboardView keyView;
    private TextView tvTitle, btnConfirm;


    public void setIConfirmListener(IConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Takes no arguments. The listener is set separately through setIConfirmListener and has to be
     * set before confirm is pressed.
     */
    public static ChangeNumDialog newInstance() {
        ChangeNumDialog changeNumDialog = new ChangeNumDialog();
        return changeNumDialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated into container. The fields stay null until initView runs, so
        // initEvent and updateView must follow it.
        view = inflater.inflate(R.layout.dialog_change_num, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        ivClose = (RelativeLayout) view.findViewById(com.ixdenex.base.R.id.iv_close);
        etContent = (EditText) view.findViewById(R.id.et_content);
        keyView = (KeyboardView) view.findViewById(R.id.kv_num_keyboard);
        btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * setShowSoftInputOnFocus exists only from API 21, so on older versions the call is skipped.
     * The focus listener points the shared keyboard helper at etContent whenever the field gains
     * focus.
     */
    private void updateView() {
        /*软键盘不弹出*/
        if (Build.VERSION.SDK_INT >= 21) {
            etContent.setShowSoftInputOnFocus(false);
        }
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点
                    CustomKeyboardUtil.getInstance().changeFocus(etContent);
                }
            }
        });

        initKeyboard(etContent);
    }

    /**
     * 初始化软键盘
     *
     * @param et
     */
    private void initKeyboard(EditText et) {
        // The helper is a shared instance, so this binds it to this dialog's KeyboardView and
        // EditText and shows the keyboard right away.
        CustomKeyboardUtil.getInstance()
                .initKeyBoard(keyView, getContext(), et)
                .showKeyboard();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                verify();
                break;
        }
    }

    /**
     * 校验数据合法性
     */
    private void verify() {
        String numStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_coupon_quan_num));
            return;
        }
        // Example: "12" gives 12 and is passed on, while "0" gives 0 and is refused with the field
        // cleared. verify never dismisses, so after a valid number the dialog stays open unless
        // the listener or the close icon closes it.
        int num = NumberUtil.parseInt(numStr);
        if (num <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_wrong_num_input_again));
            etContent.setText("");
            return;
        }
        etContent.setText("");
        confirmListener.onLoadNum(num);
    }

    public interface IConfirmListener {
        void onLoadNum(int num);
    }
}
