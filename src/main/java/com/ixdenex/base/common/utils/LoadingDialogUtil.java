/*
 * Builds a loading dialog in code: a vertical layout with a ProgressBar and a message TextView,
 * found again later by TEXT_ID. Creating and showing are separate steps. Both show and closeDialog
 * check isFinishing on the dialog's context, so they do nothing against a finishing Activity.
 * setTextAndShowDialog reuses an existing dialog by swapping its text, and
 * createLoadingDialogWhite recolours the same layout.
 */
package com.ixdenex.base.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈 + 提示文字，不可取消
 */
public class LoadingDialogUtil {

    /**
     * The message view gets this resource id so that dialog.findViewById can find it again for new
     * text or a colour change.
     */
    private static final int TEXT_ID = com.ixdenex.base.R.id.tip;

    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, "");
    }

    /** 只创建，不显示 */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels; at a density of 2.0 this gives 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Black with alpha 0xCC, so the panel is mostly opaque.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setId(TEXT_ID);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        setText(textView, msg);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        // Must be called before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the dark panel visible, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static Dialog create(Context context, String msg) {
        return createLoadingDialog(context, msg);
    }

    /** 创建并显示 */
    public static Dialog createLoadingDialogAndShow(Context context, String msg) {
        Dialog dialog = createLoadingDialog(context, msg);
        show(dialog);
        return dialog;
    }

    /** 换上新文字并显示 */
    public static void setTextAndShowDialog(Dialog dialog, String msg) {
        if (dialog == null) return;
        TextView textView = dialog.findViewById(TEXT_ID);
        if (textView != null) setText(textView, msg);
        show(dialog);
    }

    public static void closeLoadingDialog(Dialog dialog) {
        closeDialog(dialog);
    }

    public static void closeDialog(Dialog dialog) {
        // A dialog that is already hidden is skipped, as is one whose Activity is finishing.
        if (dialog != null && dialog.isShowing() && !isFinishing(dialog.getContext())) {
            dialog.dismiss();
        }
    }

    private static void show(Dialog dialog) {
        if (!dialog.isShowing() && !isFinishing(dialog.getContext())) {
            dialog.show();
        }
    }

    private static void setText(TextView textView, String msg) {
        textView.setText(msg);
        // A null or empty message hides the TextView, so only the spinner shows.
        textView.setVisibility(TextUtils.isEmpty(msg) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private static boolean isFinishing(Context context) {
        // The dialog's context may be a wrapper around the Activity, so the chain is unwrapped
        // until an Activity is found. Any other context counts as not finishing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return ((Activity) context).isFinishing();
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /** 创建并显示加载框（浅色背景） */
    public static Dialog createLoadingDialogWhite(Context context, String msg) {
        Dialog dialog = createLoadingDialog(context, msg);
        // The first child of android.R.id.content is the layout passed to setContentView, whose
        // dark background is turned white here.
        View content = ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) content.setBackgroundColor(Color.WHITE);
        TextView textView = dialog.findViewById(TEXT_ID);
        if (textView != null) textView.setTextColor(Color.BLACK);
        show(dialog);
        return dialog;
    }
}
