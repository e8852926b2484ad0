/*
 * Connects PrinterErrorNotifyDialog's count field and click handlers to views in its layout and
 * disconnects them again. The constructor looks up each required view by id, assigns the text view
 * to the dialog and installs debounced click listeners. unbind reverses this and may be called
 * only once.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * Desc : 打印错误提示
 */

public class PrinterErrorNotifyDialog_ViewBinding implements Unbinder {
    private PrinterErrorNotifyDialog target;

    private View closeView;
    private View cancelView;
    private View handleErrorView;

    @UiThread
    public PrinterErrorNotifyDialog_ViewBinding(PrinterErrorNotifyDialog target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set, as
        // the dialog's constructor does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrinterErrorNotifyDialog_ViewBinding(final PrinterErrorNotifyDialog target, View source) {
        this.target = target;

        target.errorOrderCount = Utils.findRequiredViewAsType(source, R.id.error_order_count, "field 'errorOrderCount'", TextView.class);
        // Required lookups throw if the id is missing; the quoted text names the field or method
        // for that error.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClose'");
        // Close and cancel both route to onClose; the debouncing listener drops clicks that arrive
        // before the previous one has been handled.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        handleErrorView = Utils.findRequiredView(source, R.id.handle_error, "method 'navPrinterMessageCenter'");
        handleErrorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navPrinterMessageCenter();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PrinterErrorNotifyDialog target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorOrderCount = null;

        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        handleErrorView.setOnClickListener(null);
        handleErrorView = null;
    }
}
