/*
 * Binds each view field of PropertyPopupView from the inflated layout by id, and clears them again
 * on unbind. The constructor assigns every field in one pass. unbind drops the target and nulls
 * the same fields, so the fragment holds no views afterwards.
 */
package com.ixdenex.dish.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PropertyPopupView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; setting it to null is how a second unbind is
     * detected.
     */
    private PropertyPopupView target;

    @UiThread
    public PropertyPopupView_ViewBinding(PropertyPopupView target, View source) {
        this.target = target;

        // A missing view, or a view of another type, fails at once with an exception naming the
        // field in the quoted description. Layout ids and field types must therefore stay in step
        // with the layout.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'",
                RelativeLayout.class);
        target.tvPrivateProperty = Utils.findRequiredViewAsType(source, R.id.tv_private_property, "field 'tvPrivateProperty'", TextView.class);
        target.tvPublicProperty = Utils.findRequiredViewAsType(source, R.id.tv_public_property, "field 'tvPublicProperty'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close,
                "field 'ivClose'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        // Declared as a plain View in the fragment, so no type cast is requested.
        target.lineSelect = Utils.findRequiredView(source, R.id.line_select, "field 'lineSelect'");
        target.layoutSpecs = Utils.findRequiredViewAsType(source, R.id.layout_specs, "field 'layoutSpecs'", LinearLayout.class);
        target.specsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_specs, "field 'specsRecyclerView'", RecyclerView.class);
        target.layoutCook = Utils.findRequiredViewAsType(source, R.id.layout_cook, "field 'layoutCook'", LinearLayout.class);
        target.cookRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cook, "field 'cookRecyclerView'", RecyclerView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyPopupView target = this.target;
        // A second call throws instead of passing quietly, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added to one list must be
        // added to the other.
        target.layoutContent = null;
        target.tvPrivateProperty = null;
        target.tvPublicProperty = null;
        target.tvClear = null;
        target.ivClose = null;
        target.recyclerView = null;
        target.lineSelect = null;
        target.layoutSpecs = null;
        target.specsRecyclerView = null;
        target.layoutCook = null;
        target.cookRecyclerView = null;
        target.btnCancel = null;
        target.btnSure = null;
    }
}
