/*
 * Popup listing employees with a select mark and their temperature. Tapping a row flips that
 * employee's isSelect between 0 and 1 directly on the caller's list objects, then redraws the rows
 * and passes the employee to the ISelectEmployee listener. The constructor builds the views,
 * attaches the row listener and then the adapter, and the listener must be set before any row is
 * tapped.
 */
package com.ixdenex.more.safety.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.Employee;

import java.util.List;

/**
 * description：选择出餐、打包、送餐人员弹窗
 */

public class SelectEmployeePopup extends PopupWindow {
    private Context context;
    private ListView lvEmployee;
    private SelectEmployeeAdapter selectEmployeeAdapter;
    /**
     * The caller's own list; toggles change its objects, which is how SafetyCardDialog sees the
     * choices.
     */
    private List<Employee> employeeList;

    private ISelectEmployee selectEmployee;

    public void setISelectEmployee(ISelectEmployee selectEmployee){
        this.selectEmployee = selectEmployee;
    }

    public SelectEmployeePopup(@Nullable Context context, List<Employee> employeeList) {
        this.context = context;
        this.employeeList = employeeList;
        initView();
        initEvent();
        updateView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_employe, null);
        lvEmployee = contentView.findViewById(R.id.lv_employee);

        setContentView(contentView);
        // Fixed width from a dimension resource, with the height wrapping the list.
        setWidth(context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y560));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);// 设置可获取焦点
        setTouchable(true);// 设置可触摸
        setOutsideTouchable(true); //外部可点击
        setBackgroundDrawable(new ColorDrawable(0x00000000));  //点击空白处时，隐藏掉pop窗口
    }

    private void initEvent() {
        lvEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes employeeList directly, since the adapter shows that same
                // list in the same order.
                Employee employee = employeeList.get(position);
                // Only 0 becomes 1 and any other value becomes 0; for example, a value of 2 turns
                // into 0.
                if(employee.getIsSelect() == 0){
                    employee.setIsSelect(1);
                }else{
                    employee.setIsSelect(0);
                }
                selectEmployeeAdapter.notifyDataSetChanged();
                // Called without a null check, so setISelectEmployee must come first.
                selectEmployee.onLoadEmployee(employee);
            }
        });
    }

    private void updateView() {
        selectEmployeeAdapter = new SelectEmployeeAdapter(context, employeeList);
        lvEmployee.setAdapter(selectEmployeeAdapter);
    }

    /**
     * Draws each row from the shared list, reflecting the current isSelect value.
     */
    private class SelectEmployeeAdapter extends BaseHolderAdapter<Employee>{

        public SelectEmployeeAdapter(Context context, List<Employee> list) {
            super(context, list);
        }

        @Override
        public void onInitView(View convertView, int position) {
            ImageView ivSelect = get(convertView, R.id.tv_select);
            TextView tvName = get(convertView, R.id.tv_name);

            Employee employee = getItem(position);
            // Matches the toggle rule: 0 shows the unselected icon, and any other value shows the
            // selected icon with the name marked selected.
            if(employee.getIsSelect() == 0){
                ivSelect.setBackgroundResource(R.mipmap.icon_single_unselected);
                tvName.setSelected(false);
            }else{
                ivSelect.setBackgroundResource(R.mipmap.icon_dish_selected);
                tvName.setSelected(true);
            }
            // An empty temperature is shown as 0, the same rule the dialog uses for its role text.
            String temperature = employee.getTemperature();
            if(TextUtils.isEmpty(temperature)){
                temperature = "0";
            }
            tvName.setText(employee.getName()+"("+temperature+"℃)");
        }

        @Override
        public int getContentView(int position) {
            return R.layout.item_select_employee;
        }
    }

    public interface ISelectEmployee{
        void onLoadEmployee(Employee employee);
    }
}
