/*
 * A dialog that asks for a free-text reason, optionally prefilled, and passes the trimmed text to
 * ISaveReason on confirm. Confirming empty text shows a toast and keeps the dialog open; close and
 * cancel dismiss it without calling back.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.widget.EdittextDialog;
import com.ixdenex.tablet.R;

public class ReasonDialog extends EdittextDialog implements View.OnClickListener {
    private Context context;
    private ISaveReason saveReason;
    private ImageView ivClose;
    private EditText etReason;
    private TextView tvCancel;
    private TextView tvConfirm;
    private String reason;

    /**
     * Can be called before each show to prefill the field; a null or empty value clears it.
     */
    public void setReason(String reason) {
        this.reason = reason;
        updateView();
    }

    public ReasonDialog(@NonNull Context context, ISaveReason saveReason) {
        super(context, R.style.common_dialog);
        this.saveReason = saveReason;
        this.context = context;
        // initView must run before updateView, which writes into etReason.
        initView();
        updateView();
    }

    private void initView() {
        // Inflated with no parent, then set as the dialog's whole content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_discount_reason, null);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        etReason = (EditText) view.findViewById(R.id.et_reason);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        setContentView(view);
    }

    private void updateView() {
        // Cleared first so that an earlier reason does not stay when the new one is empty.
        etReason.setText("");
        if (!TextUtils.isEmpty(reason)) {
            etReason.setText(reason);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                // The keyboard is hidden in both branches, including when confirm is then
                // rejected.
                InputMethodUtil.hideSoftInput(v);
                dismiss();
                break;
            case R.id.tv_confirm:
                InputMethodUtil.hideSoftInput(v);
                verify();
                break;
        }
    }

    /**
     * Input that is only whitespace counts as empty after trim. On success, the dialog is
     * dismissed before the callback receives the text.
     */
    private void verify() {
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_input_reason));
            return;
        }
        dismiss();
        saveReason.onLoadReason(reason);
    }

    /**
     * Called only with non-empty, trimmed text.
     */
    public interface ISaveReason {
        void onLoadReason(String reason);
    }
}
