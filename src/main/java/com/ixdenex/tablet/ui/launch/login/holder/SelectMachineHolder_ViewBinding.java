/*
 * Fills the holder's three public view fields from a row view and clears them on unbind. No
 * listeners are attached, so nothing else has to be released.
 */
package com.ixdenex.tablet.ui.launch.login.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SelectMachineHolder_ViewBinding implements Unbinder {
    private SelectMachineHolder target;

    @UiThread
    public SelectMachineHolder_ViewBinding(SelectMachineHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from source or the
        // view is not of the expected type.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.imSelect = Utils.findRequiredViewAsType(source, R.id.im_select, "field 'imSelect'", ImageView.class);
        target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMachineHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again unnoticed.
        this.target = null;

        target.layoutContent = null;
        target.imSelect = null;
        target.tvMachineName = null;
    }
}
