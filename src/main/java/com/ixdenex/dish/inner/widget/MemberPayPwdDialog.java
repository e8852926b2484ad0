/*
 * Shows a payment-password prompt with title and hint text, and reports the outcome to a single
 * listener. The confirm button trims the typed text. An empty result brings up a toast and leaves
 * the dialog open. Otherwise it hides the keyboard, dismisses the dialog and then passes the
 * password on. The close icon and the cancel button take the same hide-and-dismiss path but call
 * cancel instead. The listener is attached through a chained setter; with none set, the dialog
 * still closes but nobody is told.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.yhz.dinner.R;

/**
 * 会员支付密码：会员开启了支付密码时，结账前输入密码；确认把密码交给监听，取消/关闭通知监听
 */
public class MemberPayPwdDialog extends BaseDialogFragment {

    /**
     * ButterKnife fills these views in onCreateView, so they are only usable between bind and
     * unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    @BindView(com.ixdenex.tablet.R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(com.ixdenex.tablet.R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(com.ixdenex.tablet.R.id.btn_admit)
    Button mBtnAdmit;

    private Unbinder unbinder;
    private IMemberPayPwdDialogListener mListener;

    public static MemberPayPwdDialog getInstance() {
        return new MemberPayPwdDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_member_pay_pwd, container, false);
        // Binding has to happen before the setText calls below, because the fields are null until
        // now; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mTvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_member_pay_pwd_title));
        mTvContent.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_member_pay_pwd_hint));
        return view;
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, com.ixdenex.tablet.R.id.btn_cancel, com.ixdenex.tablet.R.id.btn_admit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdenex.tablet.R.id.btn_admit) {
            // Trimming makes space-only input count as empty: "   " becomes "" and shows the hint
            // toast instead of confirming.
            String pwd = mEtPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_member_pay_pwd_hint));
                return;
            }
            InputMethodUtil.hideSoftInput(mEtPassword);
            // The dialog is dismissed before the listener runs, in both branches.
            dismissDialog();
            if (mListener != null) {
                mListener.confirm(pwd);
            }
        } else {
            InputMethodUtil.hideSoftInput(mEtPassword);
            dismissDialog();
            if (mListener != null) {
                mListener.cancel();
            }
        }
    }

    /**
     * Returns this so the listener can be set in the same expression as getInstance().
     */
    public MemberPayPwdDialog setListener(IMemberPayPwdDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never created, so the check skips unbinding in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public interface IMemberPayPwdDialogListener {
        void cancel();

        void confirm(String payPwd);
    }
}
