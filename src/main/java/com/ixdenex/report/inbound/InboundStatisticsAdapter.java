/*
 * Renders InboundBean rows showing the goods name, inbound count, ky count and total, with
 * alternating row backgrounds. setData refills the base class's dataList in place rather than
 * replacing the reference.
 */
package com.ixdenex.report.inbound;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 入库统计列表：商品、入库数、盘点数、合计。
 */
public class InboundStatisticsAdapter extends BaseHolderAdapter<InboundBean> {

    public InboundStatisticsAdapter(Context context, List<InboundBean> data) {
        super(context, data);
    }

    /**
     * Passing the same list instance is skipped, because clear would empty the source before
     * addAll. A null argument just empties the list. The method does not notify, so the caller
     * must call notifyDataSetChanged.
     */
    public void setData(List<InboundBean> data) {
        if (data != dataList) {
            dataList.clear();
            if (data != null) {
                dataList.addAll(data);
            }
        }
    }

    @Override
    public void onInitView(View parentView, int position) {
        LinearLayout llItem = (LinearLayout) get(parentView, R.id.ll_inbound_item);
        TextView tvName = (TextView) get(parentView, R.id.tv_inbound_name);
        TextView tvRk = (TextView) get(parentView, R.id.tv_inbound_rk_count);
        TextView tvKy = (TextView) get(parentView, R.id.tv_inbound_ky_count);
        TextView tvAll = (TextView) get(parentView, R.id.tv_inbound_all);
        InboundBean data = getItem(position);
        tvName.setText(data.getGoodsName());
        tvRk.setText(data.getRkCount());
        tvKy.setText(data.getKyCount());
        tvAll.setText(data.getAll());
        // Even positions (0, 2, …) use the base module's e6dfcf color and odd positions use this
        // module's f0ece1. Both branches set a color, so a recycled row never keeps the other
        // row's color.
        if (position % 2 == 0) {
            llItem.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            llItem.setBackgroundResource(R.color.color_f0ece1);
        }
    }

    /**
     * One layout is used for every position.
     */
    @Override
    public int getContentView(int position) {
        return R.layout.item_inbound_statistic;
    }
}
