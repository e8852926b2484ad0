/*
 * Connects the @BindView fields of PushKitchenDialog to views found in the given layout and sends
 * clicks from five of them to the dialog's onClick. It is the Unbinder that ButterKnife.bind hands
 * back, which onDestroyView later calls. The constructor fills seven fields and keeps a reference
 * to each clickable view, so that unbind can detach those listeners and null every field.
 */
package com.ixdenex.order.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PushKitchenDialog_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value marks bindings that were already cleared.
     */
    private PushKitchenDialog target;

    /**
     * Clickable views are kept so unbind can remove their listeners after the dialog's fields are
     * cleared.
     */
    private View tvBackView;
    private View ivCloseView;
    private View tvCancelView;
    private View tvPushView;
    private View llSelectAllView;

    @UiThread
    public PushKitchenDialog_ViewBinding(final PushKitchenDialog target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout. The text names the field
        // and method for that error message.
        View view_tvBack = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = Utils.castView(view_tvBack, R.id.tv_back, "field 'mTvBack'", TextView.class);
        tvBackView = view_tvBack;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, then calls the shared onClick.
        view_tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_close is looked up with the base module's id, the same id the field's @BindView uses.
        View view_ivClose = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view_ivClose, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view_ivClose;
        view_ivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and the select-all icon are bound without click handlers; the select-all row
        // handles clicks.
        target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
        target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
        View view_tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view_tvCancel, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view_tvCancel;
        view_tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_tvPush = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onClick'");
        target.mTvPush = Utils.castView(view_tvPush, R.id.tv_push, "field 'mTvPush'", TextView.class);
        tvPushView = view_tvPush;
        view_tvPush.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_llSelectAll = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onClick'");
        target.mLlSelectAll = Utils.castView(view_llSelectAll, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
        llSelectAllView = view_llSelectAll;
        view_llSelectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushKitchenDialog target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the dialog from keeping references to views after its view is
        // destroyed.
        target.mTvBack = null;
        target.mIvClose = null;
        target.mRvItem = null;
        target.mIvSelectAll = null;
        target.mTvCancel = null;
        target.mTvPush = null;
        target.mLlSelectAll = null;

        // Each listener is removed before the stored view reference is dropped.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPushView.setOnClickListener(null);
        tvPushView = null;
        llSelectAllView.setOnClickListener(null);
        llSelectAllView = null;
    }
}
