/*
 * Shows a non-cancelable prompt dialog whose confirm button runs an optional listener and then
 * dismisses the dialog. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView, and onResume sets the window size from two dimension resources.
 */
package com.ixdenex.tablet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;

public class RestartDialog extends BaseDialogFragment {

    /**
     * Holds the ButterKnife binding from onCreateView; onDestroyView needs it to release the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private IRestartDialogListener mListener;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_restart, container);
        unbinder = ButterKnife.bind(this, view);
        // Back presses and outside touches do not dismiss it; dismissDialog in onClick is where
        // this class closes it.
        setCancelable(false);
        mTvTitle.setText(StringXmlUtil.getInstance().getString(R.string.prompt));
        // The close icon from the shared layout is hidden, so that icon offers no way out.
        mIvClose.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the fixed size is reapplied each time the dialog returns to the
        // foreground.
        super.onResume();
        //宽度
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x600);
        //高度
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x400);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields bound in onCreateView so the destroyed views are no
        // longer referenced.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        // The listener runs before dismissal; with no listener set, the dialog just closes.
        if(v.getId() == R.id.btn_confirm) {
            if( mListener != null) {
                mListener.callback();
            }
            dismissDialog();
        }
    }

    /**
     * Can be set before or after the dialog is shown, because onClick reads the field at click
     * time.
     */
    public void setIRestartDialogListener(IRestartDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback with no arguments, fired when confirm is pressed.
     */
    public interface IRestartDialogListener {
        void callback();
    }
}
