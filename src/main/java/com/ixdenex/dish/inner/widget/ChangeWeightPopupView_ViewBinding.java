/*
 * Binds the nine views that ChangeWeightPopupView reads through its @BindView fields, among them
 * the edit field etDzc, its unit label, the status icon and tip text, and the keyboard view. The
 * constructor finds each required view under the source view and assigns it to the matching field
 * of the target. unbind nulls them all. ChangeWeightPopupView.onDetach also nulls etDzc, and its
 * handler and setChangeNum check that field for null.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class ChangeWeightPopupView_ViewBinding implements Unbinder {
    private ChangeWeightPopupView target;

    @UiThread
    public ChangeWeightPopupView_ViewBinding(ChangeWeightPopupView target, View source) {
        this.target = target;

        // The ids come from the imported dinner R class, the base R class and the tablet R class;
        // each must resolve to a view of the stated type in the inflated layout, or the required
        // lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.etDzc = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_dzc_zl, "field 'etDzc'", EditText.class);
        target.etUnit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_dzc_unit, "field 'etUnit'", TextView.class);
        target.ivDzcIcon = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_dzc_icon, "field 'ivDzcIcon'", ImageView.class);
        target.tvDzcTips = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_dzc_tips, "field 'tvDzcTips'", TextView.class);
        target.kvChange = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.kv_change, "field 'kvChange'", KeyboardView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_confirm, "field 'btnConfirm'", TextView.class);
        target.layout_root = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_root, "field 'layout_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeWeightPopupView target = this.target;
        // Only the first unbind call finds a target; later calls throw, because this.target is
        // cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.etDzc = null;
        target.etUnit = null;
        target.ivDzcIcon = null;
        target.tvDzcTips = null;
        target.kvChange = null;
        target.btnConfirm = null;
        target.layout_root = null;
    }
}
