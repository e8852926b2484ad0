/*
 * RecyclerView adapter that lists KDS devices, showing each one's name and a started or
 * not-started status. An edit click passes the tapped device to a caller-supplied listener. The
 * device list is copied once at construction and never changed afterwards, so positions stay fixed
 * for the adapter's life.
 */
package com.ixdenex.kds.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class KdsDevciesAdapter extends RecyclerView.Adapter<KdsDevciesAdapter.KdsDevicesHolder> {
    /**
     * Filled once by addAll in the constructor; later changes to the caller's list are not
     * reflected, and a null argument throws NullPointerException.
     */
    private List<IKdsDevicesModel> mIKdsDevicesModels = new ArrayList<>();
    private KdsDevicesAdapterClickListener mKdsDevicesAdapterClickListener;
    /**
     * Holds the most recently bound position, which is not necessarily the visible or selected
     * row.
     */
    private int mCurrentPosition;

    public KdsDevciesAdapter(List<IKdsDevicesModel> iKdsDevicesModels, KdsDevicesAdapterClickListener listener) {
        mIKdsDevicesModels.addAll(iKdsDevicesModels);
        mKdsDevicesAdapterClickListener = listener;
    }

    @Override
    public KdsDevicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View contentView = LayoutInflater.from(BaseApp.context).inflate(R.layout.item_diningarea_refund_p_kds,
                parent, false);
        KdsDevicesHolder kdsDevicesHolder = new KdsDevicesHolder(contentView);
        return kdsDevicesHolder;
    }

    @Override
    public void onBindViewHolder(KdsDevicesHolder holder, int position) {
        mCurrentPosition = position;
        // A final copy is captured by the click listener below; because the list never changes,
        // this position keeps pointing at the same device.
        final int clickedPosition = position;
        holder.kdsDevicesTv.setText(mIKdsDevicesModels.get(position).getDevicesName());
        // A true status shows the not-started text, and false shows the started text, each with
        // its own colour.
        if (mIKdsDevicesModels.get(position).getDevicesStatus()) {
            holder.kdsStatusTv.setText(com.ixdenex.base.R.string.kds_do_not_start);
            holder.kdsStatusTv.setTextColor(Color.parseColor("#eb422b"));
        } else {
            holder.kdsStatusTv.setText(com.ixdenex.base.R.string.kds_started);
            holder.kdsStatusTv.setTextColor(Color.parseColor("#7eb375"));
        }
        // A fresh listener is set on every bind, so a recycled holder never keeps a previous row's
        // position.
        holder.kdsEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the click then does nothing.
                if (mKdsDevicesAdapterClickListener != null) {
                    mKdsDevicesAdapterClickListener.onKdsDevicesEdit(mIKdsDevicesModels.get(clickedPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIKdsDevicesModels.size();
    }

    /**
     * Looks up its three text views once, so binding does not search the layout again.
     */
    class KdsDevicesHolder extends RecyclerView.ViewHolder {
        public TextView kdsDevicesTv;
        public TextView kdsStatusTv;
        public TextView kdsEditTv;

        public KdsDevicesHolder(View itemView) {
            super(itemView);
            kdsDevicesTv = (TextView) itemView.findViewById(R.id.kds_device_tv);
            kdsStatusTv = (TextView) itemView.findViewById(R.id.kds_device_status_tv);
            kdsEditTv = (TextView) itemView.findViewById(R.id.kds_device_edit_tv);
        }
    }

    /**
     * Callback that receives the device whose edit text was clicked.
     */
    public interface KdsDevicesAdapterClickListener {
        void onKdsDevicesEdit(IKdsDevicesModel devicesModel);
    }
}
