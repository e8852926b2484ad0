/*
 * Wires the fragment's annotated fields and click handlers to views found in the inflated layout,
 * and undoes that wiring on unbind. The constructor must run before the fragment touches mGridView
 * or tvTips, and unbind may run only once.
 */
package com.ixdenex.setting.smart;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SmartFoodFragment_ViewBinding implements Unbinder {
    private SmartFoodFragment target;

    /**
     * Each button view is kept so unbind can remove its listener; without these references the
     * views would keep the fragment reachable through the listeners.
     */
    private View view2131296448;
    private View view2131296466;
    private View view2131296450;
    private View view2131296458;
    private View view2131296598;
    private View view2131296658;

    @UiThread
    public SmartFoodFragment_ViewBinding(final SmartFoodFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is absent from the layout or the view has another
        // type, so a layout change fails at binding time rather than later.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mGridView'", GridView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_lock, "method 'onViewClicked'");
        view2131296448 = view;
        // The debouncing listener drops clicks that arrive right after another one, so a double
        // tap does not send the same cabinet command twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_unlock, "method 'onViewClicked'");
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onViewClicked'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_open, "method 'onViewClicked'");
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lock, unlock, reset, open and open-all all route to the same onViewClicked, which tells
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_one_button_open, "method 'onViewClicked'");
        view2131296598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sync, "method 'syncData'");
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.syncData(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartFoodFragment target = this.target;
        // A second unbind fails fast here because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.tvTips = null;

        // Listeners are cleared before the references are dropped so the views no longer call into
        // the detached fragment.
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
    }
}
