/*
 * Builds and shows a centered dialog that reports whether a dish-return request succeeded, filled
 * from a RetireResultInfo model. createDialog checks the model type, shows the dialog, and puts
 * the inflated layout into its window. It then picks the icon and two text lines from the success
 * flag; the reason line is shown only on failure. Both buttons just dismiss the dialog, and the
 * dialog is returned while it is already on screen.
 */
package com.ixdenex.kds.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kds.model.IBaseModel;
import com.ixdenex.kds.model.RetireResultInfo;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

/**
 *
 * 退菜结果
 *
 *
 **/
public class RetireDishResultDialog implements IKdsDialog {
    private ImageView mPromptIv;
    private TextView mTableInfoTv;
    private TextView mDishInfoTv;
    private TextView mReasonTv;
    private AlertDialog mAlertDialog;
    @Override
    public AlertDialog createDialog(Context context, IBaseModel baseModel, IKdsDialogAction iKdsDialogAction) {
        // Any other model type, and null (instanceof is false for null), throws
        // IllegalStateException before a dialog is created.
        if (!(baseModel instanceof RetireResultInfo)){
            throw new IllegalStateException("this dialog need model instance of RetireResultInfo");
        }
        RetireResultInfo resultInfo = (RetireResultInfo) baseModel;
        mAlertDialog = new AlertDialog.Builder(context).create();
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The dialog is shown before its window content is replaced below, so the caller gets a
        // dialog that is already visible.
        mAlertDialog.show();
        // A ColorDrawable of 0 is fully transparent, which removes the default window frame so
        // only the inflated layout is seen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Inflated with the application context and no parent view; the window becomes its parent
        // through setContentView.
        View mDialog = LayoutInflater.from(BaseApp.context).inflate(R.layout.dialog_retire_dish_result, null);
        mDialog.setFocusable(true);
        mDialog.setFocusableInTouchMode(true);
        window.setBackgroundDrawableResource(com.ixdenex.base.R.color.color_00000000);
        window.setContentView(mDialog);
        mPromptIv = (ImageView) mDialog.findViewById(R.id.retire_result_iv);
        mTableInfoTv = (TextView) mDialog.findViewById(R.id.retire_result_table_name_tv);
        mDishInfoTv = (TextView) mDialog.findViewById(R.id.retire_result_tv);
        mReasonTv = (TextView) mDialog.findViewById(R.id.retire_result_info_tv);
        // Both outcomes fill the same views: the first line takes the table name, the second takes
        // the table name and dish name, each from a success or failure string resource.
        if (resultInfo.isSuccess()){
            mPromptIv.setImageDrawable(BaseApp.getInstance().getResources().getDrawable(R.mipmap.ic_retire_dish_success));
            mTableInfoTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_retire_meal_success_with_name, resultInfo.getTableName()));
            mDishInfoTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_retire_meal_success_with_kitchen_agree, resultInfo.getTableName(), resultInfo.getDishName()));
            mReasonTv.setVisibility(View.GONE);
        }else {
            mPromptIv.setImageDrawable(BaseApp.getInstance().getResources().getDrawable(R.mipmap.ic_retire_dish_failed));
            mTableInfoTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_retire_meal_failed_with_name, resultInfo.getTableName()));
            mDishInfoTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_retire_meal_failed_with_kitchen_refuse, resultInfo.getTableName(), resultInfo.getDishName()));
            // Only the failure case shows the reason line, filled from getDesc(); on success it is
            // GONE so it takes no space.
            mReasonTv.setVisibility(View.VISIBLE);
            mReasonTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_retire_meal_with_reason,resultInfo.getDesc()));
        }
        // The OK and cancel buttons do the same thing: they dismiss the dialog and pass no result
        // back.
        mDialog.findViewById(R.id.dish_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.dish_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        return mAlertDialog;
    }

}
