/*
 * Shows a tip dialog titled with the tip_submit string that closes on the cancel button or the
 * close icon. Views are bound with ButterKnife in onCreateView, and onDestroyView unbinds them.
 * Unlike the other dialogs here it reads no arguments and does not disable cancelling, so back
 * presses also close it.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class SubmitTipDialog extends BaseDialogFragment {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private Unbinder unbinder;
    private View view;

    @Override
    public void onResume() {
        super.onResume();
        // The size is applied in onResume, once the dialog window exists. Both values are pixel
        // offsets from dimension resources.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        getDialog().getWindow().setLayout(width, height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_submit_tip, container);
        unbinder = ButterKnife.bind(this, view);
        // The title is set right after bind because tvTitle is null until ButterKnife fills it.
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.tip_submit));
        return view;
    }

    @OnClick({R.id.btn_cancel, com.ixdenex.base.R.id.iv_close})
    public void onClickView(View view) {
        // Both bound click ids lead to dismiss, so this dialog has no other outcome.
        switch (view.getId()) {
            case R.id.btn_cancel:
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind from onCreateView is released once per destroyed view. Calling it again on
        // the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
