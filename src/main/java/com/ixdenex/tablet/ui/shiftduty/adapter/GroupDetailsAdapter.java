/*
 * Fills rows of a nested payment breakdown list, each row a map of strings, using a layout chosen
 * by a type fixed at construction.
 */
package com.ixdenex.tablet.ui.shiftduty.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;
import java.util.Map;

public class GroupDetailsAdapter extends BaseHolderAdapter<Map<String,String>> {
    public static final int SHIFTINGDUTY_TYPE = 1;
    public static final int SELFAUDIT_TYPE = 2;
    /**
     * Picks the layout only: SELFAUDIT_TYPE (2) gives the self-audit layout, and any other value,
     * SHIFTINGDUTY_TYPE (1) included, gives the default one.
     */
    private int type;

    public GroupDetailsAdapter(Context context, List<Map<String, String>> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    public int getContentView(int position) {
        if (type==SELFAUDIT_TYPE) {
            return R.layout.listview_group_detail_selfaudit;
        } else {
            return R.layout.listview_group_detail;
        }
    }

    @Override
    public void onInitView(View convertView, int position) {
        // Both layouts must hold these three ids, since the same lookups run whatever the type.
        TextView tv_group_detail_pay_model = get(convertView, R.id.tv_group_detail_pay_model);
        TextView tv_group_detail_count = get(convertView, R.id.tv_group_detail_count);
        TextView tv_group_detail_price = get(convertView, R.id.tv_group_detail_price);
        Map<String,String> detail = getItem(position);
        // Reads the keys descript, total_count and receipt_amount; only the amount is converted,
        // through DoubleUtil.numConvert, and placed into the sum_money format string.
        tv_group_detail_pay_model.setText(detail.get("descript"));
        tv_group_detail_count.setText(detail.get("total_count"));
        tv_group_detail_price.setText(String.format(context.getString(R.string.sum_money), DoubleUtil.numConvert(detail.get("receipt_amount"))));
    }
}
