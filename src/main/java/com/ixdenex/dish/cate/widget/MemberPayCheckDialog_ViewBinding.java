/*
 * Wires MemberPayCheckDialog to its inflated layout. The constructor looks up the title view into
 * the dialog's field and attaches debounced click listeners to the close, cancel and check views,
 * each forwarding to onViewClick. The three views are kept so that unbind can detach their
 * listeners, and unbind clears the target so a second call throws.
 */
package com.ixdenex.dish.cate.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class MemberPayCheckDialog_ViewBinding implements Unbinder {
    private MemberPayCheckDialog target;

    private View view2131297231;
    private View view2131296493;
    private View view2131296505;

    @UiThread
    public MemberPayCheckDialog_ViewBinding(final MemberPayCheckDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the layout lacks the view, naming the field or method
        // in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onViewClick'");
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onViewClick'");
        view2131296493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_check, "method 'onViewClick'");
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPayCheckDialog target = this.target;
        // A null target means unbind already ran; calling it twice is an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listeners drops their references to the dialog, so the views no longer
        // reach it after unbinding.
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
