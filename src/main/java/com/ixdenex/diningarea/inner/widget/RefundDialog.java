/*
 * Dialog showing a refund-reason text field at a fixed width, with confirm, cancel and close
 * controls that all share one onClick. Confirm never dismisses the dialog in this class, while
 * cancel and close hide the keyboard and then dismiss it.
 */
package com.ixdenex.diningarea.inner.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.tablet.R;

/**
 * 输入自定义退款原因：确认时通知监听，由监听读取输入并决定是否关闭
 */
public class RefundDialog extends Dialog implements View.OnClickListener {

    private EditText et_content;
    private TvConfirmOnClickListener mTvConfirmOnClickListener;

    public RefundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with a null parent, so the root's XML layout params are ignored. That is why
        // setContentView below supplies explicit LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refund_reason, null);
        et_content = (EditText) view.findViewById(R.id.et_content);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        // The width is read in pixels from the x950 dimension. The height wraps the content.
        int width = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        // Any other registered view, meaning the close icon or the cancel button, falls into the
        // else branch.
        if (v.getId() == R.id.btn_confirm) {
            // With no listener set, confirm does nothing and the dialog stays open.
            if (mTvConfirmOnClickListener != null) {
                mTvConfirmOnClickListener.onConfirmClick();
            }
        } else {
            // The keyboard is hidden before dismissing, so it does not stay up after the window
            // closes.
            InputMethodUtil.hideSoftInput(et_content);
            dismiss();
        }
    }

    public EditText getEt_content() {
        return et_content;
    }

    /**
     * Replaces any previous listener. It can be set at any time before the user presses confirm.
     */
    public void setmTvConfirmOnClickListener(TvConfirmOnClickListener listener) {
        this.mTvConfirmOnClickListener = listener;
    }

    public interface TvConfirmOnClickListener {
        void onConfirmClick();
    }
}
