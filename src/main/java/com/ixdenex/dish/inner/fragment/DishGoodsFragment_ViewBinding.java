/*
 * ButterKnife binding for DishGoodsFragment. The constructor fetches the sort and goods lists, the
 * paging grid, the search bar, the bottom bar and the dish-property panel from the inflated layout
 * into the fragment's fields. unbind nulls them again. unbind works once; calling it a second time
 * throws.
 */
package com.ixdenex.dish.inner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

public class DishGoodsFragment_ViewBinding implements Unbinder {
    private DishGoodsFragment target;

    @UiThread
    public DishGoodsFragment_ViewBinding(DishGoodsFragment target, View source) {
        // Stored so unbind can reach the same fragment later.
        this.target = target;

        // A missing id or a view of another class makes each lookup throw, naming the field from
        // the quoted string.
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        // layout_page must be a GridView in the layout.
        target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layout_page, "field 'layoutPage'", GridView.class);
        target.ivFinanceAdjustment = Utils.findRequiredViewAsType(source, R.id.iv_finance_adjustment, "field 'ivFinanceAdjustment'", ImageButton.class);
        target.ivTemporary = Utils.findRequiredViewAsType(source, R.id.iv_temporary, "field 'ivTemporary'", ImageButton.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
        target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearchBar'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // etSearch is checked against CustomInputEditText, so a plain EditText at et_search would
        // make binding fail.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomInputEditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);

        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        target.llMenuDishPropertyRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_dish_property_root, "field 'llMenuDishPropertyRoot'", LinearLayout.class);
        target.tvPrivateProperty = Utils.findRequiredViewAsType(source, R.id.tv_private_property, "field 'tvPrivateProperty'", TextView.class);
        target.tvPublicProperty = Utils.findRequiredViewAsType(source, R.id.tv_public_property, "field 'tvPublicProperty'", TextView.class);
        target.tvPropertyClear = Utils.findRequiredViewAsType(source, R.id.tv_property_clear, "field 'tvPropertyClear'", TextView.class);
        // The field rvProperty is bound to the id recyclerView, so renaming either side must keep
        // this pairing.
        target.rvProperty = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvProperty'", RecyclerView.class);
        // findRequiredView does no class check; lineSelect accepts any View at line_select.
        target.lineSelect = Utils.findRequiredView(source, R.id.line_select, "field 'lineSelect'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DishGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

      // Every field assigned in the constructor is nulled here, in the same order; adding a
      // binding means adding both lines.
      target.rvSort=null;
      target.rvGoods= null;
      target.layoutPage=null;
      target.ivFinanceAdjustment= null;
      target.ivTemporary= null;
      target.ivSearch= null;
      target.rlSearchBar= null;
      target.tvCancel= null;
      target.etSearch= null;
      target.ivClear= null;
      target.llBottomBar= null;
      target.llMenuDishPropertyRoot= null;
      target.tvPrivateProperty= null;
      target.tvPublicProperty= null;
      target.tvPropertyClear= null;
      target.rvProperty= null;
      target.lineSelect= null;
    }
}
