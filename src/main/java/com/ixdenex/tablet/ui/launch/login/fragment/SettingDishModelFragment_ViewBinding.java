/*
 * Binds the views of the fragment's inflated layout to its fields and sends taps on tv_back and
 * tv_next to its onClick method. The constructor looks up each required view by id in source and
 * casts it to the widget type the field expects. It keeps the two clickable views in its own
 * fields so that unbind can remove their listeners. unbind works only once: it nulls target on the
 * first call, so a second call throws.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SettingDishModelFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks these bindings as already released.
     */
    private SettingDishModelFragment target;

    /**
     * Kept separately from the fragment's field so unbind can still reach the view to remove its
     * listener after that field is cleared.
     */
    private View tvBackView;
    private View tvNextView;

    @UiThread
    public SettingDishModelFragment_ViewBinding(final SettingDishModelFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message if the id is missing from
        // source or the view has another type.
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
        target.mRbStandard = Utils.findRequiredViewAsType(source, R.id.rb_standard, "field 'mRbStandard'", RadioButton.class);
        target.mRbDrink = Utils.findRequiredViewAsType(source, R.id.rb_drink, "field 'mRbDrink'", RadioButton.class);
        target.mRbCate = Utils.findRequiredViewAsType(source, R.id.rb_cate, "field 'mRbCate'", RadioButton.class);
        target.mRbPad = Utils.findRequiredViewAsType(source, R.id.rb_pad, "field 'mRbPad'", RadioButton.class);
        target.mRgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'mRgModel'", RadioGroup.class);
        target.mTvModelDescTag = Utils.findRequiredViewAsType(source, R.id.tv_model_desc_tag, "field 'mTvModelDescTag'", TextView.class);
        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'mRadioButton1'", RadioButton.class);
        target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'mRadioButton2'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mTvModelCheckExplain = Utils.findRequiredViewAsType(source, R.id.tv_model_check_explain, "field 'mTvModelCheckExplain'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onClick once; onClick must tell the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled at once; the check makes a repeated unbind
        // throw instead of clearing twice.
        SettingDishModelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPreview = null;
        target.mRbStandard = null;
        target.mRbDrink = null;
        target.mRbCate = null;
        target.mRbPad = null;
        target.mRgModel = null;
        target.mTvModelDescTag = null;
        target.mRadioButton1 = null;
        target.mRadioButton2 = null;
        target.mRadioGroup = null;
        target.mTvModelCheckExplain = null;
        target.mTvBack = null;
        target.mTvNext = null;

        // Removing the listeners drops the anonymous classes' references to target, so the views
        // no longer keep the fragment reachable.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
