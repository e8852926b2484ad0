/*
 * Binds the fragment's layout views to its fields and click handler. The constructor looks up each
 * view by resource ID inside source, casts it to the declared widget type and stores it on target.
 * Five of the views also get a debouncing listener that forwards the click to
 * target.onViewClicked. Those five views are kept in fields so that unbind can later detach their
 * listeners. unbind may run once, after which the fragment's view fields and this object's
 * references are null.
 */
package com.ixdenex.setting.online.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class OnlineTableCodeSettingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private OnlineTableCodeSettingFragment target;

    /**
     * Clickable views kept only so that unbind can remove their listeners, in the order
     * bt_save_qr, ll_select_one, rl_select_two, rl_choose_table, bt_choose_table.
     */
    private View view2131755271;
    private View view2131755272;
    private View view2131755274;
    private View view2131755276;
    private View view2131755280;

    @UiThread
    public OnlineTableCodeSettingFragment_ViewBinding(final OnlineTableCodeSettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_save_qr, "field 'btSaveQr' and method 'onViewClicked'");
        target.btSaveQr = Utils.castView(view, R.id.bt_save_qr, "field 'btSaveQr'", Button.class);
        view2131755271 = view;
        // All five listeners forward to the same onViewClicked, so the fragment tells the views
        // apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get a field but no listener, so unbind only
        // nulls the field.
        target.part_of_one = Utils.findRequiredViewAsType(source, R.id.part_of_one, "field 'part_of_one'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_select_one, "field 'll_select_one' and method 'onViewClicked'");
        target.ll_select_one = Utils.castView(view, R.id.ll_select_one, "field 'll_select_one'", LinearLayout.class);
        view2131755272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_two, "field 'rl_select_two' and method 'onViewClicked'");
        target.rl_select_two = Utils.castView(view, R.id.rl_select_two, "field 'rl_select_two'", RelativeLayout.class);
        view2131755274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_table, "field 'rl_choose_table' and method 'onViewClicked'");
        target.rl_choose_table = Utils.castView(view, R.id.rl_choose_table, "field 'rl_choose_table'", RelativeLayout.class);
        view2131755276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.im_select_one = Utils.findRequiredViewAsType(source, R.id.im_select_one, "field 'im_select_one'", ImageView.class);
        target.im_select_two = Utils.findRequiredViewAsType(source, R.id.im_select_two, "field 'im_select_two'", ImageView.class);
        target.spTable = Utils.findRequiredViewAsType(source, R.id.sp_table, "field 'spTable'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.bt_choose_table, "field 'btChooseTable' and method 'onViewClicked'");
        target.btChooseTable = Utils.castView(view, R.id.bt_choose_table, "field 'btChooseTable'", Button.class);
        view2131755280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTableChoose = Utils.findRequiredViewAsType(source, R.id.tv_table_choose, "field 'tvTableChoose'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local before clearing the field lets the rest of the method null the
        // fragment's fields; a second call finds null and throws.
        OnlineTableCodeSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSaveQr = null;
        target.part_of_one = null;
        target.ll_select_one = null;
        target.rl_select_two = null;
        target.rl_choose_table = null;
        target.im_select_one = null;
        target.im_select_two = null;
        target.spTable = null;
        target.btChooseTable = null;
        target.tvTableChoose = null;
        target.ivArrow = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture target.
        view2131755271.setOnClickListener(null);
        view2131755271 = null;
        view2131755272.setOnClickListener(null);
        view2131755272 = null;
        view2131755274.setOnClickListener(null);
        view2131755274 = null;
        view2131755276.setOnClickListener(null);
        view2131755276 = null;
        view2131755280.setOnClickListener(null);
        view2131755280 = null;
    }
}
