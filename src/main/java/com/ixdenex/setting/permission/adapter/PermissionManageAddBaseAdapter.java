/*
 * Lists employees as check boxes and keeps the ticked ones, by list position, in selectIndex
 * rather than in the reused row views. Each bind restores the box from selectIndex, so ticks
 * survive scrolling. setSelectedEmployee marks entries matching the given employees by id, and
 * getSelectedEmployee returns the ticked employees in list order.
 */
package com.ixdenex.setting.permission.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.tablet.R;

import calsavel.bean.Employee;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageAddBaseAdapter extends RecyclerView.Adapter<PermissionManageAddBaseAdapter.PermissionManageAddBaseItemHolder> {
    List<Employee> datas ;
    /**
     * Keyed by index into datas. A missing key reads as false, so reordering datas after ticking
     * would move the ticks to other employees.
     */
    SparseBooleanArray selectIndex;
    public PermissionManageAddBaseAdapter(List<Employee> datas) {
        this.datas = datas;
        // The size is only an initial capacity, and datas must be non-null.
        selectIndex = new SparseBooleanArray(datas.size());
    }

    @NonNull
    @Override
    public PermissionManageAddBaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_manage_add_role, parent, false);
        return new PermissionManageAddBaseItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionManageAddBaseItemHolder holder, int position) {

        Employee employee = datas.get(position);
        holder.orderCb.setText(employee.getName());
        holder.orderCb.setTag(position);
        holder.orderCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from selectIndex, not from the box, and the inverse is
                // written to both. For example, a stored false at index 3 becomes true and the box
                // is checked.
                Integer position = (Integer) v.getTag();
                boolean checked = selectIndex.get(position);
                selectIndex.put(position, !checked);
                ((CheckBox)v).setChecked(!checked);
            }
        });
        // Set from selectIndex on every bind, so a reused row never keeps the previous row's tick.
        holder.orderCb.setChecked(selectIndex.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * For each given employee, the first entry in datas with an equal id is marked. Ids are
     * compared with equals, so ids in datas must be non-null. Unmatched employees are ignored and
     * existing ticks are never cleared. Rows show the marks as they are bound.
     */
    public void setSelectedEmployee(List<Employee> list) {
        int size = datas.size();
        for (Employee employee : list) {
            for (int i = 0; i < size; i++) {
                Employee employee1 = datas.get(i);
                if (employee1.getId().equals(employee.getId())) {
                    selectIndex.put(i, true);
                    break;
                }
            }
        }

    }

    /**
     * Scans indices in order. With three employees and ticks at indices 0 and 2, it returns a new
     * list holding datas[0] and datas[2].
     */
    public ArrayList<Employee> getSelectedEmployee() {
        int size = datas.size();
        ArrayList<Employee> employees = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (selectIndex.get(i)) {
                employees.add(datas.get(i));
            }
        }
        return employees;
    }

    public static class PermissionManageAddBaseItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_cb)
        CheckBox orderCb;

        public PermissionManageAddBaseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
