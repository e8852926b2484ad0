/*
 * Shows dialogs that let the user pick a printer type and reports the choice as an int code to a
 * PrintSetSearchContract.PrintSetSearchItemImp listener. showDialog builds one dialog the first
 * time and only re-shows it on later calls; its four option buttons and its cancel button are all
 * handled by this object's onClick, which passes codes 0 to 3 to resultPrintType.
 * showSelectePrintType builds a new dialog on every call, hides the fourth option and sends codes
 * 0 to 2 to printAddType through per-button listeners. setItemClickListener must be called before
 * any option is tapped, because both paths call the listener directly.
 */
package com.ixdenex.setting.print.printer.widget;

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

import com.ixdenex.print.inner.printersetting.PrintAddActivity;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;
import com.ixdenex.tablet.R;

/**
 * Implements OnClickListener so a single onClick can serve every button of the cached dialog.
 */
public class PrintSettingSelectDialog implements View.OnClickListener {

    /**
     * Created lazily by showDialog and reused afterwards; onClick and hideDailog act only on this
     * dialog, never on the ones built by showSelectePrintType.
     */
    private Dialog mAlertDialog = null;
    private Context mContext = null;

    private PrintSettingSelectDialog(Context context) {
        mContext = context;
    }

    /**
     * Returns a new object on every call, so the cached dialog belongs to the instance and is not
     * shared between callers.
     */
    public static PrintSettingSelectDialog getInstance(Context context) {
        PrintSettingSelectDialog dialog = new PrintSettingSelectDialog(context);
        return dialog;
    }

    private PrintSetSearchContract.PrintSetSearchItemImp listener = null;

    public void setItemClickListener(PrintSetSearchContract.PrintSetSearchItemImp listener) {
        this.listener = listener;
    }

    public void showDialog() {

        // The layout, texts and listeners are set only on the first call; later calls just show
        // the same dialog again with whatever state it had.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext).create();
            // The dialog is shown before its window content is replaced, so the custom layout
            // takes the place of the default AlertDialog content.
            mAlertDialog.show();

            Window window = mAlertDialog.getWindow();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_print_type_v2, null);
            window.setContentView(view);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from a dimension resource and the height wraps the content;
            // setAttributes is what applies the edited params to the window.
            params.width = mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mAlertDialog.getWindow().setAttributes(params);
            mAlertDialog.getWindow().setGravity(Gravity.CENTER);
            // A tap outside does not close the dialog, so it closes through the buttons, or the
            // back key, which this call leaves enabled.
            mAlertDialog.setCanceledOnTouchOutside(false);

            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(com.ixdenex.base.R.string.string_print_choose_type);

            TextView serialPortButton = (TextView) view.findViewById(R.id.btn_serial_port);
            TextView usbButton = (TextView) view.findViewById(R.id.btn_usb);
            TextView internet_accessButton = (TextView) view.findViewById(R.id.btn_internet_access);
            TextView waimaiPrintButton = (TextView) view.findViewById(R.id.btn_waimai_print);

            // Only three buttons are relabelled; the fourth option keeps the text from its layout.
            serialPortButton.setText(com.ixdenex.base.R.string.string_print_qiantai);
            usbButton.setText(com.ixdenex.base.R.string.string_print_houchu);
            internet_accessButton.setText(com.ixdenex.base.R.string.string_print_chuancai);
            serialPortButton.setOnClickListener(this);
            internet_accessButton.setOnClickListener(this);
            usbButton.setOnClickListener(this);
            waimaiPrintButton.setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        } else {
            mAlertDialog.show();
        }
    }

    public void showSelectePrintType() {

        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_print_type_v2, null);

        final Dialog selector_print_type_dialog = new AlertDialog.Builder(mContext).create();
        selector_print_type_dialog.show();
        // Here the content is set on the Dialog itself, again after show, and a fresh view is
        // inflated for each call.
        selector_print_type_dialog.setContentView(view);
        selector_print_type_dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = selector_print_type_dialog.getWindow().getAttributes();
        params.width = mContext.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        selector_print_type_dialog.getWindow().setAttributes(params);
        selector_print_type_dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(com.ixdenex.base.R.string.string_print_choose_printer_type);
        // Hiding the fourth option and its separator means this path can only produce codes 0, 1
        // and 2.
        view.findViewById(R.id.v_line_waimai).setVisibility(View.GONE);

        view.findViewById(R.id.btn_waimai_print).setVisibility(View.GONE);

        // 串口打印
        TextView serialPortButton = (TextView) view.findViewById(R.id.btn_serial_port);
        serialPortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button sends the same number as in onClick (serial 0, USB 1, network 2), so
                // both listener methods can share one code table.
                listener.printAddType(0);
                selector_print_type_dialog.dismiss();
            }
        });

        // USB打印
        TextView usbButton = (TextView) view.findViewById(R.id.btn_usb);
        usbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.printAddType(1);
                selector_print_type_dialog.dismiss();
            }
        });

        // 网络打印
        TextView internet_accessButton = (TextView) view.findViewById(R.id.btn_internet_access);
        internet_accessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.printAddType(2);
                selector_print_type_dialog.dismiss();
            }
        });

        // 取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selector_print_type_dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing if showDialog was never called or the dialog is already hidden.
     */
    public void hideDailog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(mContext, PrintAddActivity.class);
        // Dispatches by view id: each option calls the listener and then dismisses, cancel only
        // dismisses, and any other id is ignored.
        int id = view.getId();
        if (id == R.id.btn_serial_port) {// 串口打印
            listener.resultPrintType(0);
            mAlertDialog.dismiss();
        } else if (id == R.id.btn_usb) {
            listener.resultPrintType(1);
            mAlertDialog.dismiss();
        } else if (id == R.id.btn_internet_access) {
            listener.resultPrintType(2);
            mAlertDialog.dismiss();
        } else if (id == R.id.btn_waimai_print) {
            listener.resultPrintType(3);
            mAlertDialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            mAlertDialog.dismiss();
        }
    }

}
