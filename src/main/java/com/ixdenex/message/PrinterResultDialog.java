/*
 * Full-screen dialog that reports whether a resend to the printer succeeded, with an icon and
 * message chosen by setResult. It closes on a tap anywhere on its layout or on its own after three
 * seconds.
 */
package com.ixdenex.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.tablet.R;

public class PrinterResultDialog extends Dialog {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.result_icon)
    ImageView resultIcon;
    @BindView(R.id.result_content)
    TextView resultContent;

    public PrinterResultDialog(@NonNull Context context) {
        super(context, R.style.transcutestyle);
        setContentView(R.layout.dialog_printer_result_p_message);
        // Views are bound at construction, so setResult can be called before show.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // onCreate runs on the first show, so this 3000 ms timer starts then and is armed once per
        // instance; the isShowing check makes it do nothing if a tap already closed the dialog.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 3000);
    }

    public PrinterResultDialog setResult(boolean succeed) {
        // true selects the success icon and text, false the error ones; the method returns this
        // for chaining.
        if (succeed) {
            resultIcon.setImageResource(R.mipmap.ic_success);
            resultContent.setText(com.ixdenex.base.R.string.message_meal_repeat_print_success);
        } else {
            resultIcon.setImageResource(R.mipmap.ic_error);
            resultContent.setText(com.ixdenex.base.R.string.message_meal_repeat_print_failed);
        }
        return this;
    }
}
