/*
 * Builds a confirmation dialog for a `RetireInfo` model: it shows the model's description, close
 * and cancel only dismiss, and OK dismisses and then hands the same model to the callback when one
 * is given. Each instance keeps the last dialog it built in a field, and the click listeners
 * dismiss through that field.
 */
package com.ixdenex.kds.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixdenex.kds.model.IBaseModel;
import com.ixdenex.kds.model.RetireInfo;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class RetireDishDialog implements IKdsDialog {
    private TextView mPromptTv;
    private AlertDialog mAlertDialog;

    @Override
    public AlertDialog createDialog(Context context, final IBaseModel model, final IKdsDialogAction action) {
        // Any model that is not a `RetireInfo` throws before a dialog is created.
        if (!(model instanceof RetireInfo)) {
            throw new IllegalStateException("this dialog need model instance of RetireInfo");
        }
        final RetireInfo retireInfo = (RetireInfo) model;
        mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        // The dialog is shown first, then its window gets the background and the custom content
        // view.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        //设置背景颜色透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Inflated from the application context with a null parent, so the root XML layout params
        // are not applied.
        View view = LayoutInflater.from(BaseApp.context).inflate(R.layout.dialog_retire_dish, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setBackgroundDrawableResource(com.ixdenex.base.R.color.color_00000000);
        window.setContentView(view);
        mPromptTv = view.findViewById(R.id.retire_prompt_tv);
        // The prompt text comes only from the model's retire description.
        mPromptTv.setText(retireInfo.getRetireDesc());
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dish_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dish_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; with a null action, OK behaves like
                // cancel.
                mAlertDialog.dismiss();
                if (action != null) {
                    action.onConfirmListener(model);
                }
            }
        });
        return mAlertDialog;
    }
}
