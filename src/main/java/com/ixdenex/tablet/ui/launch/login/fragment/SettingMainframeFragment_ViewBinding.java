/*
 * Binds the two selection icons and the IP field into SettingMainframeFragment. It sends taps on
 * tv_back, tv_next, rl_main and rl_vice to the fragment's single click method, which dispatches on
 * view id. Each clickable view is kept in a field of this class so unbind can remove its listener.
 * unbind clears the fragment's view fields and all four listeners, and throws if it is called a
 * second time.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SettingMainframeFragment_ViewBinding implements Unbinder {
    private SettingMainframeFragment target;

    /**
     * These views have no fields in the fragment; they are kept here only so their listeners can
     * be removed later.
     */
    private View tvBackView;
    private View tvNextView;
    private View rlMainView;
    private View rlViceView;

    @UiThread
    public SettingMainframeFragment_ViewBinding(final SettingMainframeFragment target, View source) {
        this.target = target;

        target.imSelectMain = Utils.findRequiredViewAsType(source, R.id.im_select_main, "field 'imSelectMain'", ImageView.class);
        target.imSelectVice = Utils.findRequiredViewAsType(source, R.id.im_select_vice, "field 'imSelectVice'", ImageView.class);
        target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
        tvBackView = view;
        // Debouncing ignores further taps until the main thread re-enables the listener, so a
        // double tap on tv_next runs the validation and calls next only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main, "method 'click'");
        rlMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vice, "method 'click'");
        rlViceView = view;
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
        SettingMainframeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing means a repeated unbind hits the check above and throws.
        this.target = null;

        target.imSelectMain = null;
        target.imSelectVice = null;
        target.etIp = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        rlMainView.setOnClickListener(null);
        rlMainView = null;
        rlViceView.setOnClickListener(null);
        rlViceView = null;
    }
}
