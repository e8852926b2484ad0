/*
 * Finds the gv_table GridView in the fragment's view and assigns it to gridView, then nulls that
 * field on unbind. The target reference marks whether bindings are active, so a second unbind
 * throws IllegalStateException.
 */
package com.ixdenex.koubei.ui.table;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class BindTableGridViewKoubei_ViewBinding implements Unbinder {
    private BindTableGridViewKoubei target;

    @UiThread
    public BindTableGridViewKoubei_ViewBinding(BindTableGridViewKoubei target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindTableGridViewKoubei target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
