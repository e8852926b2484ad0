/*
 * ButterKnife binding for the role dialog: the constructor finds the close icon, content frame and
 * title views in the inflated layout, assigns them to the dialog's fields, and sends close clicks
 * to onViewClicked. unbind undoes all of this exactly once.
 */
package com.ixdenex.setting.permission.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;

public class PermissionManageAddDialog_ViewBinding implements Unbinder {
    private PermissionManageAddDialog target;

    private View ivCloseView;

    @UiThread
    public PermissionManageAddDialog_ViewBinding(final PermissionManageAddDialog target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores rapid repeat taps, so onViewClicked does not run twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.layoutContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionManageAddDialog target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.layoutContent = null;
        target.tvTitle = null;

        // Removes the click listener so the close view no longer refers to the dialog after
        // unbinding.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;


    }
}
