/*
 * Lists employees for food-safety cards and switches between view and edit mode with one button.
 * The adapter is given the same employees list object the activity later saves. Loading goes
 * queryEmployeeList to loadEmployeeList; saving goes saveEmployeeList to loadSaveEmployeeResult,
 * which shows the message and returns to view mode.
 */
package com.ixdenex.more.safety;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.more.safety.adapter.SafetyCardAdapter;
import com.ixdenex.more.safety.presenter.SafetyCardPresenter;
import com.ixdenex.more.safety.view.ISafetyCardView;
import com.ixdenex.tablet.R;

import calsavel.bean.Employee;

import java.util.ArrayList;
import java.util.List;

/**
 * 食安卡：列出员工的健康证和体温，点“编辑”后可修改，保存时存到本地并上传。
 */
public class SafetyCardActivity extends BaseActivity implements ISafetyCardView {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private final List<Employee> employees = new ArrayList<>();
    private SafetyCardAdapter adapter;
    private SafetyCardPresenter presenter;
    private Button btnEdit;
    private boolean isEdit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_safety_card;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_safety_card));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        RecyclerView rvEmployee = findViewById(R.id.rv_employee);
        rvEmployee.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SafetyCardAdapter(this, employees);
        rvEmployee.setAdapter(adapter);
        btnEdit = findViewById(R.id.btn_edit);
        // In edit mode the button saves; otherwise it enters edit mode. Edit mode stays on until a
        // save result arrives.
        btnEdit.setOnClickListener(v -> {
            if (isEdit) {
                presenter.saveEmployeeList(employees);
            } else {
                setEdit(true);
            }
        });
        // The presenter is created after the adapter and button exist, because the results it
        // sends back use both.
        presenter = new SafetyCardPresenter(this);
        presenter.queryEmployeeList();
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        adapter.setIsEdit(edit);
        // Rebinds every row so each one redraws for the new mode.
        adapter.notifyDataSetChanged();
        btnEdit.setText(StringXmlUtil.getInstance().getString(edit ? com.ixdenex.base.R.string.save : com.ixdenex.base.R.string.edit));
    }

    @Override
    public void loadEmployeeList(List<Employee> list) {
        employees.clear();
        if (list != null) {
            employees.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadSaveEmployeeResult(String msg) {
        ToastUtil.showShort(msg);
        // Edit mode ends after any save result, whatever msg reports.
        setEdit(false);
    }
}
