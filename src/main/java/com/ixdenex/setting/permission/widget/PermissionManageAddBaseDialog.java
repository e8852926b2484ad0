/*
 * Fragment form for creating a role or editing an existing one, with a role-name field and a
 * three-column grid of employees to select. If the arguments hold a "roleBean", it works in edit
 * mode: the name row is hidden, confirm reads as save, and the role's employees are preselected
 * once the list loads. The employee list comes asynchronously from JurisdictionService and is
 * applied on the main thread. Cancel and confirm clicks go to the listener given in the
 * constructor. Confirm reaches it only when the name check passes in create mode.
 */
package com.ixdenex.setting.permission.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.permission.adapter.PermissionManageAddBaseAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.Employee;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限配置基础dailog
 */
public class PermissionManageAddBaseDialog extends Fragment {

    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.dialog_okcancel_et)
    EditText dialogOkcancelEt;
    @BindView(R.id.checkout_counter_rv)
    RecyclerView checkoutCounterRv;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.role_name_layout)
    LinearLayout roleNameLayout;


    /**
     * Set only through the second constructor; a fragment recreated by the system uses the no-arg
     * constructor and leaves this null, hence the null checks before each use.
     */
    View.OnClickListener onClickListener;

    /**
     * Starts empty and is refilled in place when employees load, followed by notifyDataSetChanged.
     */
    List<Employee> datas = new ArrayList<>();
    RoleBean roleBean;

    PermissionManageAddBaseAdapter checkoutCounterRvAdapter;

    public PermissionManageAddBaseDialog() {
    }


    @SuppressLint("ValidFragment")
    public PermissionManageAddBaseDialog(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission_manage_add_base, container, false);
        // Binding must happen before initView and initData, since both use the injected views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Three employees per row.
        checkoutCounterRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        checkoutCounterRvAdapter = new PermissionManageAddBaseAdapter(datas);
        checkoutCounterRv.setAdapter(checkoutCounterRvAdapter);

    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A role here switches the form into edit mode; without arguments or without this key
            // it stays in create mode.
            roleBean = arguments.getParcelable("roleBean");
            if (roleBean != null) {
                roleNameLayout.setVisibility(View.GONE);
                btnConfirm.setText(com.ixdenex.base.R.string.text_save);
            }
        }
        // If loading fails, nothing is shown or changed, so the grid stays empty.
        JurisdictionService.getInstance().getAllEmployee(new IActionResultListener<IActionResultListener.ActionResult<List<Employee>>>() {
            @Override
            public void onMainThread(IActionResultListener.ActionResult<List<Employee>> dataActionResult) {
                if (dataActionResult.isSuccess()) {
                    datas.clear();
                    datas.addAll(dataActionResult.getData());
                    // Preselection runs after the new list is in place, so the selection is
                    // applied against the loaded employees.
                    if (roleBean != null) {
                        checkoutCounterRvAdapter.setSelectedEmployee(roleBean.employees);
                    }
                    checkoutCounterRvAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOtherThread(IActionResultListener.ActionResult<List<Employee>> dataActionResult) {

            }

            // Returning true means only onMainThread is used, which is why onOtherThread is empty.
            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; calling unbind a second time throws.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancle, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
            case R.id.btn_confirm:
                String dialogOkcancelEtStr = dialogOkcancelEt.getText().toString();
                checkoutCounterRvAdapter.getSelectedEmployee();
                // Name visibility stands for create mode: an empty name blocks confirm there, and
                // edit mode skips the check.
                if (roleNameLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(dialogOkcancelEtStr)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_name_gw));
                        // Returning here means the listener never sees the confirm click.
                        return;
                    }

                }
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
        }
    }

}
