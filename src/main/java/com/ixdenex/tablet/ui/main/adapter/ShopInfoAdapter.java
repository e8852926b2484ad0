/*
 * Shows one row per device in a RecyclerView, with a name line and, for device types 3 and 4, a
 * type label and a connection status line. Data arrives only through replaseData, which copies the
 * given models into the adapter's own list and refreshes every row. The hasBiography flag passed
 * alongside changes how a type 3 device with nothing bound is shown.
 */
package com.ixdenex.tablet.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoAdapter extends RecyclerView.Adapter<ShopInfoAdapter.ShopInfoHolder> {

    /**
     * When true, a type 3 device with no bound entries shows the not-connected status. When false,
     * that status line is hidden.
     */
    boolean hasBiography = false;
    /**
     * The adapter owns this list: replaseData clears and refills it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<IKdsDevicesModel> mIKdsDevicesModels=new ArrayList<>();

    @Override
    public ShopInfoHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View inflate = LayoutInflater.from(BaseApp.context).inflate(R.layout.item_shop_info, viewGroup, false);
        ShopInfoHolder shopInfoHolder = new ShopInfoHolder(inflate);
        return shopInfoHolder;
    }

    @Override
    public void onBindViewHolder(ShopInfoHolder holder, int position) {
        IKdsDevicesModel model = mIKdsDevicesModels.get(position);
        if (model.getDeviceType() == 3){//kds 设备
            // Visibility is set on every bind because holders are reused, and an earlier bind of
            // another device type may have hidden these views.
            holder.kdsDeviceStatusTv.setVisibility(View.VISIBLE);
            holder.kdsDeviceTypeTv.setVisibility(View.VISIBLE);
            holder.kdsDeviceTypeTv.setText(R.string.main_kitchen_single_text);
            String shopName = model.getDevicesName();
            // A missing or empty device name falls back to a generic string resource.
            if (TextUtils.isEmpty(shopName)){
                shopName = StringXmlUtil.getInstance().getString(R.string.main_kitchen_kds_single_text);
            }
            holder.shopInfoTv.setText(shopName);
            List<IKdsDevicesModel> bindLst = model.getBindList();
            if (bindLst==null || bindLst.isEmpty()){
                if (hasBiography) {
                    holder.kdsDeviceStatusTv.setVisibility(View.VISIBLE);
                    holder.kdsDeviceStatusTv.setText(R.string.main_no_connect_deliver);
                } else {
                    holder.kdsDeviceStatusTv.setVisibility(View.GONE);
                }
            }else{
                // Only the first bound entry's deliver name is shown, even when several entries
                // are bound.
                String str = StringXmlUtil.getInstance().getString(R.string.main_connected_with_name,bindLst.get(0).getDeliverName());
                holder.kdsDeviceStatusTv.setText(str);
            }
        }else if (model.getDeviceType() == 4){//串菜 设备
            holder.kdsDeviceStatusTv.setVisibility(View.VISIBLE);
            holder.kdsDeviceTypeTv.setVisibility(View.VISIBLE);
            holder.kdsDeviceTypeTv.setText(R.string.main_chuancai_single_text);
            String shopName = model.getDevicesName();
            if (TextUtils.isEmpty(shopName)){
                shopName = StringXmlUtil.getInstance().getString(R.string.main_chuancai_kds_single_text);
            }
            holder.shopInfoTv.setText(shopName);
            List<IKdsDevicesModel> bindLst = model.getBindList();
            if (bindLst==null || bindLst.isEmpty()){
                // Unlike type 3, this not-connected status is shown whatever hasBiography is.
                holder.kdsDeviceStatusTv.setText(R.string.main_no_connect_deliver);
            }else{
                // Shows how many entries are bound; for example, a list of 3 fills the format
                // string with "3".
                String currentDeliverNums = String.valueOf(bindLst.size());
                String delivers_sum = StringXmlUtil.getInstance().getString(R.string.main_connect_deliver_with_num, currentDeliverNums);
                holder.kdsDeviceStatusTv.setText(delivers_sum);
            }
        }else{
            holder.kdsDeviceTypeTv.setVisibility(View.GONE);
            holder.kdsDeviceStatusTv.setVisibility(View.GONE);
            if (model.getDeviceType() == 2){//赋值配送员的编号
                // The appended number is the 1-based row position, not a value from the model. The
                // row at position 0 gets the label followed by 1.
                holder.shopInfoTv.setText(StringXmlUtil.getInstance().getString(R.string.main_fu_deliver)+(position+1));
            }else if (model.getDeviceType() == 7){//点单台
                holder.shopInfoTv.setText(StringXmlUtil.getInstance().getString(R.string.main_screen_make_order)+(position+1));
            } else if (model.getDeviceType() == 8){//取餐箱
                holder.shopInfoTv.setText(StringXmlUtil.getInstance().getString(R.string.main_screen_take_food)+(position+1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mIKdsDevicesModels.size();
    }

    /**
     * Shorthand that also resets hasBiography to false.
     */
    public void replaseData(List<IKdsDevicesModel> models){
        replaseData(models,false);
    }

    /**
     * 设置是否有配送员
     * @param models
     * @param isBiography 是否有配送员
     */
    public void replaseData(List<IKdsDevicesModel> models,boolean isBiography){
        this.mIKdsDevicesModels.clear();
        // A null or empty list leaves the adapter empty, so getItemCount returns 0.
        if (models!=null && models.size()>0){
            this.mIKdsDevicesModels.addAll(models);
        }
        this.hasBiography = isBiography;
        notifyDataSetChanged();
    }

    /**
     * Caches the three text views of a row so that binding does not look them up again.
     */
    public static class ShopInfoHolder extends RecyclerView.ViewHolder{
        public TextView shopInfoTv;
        public TextView kdsDeviceTypeTv;
        public TextView kdsDeviceStatusTv;

        public ShopInfoHolder(View itemView) {
            super(itemView);
            shopInfoTv = itemView.findViewById(R.id.shop_info_tv);
            kdsDeviceTypeTv = itemView.findViewById(R.id.kds_device_type_tv);
            kdsDeviceStatusTv = itemView.findViewById(R.id.kds_device_status_tv);
        }
    }

}
