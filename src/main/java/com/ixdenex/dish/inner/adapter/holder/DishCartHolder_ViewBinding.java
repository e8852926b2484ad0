/*
 * Binds the nineteen nullable view fields of a DishCartHolder from its row view, and clears them
 * again on unbind. Every lookup is optional, so one binding class serves cart layouts that contain
 * only some of these ids. The stored target makes unbind one-shot.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishCartHolder_ViewBinding implements Unbinder {
  private DishCartHolder target;

  @UiThread
  public DishCartHolder_ViewBinding(DishCartHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the source view has no view with this id,
    // instead of failing as the required lookup does.
    target.cbSelect = Utils.findOptionalViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llState = Utils.findOptionalViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvStateKds = Utils.findOptionalViewAsType(source, R.id.tv_state_kds, "field 'tvStateKds'", TextView.class);
    target.tvState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvProperty = Utils.findOptionalViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvAddOrBack = Utils.findOptionalViewAsType(source, R.id.tv_add_or_back, "field 'tvAddOrBack'", TextView.class);
    // The property ids, including their kitchen-display and price variants, are all separate
    // optional lookups, so a layout may contain any subset of them.
    target.llProperty = Utils.findOptionalViewAsType(source, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
    target.tvPropertyKds = Utils.findOptionalViewAsType(source, R.id.tv_property_kds, "field 'tvPropertyKds'", TextView.class);
    target.tvPropertyPrice = Utils.findOptionalViewAsType(source, R.id.tv_property_price, "field 'tvPropertyPrice'", TextView.class);
    target.tlPackageItems = Utils.findOptionalViewAsType(source, R.id.tl_package_items, "field 'tlPackageItems'", TableLayout.class);
    target.llDishItemInfo = Utils.findOptionalViewAsType(source, R.id.ll_dish_item_info, "field 'llDishItemInfo'", LinearLayout.class);
    target.tvPackageChange = Utils.findOptionalViewAsType(source, R.id.tv_package_change, "field 'tvPackageChange'", TextView.class);
    target.tvPricePropDesc = Utils.findOptionalViewAsType(source, R.id.tv_price_prop_desc, "field 'tvPricePropDesc'", TextView.class);
    // The view is found by the tv_member_vip_icon id but typed as ImageView, so that id must name
    // an ImageView in any layout that has it.
    target.memberVipIcon = Utils.findOptionalViewAsType(source, R.id.tv_member_vip_icon, "field 'memberVipIcon'", ImageView.class);
    target.tvWholeRemark = Utils.findOptionalViewAsType(source, R.id.tv_whole_remark, "field 'tvWholeRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishCartHolder target = this.target;
    // A second unbind on the same binding ends here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the one-shot check holds even if the code below
    // changes.
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views once unbound.
    target.cbSelect = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.llState = null;
    target.tvStateKds = null;
    target.tvState = null;
    target.tvRemark = null;
    target.tvProperty = null;
    target.tvAddOrBack = null;
    target.llProperty = null;
    target.tvPropertyKds = null;
    target.tvPropertyPrice = null;
    target.tlPackageItems = null;
    target.llDishItemInfo = null;
    target.tvPackageChange = null;
    target.tvPricePropDesc = null;
    target.memberVipIcon = null;
    target.tvWholeRemark = null;
  }
}
