/*
 * Lists the items of an order, one row each, with name and spec, a quantity with its unit, and a
 * line price. ItemPriceHelper computes the line price from the item, and DoubleUtil formats it.
 * The quantity text depends on whether the item is weighed and on its type.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.List;
import java.util.Locale;

public class TakeOrderItemAdapter extends BaseHolderAdapter<Item> {


    public TakeOrderItemAdapter(Context context, List<Item> dataList) {
        super(context, dataList);
    }

    @Override
    public void onInitView(View finalView, int position) {
        TextView tvName = get(finalView, R.id.tv_name);
        TextView tvNum = get(finalView, R.id.tv_num);
        TextView tvPrice = get(finalView, R.id.tv_price);
        Item item = getItem(position);
        tvName.setText(item.getGoodsNameAndSpec());
        // The absolute value makes a negative buy count display without its sign.
        String num = DoubleUtil.numConvert(Math.abs(item.getBuyConut()));
        // Non-weighed items, and weighed items of type "tmpgoods", join the count and the unit
        // name through the shared two-part format. Other weighed items append getType() directly
        // to the count.
        if (item.getIsWeight()==0) {
            tvNum.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text), num, item.getUnit_name()));
        }else {
            if (item.getType().equals("tmpgoods")) {
                tvNum.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text), num, item.getUnit_name()));
            }else {
                tvNum.setText(String.format(Locale.CHINESE, "%s%s", num, item.getType()));
            }
        }


        tvPrice.setText(DoubleUtil.priceCovert(ItemPriceHelper.calcItemBuyPrice(item)));
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_take_order_item;
    }
}
