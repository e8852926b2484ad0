/*
 * Fills one cart row for an item in an ordinary set meal, reading a GroupPackageItem by position.
 * Name and "×count" are always set. The properties line and the remark are shown or hidden per
 * item, and the property text and price are built by ItemHelper and ItemPriceHelper from the
 * item's property list. All rows share the item_ordinary_set_meal_cart layout.
 */
package com.ixdenex.dish.cate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.List;

public class OrdinarySetMealCartAdapter extends BaseHolderAdapter<GroupPackageItem> {

    public OrdinarySetMealCartAdapter(Context context, List<GroupPackageItem> data) {
        super(context, data);
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView tvName = get(convertView, R.id.tv_name);
        TextView tvCount = get(convertView, R.id.tv_count);
        LinearLayout llProps = get(convertView, R.id.ll_props);
        TextView tvProps = get(convertView, R.id.tv_props);
        TextView tvPropsPrice = get(convertView, R.id.tv_props_price);
        TextView tvRemark = get(convertView, R.id.tv_remark);
        GroupPackageItem groupPackageItem = getItem(position);
        tvName.setText(groupPackageItem.getGoodsName());
        tvCount.setText("×" + groupPackageItem.getBuyConut());
        //属性
        if (groupPackageItem.getItemProps() != null && groupPackageItem.getItemProps().size() > 0) {
            llProps.setVisibility(View.VISIBLE);
            // Property descriptions are joined with "+" as the separator.
            tvProps.setText(ItemHelper.splicePackageItemPropDesc(groupPackageItem.getItemProps(),"+"));
            // The per-unit property price from ItemPriceHelper is multiplied by the bought count,
            // so 3.0 per unit with count 2 shows 6.0; String.valueOf prints the raw double, so
            // whole values keep their ".0".
            double price = DoubleUtil.mul(ItemPriceHelper.calcPackageItemPropPrice(groupPackageItem.getItemProps()), groupPackageItem.getBuyConut());
            tvPropsPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_plus_price, String.valueOf(price)));
        } else {
            // A null or empty property list hides the whole line.
            llProps.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(groupPackageItem.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark, groupPackageItem.getRemark()));
        } else {
            tvRemark.setVisibility(View.GONE);
            // With no remark, the text is cleared as well as hidden.
            tvRemark.setText("");
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_ordinary_set_meal_cart;
    }
}
