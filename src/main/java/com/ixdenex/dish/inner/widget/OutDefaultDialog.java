/*
 * Shows a fixed-size modal that asks for a password before an exit action goes ahead, and reports
 * the outcome through IDefaultDialogListener. The constructor inflates the layout and binds its
 * views with ButterKnife, so the fields and the click handler are ready once construction returns.
 * On the admit button, the typed text is trimmed and compared with the stored password after
 * decryption. A match calls confirm and dismisses; an empty input or a mismatch only shows a
 * toast. The cancel button and the close icon call cancel and then dismiss, so setListener has to
 * be called before the dialog is shown.
 */
package com.ixdenex.dish.inner.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.view.PwdKeyUtil;
import com.ixdenex.yhz.dinner.R;

public class OutDefaultDialog extends Dialog {

    @BindView(R.id.et_password)
    EditText etPass;
    @BindView(com.ixdenex.tablet.R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(com.ixdenex.tablet.R.id.btn_admit)
    Button mBtnAdmit;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    private Context mContext;
    private IDefaultDialogListener mListener;

    public OutDefaultDialog(@NonNull Context context) {
        super(context, com.ixdenex.tablet.R.style.common_dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext)
                .inflate(com.ixdenex.tablet.R.layout.dialog_out_default, null);
        ButterKnife.bind(this, rootView);

        // Pixel sizes read from dimension resources are passed as layout params, so the content
        // view gets exactly that width and height.
        int dialogWidth = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        int dialogHeight = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);

        setContentView(rootView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));

        // Returning true for a back-key release consumes it before the dialog's own handling, so
        // the back key does not close the dialog; other keys, and the back-key press, pass
        // through.
        setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
    }

    @OnClick({com.ixdenex.tablet.R.id.btn_cancel, com.ixdenex.tablet.R.id.btn_admit, com.ixdenex.base.R.id.iv_close})
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.ixdenex.tablet.R.id.btn_cancel) {
            mListener.cancel();
            dismiss();
        } else if (i == com.ixdenex.tablet.R.id.btn_admit) {
            // The stored value is kept encrypted under the key password and is decrypted before
            // the comparison.
            String psw = SpUtil.getString("password");
            psw = PwdKeyUtil.getInstanse().decrypt(psw);
            String inputPsw = etPass.getText().toString().trim();

            if (TextUtils.isEmpty(inputPsw)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_out_pass));
                return;
            }

            // Without a listener, the admit button does nothing after the empty check: no
            // comparison, no toast and no dismiss.
            if (mListener != null) {
                // The comparison is exact and case-sensitive, and only the typed text is trimmed.
                if (psw.equals(inputPsw)) {
                    mListener.confirm();
                    dismiss();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_out_pass_main));
                }
            }

        } else if (i == com.ixdenex.base.R.id.iv_close) {
            mListener.cancel();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard from the password field before the window closes, on every
        // dismiss path.
        InputMethodUtil.hideSoftInput(etPass);
        super.dismiss();
    }

    public OutDefaultDialog setListener(IDefaultDialogListener listener) {
        mListener = listener;
        return this;
    }

    public interface IDefaultDialogListener {
        void cancel();
        void confirm();
    }
}
