/*
 * Asks for confirmation before leaving the pay screen. The owner registers an ILeavePay through
 * setILeavePay before showing the dialog, and only the confirm button reaches it.
 */
package com.ixdenex.tablet.ui.main.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 结账页面切换页签时的确认弹窗：确认离开则回调 onClickLeave
 */
public class LeavePayDialog extends BaseDialogFragment {

    /**
     * The listener is held only in this field and is not in the arguments, so if the system
     * recreates the dialog, confirm only dismisses it.
     */
    private ILeavePay iLeavePay;

    public static LeavePayDialog newInstance() {
        return new LeavePayDialog();
    }

    public void setILeavePay(ILeavePay iLeavePay) {
        this.iLeavePay = iLeavePay;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_leave_pay, container);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then notifies, so the callback runs while the dialog is
                // already closing. With no listener set, confirm just closes the dialog.
                dismissDialog();
                if (iLeavePay != null) {
                    iLeavePay.onClickLeave();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without any callback.
                dismissDialog();
            }
        });
        return view;
    }

    public interface ILeavePay {
        void onClickLeave();
    }
}
