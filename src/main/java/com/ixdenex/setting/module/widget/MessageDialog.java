/*
 * Confirmation dialog with a close icon, a cancel button and a confirm button, inflated from a
 * settings layout. A host registers an IConfirmRestart listener; the close icon and cancel both
 * dismiss the dialog, while confirm only forwards the tap to that listener.
 */
package com.ixdenex.setting.module.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class MessageDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;

    private ImageView ivClose;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Must be set through setIConfirmRestart before the confirm button is tapped, since onClick
     * calls it directly.
     */
    private IConfirmRestart confirmRestart;

    public static MessageDialog newInstance() {
        return new MessageDialog();
    }

    public interface IConfirmRestart {
        void clickRestart();
    }


    public void setIConfirmRestart(IConfirmRestart confirmRestart){
        this.confirmRestart = confirmRestart;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView and initEvent both look up children from this field, so it must be assigned
        // before they run.
        view = inflater.inflate(R.layout.dialog_setting_message, container);
        initView();
        initEvent();
        return view;
    }

    private void initView(){
        // The close icon id comes from the base module's resources, while the two buttons come
        // from the tablet app's resources.
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.btn_confirm);
    }

    private void initEvent(){
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirm leaves the dialog open, so closing it after the restart choice is up to the
            // listener.
            case R.id.btn_confirm:
                confirmRestart.clickRestart();
                break;
            default:
                break;
        }
    }
}
