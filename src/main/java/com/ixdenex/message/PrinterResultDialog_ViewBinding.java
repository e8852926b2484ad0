/*
 * Assigns PrinterResultDialog's layout, icon and text fields from views found by id, and clears
 * them in unbind. No click listeners are set here, since the dialog installs its own in onCreate.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PrinterResultDialog_ViewBinding implements Unbinder {
    private PrinterResultDialog target;

    @UiThread
    public PrinterResultDialog_ViewBinding(PrinterResultDialog target) {
        // The decor view serves as the lookup root; each required lookup throws if its id is
        // absent from the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrinterResultDialog_ViewBinding(PrinterResultDialog target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
        target.resultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'resultContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PrinterResultDialog target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.resultIcon = null;
        target.resultContent = null;
    }
}
