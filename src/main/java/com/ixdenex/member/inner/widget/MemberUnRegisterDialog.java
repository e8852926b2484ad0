/*
 * Shows a fixed-size prompt about the mobile number passed in through getInstance and offers to go
 * and register it. The number travels in the fragment arguments, is read once the view exists, and
 * is formatted into the tip text. Cancel and back only close the dialog; the register button
 * closes it and then calls the listener set through setOnRegisterClick, if there is one.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class MemberUnRegisterDialog extends BaseDialogFragment {
    private View mView;
    private String mobile;

    private OnRegisterClick mClickListener;

    /**
     * Stores the number under the "mobile" key in the arguments so it is still there when the
     * framework recreates the fragment. initView reads it back with the same key.
     */
    public static MemberUnRegisterDialog getInstance(String mobile) {
        MemberUnRegisterDialog dialog = new MemberUnRegisterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnRegisterClick(OnRegisterClick clickListener) {
        mClickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_go_register_dialog, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        // The window size is applied on resume, when the dialog's window exists. Height and width
        // come from the y660 and y950 dimension resources as pixel offsets.
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    private void initView() {
        mobile = getArguments().getString("mobile");

        TextView tvTip = (TextView) mView.findViewById(R.id.tv_tip);
        tvTip.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_go_to_register_tip, mobile));

        ((TextView) mView.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ((RelativeLayout) mView.findViewById(R.id.rl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ((TextView) mView.findViewById(R.id.tv_go_register)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener runs while this dialog is already
                // closing. Without a listener the button only closes the dialog.
                dismiss();
                if (null != mClickListener) {
                    mClickListener.onRegisgterClick();
                }
            }
        });
    }

    public interface OnRegisterClick {
        void onRegisgterClick();
    }
}
