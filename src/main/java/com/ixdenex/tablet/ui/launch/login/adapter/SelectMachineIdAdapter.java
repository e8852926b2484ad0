/*
 * Fills rows of a shop-device list with each device's id and name. The row at the stored selected
 * position gets the color_eeeeee background, and every other row is made transparent.
 */
package com.ixdenex.tablet.ui.launch.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.ShopDevice;

import java.util.List;

public class SelectMachineIdAdapter extends BaseHolderAdapter<ShopDevice> {
    private int selectedPosition;

    public SelectMachineIdAdapter(Context context, List<ShopDevice> dataList) {
        super(context, dataList);
        // Starts at -1, which matches no position, so no row is highlighted until
        // setSelectedPosition is called.
        selectedPosition = -1;
    }

    /**
     * Only stores the position; the highlight changes when rows are next bound.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onInitView(View convertView, int position) {
        LinearLayout ll_mid_item = get(convertView,R.id.ll_mid_item);
        TextView tv_mid = get(convertView,R.id.tv_mid);
        TextView tv_m_name = get(convertView,R.id.tv_m_name);
        ShopDevice device = getItem(position);
        tv_mid.setText(device.getId()+"");
        tv_m_name.setText(device.getName());

        if(selectedPosition == position){
            ll_mid_item.setBackgroundColor(context.getResources().getColor(R.color.color_eeeeee));
        }else {
            // The background is reset explicitly, so a reused row view never keeps an earlier
            // row's highlight.
            ll_mid_item.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.select_machion_item;
    }
}
