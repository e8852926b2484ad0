/*
 * Dialog for adding or editing one piece of text. newInstance stores the starting text in the
 * arguments, and onCreateView inflates the layout, then binds views, wires events and fills them
 * in that order. An empty starting text shows the add title; otherwise the edit title is shown
 * with the text prefilled. Confirming trims the input, rejects an empty result with a toast,
 * passes the text to the IConfirm listener if one is set, then dismisses. Every dismissal through
 * dismissDialog hides the soft keyboard first.
 */
package com.ixdenex.setting.function.receipt.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 依赖模块
 * 功能描述:修改文案
 */

public class ModifyCopywritingDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivClose;
    private EditText etContent;
    private Button btnCancel;
    private Button btnSure;
    private View rootView;

    /**
     * Optional. When it is null, confirming a valid text only closes the dialog.
     */
    private IConfirm confirm;

    public static ModifyCopywritingDialog newInstance(String content) {
        ModifyCopywritingDialog dialog = new ModifyCopywritingDialog();
        Bundle bundle = new Bundle();
        // Read back under the same "content" key in updateView.
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIConfirm(IConfirm iConfirm) {
        confirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_modify_copywritting, container);

        // Order matters: initEvent and updateView use the fields that initView assigns.
        initView();
        initEvent();
        updateView();
        return rootView;
    }

    private void initView() {
        tvTitle = rootView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = rootView.findViewById(com.ixdenex.base.R.id.iv_close);
        etContent = rootView.findViewById(R.id.et_content);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnSure = rootView.findViewById(R.id.btn_sure);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        // Touches on the window's decor view hide the keyboard on press down. Returning false lets
        // each touch continue to normal handling.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        InputMethodUtil.hideSoftInput(getDialog().getCurrentFocus());
                    }
                    return false;
                }
            });
        }
    }

    private void updateView() {
        String content = getArguments().getString("content");
        if (TextUtils.isEmpty(content)) {
            tvTitle.setText(com.ixdenex.base.R.string.main_add_wrods);
        } else {
            tvTitle.setText(com.ixdenex.base.R.string.main_edit_words);
            etContent.setText(content);
            // Puts the cursor after the prefilled text.
            etContent.setSelection(content.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only btn_sure validates. The close icon, cancel and any other clicked view fall to
            // default and just dismiss.
            default:
                dismissDialog();
                break;
            case R.id.btn_sure:
                verify();
                break;
        }
    }

    private void verify() {
        // Trimmed before checking, so whitespace-only input counts as empty and the listener
        // receives the trimmed text.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_custom_words));
            return;
        }
        if (null != confirm) {
            confirm.onConfirm(content);
        }
        dismissDialog();
    }

    public interface IConfirm {
        void onConfirm(String content);
    }

    @Override
    public void dismissDialog() {
        // The keyboard is hidden from etContent before the dialog goes away.
        InputMethodUtil.hideSoftInput(etContent);
        super.dismissDialog();
    }
}
