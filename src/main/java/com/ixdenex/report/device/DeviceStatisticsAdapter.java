/*
 * Binds device statistics rows to the item_devicestatistics layout, showing order count, total
 * paid, per-guest price and discount for each row.
 */
package com.ixdenex.report.device;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.DeviceStatistics;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class DeviceStatisticsAdapter extends BaseHolderAdapter<DeviceStatistics.DatasBean> {

    public DeviceStatisticsAdapter(Context context, List<DeviceStatistics.DatasBean> dataList) {
        super(context, dataList);
    }

    /**
     * Only asks the list to redraw; it does not change the data.
     */
    public void change(){
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list without notifying, so change() must follow for the new rows to
     * appear.
     */
    public void setList(List<DeviceStatistics.DatasBean> datas){
        this.dataList = datas;
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvOrderNum = get(view, R.id.tv_ordernum);
        TextView tvOrderTotalPay = get(view, R.id.tv_ordertotalpay);
        TextView tvGuestPrice = get(view, R.id.tv_guestprice);
        TextView tvDiscountPrice = get(view, R.id.tv_discountprice);

        DeviceStatistics.DatasBean entity = getItem(position);
        // Rows with no orders (a count that parses below 1) are drawn with all four fields empty
        // rather than as zeros. Every field is set on both branches.
        if(NumberUtil.parseInt(entity.getOrderNum()) < 1){
            tvOrderNum.setText("");
            tvOrderTotalPay.setText("");
            tvGuestPrice.setText("");
            tvDiscountPrice.setText("");
        }else{
            tvOrderNum.setText(entity.getOrderNum()+"");
            tvOrderTotalPay.setText(String.valueOf(entity.getOrderTotalPay()));
            tvGuestPrice.setText(String.valueOf(entity.getGuestPrice()));
            tvDiscountPrice.setText(String.valueOf(entity.getDiscountPice()));
        }

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_devicestatistics;
    }
}
