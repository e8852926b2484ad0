/*
 * Shows the role list and the employee list behind a role/employee toggle and lets the user add
 * either one. Roles are fetched from JurisdictionService on every resume and after any add or edit
 * dialog is dismissed. That same result fills datas for the role adapter and is passed to the
 * presenter to rebuild the employee list the employee adapter reads. operationType, set by the
 * radio group, decides which add dialog the add button opens. Adding an employee shows a loading
 * dialog and starts role and employee syncs, and syncFinish closes it and reloads.
 */
package com.ixdenex.setting.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.permission.adapter.PermissionManageAdapter;
import com.ixdenex.setting.permission.adapter.PermissionManageAddEmployeeAdapter;
import com.ixdenex.setting.permission.presenter.PermissionManagePresenter;
import com.ixdenex.setting.permission.view.PermissionManageView;
import com.ixdenex.setting.permission.widget.PermissionManageAddDialog;
import com.ixdenex.setting.permission.widget.PermissionManageAddEmployeeDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * 描   述：权限管理列表
 */
public class PermissionManageFragment extends MVPFragment<PermissionManageView, PermissionManagePresenter> implements PermissionManageView {
    @BindView(R.id.rl_role)
    RelativeLayout rlRole;
    @BindView(R.id.rl_employee)
    RelativeLayout rlEmployee;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rb_role)
    RadioButton rbRole;
    @BindView(R.id.rb_employee)
    RadioButton rbEmployee;
    @BindView(R.id.tv_add_role_employee)
    TextView tvAddRoleEmployee;
    @BindView(R.id.tv_compile_area)
    TextView tvCompileArea;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_compile)
    LinearLayout llCompile;
    @BindView(R.id.layout_title_role)
    LinearLayout layoutTitleRole;
    @BindView(R.id.layout_title_employee)
    LinearLayout layoutTitleEmployee;
    @BindView(R.id.lv_table_manage)
    RecyclerView lvTableManage;
    @BindView(R.id.rv_employee)
    RecyclerView rvEmployee;
    @BindView(R.id.layout_value_role)
    LinearLayout layoutValueRole;
    @BindView(R.id.layout_value_employee)
    LinearLayout layoutValueEmployee;
    @BindView(R.id.tv_empty_role)
    TextView tvEmptyRole;
    @BindView(R.id.tv_empty_employee)
    TextView tvEmptyEmployee;

    /**
     * Reads datas directly, so initData refills that list in place and calls notifyDataSetChanged
     * instead of replacing it.
     */
    PermissionManageAdapter detailAdapter;
    private PermissionManageAddEmployeeAdapter employeeAdapter;
    /**
     * Also passed to the add-role and add-employee dialogs, so they work with the roles loaded
     * last.
     */
    ArrayList<RoleBean> datas = new ArrayList<>();
    private PermissionManageAddEmployeeDialog addEmployeeDialog;
    /**
     * Shared by both adapters and the add-role dialog, so every dismiss reloads both roles and
     * employees.
     */
    DialogInterface.OnDismissListener onDismissListener;
    //1是角色，2是员工
    private int operationType = 1;
    /**
     * Set only while an employee add is syncing; closed in syncFinish and in onDestroyView.
     */
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_permission_manage;
    }


    @Override
    protected void initView() {
        onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initData();
            }
        };
        lvTableManage.setLayoutManager(new LinearLayoutManager(getContext()));
        detailAdapter = new PermissionManageAdapter(getChildFragmentManager(), getContext(), datas, onDismissListener);
        lvTableManage.setAdapter(detailAdapter);
        rvEmployee.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives whatever getAllEmployee returns, only once. Later refreshes just
        // call notifyDataSetChanged, so they show new employees only if that object is updated in
        // place.
        employeeAdapter = new PermissionManageAddEmployeeAdapter(getChildFragmentManager(), getContext(), presenter.getAllEmployee(), onDismissListener);
        rvEmployee.setAdapter(employeeAdapter);
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs only changes the add button's text and which panel is visible;
                // both lists stay loaded. Any other id leaves operationType unchanged.
                switch (checkedId) {
                    case R.id.rb_role:
                        operationType = 1;
                        tvAddRoleEmployee.setText(com.ixdenex.base.R.string.string_auto_create_xzgw_11514);
                        rlRole.setVisibility(View.VISIBLE);
                        rlEmployee.setVisibility(View.GONE);
                        break;
                    case R.id.rb_employee:
                        operationType = 2;
                        tvAddRoleEmployee.setText(com.ixdenex.base.R.string.string_auto_create_xzyg);
                        rlRole.setVisibility(View.GONE);
                        rlEmployee.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    private void initData() {
        JurisdictionService.getInstance().getAllRole(new IActionResultListener<IActionResultListener.ActionResult<List<RoleBean>>>() {
            @Override
            public void onMainThread(IActionResultListener.ActionResult<List<RoleBean>> listActionResult) {
                // On failure nothing is touched, so the previous roles and the empty/list state
                // stay on screen.
                if (listActionResult.isSuccess()) {
                    datas.clear();
                    datas.addAll(listActionResult.getData());
                    int size = datas.size();
                    detailAdapter.notifyDataSetChanged();
                    // Zero roles shows the empty message in place of the list, and any roles hide
                    // the message again.
                    if (size == 0) {
                        tvEmptyRole.setVisibility(View.VISIBLE);
                        layoutValueRole.setVisibility(View.GONE);
                    } else {
                        layoutValueRole.setVisibility(View.VISIBLE);
                        tvEmptyRole.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean isNotNeedOtherThread() {
                return false;
            }

            @Override
            public void onOtherThread(IActionResultListener.ActionResult<List<RoleBean>> listActionResult) {
                if (listActionResult.isSuccess()) {
                    // Runs off the main thread, so the employee list the adapter reads, the adapter
                    // and views are all touched inside switchThreadToMain.
                    final List<RoleBean> roleData = listActionResult.getData();
                    RxjavaHelper.switchThreadToMain(new Action0() {
                        @Override
                        public void call() {
                            presenter.handleEmployee(roleData);
                            employeeAdapter.notifyDataSetChanged();
                            // Uses the same empty/list toggle as roles, decided by the size of the
                            // rebuilt employee list.
                            if (presenter.getAllEmployee().size() == 0) {
                                layoutValueEmployee.setVisibility(View.GONE);
                                tvEmptyEmployee.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyEmployee.setVisibility(View.GONE);
                                layoutValueEmployee.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps both lists current after the user returns from other
        // screens.
        initData();
    }

    @Override
    protected PermissionManagePresenter createPresenter() {
        return new PermissionManagePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    @OnClick(R.id.tv_add_role_employee)
    public void onViewClicked() {
        switch (operationType) {
            case 1:
                // The role dialog gets datas and the shared dismiss listener, so closing it
                // reloads both lists.
                PermissionManageAddDialog.showDialogAddRole(getChildFragmentManager(), datas, onDismissListener);
                break;
            case 2:
                // A new dialog is made on each click, and the field keeps only the latest one.
                addEmployeeDialog = PermissionManageAddEmployeeDialog.newInstance();
                addEmployeeDialog.bindData(datas);
                addEmployeeDialog.setOnAddEmployeeListener(new PermissionManageAddEmployeeDialog.OnAddEmployeeListener() {
                    @Override
                    public void onAddEmployee() {
                        // The loading dialog stays up until syncFinish or onDestroyView closes it;
                        // both syncs start back to back.
                        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
                        presenter.syncRoleInfo();
                        presenter.syncEmployeeInfo();
                    }
                });
                addEmployeeDialog.show(getChildFragmentManager(), "AddEmployeeDialog");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs each time the fragment is attached, before its view is created.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void syncFinish() {
        // Ends the sync started by an employee add: it closes the loading dialog and reloads roles
        // and employees.
        LoadingDialogUtil.closeDialog(loadingDialog);
        initData();
    }
}
