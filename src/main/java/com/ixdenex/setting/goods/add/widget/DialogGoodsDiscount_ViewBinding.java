/*
 * ButterKnife binding for DialogGoodsDiscount. The constructor looks up six views in `source` and
 * assigns them to the dialog's package-visible fields, failing at once if any view is missing or
 * has the wrong type. `unbind` sets those fields back to null and forgets the target, so a second
 * call throws.
 */
package com.ixdenex.setting.goods.add.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class DialogGoodsDiscount_ViewBinding implements Unbinder {
    private DialogGoodsDiscount target;

    @UiThread
    public DialogGoodsDiscount_ViewBinding(DialogGoodsDiscount target, View source) {
        this.target = target;

        // `tv_title` comes from the imported R class, while the other ids use fully qualified R
        // classes.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnDiscount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_discount, "field 'btnDiscount'", Button.class);
        target.btnNotDiscount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_not_discount, "field 'btnNotDiscount'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogGoodsDiscount target = this.target;
        // Clearing `target` first makes a repeated `unbind` fail with "Bindings already cleared."
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvTips = null;
        target.btnCancel = null;
        target.btnDiscount = null;
        target.btnNotDiscount = null;
    }
}
