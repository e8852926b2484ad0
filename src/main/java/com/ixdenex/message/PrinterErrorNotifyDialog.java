/*
 * Full-screen dialog that shows a print-error count and offers to close or jump to the printer
 * messages. The constructor inflates the layout and binds views, so setErrorCount and setCallback
 * can be chained before show. show then applies immersive system-UI flags while the window is
 * briefly unfocusable.
 */
package com.ixdenex.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

public class PrinterErrorNotifyDialog extends Dialog {

    @BindView(R.id.error_order_count)
    TextView errorOrderCount;
    private Callback callback;

    public PrinterErrorNotifyDialog(@NonNull Context context) {
        super(context, R.style.transcutestyle);
        setContentView(R.layout.dialog_print_error);
        // Binding here rather than in onCreate makes errorOrderCount usable right after
        // construction.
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
    }

    public PrinterErrorNotifyDialog setErrorCount(int count) {
        // The count is substituted into a formatted string resource, so this relies on the binding
        // done in the constructor.
        errorOrderCount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print_error_dialog_content, count));
        return this;
    }

    public PrinterErrorNotifyDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @OnClick(value = {R.id.cancel, R.id.close})
    void onClose() {
        dismiss();
    }

    @OnClick(R.id.handle_error)
    void navPrinterMessageCenter() {
        // The callback is optional; the dialog closes whether or not one is set.
        if (callback != null) {
            callback.showPrinterMessage();
        }
        dismiss();
    }


    private void fullScreenImmersive(View view) {
        // Immersive sticky flags exist only from KitKat on; older versions keep the default system
        // UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void show() {
        // The window stays unfocusable while it appears, so it does not take focus before the
        // immersive flags are set on its decor view; clearing the flag afterwards lets it receive
        // focus and key input.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        super.show();
        fullScreenImmersive(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public interface Callback {
        void showPrinterMessage();
    }
}
