/*
 * Fills one estimate statistics row per GoodsEstimateEty for a list view: BaseHolderAdapter asks
 * getContentView for the row layout and onInitView to populate it. Each row shows the goods name,
 * three counts, a start and end time formatted to the second, and an alternating background.
 */
package com.ixdenex.report.estimate;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;

/**
 * 估清统计的适配器
 */
public class EstimateStatisticAdapter extends BaseHolderAdapter<GoodsEstimateEty> {

    public EstimateStatisticAdapter(Context mContext, List<GoodsEstimateEty> data) {
        super(mContext, data);
    }

    /**
     * The time text is parsed as a long and formatted as epoch milliseconds, so callers pass the
     * number as a string.
     */
    private String getStringForTime(String time) {
        return DateUtils.formatDate(NumberUtil.parseLong(time), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void onInitView(View parentView, int position) {
        LinearLayout rl_report_estimate = (LinearLayout) get(parentView, R.id.rl_estimate_title);
        TextView tv_estimate_name = (TextView) get(parentView, R.id.tv_estimate_name);
        TextView tv_ks_count = (TextView) get(parentView, R.id.tv_ks_count);
        TextView tv_yj_count = (TextView) get(parentView, R.id.tv_yj_count);
        TextView tv_sy_count = (TextView) get(parentView, R.id.tv_sy_count);
        TextView tv_start_estimate_time = (TextView) get(parentView, R.id.tv_start_estimate_time);
        TextView tv_stop_estimate_time = (TextView) get(parentView, R.id.tv_stop_estimate_time);

        GoodsEstimateEty data = getItem(position);
        tv_estimate_name.setText(data.getGoodsName());
        // Counts are shown as plain String.valueOf text, with no number formatting.
        tv_ks_count.setText(String.valueOf(data.getSellNum()));
        tv_yj_count.setText(String.valueOf(data.getWarnNum()));
        tv_sy_count.setText(String.valueOf(data.getSurplusNum()));
        tv_start_estimate_time.setText(getStringForTime(String.valueOf(data.getStartTime())));
        tv_stop_estimate_time.setText(getStringForTime(String.valueOf(data.getEndTime())));
        // Even positions use color_e6dfcf from the base module and odd ones use color_f0ece1,
        // matching the invoice record rows.
        if (position % 2 == 0) {
            rl_report_estimate.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            rl_report_estimate.setBackgroundResource(R.color.color_f0ece1);
        }

    }

    @Override
    public int getContentView(int position) {
        // Every row uses the same layout whatever its position.
        return R.layout.item_estimate_statistic;
    }
}
