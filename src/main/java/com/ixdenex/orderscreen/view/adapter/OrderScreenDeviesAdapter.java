/*
 * Adapter for a device list that keeps its own copy of IKdsDevicesModel items and reuses
 * KdsDevciesAdapter's holder and row layout. replaseData swaps the whole list and redraws it.
 * onBindViewHolder shows each row's name with an enabled or disabled look. Taps on the edit/enable
 * text go to a KdsDevicesAdapterClickListener along with the model and its current adapter
 * position.
 */
package com.ixdenex.orderscreen.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.view.adapter.KdsDevciesAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 点餐屏设备列表：设备名、是否启用，点“编辑/启用”交给监听 (第二个参数为行号)
 */
public class OrderScreenDeviesAdapter extends RecyclerView.Adapter<KdsDevciesAdapter.KdsDevicesHolder> {

    /**
     * Owned list that callers' lists are copied into, so later changes to a caller's list do not
     * show until replaseData is called again.
     */
    private final List<IKdsDevicesModel> devices = new ArrayList<>();
    private final KdsDevciesAdapter.KdsDevicesAdapterClickListener clickListener;

    /**
     * clickListener may be null, in which case taps are ignored.
     */
    public OrderScreenDeviesAdapter(KdsDevciesAdapter.KdsDevicesAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 复制一份设备列表显示，null 或空清空列表
     */
    public void replaseData(List<IKdsDevicesModel> models) {
        // Clearing first means a null argument leaves the list empty instead of keeping the old
        // rows.
        devices.clear();
        if (models != null) {
            devices.addAll(models);
        }
        notifyDataSetChanged();
    }

    @Override
    public KdsDevciesAdapter.KdsDevicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context from BaseApp rather than parent's context, so
        // theme attributes are resolved from the application.
        View v = LayoutInflater.from(BaseApp.context).inflate(R.layout.item_kds_devcie, parent, false);
        return new KdsDevciesAdapter.KdsDevicesHolder(v);
    }

    @Override
    public void onBindViewHolder(final KdsDevciesAdapter.KdsDevicesHolder holder, int position) {
        final IKdsDevicesModel model = devices.get(position);
        String name = model.getDevicesName();
        // A device with a null or empty name shows the kds_screen_make_order string instead.
        holder.kdsDevicesTv.setText(TextUtils.isEmpty(name)
                ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_screen_make_order) : name);
        // The status text is blanked on every bind so a recycled row never keeps text from an
        // earlier row.
        holder.kdsStatusTv.setText("");
        // Enabled devices show edit and the start icon; disabled ones show setting_use and hide
        // the icon. Both branches set text, color and visibility, so a recycled row is fully
        // reset.
        if (model.getDevicesStatus()) {
            holder.kdsEditTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.edit));
            holder.kdsEditTv.setTextColor(Color.parseColor("#5f5245"));
            holder.kdsStartIv.setVisibility(View.VISIBLE);
        } else {
            holder.kdsEditTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.setting_use));
            holder.kdsEditTv.setTextColor(Color.parseColor("#fa6a28"));
            holder.kdsStartIv.setVisibility(View.GONE);
        }
        holder.kdsEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // getAdapterPosition is read at tap time rather than using the bound position,
                    // so it reflects moves since binding. It can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
                    clickListener.onKdsDevicesEdit(model, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
