/*
 * Shows a confirmation dialog in the common_dialog style, with its layout inflated and wired once
 * in the constructor. The back area and the cancel button only dismiss the dialog. The confirm
 * button dismisses it and then calls the registered ISaveListener, so a caller creates the dialog,
 * sets a listener, then shows it.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixdenex.tablet.R;

public class DialogDeletePrinterTip extends Dialog{

    private Context context;
    private String content;
    private ISaveListener saveListener;

    public DialogDeletePrinterTip(@NonNull Context context, String content) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.content = content;
        // initView runs inside the constructor, so every click handler is attached before a caller
        // can reach the instance and set a listener.
        initView();
    }

    /**
     * 点击确认后回调
     */
    public void setSaveListener(ISaveListener listener) {
        // A listener must be set before confirm is tapped, because the confirm handler calls it
        // directly with no null check.
        this.saveListener = listener;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_printer_tip, null);
        RelativeLayout rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_admit = (Button) view.findViewById(R.id.btn_admit);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDeletePrinterTip.this.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogDeletePrinterTip.this.dismiss();
            }
        });
        btn_admit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is already closed while
                // callbackSave does its work.
                DialogDeletePrinterTip.this.dismiss();
                saveListener.callbackSave();
            }
        });

        setContentView(view);
    }

    /**
     * 确定回调
     */
    public interface ISaveListener {
        void callbackSave();
    }
}
