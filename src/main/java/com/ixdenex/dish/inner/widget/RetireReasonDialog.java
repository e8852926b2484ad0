/*
 * Shows a text field for a custom dish-return reason. Confirm neither reads the text nor closes
 * the dialog; it only notifies the listener, which can read the input through getEt_content() and
 * close the dialog. Close and cancel hide the keyboard and dismiss here. Both getters return views
 * created in onCreateView, so they are null before the dialog is shown.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 输入自定义退菜原因：确认时通知监听，由监听读取输入并决定是否关闭
 */
public class RetireReasonDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvContent;
    private EditText et_content;
    private TvConfirmOnClickListener mTvConfirmOnClickListener;

    public static RetireReasonDialog getInstance() {
        return new RetireReasonDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_retire_reason, container, false);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        et_content = (EditText) view.findViewById(R.id.et_content);
        // Set every time the view is built, so a different title has to be applied through
        // getTvContent() after the view exists.
        tvContent.setText(R.string.text_retire_reason);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, confirm does nothing and the dialog stays open.
        if (v.getId() == R.id.btn_confirm) {
            if (mTvConfirmOnClickListener != null) {
                mTvConfirmOnClickListener.onConfirmClick();
            }
        } else {
            InputMethodUtil.hideSoftInput(et_content);
            dismissDialog();
        }
    }

    /**
     * 标题文字；视图创建前为 null
     */
    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Null before onCreateView runs, the same as getTvContent().
     */
    public EditText getEt_content() {
        return et_content;
    }

    public void setmTvConfirmOnClickListener(TvConfirmOnClickListener listener) {
        this.mTvConfirmOnClickListener = listener;
    }

    public interface TvConfirmOnClickListener {
        void onConfirmClick();
    }
}
