/*
 * Binds ConfirmDialog's view fields and click handlers in ButterKnife's style: each required view
 * is found under a root view, cast to the field's type and stored straight into the dialog's
 * package-private fields. The cancel button, ok button and close frame get debouncing click
 * listeners that call onClose or onOk. Those three views are kept so unbind can detach them.
 * unbind works once; a second call throws.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;

public class ConfirmDialog_ViewBinding implements Unbinder {

    private ConfirmDialog target;
    private View cancelView;
    private View okView;
    private View closeView;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target) {
        // Uses the window's decor view as root, so the dialog's content view must already be set,
        // as ConfirmDialog's constructor does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        View cancel = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.cancel, "field 'cancel' and method 'onClose'");
        target.cancel = Utils.castView(cancel, com.ixdenex.tablet.R.id.cancel, "field 'cancel'", Button.class);
        cancelView = cancel;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls onClose once.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View ok = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.ok, "field 'ok' and method 'onOk'");
        target.ok = Utils.castView(ok, com.ixdenex.tablet.R.id.ok, "field 'ok'", Button.class);
        okView = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOk();
            }
        });
        View close = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.close, "field 'close' and method 'onClose'");
        target.close = Utils.castView(close, com.ixdenex.tablet.R.id.close, "field 'close'", FrameLayout.class);
        closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });

        target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.message = null;
        target.cancel = null;
        target.ok = null;
        target.close = null;
        target.ivTip = null;

        // Listeners are removed because each anonymous listener holds a reference to the target
        // dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
