/*
 * Prompts for a password before a reverse checkout and calls the host's confirm callback only when
 * the password matches. The host creates the dialog with newInstance and registers an
 * IReverseCheckout through setIReverseCheckout. onCreateView then finds the views and builds a
 * ReverseCheckoutPresenter bound to this view. Pressing confirm checks the input and asks the
 * presenter for the stored refund password, which arrives through onLoadPwd. The typed text is
 * kept in a field between those two calls so it can be compared there.
 */
package com.ixdenex.order.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.DesUtil;
import com.ixdenex.base.common.utils.encrypt.MD5Util;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.order.inner.presenter.ReverseCheckoutPresenter;
import com.ixdenex.order.inner.view.IReverseCheckoutView;
import com.ixdenex.tablet.R;

public class ReverseCheckoutDialog extends BaseDialogFragment implements View.OnClickListener, IReverseCheckoutView {
    private View view;

    private ImageView ivClose;

    private EditText etPassword;

    private TextView tvCancel, tvConfirm;

    /**
     * Receives onClickConfirm after a successful match. verify checks that it is set before any
     * request is made, so a missing listener closes the dialog instead of calling the presenter.
     */
    private IReverseCheckout reverseCheckout;

    public static ReverseCheckoutDialog newInstance() {
        ReverseCheckoutDialog reverseCheckoutDialog = new ReverseCheckoutDialog();
        return reverseCheckoutDialog;
    }

    private ReverseCheckoutPresenter reverseCheckoutPresenter;

    public void setIReverseCheckout(IReverseCheckout reverseCheckout) {
        this.reverseCheckout = reverseCheckout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_reverse_checkout, container);
        initView();
        initEvent();
        // updateView creates the presenter that verify relies on. It runs on every onCreateView,
        // so a recreated view gets a new presenter.
        updateView();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        etPassword = view.findViewById(com.ixdenex.yhz.dinner.R.id.et_password);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        reverseCheckoutPresenter = new ReverseCheckoutPresenter(getContext(), this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and cancel share one path that hides the soft keyboard before dismissing, so the
        // keyboard opened for the password field does not stay on screen.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            InputMethodUtil.hideSoftInput(getActivity());
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            verify();
        }
    }

    /**
     * Holds the typed text from verify until onLoadPwd, where it is replaced by its MD5 digest for
     * the comparison.
     */
    private String password;

    private void verify() {
        password = etPassword.getText().toString();
        // An empty field shows a prompt and sends no request.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_input_check_pwd));
            return;
        }
        if (reverseCheckout == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_data_exception_single_text));
            dismissDialog();
            return;
        }
        // The result is delivered to onLoadPwd, which finishes the check.
        reverseCheckoutPresenter.getRefundPassword();
    }

    @Override
    public void onLoadPwd(String pwd) {
        // An empty stored value gives the same message as a wrong password.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_wrong_pwd));
            return;
        }
        // The stored value is decrypted with DesUtil and parsed as JSON, and its password field is
        // compared with the MD5Util digest of the typed text. The two must be identical strings
        // for TextUtils.equals to pass.
        String decrypt = DesUtil.decrypt(pwd);
        JSONObject jsonObject = JSON.parseObject(decrypt);
        String orderPwd = jsonObject.getString("password");
        password = MD5Util.digest(password);
        if (!TextUtils.equals(password, orderPwd)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_wrong_pwd));
            return;
        }
        // On a match the host is notified first and the keyboard is hidden afterwards. This method
        // does not dismiss the dialog, so closing it is left to the callback.
        reverseCheckout.onClickConfirm();
        InputMethodUtil.hideSoftInput(getActivity());
    }

    public interface IReverseCheckout {
        void onClickConfirm();
    }
}
