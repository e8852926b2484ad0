/*
 * Shows a dialog with three table-type choices (all, rooms only, rooms first) plus cancel, and
 * reports the chosen label string to a TableTypeSetItemImp listener. getInstance always builds a
 * new object, and setItemClickListener must be called before any choice is clicked. showDialog
 * builds one dialog lazily, caches it, and routes clicks through this object's onClick.
 * showSelectePrintType builds a fresh dialog on each call, with separate anonymous listeners. The
 * layout's button ids carry port-style names; the code maps them to table-type labels.
 */
package com.ixdenex.reserve.inner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.printersetting.PrintAddActivity;
import com.ixdenex.tablet.R;

/**
 * Description : 新建全是包厢预订选择选择桌号类型
 */

public class TableTypeSelectDialog implements View.OnClickListener {

    /**
     * Each call yields a separate instance, so the cached dialog belongs only to the instance that
     * built it.
     */
    public static TableTypeSelectDialog getInstance(Context context) {
        return new TableTypeSelectDialog(context);
    }

    private Context mContext = null;
    /**
     * Created on the first showDialog and reused afterwards. onClick and hideDailog dismiss it
     * without destroying it.
     */
    private Dialog mAlertDialog = null;
    private ReserveContract.TableTypeSetItemImp listener = null;
    private TableTypeSelectDialog(Context context) {
        mContext = context;
    }

    /**
     * 设置dialog点击事件
     *
     * @param listener
     */
    public void setItemClickListener(ReserveContract.TableTypeSetItemImp listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Only the first call builds the dialog and sets its texts. Later calls just show the same
        // dialog again.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext).create();
            // show() comes before the window's content view is set, because AlertDialog installs
            // its own content when first shown and would otherwise replace the custom layout.
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_print_type_v2_p_reserve, null);
            window.setContentView(layout);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from the x880 dimension, and the height wraps the content.
            params.width = mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mAlertDialog.getWindow().setAttributes(params);
            mAlertDialog.getWindow().setGravity(Gravity.CENTER);
            // Touching outside does not close it. Only a choice or cancel does.
            mAlertDialog.setCanceledOnTouchOutside(false);
            ((TextView) layout.findViewById(R.id.tv_name)).setText(com.ixdenex.base.R.string.string_choose_table_type);
            TextView btn_serial_port = (TextView) layout.findViewById(R.id.btn_serial_port);
            TextView btn_usb = (TextView) layout.findViewById(R.id.btn_usb);
            TextView btn_internet_access = (TextView) layout.findViewById(R.id.btn_internet_access);
            // Mapping: btn_serial_port means all, btn_usb means rooms only, and
            // btn_internet_access means rooms first. onClick relies on this same mapping.
            btn_serial_port.setText(R.string.text_all);
            btn_usb.setText(com.ixdenex.base.R.string.string_reserve_only_room);
            btn_internet_access.setText(com.ixdenex.base.R.string.string_reserve_room_first);
            btn_serial_port.setOnClickListener(this);
            btn_internet_access.setOnClickListener(this);
            btn_usb.setOnClickListener(this);
            layout.findViewById(R.id.tv_cancel).setOnClickListener(this);

        } else {
            mAlertDialog.show();
        }
    }

    public void showSelectePrintType() {
        // A new dialog is built on each call and not stored, so hideDailog cannot close it. Only
        // its own buttons do.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_print_type_v2_p_reserve, null);
        final Dialog selector_print_type_dialog = new AlertDialog.Builder(mContext).create();
        selector_print_type_dialog.show();
        selector_print_type_dialog.setContentView(layout);
        selector_print_type_dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = selector_print_type_dialog.getWindow().getAttributes();
        params.width = mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        selector_print_type_dialog.getWindow().setAttributes(params);
        selector_print_type_dialog.getWindow().setGravity(Gravity.CENTER);
        ((TextView) layout.findViewById(R.id.tv_name)).setText(com.ixdenex.base.R.string.string_choose_table_type);
        final TextView btn_serial_port = (TextView) layout.findViewById(R.id.btn_serial_port);
        btn_serial_port.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This method never calls setText on the buttons, so the label passed on is
                // whatever text the layout itself defines.
                listener.tableAddType(((TextView) v).getText().toString());
                selector_print_type_dialog.dismiss();

            }
        });

        final TextView btn_usb = (TextView) layout.findViewById(R.id.btn_usb);
        btn_usb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.tableAddType(((TextView) v).getText().toString());
                selector_print_type_dialog.dismiss();

            }
        });

        final TextView btn_internet_access = (TextView) layout.findViewById(R.id.btn_internet_access);
        btn_internet_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.tableAddType(((TextView) v).getText().toString());
                selector_print_type_dialog.dismiss();

            }
        });

        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without notifying the listener.
                selector_print_type_dialog.dismiss();
            }
        });
    }


    /**
     * Does nothing if the cached dialog was never built or is already hidden.
     */
    public void hideDailog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, PrintAddActivity.class);

        // Each branch passes the same string resource that showDialog used as the button text,
        // then dismisses. Cancel only dismisses.
        int id = v.getId();
        if (id == R.id.btn_internet_access) {
            listener.tableAddType(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_room_first));
            mAlertDialog.dismiss();
        } else if (id == R.id.btn_serial_port) {
            listener.tableAddType(StringXmlUtil.getInstance().getString(R.string.text_all));
            mAlertDialog.dismiss();
        } else if (id == R.id.btn_usb) {
            listener.tableAddType(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_only_room));
            mAlertDialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            mAlertDialog.dismiss();
        }
    }


}
