/*
 * Fills one row of the coupon statistics list for each CouponStatisticsBean: onInitView looks up
 * the row's views by id in the layout that getContentView supplies, copies the bean's fields into
 * them, and shades the title strip in alternating colours so neighbouring rows can be told apart.
 */
package com.ixdenex.report.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.CouponStatisticsBean;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;

import java.util.List;

public class CouponStatisticAdapter extends BaseHolderAdapter<CouponStatisticsBean> {

    public CouponStatisticAdapter(Context mContext, List<CouponStatisticsBean> dataList) {
        super(mContext, dataList);
    }

	@Override
	public void onInitView( View convertView, int position) {
        // rl_title is the only view whose background changes, so the striping applies to that
        // strip and not to the whole row.
        LinearLayout rl_title = get(convertView, R.id.rl_title);

        TextView tv_propname = get(convertView, R.id.tv_propname);
        TextView tv_buycount = get(convertView, R.id.tv_buycount);
        TextView tv_sum_zb = get(convertView, R.id.tv_sum_zb);
        TextView tv_buyprice = get(convertView, R.id.tv_buyprice);
        TextView tv_money_zb = get(convertView, R.id.tv_money_zb);

        // The bean is looked up by the same position the list passes in, so each row's text always
        // comes from its own entry.
        CouponStatisticsBean bean = getItem(position);
        tv_propname.setText(bean.getDeal_title());
        tv_buycount.setText(bean.getCount());
        // The quantity and amount values go through removeEndZeroFromDecimal before display,
        // unlike count and price, which are set as they come.
        tv_sum_zb.setText(Util.getInstanse().removeEndZeroFromDecimal(bean.getNumZb()));
        tv_buyprice.setText(bean.getBuyPrice());
        tv_money_zb.setText(Util.getInstanse().removeEndZeroFromDecimal(bean.getMoneyZb()));

        // Even positions use color_e6dfcf from the base module's resources and odd ones use
        // color_f0ece1 from this module, so position 0 gets the first colour, 1 the second, 2 the
        // first again.
        if(position % 2 == 0){
            rl_title.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            rl_title.setBackgroundResource(R.color.color_f0ece1);
        }

	}
	
	@Override
	public int getContentView(int position) {
		return R.layout.layout_item_coupon_statistic;
	}
	
	
}
