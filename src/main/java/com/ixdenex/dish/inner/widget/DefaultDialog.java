/*
 * Builds a fixed-size prompt dialog from the dialog_default layout, filled through chained setters
 * before it is shown. Close, cancel and confirm clicks all go through onClick, which calls the
 * matching listener first and then dismisses. A listener therefore never has to close the dialog
 * itself, and it still runs if it shows another dialog from its callback.
 */
package com.ixdenex.dish.inner.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.tablet.R;

/**
 * 通用提示框：标题、图标、一到两行内容、取消与确认两个按钮 (可隐藏其一)、右上角关闭。
 * 每个按钮先通知监听再关闭弹窗。
 */
public class DefaultDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    private ImageView mIvPic;
    private TextView mTvContent;
    private TextView mTvContent2;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    private final Context mContext;
    private IDefaultDialogListener mListener;
    private ICloseDialogListener mCloseListener;

    public DefaultDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.mContext = context;
        // The view is built in the constructor, so every setter can be used before show().
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_default, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvPic = (ImageView) view.findViewById(R.id.iv_pic);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvContent2 = (TextView) view.findViewById(R.id.tv_content2);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_admit);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        // Width and height come from dimension resources, not from the content, so long text must
        // fit the layout's fixed size.
        int width = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        setContentView(view, new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon prefers the close listener and falls back to cancel. With neither set, it
        // only dismisses.
        if (id == com.ixdenex.base.R.id.iv_close) {
            if (mCloseListener != null) {
                mCloseListener.close();
            } else if (mListener != null) {
                mListener.cancel();
            }
        } else if (id == R.id.btn_cancel) {
            if (mListener != null) {
                mListener.cancel();
            }
        } else if (id == R.id.btn_admit) {
            if (mListener != null) {
                mListener.confirm();
            }
        }
        // Runs after any listener, and skips dismiss if the listener already closed the dialog.
        if (isShowing()) {
            dismiss();
        }
    }

    public DefaultDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * Overrides Dialog.setTitle(int) so the text lands in the custom title view rather than the
     * window title. The inherited void signature is why this overload cannot be chained.
     */
    @Override
    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    public DefaultDialog setImg(int resId) {
        mIvPic.setImageResource(resId);
        // The icon becomes visible once a picture is set.
        mIvPic.setVisibility(View.VISIBLE);
        return this;
    }

    public DefaultDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    /**
     * 第二行内容，设置后才显示
     */
    public DefaultDialog setContent2(String content) {
        mTvContent2.setText(content);
        // Null or empty text hides the second line again, so the setter can also clear it.
        mTvContent2.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DefaultDialog setCancelText(String text) {
        mBtnCancel.setText(text);
        return this;
    }

    public DefaultDialog setConfirmText(String text) {
        mBtnConfirm.setText(text);
        return this;
    }

    public DefaultDialog hideCancel() {
        // Hides the button only; the listener's cancel stays reachable through the close icon.
        mBtnCancel.setVisibility(View.GONE);
        return this;
    }

    public DefaultDialog hideConfirm() {
        mBtnConfirm.setVisibility(View.GONE);
        return this;
    }

    public DefaultDialog setListener(IDefaultDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public DefaultDialog setCloseListener(ICloseDialogListener closeListener) {
        this.mCloseListener = closeListener;
        return this;
    }

    public interface IDefaultDialogListener {
        void cancel();

        void confirm();
    }

    public interface ICloseDialogListener {
        void close();
    }
}
