/*
 * Lists local permissions as check boxes and tracks which rows are checked by position in a sparse
 * boolean map rather than on the items. The constructor pre-checks each row whose control name
 * matches one of the given permissions. The listener is told whenever a tap leaves every row
 * checked or unchecks a row. Callers can check or clear all rows at once and read back the checked
 * items in list order.
 */
package com.ixdenex.setting.permission.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.tablet.R;

import calsavel.bean.LocalPermissionBean;
import calsavel.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageAddRoleAdapter extends RecyclerView.Adapter<PermissionManageAddRoleAdapter.PermissionManageAddRoleItemHolder> {

    /**
     * Maps row position to checked state; a position never put reads as false, so an empty map
     * means nothing is checked.
     */
    private SparseBooleanArray selectIndex;
    private List<LocalPermissionBean> datas;
    OnSelectListener onSelectListener;

    public PermissionManageAddRoleAdapter(List<LocalPermissionBean> datas, List<PermissionBean> originalDatas, OnSelectListener onSelectListener) {
        this.datas = datas;
        selectIndex = new SparseBooleanArray(datas.size());
        this.onSelectListener = onSelectListener;
        // Without existing permissions nothing is pre-checked and the listener is not called.
        if (originalDatas == null || originalDatas.size() <= 0) {
            return;
        }
        int lengh = datas.size();
        // For each row, the first permission with the same control name checks it; the scan for
        // that row also stops at a permission whose control name is null.
        for (int i = 0; i < lengh; i++) {
            LocalPermissionBean bean = datas.get(i);
            for (PermissionBean permissionBean : originalDatas) {
                String name = permissionBean.getControlName();
                if (name == null)
                    break;
                if (name.equals(bean.getControlName())) {
                    selectIndex.put(i, true);
                    break;
                }
            }
        }
        // The listener hears onSelectAll only if every row ended up checked; e.g. with three rows
        // and matches for rows 0 and 2, row 1 reads false and the constructor returns without a
        // call.
        for (int i = 0; i < lengh; i++) {
            if (!selectIndex.get(i))
                return;
        }
        onSelectListener.onSelectAll();
    }

    /**
     * Overwrites every position with the flag and redraws all rows; no listener call is made here.
     */
    public void selectOrCancelAll(boolean bl) {
        int length = datas.size();
        for (int i = 0; i < length; i++)
            selectIndex.put(i, bl);
        notifyDataSetChanged();
    }

    /**
     * Walks positions in order, so the result keeps list order; e.g. checked positions 0 and 2 out
     * of three give items 0 and 2.
     */
    public ArrayList<LocalPermissionBean> getSelectLocalPermissionBean() {
        int length = datas.size();
        ArrayList<LocalPermissionBean> select = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            if (selectIndex.get(i)) {
                select.add(datas.get(i));
            }
        }
        return select;
    }

    @Override
    public PermissionManageAddRoleItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_permission_manage_add_role, null);
        PermissionManageAddRoleItemHolder holder = new PermissionManageAddRoleItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PermissionManageAddRoleItemHolder holder, final int position) {

        LocalPermissionBean localPermissionBean = datas.get(position);
        holder.orderCb.setText(localPermissionBean.getControlName());
        holder.orderCb.setTag(position);

        holder.orderCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set at bind time; the new state is the flipped
                // map value, written to both the map and the box.
                Integer localPermissionBeans = (Integer) v.getTag();
                boolean value = selectIndex.get(localPermissionBeans);
                selectIndex.put(localPermissionBeans, !value);
                CheckBox checkBox = (CheckBox) v;
                checkBox.setChecked(!value);
                // A check reports onSelectAll only once no row remains unchecked; an uncheck
                // always reports onCancelSelect.
                if (!value) {
                    int length = datas.size();
                    for (int i = 0; i < length; i++) {
                        if (!selectIndex.get(i))
                            return;
                    }
                    onSelectListener.onSelectAll();
                } else
                    onSelectListener.onCancelSelect();
            }
        });
        // The box takes the map's state for this position, replacing whatever a recycled view last
        // showed.
        holder.orderCb.setChecked(selectIndex.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class PermissionManageAddRoleItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_cb)
        CheckBox orderCb;

        public PermissionManageAddRoleItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports changes in whether all rows are checked: onSelectAll when a tap or the constructor
     * leaves every row checked, onCancelSelect when a tap unchecks a row.
     */
    public interface OnSelectListener {
        void onSelectAll();

        void onCancelSelect();
    }
}
