/*
 * Builds a small confirm dialog in code. The constructor creates the five text views and routes
 * their clicks to onClick, and onCreate lays them out as a title row, a centered description and a
 * two-button row. Because the views exist before onCreate runs, the text setters, hide calls and
 * listener setters can be used before the dialog is shown. onClick picks the action by which view
 * was clicked: it calls the set listener, or otherwise cancels the dialog.
 */
package com.ixdenex.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.R;

/**
 * Prompt with a title, one text and cancel / confirm buttons plus a close button; each button
 * calls its listener, and a button without a listener closes the dialog.
 */
public class CommonOneTextDialog extends Dialog implements View.OnClickListener {

    private final TextView tvName;
    private final TextView tvDescribtion;
    private final TextView tvClose;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    private TvConfirmOnClickListener mTvConfirmOnClickListener;
    private TvCancelOnClickListener mTvCancelOnClickListener;
    private TvCloseOnClickListener mTvCloseOnClickListener;

    public CommonOneTextDialog(Context context) {
        super(context, R.style.common_one_text_dialog);
        tvName = new TextView(context);
        tvDescribtion = new TextView(context);
        tvClose = new TextView(context);
        tvCancel = new TextView(context);
        tvConfirm = new TextView(context);
        tvClose.setText("×");
        tvCancel.setText(android.R.string.cancel);
        tvConfirm.setText(android.R.string.ok);
        tvClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, which follows at the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // Converts 16 dp to pixels: density 2.0 gives 32, and the cast truncates, so 1.5 gives 24
        // and 1.33 gives 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with weight 1 gives the name all the space left beside the close button,
        // which keeps the × at the right edge.
        titleBar.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(tvClose);

        tvDescribtion.setGravity(Gravity.CENTER);
        tvDescribtion.setPadding(0, padding, 0, padding);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel.setGravity(Gravity.CENTER);
        tvConfirm.setGravity(Gravity.CENTER);
        // Equal weights split the row in half; when hiddenCancel sets cancel to GONE, confirm
        // takes the whole width.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(titleBar);
        root.addView(tvDescribtion);
        root.addView(buttons);
        setContentView(root);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setDescribtion(String describtion) {
        tvDescribtion.setText(describtion);
    }

    public TextView getDescribtionTextView() {
        return tvDescribtion;
    }

    public TextView getTv_cancel() {
        return tvCancel;
    }

    public TextView getTv_confirm() {
        return tvConfirm;
    }

    /** 隐藏取消按钮 */
    public void hiddenCancel() {
        tvCancel.setVisibility(View.GONE);
    }

    /** 隐藏关闭按钮 */
    public void hiddenColse() {
        tvClose.setVisibility(View.GONE);
    }

    public void setmTvConfirmOnClickListener(TvConfirmOnClickListener listener) {
        this.mTvConfirmOnClickListener = listener;
    }

    public void setmTvCancelOnClickListener(TvCancelOnClickListener listener) {
        this.mTvCancelOnClickListener = listener;
    }

    public void setmTvCloseOnClickListener(TvCloseOnClickListener listener) {
        this.mTvCloseOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. A set listener replaces the default close, so the dialog
        // stays open unless that listener closes it.
        if (v == tvConfirm) {
            if (mTvConfirmOnClickListener != null) {
                mTvConfirmOnClickListener.onConfirmClick();
            } else {
                // cancel() fires any OnCancelListener and then dismisses the dialog.
                cancel();
            }
        } else if (v == tvCancel) {
            if (mTvCancelOnClickListener != null) {
                mTvCancelOnClickListener.onCancelClick();
            } else {
                cancel();
            }
        } else if (v == tvClose) {
            if (mTvCloseOnClickListener != null) {
                mTvCloseOnClickListener.onCloseClick();
            } else {
                cancel();
            }
        }
    }

    /**
     * Called instead of closing when confirm is tapped; the implementer decides whether to
     * dismiss.
     */
    public interface TvConfirmOnClickListener {
        void onConfirmClick();
    }

    public interface TvCancelOnClickListener {
        void onCancelClick();
    }

    public interface TvCloseOnClickListener {
        void onCloseClick();
    }
}
