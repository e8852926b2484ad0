/*
 * Binds the printer settings fragment's views from a source view into the fragment's fields, and
 * sends clicks on the edit view to the fragment's onClick. The constructor does every lookup and
 * wires the listener at once. unbind reverses this by clearing the fields and detaching the
 * listener, and it may run only once per binding.
 */
package com.ixdenex.setting.print.printer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.setting.print.printer.widget.PrintSetSearchView;
import com.ixdenex.tablet.R;

public class PrinterSettingFragment_ViewBinding implements Unbinder {
    private PrinterSettingFragment target;

    /**
     * Holds the edit view so that unbind can remove its click listener after the fragment's fields
     * are cleared.
     */
    private View view7f090718;

    @UiThread
    public PrinterSettingFragment_ViewBinding(final PrinterSettingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has another
        // type, so the layout must contain every id bound here.
        target.printSetSearchView = Utils.findRequiredViewAsType(source, R.id.printSetSearchView, "field 'printSetSearchView'", PrintSetSearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The edit view is looked up once and used both as the set_Edit field and as the click
        // source; the description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.printer_setting_edit, "field 'set_Edit' and method 'onClick'");
        target.set_Edit = Utils.castView(view, R.id.printer_setting_edit, "field 'set_Edit'", TextView.class);
        view7f090718 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.print_setting_numtv = Utils.findRequiredViewAsType(source, R.id.print_setting_numtv, "field 'print_setting_numtv'", TextView.class);
        target.print_search_layout = Utils.findRequiredViewAsType(source, R.id.print_search_layout, "field 'print_search_layout'", LinearLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.tvTipDelete = Utils.findRequiredViewAsType(source, R.id.tv_tip_delete, "field 'tvTipDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrinterSettingFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.printSetSearchView = null;
        target.recyclerView = null;
        target.set_Edit = null;
        target.print_setting_numtv = null;
        target.print_search_layout = null;
        target.tv_empty = null;
        target.tvTipDelete = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view7f090718.setOnClickListener(null);
        view7f090718 = null;

    }
}
