/*
 * Binds the fragment's ListView and releases it again. The constructor looks up R.id.lv in the
 * given root view and assigns it to the fragment, and unbind clears both references; unbind may
 * only be called once.
 */
package com.ixdenex.tablet.ui.system.barstore;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class BarMainFragment_ViewBinding implements Unbinder {
    private BarMainFragment target;

    @UiThread
    public BarMainFragment_ViewBinding(BarMainFragment target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.lv view or if that view is not a ListView.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarMainFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
    }
}
