/*
 * Shows a fixed-size dialog offering cancel, retire-and-back and retire, and reports the chosen
 * one to a listener before closing. The constructor inflates and binds the layout. Callers then
 * set texts and the listener through setters that return the dialog, so the calls can be chained.
 * A tap on a bound button calls the matching listener method and dismisses.
 */
package com.ixdenex.dish.inner.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.tablet.R;

public class CancelVerifyDialog extends Dialog {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_content2)
    TextView mTvContent2;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_retire_and_back)
    Button mBtnRetireAndBack;
    @BindView(R.id.btn_retire)
    Button mBtnRetire;

    private Context mContext;
    private ICancelVerifyDialogListener mListener;

    /**
     * The whole view is built during construction, so the setters below can be used right after
     * new and before show.
     */
    public CancelVerifyDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_verify, null);
        ButterKnife.bind(this, view);
        // Width and height come from dimension resources and are applied as fixed layout params on
        // the content view passed to setContentView.
        int width = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        setContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_cancel, R.id.btn_retire_and_back, R.id.btn_retire})
    public void onClick(View view) {
        // The close icon and the cancel button share one branch and both report cancel. In each
        // branch the listener runs before dismiss, so setListener must have been called before any
        // tap.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_cancel:
                mListener.cancel();
                dismiss();
                break;
            case R.id.btn_retire_and_back:
                mListener.retireAndBack();
                dismiss();
                break;
            case R.id.btn_retire:
                mListener.retire();
                dismiss();
                break;
            default:
                break;
        }
    }

    public CancelVerifyDialog setTvContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    /**
     * The second content line is made visible only here, so it shows only after this is called;
     * setTvContent does not change visibility.
     */
    public CancelVerifyDialog setTvContent2(String content) {
        mTvContent2.setText(content);
        mTvContent2.setVisibility(View.VISIBLE);
        return this;
    }

    public CancelVerifyDialog setBtnCancel(String cancel) {
        mBtnCancel.setText(cancel);
        return this;
    }

    public CancelVerifyDialog setBtnRetireAndBack(String retireAndBack) {
        mBtnRetireAndBack.setText(retireAndBack);
        return this;
    }

    public CancelVerifyDialog setBtnRetire(String retire) {
        mBtnRetire.setText(retire);
        return this;
    }

    public CancelVerifyDialog setListener(ICancelVerifyDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ICancelVerifyDialogListener {
        void cancel();
        void retireAndBack();
        void retire();
    }
}
