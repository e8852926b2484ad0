/*
 * Warns before a partial refund and lets the user turn the warning off. Confirm clears the
 * show_part_refund_notice preference if the box is ticked, closes the dialog, then calls the
 * confirm listener. Close and cancel only close.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 部分退款前的提示：确认后继续退款；勾选“不再提示”后以后不再弹出 (show_part_refund_notice)
 */
public class RefundNoticeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Found in onCreateView; onClick reads it, and onClick can only be reached once the view
     * exists.
     */
    private CheckBox cbNoMoreNotice;
    private TvConfirmOnClickListener mTvConfirmOnClickListener;

    public static RefundNoticeDialog getInstance() {
        return new RefundNoticeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_refund_notice, container, false);
        cbNoMoreNotice = (CheckBox) view.findViewById(R.id.cb_no_more_notice);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // The flag is written only on confirm, so ticking the box and then cancelling keeps
            // the notice switched on.
            if (cbNoMoreNotice.isChecked()) {
                SpUtil.putBoolean("show_part_refund_notice", false);
            }
            // Closed before the listener runs, so the listener sees the dialog already going away.
            dismissDialog();
            if (mTvConfirmOnClickListener != null) {
                mTvConfirmOnClickListener.onConfirmClick();
            }
        } else {
            dismissDialog();
        }
    }

    public void setmTvConfirmOnClickListener(TvConfirmOnClickListener listener) {
        this.mTvConfirmOnClickListener = listener;
    }

    public interface TvConfirmOnClickListener {
        void onConfirmClick();
    }
}
