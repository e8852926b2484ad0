/*
 * Fills the seven view fields of a RechargeSaleHolder from its item view, then clears them all on
 * unbind, which may be called only once.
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

public class RechargeSaleHolder_ViewBinding implements Unbinder {
    private RechargeSaleHolder target;

    @UiThread
    public RechargeSaleHolder_ViewBinding(RechargeSaleHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw IllegalStateException,
        // so construction fails for any layout lacking one of these views.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutLft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLft'", LinearLayout.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        // This id comes from the com.ixdenex.yhz.dinner R class, not the tablet R imported above,
        // so the item layout must hold a view with that resource id.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeSaleHolder target = this.target;
        // The null check against the field cleared just below turns a repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContent = null;
        target.layoutLft = null;
        target.layoutRight = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvDesc = null;
        target.ivSelect = null;
    }
}
