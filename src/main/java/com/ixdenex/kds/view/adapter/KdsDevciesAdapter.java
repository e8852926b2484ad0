/*
 * Binds a list of kitchen display devices into rows that show a name, a status line and an action
 * label, and passes taps on the action label to a listener together with a code for the action
 * that applies. `replaseData` swaps in a new list and redraws. `onBindViewHolder` works out each
 * row from three inputs: the `kdsType` given at construction, the row device's enabled flag and
 * bind list, and the bind list of the current device passed to the constructor. The action code is
 * worked out once per bind and captured by that row's click handler.
 */
package com.ixdenex.kds.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class KdsDevciesAdapter extends RecyclerView.Adapter<KdsDevciesAdapter.KdsDevicesHolder> {

    /**
     * Rows shown by the adapter; only `replaseData` changes its contents, and it never holds the
     * caller's list itself.
     */
    private List<IKdsDevicesModel> mIKdsDevicesModels = new ArrayList<>();
    private KdsDevicesAdapterClickListener mKdsDevicesAdapterClickListener;
    /**
     * Screen type for this list: 3 and 4 each get their own fallback name and status format, and
     * any other value gets a third fallback name and no status text for bound devices.
     */
    private int kdsType;
    /**
     * Device the list is shown on; its type and bind list decide which rows offer connect or
     * cancel, and when it is null, enabled rows just show an edit label with action code 0.
     */
    private KdsDevicesModel mIKdsDevicesModel;

    public KdsDevciesAdapter(KdsDevicesAdapterClickListener adapterClickListener, int kdsType, KdsDevicesModel currentDevice) {
        mKdsDevicesAdapterClickListener = adapterClickListener;
        this.kdsType = kdsType;
        mIKdsDevicesModel = currentDevice;
    }


    /**
     * Clears first, then copies, so a null or empty argument leaves the list empty; later changes
     * to the caller's list do not show until this is called again.
     */
    public void replaseData(List<IKdsDevicesModel> models) {
        mIKdsDevicesModels.clear();
        if (models != null && models.size() > 0) {
            mIKdsDevicesModels.addAll(models);
        }
        notifyDataSetChanged();
    }

    @Override
    public KdsDevicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(BaseApp.context).inflate(R.layout.item_kds_devcie, parent, false);
        return new KdsDevicesHolder(v);
    }

    @Override
    public void onBindViewHolder(final KdsDevicesHolder holder, int position) {
        final IKdsDevicesModel iKdsDevicesModel = mIKdsDevicesModels.get(position);
        String devicesName = iKdsDevicesModel.getDevicesName();//设备名称
        int editType = 0;// 0 不能做操作，1：点击链接  2：点击取消
        // A device with no name is labelled by `kdsType`: 3 and 4 have their own texts, and every
        // other value gets the third text.
        if (TextUtils.isEmpty(devicesName)) {
            if (kdsType == 3) {
                devicesName = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_kitchen_text);
            } else if (kdsType == 4) {
                devicesName = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_chancai_text);
            } else {
                devicesName = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_weight_up_text);
            }
        }
        holder.kdsDevicesTv.setText(devicesName);
        //检查设备绑定状态
        boolean deviceStatus = iKdsDevicesModel.getDevicesStatus();//是否启用
        // For a disabled device the label offers "use" in orange and hides the start icon, while
        // `editType` stays 0, so the listener gets 0 for these taps.
        if (!deviceStatus) {
            holder.kdsEditTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.setting_use));
            holder.kdsEditTv.setTextColor(Color.parseColor("#fa6a28"));
            holder.kdsEditTv.setEnabled(true);
            holder.kdsStartIv.setVisibility(View.GONE);
            holder.kdsStatusTv.setText(""); //绑定数量
        } else {
            List<IKdsDevicesModel> bindList = iKdsDevicesModel.getBindList();//绑定列表
            // With nothing bound, a no-connect notice shows only when the app-wide set of live
            // clients is non-empty and no dining cabinet is flagged; in every other case the
            // status is blank.
            if (bindList == null || bindList.isEmpty()) {
                if (!BaseApp.getInstance().appAllAliveKdsBiographyClient.isEmpty()) {
                    if (!BaseApp.getInstance().HAS_DININGCABINET){
                        holder.kdsStatusTv.setText(com.ixdenex.base.R.string.kds_no_connect_deliver); //绑定数量
                    }else{//判断是否有出餐柜
                        holder.kdsStatusTv.setText(""); //绑定数量
                    }
                }else{
                    holder.kdsStatusTv.setText(""); //绑定数量
                }
                holder.kdsStatusTv.setTextColor(Color.parseColor("#ac9d88"));
            } else {
                // With bindings, type 4 shows how many devices are bound and type 3 shows the
                // deliver name of the first bound entry; other types set no status text here.
                if (kdsType == 4) {
                    holder.kdsStatusTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_connected_remote_num, String.valueOf(bindList.size()))); //绑定数量
                    holder.kdsStatusTv.setTextColor(Color.parseColor("#5f5245"));
                } else if (kdsType == 3) {
                    holder.kdsStatusTv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_connected_remote_name, bindList.get(0).getDeliverName()));
                    holder.kdsStatusTv.setTextColor(Color.parseColor("#5f5245"));
                }
            }
            if (mIKdsDevicesModel != null) {
                int currentDeviceType = mIKdsDevicesModel.getDeviceType();
                // When the local device is type 3, only the first entry of its own bind list
                // counts. For example, if it is bound to device "B", row "B" gets cancel (code 2),
                // row "C" gets a greyed, disabled connect (code 0), and with no binding every
                // enabled row gets connect (code 1).
                if (currentDeviceType == 3) {//本机是出餐屏
                    //判断现在是否绑定了其他传菜屏
                    List<IKdsDevicesModel> currentBindList = mIKdsDevicesModel.getBindList();
                    String currentBindNum = null;
                    if (currentBindList != null && !currentBindList.isEmpty()) {
                        currentBindNum = currentBindList.get(0).getDeviceNum();
                    }
                    if (currentBindNum != null) {
                        // The row's device number must not be null here, because `equals` is
                        // called on it.
                        if (iKdsDevicesModel.getDeviceNum().equals(currentBindNum)) {
                            holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_cancel_connect);
                            holder.kdsEditTv.setTextColor(Color.parseColor("#5f5245"));
                            holder.kdsEditTv.setEnabled(true);
                            holder.kdsStartIv.setVisibility(View.VISIBLE);
                            editType = 2;
                        } else {
                            holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_connect_text);
                            holder.kdsEditTv.setEnabled(false);
                            holder.kdsEditTv.setTextColor(Color.parseColor("#ac9d88"));
                            holder.kdsStartIv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_connect_text);
                        holder.kdsEditTv.setEnabled(true);
                        holder.kdsEditTv.setTextColor(Color.parseColor("#5f5245"));
                        holder.kdsStartIv.setVisibility(View.VISIBLE);
                        editType = 1;
                    }
                } else if (currentDeviceType == 4) {//本机是传菜屏
                    List<IKdsDevicesModel> currentBindList = mIKdsDevicesModel.getBindList();
                    List<IKdsDevicesModel> deviceBindList = iKdsDevicesModel.getBindList();
                    if (deviceBindList == null || deviceBindList.isEmpty()) {
                        holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_connect_text);
                        holder.kdsEditTv.setEnabled(true);
                        holder.kdsEditTv.setTextColor(Color.parseColor("#5f5245"));
                        holder.kdsStartIv.setVisibility(View.VISIBLE);
                        editType = 1;
                    } else {
                        if (currentBindList != null && !currentBindList.isEmpty()) {
                            IKdsDevicesModel model = deviceBindList.get(0);
                            if (mIKdsDevicesModel.getDeviceNum().equals(model.getDeviceNum())) {
                                holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_cancel_connect);
                                holder.kdsEditTv.setTextColor(Color.parseColor("#5f5245"));
                                holder.kdsEditTv.setEnabled(true);
                                holder.kdsStartIv.setVisibility(View.VISIBLE);
                                editType = 2;
                            } else {
                                holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_connect_text);
                                holder.kdsEditTv.setEnabled(false);
                                holder.kdsEditTv.setTextColor(Color.parseColor("#ac9d88"));
                                holder.kdsStartIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.kdsEditTv.setText(com.ixdenex.base.R.string.kds_connect_text);
                            holder.kdsEditTv.setEnabled(false);
                            holder.kdsEditTv.setTextColor(Color.parseColor("#ac9d88"));
                            holder.kdsStartIv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // No current device: a plain edit label that is left clickable, with action code
                // 0.
                holder.kdsEditTv.setText(com.ixdenex.base.R.string.edit);
                holder.kdsEditTv.setTextColor(Color.parseColor("#5f5245"));
                holder.kdsStartIv.setVisibility(View.VISIBLE);
            }
        }

        // Copied into a final local so the anonymous listener can capture it; the code is frozen
        // at bind time and only a new bind refreshes it.
        final int finalType = editType;
        holder.kdsEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKdsDevicesAdapterClickListener != null) {
                    mKdsDevicesAdapterClickListener.onKdsDevicesEdit(iKdsDevicesModel, finalType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIKdsDevicesModels.size();
    }

    /**
     * Caches the four child views of one row so binding does not repeat `findViewById`.
     */
    public static class KdsDevicesHolder extends RecyclerView.ViewHolder {
        public TextView kdsDevicesTv;
        public TextView kdsStatusTv;
        public TextView kdsEditTv;
        public ImageView kdsStartIv;

        public KdsDevicesHolder(View itemView) {
            super(itemView);
            kdsDevicesTv = itemView.findViewById(R.id.kds_device_tv);
            kdsStatusTv = itemView.findViewById(R.id.kds_device_status_tv);
            kdsEditTv = itemView.findViewById(R.id.kds_device_edit_tv);
            kdsStartIv = itemView.findViewById(R.id.iv_start_use);
        }
    }

    /**
     * Receives the tapped row's model and the action code computed for it: 0 for no action, 1 for
     * connect, 2 for cancel.
     */
    public interface KdsDevicesAdapterClickListener {
        void onKdsDevicesEdit(IKdsDevicesModel devicesModel, int type);
    }
}
