/*
 * Shows a dialog that collects a user name and password and hands them to a confirm callback
 * supplied by the caller. onCreateView inflates the layout, looks up the widgets and wires their
 * clicks to this class. Confirm runs validation, while close and cancel dismiss the dialog. Blank
 * input shows a toast and stops before the callback. The callback must be set with setIConfirm
 * before confirm is pressed, or nothing further happens.
 */
package com.ixdenex.tablet.ui.shiftduty.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class ModifyImprestDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView ivClose;

    private EditText etUserName;

    private EditText etPassword;

    private Button btnCancel;

    private Button btnConfirm;

    private View rootView;

    private String userName;

    private String password;

    /**
     * Receives the entered credentials. It stays null until setIConfirm is called, and in that
     * case confirm validates but does nothing more.
     */
    private IConfirm iConfirm;

    private TextView tvTitle;

    public static ModifyImprestDialog newInstance() {
        ModifyImprestDialog modifyImprestDialog = new ModifyImprestDialog();
        return modifyImprestDialog;
    }

    public void setIConfirm(IConfirm confirm) {
        iConfirm = confirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_modify_imprest, container);
        // initView must run before initEvent, which sets text and listeners on the views that
        // initView looks up.
        initView();
        initEvent();
        return rootView;
    }

    private void initView() {
        ivClose = rootView.findViewById(com.ixdenex.base.R.id.iv_close);
        etUserName = rootView.findViewById(R.id.et_username);
        etPassword = rootView.findViewById(com.ixdenex.yhz.dinner.R.id.et_password);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        tvTitle = rootView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
    }

    private void initEvent() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.string_auto_create_xxyz_66297));
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                verify();
                break;
            // Any other click, from the close icon or the cancel button, dismisses the dialog
            // without validating.
            default:
                dismissDialog();
        }
    }

    /**
     * 信息校验
     */
    private void verify() {
        // Both fields are read into members first, so the values that are checked are the same
        // ones passed on.
        userName = etUserName.getText().toString();
        password = etPassword.getText().toString();
        // The user name is checked before the password, so when both are blank only the user-name
        // toast shows.
        if (StringUtils.isBlank(userName)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_user_name));
            return;
        }
        if (StringUtils.isBlank(password)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_pwd));
            return;
        }
        // This method does not dismiss the dialog after handing the values to the callback.
        if (iConfirm != null) {
            iConfirm.onClickConfirm(userName, password);
        }
    }

    public interface IConfirm {
        void onClickConfirm(String name, String password);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is set in onResume, once the dialog window exists, using the width and
        // height from dimension resources.
        getDialog().getWindow().setLayout(getActivity().getResources().getDimensionPixelOffset(R.dimen.y950),
                getActivity().getResources().getDimensionPixelOffset(R.dimen.x660));
    }
}
