/*
 * Fills one cart-detail row for a selected item of a combined set meal, reading a SetMealEty by
 * position. onInitView looks up the row's views, always sets the name and "×count", then shows or
 * hides three optional sections: an extra-charge line, a properties line and a remark. Each
 * section's visibility is set in both branches, so a reused row never shows a section left over
 * from an earlier item. Every row uses item_cart_detail, which must contain every id looked up
 * here.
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
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 组合选择套餐
 */
public class CombineSetMealCartAdapter extends BaseHolderAdapter<SetMealEty> {

    public CombineSetMealCartAdapter(Context context, List<SetMealEty> data) {
        super(context, data);
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView tvName = get(convertView, R.id.tv_name);
        TextView tvCount = get(convertView, R.id.tv_count);
        TextView tvPrice = get(convertView, R.id.tv_price);
        LinearLayout llPlus = get(convertView, R.id.ll_plus);
        TextView tvPlus = get(convertView, R.id.tv_plus);
        TextView tvPlusPrice = get(convertView, R.id.tv_plus_price);
        LinearLayout llProps = get(convertView, R.id.ll_props);
        TextView tvProps = get(convertView, R.id.tv_props);
        TextView tvPropsPrice = get(convertView, R.id.tv_props_price);
        TextView tvRemark = get(convertView, R.id.tv_remark);
        SetMealEty setMealEty = getItem(position);
        tvName.setText(setMealEty.getGoodsName());
        // The count gets a multiplication-sign prefix, so 2 selected shows "×2".
        tvCount.setText("×" + setMealEty.getGoodsSelectNum());
        if (setMealEty.getSortState() == 0) {
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setVisibility(View.INVISIBLE);
        }
        //加钱
        if (setMealEty.getPlusPrice() > 0) {
            // Only a positive extra charge shows this line; zero or a negative value hides it. The
            // amount is the per-unit charge times the selected count via DoubleUtil.mul, so 2.5 ×
            // 3 gives 7.5, and that one string fills both the label and the price text.
            llPlus.setVisibility(View.VISIBLE);
            double price = DoubleUtil.mul(setMealEty.getPlusPrice(), setMealEty.getGoodsSelectNum());
            tvPlus.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_add_price_text, String.valueOf(price)));
            tvPlusPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_plus_price, String.valueOf(price)));
        } else {
            llPlus.setVisibility(View.GONE);
        }
        //属性
        if (setMealEty.getItemProps() != null && setMealEty.getItemProps().size() > 0) {
            // Shown only for a non-null, non-empty property list; the description and price come
            // straight from the entity's own totals, with no multiplication by the count here.
            llProps.setVisibility(View.VISIBLE);
            tvProps.setText(setMealEty.getPropTotalDesc());
            tvPropsPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_plus_price, String.valueOf(setMealEty.getPropTotalPrice())));
        } else {
            llProps.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(setMealEty.getRemark())) {
            // A null or empty remark takes the else branch, which both hides the view and clears
            // its text.
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark, setMealEty.getRemark()));
        } else {
            tvRemark.setVisibility(View.GONE);
            tvRemark.setText("");
        }
    }

    @Override
    public int getContentView(int position) {
        // Every position uses this one layout.
        return R.layout.item_cart_detail;
    }
}
