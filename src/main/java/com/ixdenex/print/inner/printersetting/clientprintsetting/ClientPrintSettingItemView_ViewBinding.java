/*
 * Connects ClientPrintSettingItemView's annotated fields to views in its inflated layout and
 * routes clicks on two rows to onClientItemViewClick. The constructor looks up each view by id and
 * throws if a required view is missing or has the wrong type. It keeps the two click targets so
 * unbind can detach their listeners later. unbind can run only once: it nulls every bound field
 * and listener, and a second call throws IllegalStateException.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ClientPrintSettingItemView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to tell whether the bindings have already been cleared.
     */
    private ClientPrintSettingItemView target;

    private View printerClientTypeView;
    private View sizeView;

    @UiThread
    public ClientPrintSettingItemView_ViewBinding( ClientPrintSettingItemView target) {
        // The target itself is the root view that ids are searched under.
        this(target, target);
    }

    @UiThread
    public ClientPrintSettingItemView_ViewBinding( final ClientPrintSettingItemView target, View source) {
        this.target = target;

        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_client_technology = Utils.findRequiredViewAsType(source, R.id.tv_client_technology, "field 'tv_client_technology'", TextView.class);
        target.clientprinter_testtv0 = Utils.findRequiredViewAsType(source, R.id.clientprinter_testtv0, "field 'clientprinter_testtv0'", TextView.class);
        target.clientprinter_testtv1 = Utils.findRequiredViewAsType(source, R.id.clientprinter_testtv1, "field 'clientprinter_testtv1'", TextView.class);
        target.clientprinter_title0 = Utils.findRequiredView(source, R.id.clientprinter_title0, "field 'clientprinter_title0'");
        target.clientprinter_title1 = Utils.findRequiredView(source, R.id.clientprinter_title1, "field 'clientprinter_title1'");
        target.rb_print_detail = Utils.findRequiredViewAsType(source, R.id.rb_print_detail, "field 'rb_print_detail'", CheckBox.class);
        target.rb_print_needBeep = Utils.findRequiredViewAsType(source, R.id.rb_print_needBeep, "field 'rb_print_needBeep'", CheckBox.class);
        target.tv_ticket_selected = Utils.findRequiredViewAsType(source, R.id.tv_ticket_selected, "field 'tv_ticket_selected'", TextView.class);

        View view;
        // printer_client_type is both a bound field and a click target, so it is looked up once,
        // cast to RelativeLayout, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.printer_client_type, "field 'printer_client_type' and method 'onClientItemViewClick'");
        target.printer_client_type = Utils.castView(view, R.id.printer_client_type, "field 'printer_client_type'", RelativeLayout.class);
        printerClientTypeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClientItemViewClick(p0);
            }
        });
        // The size row is only a click target and has no field on the target.
        view = Utils.findRequiredView(source, R.id.printersetingitem_size_view, "method 'onClientItemViewClick'");
        sizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClientItemViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientPrintSettingItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_size = null;
        target.tv_client_technology = null;
        target.clientprinter_testtv0 = null;
        target.clientprinter_testtv1 = null;
        target.clientprinter_title0 = null;
        target.clientprinter_title1 = null;
        target.rb_print_detail = null;
        target.rb_print_needBeep = null;
        target.tv_ticket_selected = null;
        target.printer_client_type = null;

        // Clearing the listeners stops clicks from reaching a target whose fields are now null.
        printerClientTypeView.setOnClickListener(null);
        printerClientTypeView = null;
        sizeView.setOnClickListener(null);
        sizeView = null;
    }
}
