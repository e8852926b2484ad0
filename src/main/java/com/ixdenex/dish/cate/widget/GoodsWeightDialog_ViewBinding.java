/*
 * Connects the weight dialog's fields to the views of its inflated layout and sends clicks on the
 * close, delete and confirm views to its onViewClicked. ButterKnife.bind in the dialog's
 * onCreateView returns an instance of this class as the Unbinder, and the dialog calls unbind from
 * onDestroyView. unbind reverses every assignment and listener set in the constructor, and a
 * second call fails.
 */
package com.ixdenex.dish.cate.widget;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class GoodsWeightDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private GoodsWeightDialog target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View ivCloseView;
    private View btDzcDeleteView;
    private View tvConfirmView;

    @UiThread
    public GoodsWeightDialog_ViewBinding(final GoodsWeightDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View iv_close = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(iv_close, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = iv_close;
        // Clicks go to onViewClicked, and the debouncing base class drops repeat clicks that come
        // in quick succession.
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These ids come from the tablet module's R, while the title and close views use other R
        // classes.
        target.ivDzcConnect = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_dzc_connect, "field 'ivDzcConnect'", ImageView.class);
        target.tvDzcGoodsDanjia = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_dzc_goods_danjia, "field 'tvDzcGoodsDanjia'", TextView.class);
        target.etDzcZl = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_dzc_zl, "field 'etDzcZl'", EditText.class);
        target.tvDzcUnit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_dzc_unit, "field 'tvDzcUnit'", TextView.class);
        target.tvDzcGoodsZongjia = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_dzc_goods_zongjia, "field 'tvDzcGoodsZongjia'", TextView.class);
        target.kvChange = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.kv_change, "field 'kvChange'", KeyboardView.class);
        View bt_dzc_delete = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.bt_dzc_delete, "field 'btDzcDelete' and method 'onViewClicked'");
        target.btDzcDelete = Utils.castView(bt_dzc_delete, com.ixdenex.tablet.R.id.bt_dzc_delete, "field 'btDzcDelete'", Button.class);
        btDzcDeleteView = bt_dzc_delete;
        bt_dzc_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_confirm = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(tv_confirm, com.ixdenex.tablet.R.id.tv_confirm, "field 'tvConfirm'", Button.class);
        tvConfirmView = tv_confirm;
        tv_confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutRoot = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsWeightDialog target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the dialog from holding views once they are destroyed; the
        // dialog's own null checks on etDzcZl and ivDzcConnect depend on it.
        target.tvTitle = null;
        target.ivClose = null;
        target.ivDzcConnect = null;
        target.tvDzcGoodsDanjia = null;
        target.etDzcZl = null;
        target.tvDzcUnit = null;
        target.tvDzcGoodsZongjia = null;
        target.kvChange = null;
        target.btDzcDelete = null;
        target.tvConfirm = null;
        target.layoutRoot = null;

        // Listeners are removed so the views no longer refer back to the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btDzcDeleteView.setOnClickListener(null);
        btDzcDeleteView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
