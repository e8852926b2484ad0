/*
 * Binds ten view fields of LockFoodActivity to views in its layout and clears them again in
 * unbind. No click listeners are attached here, because LockFoodActivity wires its own handlers in
 * initEvent. tv_title and ll_activity_back are read from one resource class and the other eight
 * ids from another, so each id must exist in the layout under the class it is read from.
 */
package com.ixdenex.setting.goods.lock;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class LockFoodActivity_ViewBinding implements Unbinder {
    private LockFoodActivity target;

    @UiThread
    public LockFoodActivity_ViewBinding(LockFoodActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LockFoodActivity_ViewBinding(LockFoodActivity target, View source) {
        // target is kept only so unbind can null its fields and detect a repeated call.
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or its view has a different type, so the layout must contain all ten ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_search, "field 'btnSearch'", Button.class);
        target.lvLockGoods = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_goods_lock, "field 'lvLockGoods'", ListView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.btnGo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_go, "field 'btnGo'", Button.class);
        target.mItemGoodLockHeader = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.item_good_lock_header, "field 'mItemGoodLockHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockFoodActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any later use of these fields in LockFoodActivity throws
        // NullPointerException.
        target.tvTitle = null;
        target.llActivityBack = null;
        target.llSearch = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.btnSearch = null;
        target.lvLockGoods = null;
        target.layoutEmpty = null;
        target.btnGo = null;
        target.mItemGoodLockHeader = null;
    }
}
