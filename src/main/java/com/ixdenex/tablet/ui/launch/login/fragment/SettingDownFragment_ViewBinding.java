/*
 * Connects tv_go_in in the fragment's layout to the fragment's click method and removes that link
 * on unbind. No fields are bound, so the stored view is all that needs clearing.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SettingDownFragment_ViewBinding implements Unbinder {
    private SettingDownFragment target;

    /**
     * Held only so unbind can detach the listener; the fragment has no field for this view.
     */
    private View tvGoInView;

    @UiThread
    public SettingDownFragment_ViewBinding(final SettingDownFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with a message naming the method 'click' if tv_go_in is missing from
        // source.
        view = Utils.findRequiredView(source, R.id.tv_go_in, "method 'click'");
        tvGoInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingDownFragment target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        tvGoInView.setOnClickListener(null);
        tvGoInView = null;
    }
}
