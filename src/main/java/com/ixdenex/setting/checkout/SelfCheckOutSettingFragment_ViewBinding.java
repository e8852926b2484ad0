/*
 * Connects the fragment's five view fields to views found in an inflated layout and disconnects
 * them again. The constructor looks up each required view by id and casts it to the field's type,
 * and unbind clears them. The constructor has to run before updateView touches the fields. After
 * unbind, the fields are null and this binder cannot be used again.
 */
package com.ixdenex.setting.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SelfCheckOutSettingFragment_ViewBinding implements Unbinder {
    private SelfCheckOutSettingFragment target;

    @UiThread
    public SelfCheckOutSettingFragment_ViewBinding(SelfCheckOutSettingFragment target,
                                                   View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view is of
        // another class. The quoted field text names the culprit in that error.
        target.cb_electronic_set_use = Utils.findRequiredViewAsType(source, R.id.cb_electronic_set_use,
                "field 'cb_electronic_set_use'", CheckBox.class);
        target.cb_member_set_use = Utils.findRequiredViewAsType(source, R.id.cb_member_set_use,
                "field 'cb_member_set_use'", CheckBox.class);
        target.cb_smile_set_use = Utils.findRequiredViewAsType(source, R.id.cb_smile_set_use,
                "field 'cb_smile_set_use'", CheckBox.class);
        target.tv_switch_create_model = Utils.findRequiredViewAsType(source, R.id.tv_switch_create_model,
                "field 'tv_switch_create_model'", TextView.class);
        target.tv_switch_unattended_operation = Utils.findRequiredViewAsType(source, R.id.tv_switch_unattended_operation,
                "field 'tv_switch_unattended_operation'", TextView.class);
    }

    /**
     * The target reference is cleared before the fields are nulled. A second call therefore finds
     * null and throws IllegalStateException instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelfCheckOutSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_electronic_set_use = null;
        target.cb_member_set_use = null;
        target.cb_smile_set_use = null;
        target.tv_switch_create_model = null;
        target.tv_switch_unattended_operation = null;
    }
}
