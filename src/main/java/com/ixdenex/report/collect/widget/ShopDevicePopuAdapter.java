/*
 * Shows ShopDevice items as rows in a popup list. Each row shows the device name in one TextView,
 * and that view's selected state follows the item's checked flag. BaseHolderAdapter supplies
 * dataList, getItem, the view lookup get, and row inflation from getContentView.
 */
package com.ixdenex.report.collect.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.ShopDevice;

import java.util.List;

/**
 * 收银汇总的站点筛选弹窗：每行一个站点，勾选的行高亮。
 */
public class ShopDevicePopuAdapter extends BaseHolderAdapter<ShopDevice> {

    public ShopDevicePopuAdapter(Context context, List<ShopDevice> dataList) {
        super(context, dataList);
    }

    /**
     * Returns null only when the list is null or empty. For a non-empty list the position is not
     * range-checked, so an out-of-range index fails inside List.get.
     */
    public ShopDevice getSelectedPosition(int position) {
        if (dataList != null && dataList.size() > 0) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView tvName = (TextView) get(convertView, R.id.tv_proptype);
        ShopDevice device = getItem(position);
        tvName.setText(device.getName());
        tvName.setSelected(device.isChecked());
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.item_popu_proptype_p_report;
    }
}
