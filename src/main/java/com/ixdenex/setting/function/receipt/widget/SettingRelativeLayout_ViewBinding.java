/*
 * Binds a SettingRelativeLayout's text, image and container views from a source view, and sends
 * clicks on the container to the layout's onViewClicked. unbind clears those view fields and the
 * click listener, and may be called only once.
 */
package com.ixdenex.setting.function.receipt.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SettingRelativeLayout_ViewBinding implements Unbinder {

    private SettingRelativeLayout target;

    /**
     * Kept apart from target.rlSetting so that unbind can still remove the listener after the
     * target's fields have been set to null.
     */
    private View rlSettingView;

    @UiThread
    public SettingRelativeLayout_ViewBinding(SettingRelativeLayout settingRelativeLayout) {
        // Uses the layout itself as the source, so every id must be found in the layout or its
        // children.
        this(settingRelativeLayout, settingRelativeLayout);
    }

    @UiThread
    public SettingRelativeLayout_ViewBinding(final SettingRelativeLayout target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ivPitchup = Utils.findRequiredViewAsType(source, R.id.iv_pitchup, "field 'ivPitchup'", ImageView.class);
        View view;
        // The same view fills the rlSetting field and receives the click listener, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingRelativeLayout target = this.target;
        // A second unbind finds target already null and throws, so each binding is released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.ivPitchup = null;
        target.rlSetting = null;

        // Removing the listener drops the anonymous listener's hold on the target.
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
    }
}
