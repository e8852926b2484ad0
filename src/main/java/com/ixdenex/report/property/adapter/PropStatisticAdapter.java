/*
 * Binds each property-statistics row into the item_propstatistic layout, showing the property
 * name, purchase count and a price picked by the row's type id. Rows get alternating background
 * colours by position.
 */
package com.ixdenex.report.property.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;
import java.util.Locale;

public class PropStatisticAdapter extends BaseHolderAdapter<PropStatistics.DatasBean> {

    public PropStatisticAdapter(Context context, List<PropStatistics.DatasBean> datas) {
        super(context, datas);
    }

    @Override
    public void onInitView(View convertView, int position) {
        LinearLayout rl_title = (LinearLayout) get(convertView, R.id.rl_title);
        TextView tv_propname = (TextView) get(convertView, R.id.tv_propname);
        TextView tv_buycount = (TextView) get(convertView, R.id.tv_buycount);
        TextView tv_buyprice = (TextView) get(convertView, R.id.tv_buyprice);
        PropStatistics.DatasBean bean = getItem(position);
        tv_propname.setText(bean.getProp_name());
        tv_buycount.setText(String.valueOf(bean.getSum_item()));
        String sprice = "";
        String type = bean.getType_id();
        // Type ids "1" to "4" pick sprice1 to sprice4. Any other id, including null, leaves sprice
        // empty, so the price cell is blank.
        if ("1".equals(type)) {
            sprice = bean.getSprice1();
        } else if ("2".equals(type)) {
            sprice = bean.getSprice2();
        } else if ("3".equals(type)) {
            sprice = bean.getSprice3();
        } else if ("4".equals(type)) {
            sprice = bean.getSprice4();
        }
        if (TextUtils.isEmpty(sprice)) {
            tv_buyprice.setText("");
        } else {
            // The text is parsed with NumberUtil and shown with two decimals under a fixed locale,
            // so "12.5" shows as "12.50" with a dot separator on any device locale.
            tv_buyprice.setText(String.format(Locale.CHINA, "%.2f", NumberUtil.parseDouble(sprice)));
        }
        // Positions 0, 2, 4 use the base module's color_e6dfcf, and odd positions use this
        // module's color_f0ece1.
        if (position % 2 == 0) {//偶数数据
            rl_title.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            rl_title.setBackgroundResource(R.color.color_f0ece1);
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_propstatistic;
    }
}
