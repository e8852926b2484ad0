/*
 * Lists names in plain text rows, taking a list of any element type and showing the name of each
 * Employee or RoleBean entry. The employee table uses it in the popup that lists all of an
 * employee's roles.
 */
package com.ixdenex.setting.permission.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.tablet.R;

import calsavel.bean.Employee;
import calsavel.bean.RoleBean;

import java.util.List;

public class PermissionRoleMoreAdapter<T> extends RecyclerView.Adapter<PermissionRoleMoreAdapter.PermissionRoleMoreItemHolder> {
    List<T> datas;

    public PermissionRoleMoreAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public PermissionRoleMoreItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission_role_more, parent, false);
        return new PermissionRoleMoreItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PermissionRoleMoreItemHolder holder, int position) {
        T t = datas.get(position);
        // Only Employee and RoleBean entries get text; any other type leaves the row's text as it
        // was, which for a recycled row means the previous name.
        if (t instanceof Employee) {
            Employee employee = (Employee) t;
            holder.value.setText(employee.getName());
        } else if (t instanceof RoleBean) {
            RoleBean role = (RoleBean) t;
            holder.value.setText(role.getName());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class PermissionRoleMoreItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.value)
        TextView value;

        public PermissionRoleMoreItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
