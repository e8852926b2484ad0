/*
 * Binds each item to a row showing its name with spec, a shift count, and minus and plus buttons.
 * The buttons change the count directly on the shared Item and redraw the whole list. The count
 * stays between 1 and the item's buy count, so code that later reads the same list sees the chosen
 * counts.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.List;

public class ShiftGoodsAdapter extends BaseHolderAdapter<Item> {

    public ShiftGoodsAdapter(Context context, List<Item> dataList) {
        super(context, dataList);
    }

    @Override
    public void onInitView(View finalView, int position) {
        TextView tvName = get(finalView, R.id.tv_name);
        ImageButton btnReduce = get(finalView, R.id.btn_reduce);
        TextView tvNum = get(finalView, R.id.tv_num);
        ImageButton btnPlus = get(finalView, R.id.btn_plus);
        final Item item = getItem(position);
        tvName.setText(item.getGoodsNameAndSpec());
        tvNum.setText(String.valueOf(item.getShiftNum()));
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound is 1: at a count of 1 the minus tap is ignored and nothing is
                // redrawn.
                if (item.getShiftNum() > 1) {
                    item.setShiftNum(item.getShiftNum() - 1);
                    notifyDataSetChanged();
                }
            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound is the item's buy count. For example, with a buy count of 3 and a
                // shift count of 3, the plus tap does nothing.
                if (item.getShiftNum() < item.getBuyConut()) {
                    item.setShiftNum(item.getShiftNum() + 1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_shift_goods;
    }
}
