/*
 * Shows a fixed registration tip whose only control is a close icon that dismisses it. onResume
 * sizes the window each time the dialog resumes.
 */
package com.ixdenex.tablet.ui.launch.login.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 注册提示弹窗
 */
public class RegisterTipDialog extends BaseDialogFragment {

    private View mView;
    private ImageView iv_close;
    private LinearLayout rl_back;

    public static RegisterTipDialog getInstance() {
        RegisterTipDialog dialog = new RegisterTipDialog();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_register_tip, container);
        initView();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so getDialog() has a window. Width comes from y560 and height
        // from x710; the float dimensions are truncated to whole pixels.
        getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.y560), (int) getResources().getDimension(R.dimen.x710));
    }

    private void initView(){
        iv_close = (ImageView) mView.findViewById(com.ixdenex.base.R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls DialogFragment's own dismiss.
                dismiss();
            }
        });
    }
}
