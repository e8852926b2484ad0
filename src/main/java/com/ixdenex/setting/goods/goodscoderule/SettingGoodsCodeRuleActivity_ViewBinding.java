/*
 * Binds the views of SettingGoodsCodeRuleActivity's layout to its fields, sends clicks on tvOne
 * and mLlActivityBack to its onViewClicked, and undoes all of this in unbind. The constructor
 * looks up each view in source and assigns the typed view to the target's field. It keeps the two
 * clickable views in viewd02 and view1b4 so unbind can detach their listeners. The ids come from
 * two resource classes, so each id must exist in the layout under the class it is read from.
 */
package com.ixdenex.setting.goods.goodscoderule;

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

import com.ixdenex.yhz.dinner.R;

public class SettingGoodsCodeRuleActivity_ViewBinding implements Unbinder {
    private SettingGoodsCodeRuleActivity target;

    /**
     * Held only so unbind can clear the click listener on tvOne; view1b4 does the same for the
     * back layout.
     */
    private View viewd02;
    private View view1b4;

    @UiThread
    public SettingGoodsCodeRuleActivity_ViewBinding(SettingGoodsCodeRuleActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingGoodsCodeRuleActivity_ViewBinding(final SettingGoodsCodeRuleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the id is missing or its view
        // has a different type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view, com.ixdenex.tablet.R.id.tv_one, "field 'tvOne'", TextView.class);
        viewd02 = view;
        // Both listeners debounce, so clicks that arrive before the main thread re-enables
        // clicking are dropped. onViewClicked receives the clicked view, which is how it tells
        // tvOne from the back layout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'mLlActivityBack' and method 'onViewClicked'");
        target.mLlActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'mLlActivityBack'", LinearLayout.class);
        view1b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_title_rec = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_title_rec, "field 'll_title_rec'", LinearLayout.class);
        target.rvView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.ivNonetips = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_none_tips, "field 'ivNonetips'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingGoodsCodeRuleActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.tvOne = null;
        target.mLlActivityBack = null;
        target.ll_title_rec = null;
        target.rvView = null;
        target.ivNonetips = null;

        // Removing the listeners means the views no longer reach target through the anonymous
        // listeners, which captured it.
        viewd02.setOnClickListener(null);
        viewd02 = null;
        view1b4.setOnClickListener(null);
        view1b4 = null;
    }
}
