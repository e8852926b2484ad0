/*
 * Shows a list of employees as table rows, one per entry, each with a two-digit row number, name,
 * job number and a summary of the employee's roles. Rows alternate between two background colours
 * by position. When an employee has more than one role, tapping the role cell opens a popup
 * anchored to that cell that lists every role through PermissionRoleMoreAdapter. The row views
 * come from PermissionManageAddEmployeeItemHolder, which binds them by id when it is created.
 */
package com.ixdenex.setting.permission.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PopupWindowUtil;

import calsavel.bean.Employee;
import calsavel.bean.RoleBean;

import java.util.List;

public class PermissionManageAddEmployeeAdapter extends RecyclerView.Adapter<PermissionManageAddEmployeeAdapter.PermissionManageAddEmployeeItemHolder> {
    /**
     * Backing list read by position when binding, counting and opening the role popup; the adapter
     * keeps the caller's list reference, so changes to it show only after a notify call.
     */
    List<Employee> datas;
    FragmentManager fragmentManager;
    DialogInterface.OnDismissListener onDismissListener;
    Context context;

    public PermissionManageAddEmployeeAdapter(FragmentManager fragmentManager, Context context, List<Employee> datas, DialogInterface.OnDismissListener onDismissListener) {
        this.datas = datas;
        this.fragmentManager = fragmentManager;
        this.onDismissListener = onDismissListener;
        this.context = context;
    }

    @Override
    public PermissionManageAddEmployeeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission_manage_add_employee, parent, false);
        return new PermissionManageAddEmployeeItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PermissionManageAddEmployeeItemHolder holder, final int position) {
        // Even positions get the first colour and odd ones the second, giving striped rows; the
        // colour is set on every bind because a recycled view keeps whatever colour it last had.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, R.color.color_f0ece1));
        }
        int index = position + 1;
        Employee employee = datas.get(position);
        // Row numbers start at 1 and are padded to two digits below 10: position 0 shows "01",
        // position 8 shows "09", and position 9 shows "10".
        holder.tvNum.setText(index > 9 ? index + "" : "0" + index);
        holder.tvName.setText(employee.getName());
        holder.tvJobNum.setText(employee.getJob_num());
        // With no roles the cell shows the nothing text; otherwise it shows only the first role's
        // name, and the more marker appears only for two or more roles, matching the popup's own
        // guard.
        if (employee.roleBeans == null || employee.roleBeans.size() == 0) {
            holder.tvRoleType.setText(com.ixdenex.base.R.string.text_nothing);
            holder.tvRoleTypeMore.setVisibility(View.GONE);
        } else {
            holder.tvRoleType.setText(employee.roleBeans.get(0).getName());
            if (employee.roleBeans.size() > 1)
                holder.tvRoleTypeMore.setVisibility(View.VISIBLE);
            else
                holder.tvRoleTypeMore.setVisibility(View.GONE);
        }
        // The position is stored on the cell so the click handler reads which row was tapped from
        // the view itself.
        holder.layoutRolePople.setTag(position);
        holder.layoutRolePople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int pos = (Integer) v.getTag();
                List<RoleBean> roleBeans = datas.get(pos).roleBeans;
                // A single role or none is already fully shown in the row, so the tap does
                // nothing.
                if (roleBeans == null || roleBeans.size() <= 1)
                    return;
                View popView = LayoutInflater.from(context).inflate(R.layout.popwindow_permission_role_more, null);
                RecyclerView lv = (RecyclerView) popView.findViewById(R.id.lv_proptype);
                lv.setLayoutManager(new LinearLayoutManager(context));
                PermissionRoleMoreAdapter adapter = new PermissionRoleMoreAdapter(roleBeans);
                int count = roleBeans.size();
                // Above five roles the popup body gets a fixed height from a dimension resource so
                // the list scrolls instead of growing; with five or fewer it keeps its layout
                // height.
                if (count > 5) {
                    LinearLayout body = (LinearLayout) popView.findViewById(R.id.body);
                    ViewGroup.LayoutParams lps = body.getLayoutParams();
                    lps.height = context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x600);

                }
                TextView tvTitle = (TextView) popView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
                // The title is formatted from a string resource with the role count and the role
                // label text.
                tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_role_or_employee_info, String.valueOf(count), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_role_content)));
                lv.setAdapter(adapter);
                // The popup is as wide as the tapped cell and as tall as its content.
                final PopupWindow shopDevicePw = new PopupWindow(popView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                int[] pos2 = PopupWindowUtil.calculatePopWindowPos(v, popView);
                popView.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopDevicePw.dismiss();
                    }
                });
                // Focusable plus outside touchable lets a touch outside the popup close it, in
                // addition to the back control wired above.
                shopDevicePw.setFocusable(true);
                shopDevicePw.setOutsideTouchable(true);

                // The popup is placed at the window coordinates returned by the position helper,
                // measured from the top-left.
                shopDevicePw.showAtLocation(v, Gravity.START | Gravity.TOP, pos2[0], pos2[1]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor, so every field is set
     * before onBindViewHolder runs.
     */
    public static class PermissionManageAddEmployeeItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job_num)
        TextView tvJobNum;
        @BindView(R.id.layout_role_pople)
        LinearLayout layoutRolePople;
        @BindView(R.id.tv_role_type)
        TextView tvRoleType;
        @BindView(R.id.tv_role_type_more)
        TextView tvRoleTypeMore;
        @BindView(R.id.btn_table_delete)
        Button btnTableDelete;
        @BindView(R.id.btn_table_modify)
        Button btnTableModify;
        @BindView(R.id.item_table_area_layout)
        LinearLayout itemTableAreaLayout;

        public PermissionManageAddEmployeeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
