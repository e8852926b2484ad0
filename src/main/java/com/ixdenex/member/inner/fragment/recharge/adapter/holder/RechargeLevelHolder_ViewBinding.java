/*
 * Fills the view fields of a RechargeLevelHolder from its item view and clears them again on
 * unbind, so the holder keeps no views after release.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RechargeLevelHolder_ViewBinding implements Unbinder {
    private RechargeLevelHolder target;

    @UiThread
    public RechargeLevelHolder_ViewBinding(RechargeLevelHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when source has no view with the id or the view
        // is of another class, so a layout missing any of these ids fails at construction.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeLevelHolder target = this.target;
        // Because target is nulled just below, a second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContent = null;
        target.layoutRight = null;
        target.tvMoney = null;
        target.tvDesc = null;
        target.ivSelect = null;
    }
}
