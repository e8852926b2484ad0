/*
 * Connects a WaimaiPrintSettingItemView to its inflated layout. It looks up each required view by
 * id into the target's fields and wires three views to onClientItemViewClick. unbind undoes this
 * by nulling every field and removing the three listeners, and it may be called only once.
 */
package com.ixdenex.print.inner.printersetting.waimaiprintsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class WaimaiPrintSettingItemView_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value means the bindings are already cleared.
     */
    private WaimaiPrintSettingItemView target;

    /**
     * The three views that received click listeners, kept so unbind can detach them.
     */
    private View view1, view2, view3;

    @UiThread
    public WaimaiPrintSettingItemView_ViewBinding(WaimaiPrintSettingItemView target) {
        // Uses the target view itself as the root to search for ids.
        this(target, target);
    }

    @UiThread
    public WaimaiPrintSettingItemView_ViewBinding(final WaimaiPrintSettingItemView target, View source) {
        this.target = target;
        // The required lookups throw when an id is absent or has the wrong type. The quoted text
        // names the field or method in that error.
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_small, "field 'tv_small' and method 'onClientItemViewClick'");
        target.tv_small = Utils.castView(view, R.id.tv_small, "field 'tv_small'", TextView.class);
        view1 = view;
        // A debouncing listener suppresses rapid repeat clicks before passing the click on to the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClientItemViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_big, "field 'tv_big' and method 'onClientItemViewClick'");
        target.tv_big = Utils.castView(view, R.id.tv_big, "field 'tv_big'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClientItemViewClick(p0);
            }
        });
        target.tv_client_technology = Utils.findRequiredViewAsType(source, R.id.tv_client_technology, "field 'tv_client_technology'", TextView.class);
        target.clientprinter_testtv0 = Utils.findRequiredViewAsType(source, R.id.clientprinter_testtv0, "field 'clientprinter_testtv0'", TextView.class);
        target.clientprinter_testtv1 = Utils.findRequiredViewAsType(source, R.id.clientprinter_testtv1, "field 'clientprinter_testtv1'", TextView.class);
        target.clientprinter_title0 = Utils.findRequiredView(source, R.id.clientprinter_title0, "field 'clientprinter_title0'");
        target.clientprinter_title1 = Utils.findRequiredView(source, R.id.clientprinter_title1, "field 'clientprinter_title1'");
        target.rb_print_detail = Utils.findRequiredViewAsType(source, R.id.rb_print_detail, "field 'rb_print_detail'", CheckBox.class);
        target.rb_print_needBeep = Utils.findRequiredViewAsType(source, R.id.rb_print_needBeep, "field 'rb_print_needBeep'", CheckBox.class);
        // The size area has no field on the target, so only view3 keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.printersetingitem_size_view, "method 'onClientItemViewClick'");
        view3 = view;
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
        WaimaiPrintSettingItemView target = this.target;
        // A second call throws here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_size = null;
        target.tv_small = null;
        target.tv_big = null;
        target.tv_client_technology = null;
        target.clientprinter_testtv0 = null;
        target.clientprinter_testtv1 = null;
        target.clientprinter_title0 = null;
        target.clientprinter_title1 = null;
        target.rb_print_detail = null;
        target.rb_print_needBeep = null;

        // Removing the listeners drops the anonymous classes' references to the target.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
