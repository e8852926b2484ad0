/*
 * A simple confirm dialog whose whole view is built in the constructor using the shared
 * `common_dialog` style. The back area and the cancel button only dismiss. The confirm button
 * dismisses and then calls `ISaveListener.callbackSave`, so `setSaveListener` must be called
 * before the user can tap confirm.
 */
package com.ixdenex.setting.goods.add.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixdenex.tablet.R;

public class DialogTip extends Dialog {
    private Context context;
    private ISaveListener saveListener;

    private String content;

    /**
     * 提示弹框
     * @param context
     * @param content 提示语
     */
    public DialogTip(@NonNull Context context,
                     String content) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.content = content;
        initView();
    }

    public void setSaveListener(ISaveListener saveListener) {
        this.saveListener = saveListener;
    }

    private void initView() {
        // Inflating with a null parent yields a standalone view, which `setContentView` then
        // installs as the dialog's content.
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        RelativeLayout rlBack = (RelativeLayout) mView.findViewById(R.id.rl_back);
        Button btnCancel = (Button) mView.findViewById(R.id.btn_cancel);
        Button btnAdmit = (Button) mView.findViewById(R.id.btn_admit);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when `callbackSave` runs.
                dismiss();
                saveListener.callbackSave();
            }
        });
        setContentView(mView);
    }

    public interface ISaveListener {
        void callbackSave();
    }
}
