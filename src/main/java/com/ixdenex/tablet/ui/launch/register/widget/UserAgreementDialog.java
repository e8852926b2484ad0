/*
 * Shows the service agreement as a dialog fragment. Its only behaviour is closing: the close icon
 * calls dismiss().
 */
package com.ixdenex.tablet.ui.launch.register.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 服务协议弹窗（注册页面）
 */
public class UserAgreementDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_agreement, container);
        // The close icon is found by the base module's iv_close id, so dialog_user_agreement must
        // use that shared id; otherwise findViewById returns null and this line throws.
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
