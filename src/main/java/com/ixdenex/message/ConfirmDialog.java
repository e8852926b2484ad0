/*
 * Shows a full-screen, centered confirmation dialog with a title, a message, an ok button and two
 * cancel controls, a cancel button and a close frame. The constructor inflates the layout and
 * binds the view fields at once, so the chained setters can fill in text and callbacks before
 * show(). A click on ok, cancel or close first runs the matching optional callback and then
 * dismisses. setCancelGone turns the dialog into a single-action prompt.
 */
package com.ixdenex.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

public class ConfirmDialog extends Dialog {

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.close)
    FrameLayout close;
    @BindView(R.id.ok)
    Button ok;
    @BindView(com.ixdenex.base.R.id.title)
    TextView title;
    @BindView(com.ixdenex.base.R.id.message)
    TextView message;
    @BindView(com.ixdenex.base.R.id.iv_tip)
    ImageView ivTip;

    private OnCancelCallback cancelCallback;
    private OnConfirmCallback confirmCallback;

    public ConfirmDialog(@NonNull Context context) {
        // The content view is set before ButterKnife.bind because the binding looks views up in
        // the window's decor view; in the other order the required-view lookups would fail.
        super(context, R.style.transcutestyle);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
    }

    /**
     * Runs when the dialog is first shown; widening the window to MATCH_PARENT in both directions
     * makes the layout fill the screen, centered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    /**
     * Shared by the close frame and the cancel button; with no cancel callback set it only
     * dismisses.
     */
    @OnClick({R.id.close, R.id.cancel})
    void onClose() {
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.ok)
    void onOk() {
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dismiss();
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments: it writes the bound title
     * TextView, not the window title, and returns this for chaining.
     */
    public ConfirmDialog setTitle(String content) {
        this.title.setText(content);
        return this;
    }

    public ConfirmDialog setMessage(String content) {
        this.message.setText(content);
        return this;
    }

    public ConfirmDialog setCancelHint(String content) {
        this.cancel.setText(content);
        return this;
    }

    public ConfirmDialog setOkHint(String content) {
        this.ok.setText(content);
        return this;
    }

    public ConfirmDialog setConfirmCallback(OnConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public ConfirmDialog setCancelCallback(OnCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    /**
     * Hides both cancel controls, shows the tip icon and relabels ok, then blocks back-key cancel
     * and outside taps, so ok is left as the only shown control that closes the dialog.
     */
    public ConfirmDialog setCancelGone() {
        this.cancel.setVisibility(View.GONE);
        this.close.setVisibility(View.GONE);
        this.ivTip.setVisibility(View.VISIBLE);
        this.ok.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_out_now));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public interface OnConfirmCallback {

        void onConfirm();
    }

    public interface OnCancelCallback {

        void onCancel();
    }
}
