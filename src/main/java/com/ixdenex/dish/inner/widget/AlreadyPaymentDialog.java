/*
 * Dialog that cannot be dismissed by touching outside; its close icon and its confirm button both
 * dismiss it and then notify the confirm listener with null.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.tablet.R;

public class AlreadyPaymentDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Optional; close() skips the notification when it is unset.
     */
    private IConfirmListener confirmListener;
    private View view;
    private ImageView ivClose;
    private TextView tvConfirm;


    public void setIConfirmListener(IConfirmListener confirmListener){
        this.confirmListener=confirmListener;
    }

    public static AlreadyPaymentDialog newInstance(){
        return new AlreadyPaymentDialog();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_alrady_payment, container);
        // Touching outside is disabled, so the dialog ends only through close or confirm, and both
        // of those run the listener.
        getDialog().setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        // The close icon id comes from the base module's resources, unlike the confirm button's
        // id.
        ivClose=(ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvConfirm=(TextView)view.findViewById(R.id.btn_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_confirm || i == com.ixdenex.base.R.id.iv_close) {
            dismiss();
            // Runs after dismiss; both buttons reach the same callback, so the listener cannot
            // tell which one was pressed.
            close();
        }
    }

    private void close() {
        if(confirmListener!=null){
            // Passes null, so the listener receives no data from this dialog.
            confirmListener.onConfirmClick(null);
        }
    }
}
