/*
 * Shows a confirmation prompt ahead of a reverse checkout and reports the user's choice through an
 * IReverseCheckoutTips callback. The host builds it with newInstance and sets the listener.
 * onCreateView then inflates the layout, looks up the three clickable views and routes them all to
 * onClick.
 */
package com.ixdenex.order.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class ReverseCheckoutTipsDialog extends BaseDialogFragment implements View.OnClickListener {
    private View view;

    private ImageView ivClose;

    private TextView tvCancel, tvConfirm;

    /**
     * Optional listener. When none is set, confirm still closes the dialog but reports nothing.
     */
    private IReverseCheckoutTips reverseCheckoutTips;

    public static ReverseCheckoutTipsDialog newInstance() {
        ReverseCheckoutTipsDialog reverseCheckoutTipsDialog = new ReverseCheckoutTipsDialog();
        return reverseCheckoutTipsDialog;
    }

    public void setIReverseCheckoutTips(IReverseCheckoutTips reverseCheckoutTips) {
        this.reverseCheckoutTips = reverseCheckoutTips;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_reverse_checkout_tips, container);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and cancel only dismiss; the listener is not told about them.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener runs before dismissDialog, so the host's handler executes first and the
            // dialog closes afterwards either way.
            if (null != reverseCheckoutTips) {
                reverseCheckoutTips.onClickConfirm();
            }
            dismissDialog();
        }
    }

    public interface IReverseCheckoutTips {
        void onClickConfirm();
    }
}
