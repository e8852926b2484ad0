/*
 * Controls a panel that holds an amount field and two buttons. The listeners are wired once in the
 * constructor, and the panel is then toggled with show and hide.
 */
package com.ixdenex.tablet.ui.shiftduty.model;

import android.view.View;
import android.widget.EditText;

import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.tablet.R;

/**
 * 备用金输入面板：确认时把输入的金额（去掉首尾空格）交给 onConfirm，取消时执行 onCancel
 */
public class ImprestModel {

    private final View panel;
    private final EditText etImprest;

    public ImprestModel(View panel, final NotifyT<String> onConfirm, final Runnable onCancel) {
        this.panel = panel;
        this.etImprest = panel.findViewById(R.id.et_imprest);
        panel.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No validation happens here: an empty field passes "", and "  12.5 " arrives as
                // "12.5".
                onConfirm.notify(etImprest.getText().toString().trim());
            }
        });
        panel.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel.run();
            }
        });
    }

    public void show() {
        // Clears the previous entry so each showing starts empty.
        etImprest.setText("");
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden panel takes no layout space.
     */
    public void hide() {
        panel.setVisibility(View.GONE);
    }
}
