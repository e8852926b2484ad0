/*
 * Shows a list of data-sync entries, one row each, with a check box, the entry name, the formatted
 * last-sync time and a failure label when the entry's sync state is false. setDataInfos swaps in a
 * new list and redraws every row. Each entry is stored as the tag of both its row and its check
 * box, so one shared handler, setChecked, can find it from either view. That handler flips the
 * entry's checked flag and passes the same object to the registered listener. Row backgrounds
 * alternate by position.
 */
package com.ixdenex.tablet.ui.launch.sync.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.common.util.NullUtil;
import com.norlarix.common.util.TimeFormatUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.SyncDataInfo;

import java.util.List;

public class DataSyncAdapter extends RecyclerView.Adapter<DataSyncAdapter.DataSyncAdapterViewHolder> {

    private List<SyncDataInfo> dataInfos;

    private DataSyncItemClickListener dataSyncItemClickListener;

    @Override
    public DataSyncAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sync_data, null);
        return new DataSyncAdapterViewHolder(inflate);
    }

    /**
     * 选项
     *
     * @param dataInfos
     */
    public void setDataInfos(List<SyncDataInfo> dataInfos) {
        // Keeps the caller's list reference as is, so later changes to that list show up only
        // after another refresh.
        this.dataInfos = dataInfos;
        // Redraws every row rather than only the changed ones.
        notifyDataSetChanged();
    }

    /**
     * 监听器
     */
    public void setDataSyncItemClickListener(DataSyncItemClickListener dataSyncItemClickListener) {
        this.dataSyncItemClickListener = dataSyncItemClickListener;
    }

    @Override
    public void onBindViewHolder(final DataSyncAdapterViewHolder holder, int position) {
        // getItemCount returns 0 for a null or empty list, so a bind only happens once a non-null
        // list has been set.
        final SyncDataInfo info = dataInfos.get(position);
        // A null entry returns before any view in the row is touched.
        if (info == null) {
            return;
        }
        //设置颜色间隔
        if (position % 2 == 0) {
            holder.ll_item.setBackground(BaseApp.getInstance().getResources().getDrawable(R.color.color_e6dfcf));
        } else {
            holder.ll_item.setBackground(BaseApp.getInstance().getResources().getDrawable(R.color.color_00000000));
        }
        holder.cbChoose.setChecked(info.isChecked());
        // Both views carry the entry so setChecked can resolve it whichever one was clicked.
        holder.ll_item.setTag(info);
        holder.cbChoose.setTag(info);
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChecked(view);
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChecked(view);
            }
        });
        holder.tvChooseName.setText(info.getDataTypeName());
        holder.tvUpdateDate.setText(TimeFormatUtil.commFormat(info.getLastSyncTime()));
        String editText = "";
        // A successful sync leaves the label empty; only a false sync state shows the failure
        // string.
        editText += info.getSyncState() ? "" : BaseApp.getInstance().getString(R.string.string_sync_failed);
        holder.tvSyncFail.setText(editText);
    }

    /**
     * Resolves the clicked entry from the view tag and ignores views without a SyncDataInfo tag.
     */
    private void setChecked(View view) {
        SyncDataInfo tag = null;
        if (view.getTag() != null && view.getTag() instanceof SyncDataInfo) {
            tag = (SyncDataInfo) view.getTag();
        }
        if (tag == null) {
            return;
        }
        // With no listener set, a click leaves the entry's flag unchanged.
        if (dataSyncItemClickListener != null) {
            // The adapter does not redraw here, so any refresh after the toggle is up to the
            // listener.
            tag.setChecked(!tag.isChecked());

            dataSyncItemClickListener.itemClick(tag);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return NullUtil.isEmpty(dataInfos) ? 0 : dataInfos.size();
    }

    /**
     * Looks up the row's child views once per holder so that binds can reuse them.
     */
    class DataSyncAdapterViewHolder extends RecyclerView.ViewHolder {

        View root;
        CheckBox cbChoose;

        TextView tvChooseName, tvSyncFail, tvUpdateDate;
        RelativeLayout ll_item;

        public DataSyncAdapterViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            cbChoose = (CheckBox) root.findViewById(R.id.cb_item_select);
            tvChooseName = (TextView) root.findViewById(R.id.tv_item_select_name);
            tvUpdateDate = (TextView) root.findViewById(R.id.tv_item_select_update);
            tvSyncFail = (TextView) root.findViewById(R.id.tv_item_sync_fail);
            ll_item = (RelativeLayout) root.findViewById(R.id.ll_item);
        }
    }

    public interface DataSyncItemClickListener {
        void itemClick(SyncDataInfo info);
    }
}
