/*
 * Finds the fragment's tab layout and list view in the inflated layout, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.ixdenex.reserve.inner.history;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * 订座-历史消息
 */
public class ReserveHistoryFragment_ViewBinding implements Unbinder {
    private ReserveHistoryFragment target;

    @UiThread
    public ReserveHistoryFragment_ViewBinding(ReserveHistoryFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup fail with the quoted field
        // name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_history, "field 'tabLayout'", TabLayout.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveHistoryFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tabLayout = null;
        target.lvHistory = null;
    }
}
