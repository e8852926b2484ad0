/*
 * Fills rows of a shop-device list with each device's id and name and a single-choice marker. The
 * marker shows as selected only on the row whose position equals the stored selection index.
 */
package com.ixdenex.tablet.ui.launch.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.ShopDevice;

import java.util.List;

public class ConfigMachineAdapter extends BaseHolderAdapter<ShopDevice> {
    /**
     * Defaults to 0, so the first row shows as selected until setSelectIndex is called. A value
     * outside the list range leaves every row unselected.
     */
    private int selectIndex;

    public ConfigMachineAdapter(Context context, List<ShopDevice> dataList) {
        super(context, dataList);
    }

    /**
     * Only stores the index; nothing is redrawn here, so rows change only when they are next
     * bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public void onInitView(View convertView, int position) {
        ImageView ivSelect = get(convertView, R.id.iv_select);
        TextView tvMachineNo = get(convertView, R.id.tv_machine_no);
        TextView tvMachineName = get(convertView, R.id.tv_machine_name);
        ShopDevice device = getItem(position);
        // Both branches set the marker, so a reused row never keeps an earlier row's selection
        // image.
        if (selectIndex == position) {
            ivSelect.setBackgroundResource(R.mipmap.icon_single_selected);
        } else {
            ivSelect.setBackgroundResource(R.mipmap.icon_single_unselected);
        }

        tvMachineNo.setText(device.getId() + "");
        tvMachineName.setText(device.getName());
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_config_machine;
    }
}
