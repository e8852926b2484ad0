/*
 * ButterKnife binding that finds the gv_table GridView in the given view and assigns it to the
 * fragment's gridView; unbind clears it again.
 */
package com.ixdenex.dish.inner.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class BindTableFragment_ViewBinding implements Unbinder {
    private BindTableFragment target;

    @UiThread
    public BindTableFragment_ViewBinding(BindTableFragment target, View source) {
        this.target = target;

        // Throws if gv_table is missing or is not a GridView.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindTableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.gridView = null;
    }
}
