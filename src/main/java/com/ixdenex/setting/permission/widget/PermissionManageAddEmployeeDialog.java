/*
 * Shows a form for adding an employee and saves it to the server. The caller passes the role list
 * through bindData. Tapping the role row opens a RoleSelectPopup, whose confirmed choices fill
 * selectedOperateCodes and the role label. Save runs verify, which checks the fields in a fixed
 * order, builds an UploadEmployeeParams and hands it to uploadEmployeeInfo. uploadEmployeeInfo
 * posts the params as a JSON body. When the server returns the success code, it dismisses the
 * dialog and calls the OnAddEmployeeListener, so that listener must be set before a save can
 * succeed.
 */
package com.ixdenex.setting.permission.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.EmployeeManagerService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.view.RoleSelectPopup;
import com.ixdenex.yhz.dinner.R;

import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 员工权限中新增员工的弹框界面
 */
public class PermissionManageAddEmployeeDialog extends BaseDialogFragment {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_job_num)
    CustomInputEditText etJobNum;
    @BindView(R.id.et_telephone)
    CustomInputEditText etTelephone;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_role_select)
    LinearLayout llRoleSelect;
    @BindView(R.id.tv_role_type)
    TextView tvRoleType;
    @BindView(R.id.et_passport)
    EditText etPassport;
    @BindView(R.id.et_passport_confirm)
    CustomInputEditText etPassportConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * View控制
     */
    private Unbinder unbinder;

    /**
     * Called after the server accepts a new employee. The success path calls it directly, so
     * setOnAddEmployeeListener must run before the user can save.
     */
    private OnAddEmployeeListener onAddEmployeeListener;

    /**
     * Roles offered in the popup. bindData replaces the list. While it is empty, tapping the role
     * row does nothing.
     */
    private List<RoleBean> roleBeans = new ArrayList<>();
    /**
     * Operate codes of the roles ticked at the last popup confirmation. verify refuses to save
     * while this list is empty, and it is sent unchanged as operate_code.
     */
    private List<String> selectedOperateCodes = new ArrayList<>();

    /**
     * {@link DialogFragment} 需要无参构造器
     */
    public PermissionManageAddEmployeeDialog() {
    }

    /**
     * Returns a new dialog with no arguments. The roles and the listener must be supplied
     * afterwards through bindData and setOnAddEmployeeListener.
     */
    public static PermissionManageAddEmployeeDialog newInstance() {
        return new PermissionManageAddEmployeeDialog();
    }

    /**
     * 设置新增员工监听
     *
     * @param onAddEmployeeListener
     */
    public void setOnAddEmployeeListener(OnAddEmployeeListener onAddEmployeeListener) {
        this.onAddEmployeeListener = onAddEmployeeListener;
    }

    /**
     * 更新角色数据
     *
     * @param roleBeans
     */
    public void bindData(List<RoleBean> roleBeans) {
        // Sets every role's isSelect flag to 0 so the popup opens with nothing ticked. The
        // caller's RoleBean objects are changed in place, and the list itself is kept by reference
        // rather than copied.
        for (RoleBean roleBean : roleBeans) {
            roleBean.setIsSelect(0);
        }
        this.roleBeans = roleBeans;
    }

    /**
     * 创建View
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return 返回被创建的View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initEvent and initData run, because both read the bound
        // view fields.
        View view = inflater.inflate(R.layout.dialog_add_employee, container);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        // The window is resized each time the dialog resumes, using two dimension resources for
        // height and width. getDialog() must already exist at this point.
        int height = BaseApp.getInstance().getResources()
                .getDimensionPixelOffset(R.dimen.x800);
        int width = BaseApp.getInstance().getResources()
                .getDimensionPixelOffset(R.dimen.y1658);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    private void initData() {
        // Sets the dialog title from a string resource.
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.string_auto_create_xzyg));
    }

    /**
     * View及事件处理
     */
    private void initEvent() {
        // When the name field gains focus, removes the input window held by MyWindowManager. When
        // it loses focus, hides the soft keyboard for that field.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    MyWindowManager.getInstanse().removeInputWindow();
                }else{
                    InputMethodUtil.hideSoftInput(etName);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field back to null, so no view may be touched after this
        // point.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_save, R.id.ll_role_select})
    public void onViewClicked(View view) {
        // Close and cancel only dismiss the dialog. Save validates and uploads. The role row opens
        // the popup only when roles are available.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_save:
                //保存
                verify();
                break;
            case R.id.ll_role_select:
                if (NullUtil.isEmpty(roleBeans)) return;
                initRolePopupView();
                break;
        }
    }

    /**
     * 校验输入的数据
     */
    private void verify() {
        // Checks run in this order: name, job number, account, role, password, password
        // confirmation. The first failure shows its toast and returns, so only one message appears
        // at a time. Phone is optional.
        String name = etName.getText().toString().trim();
        if (NullUtil.isEmpty(name)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_employee_name_input_hint));
            return;
        }
        String jobNumber = etJobNum.getText().toString().trim();
        if (NullUtil.isEmpty(jobNumber)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_employee_job_num_input_hint));
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (NullUtil.isEmpty(account)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_employee_account_input_hint));
            return;
        }
        if (NullUtil.isEmpty(selectedOperateCodes)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_employee_role_select_hint));
            return;
        }
        String passport = etPassport.getText().toString().trim();
        if (NullUtil.isEmpty(passport)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_employee_passport_input_hint));
            return;
        }
        String passportConfrim = etPassportConfirm.getText().toString().trim();
        // Both values are trimmed before the comparison, so "abc " and "abc" count as a match.
        if (!TextUtils.equals(passport, passportConfrim)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_employee_error_passport_confirm_tips));
            return;
        }
        // Sex code is 0 when female is checked and 1 otherwise, which includes male and no
        // selection at all.
        int i = rgSex.getCheckedRadioButtonId() == R.id.rb_female ? 0 : 1;
        String phone = etTelephone.getText().toString().trim();

        RequestBodyParams.UploadEmployeeParams uploadEmployeeParams = new RequestBodyParams.UploadEmployeeParams();
        uploadEmployeeParams.setName(name);
        uploadEmployeeParams.setJob_num(jobNumber);
        // Phone is set only when non-blank. Otherwise the field stays unset on the params object.
        if (!NullUtil.isEmpty(phone)) {
            uploadEmployeeParams.setPhone(phone);
        }
        uploadEmployeeParams.setSex(i);
        uploadEmployeeParams.setUsername(account);
        uploadEmployeeParams.setOperate_code(selectedOperateCodes);
        uploadEmployeeParams.setPassword(passport);
        // The type is always sent as 2.
        uploadEmployeeParams.setType(2);
        // Both ids are read from the shopper detail held by BaseApp.
        uploadEmployeeParams.setShopper_id(BaseApp.getInstance().getShopperDetail().getShop_id());
        uploadEmployeeParams.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
        //将员工数据信息上传保存
        uploadEmployeeInfo(uploadEmployeeParams);
    }

    /**
     * 上传员工信息
     *
     * @param uploadEmployeeParams
     */
    private void uploadEmployeeInfo(RequestBodyParams.UploadEmployeeParams uploadEmployeeParams) {
        // Every upload sends an invoke_source header with a fixed value.
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("invoke_source", "9999");

        //将对象转换为对应的字符串
        String requestBodyJsonParams = JSONObject.toJSONString(uploadEmployeeParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyJsonParams);

        // The call is registered with SubscriptionManager, and its outcome arrives in this
        // RxSubscriber.
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(EmployeeManagerService.class).uploadEmployee(requestBody, headerMap), new RxSubscriber<HttpResult<String>>() {
            @Override
            protected void onSuccess(HttpResult<String> result) {
                // Only the code "10000" counts as success. Any other code shows sub_msg if it is
                // non-empty; otherwise nothing is shown. In both cases the dialog stays open.
                if (TextUtils.equals(result.getCode(), "10000")) {
                    //请求成功
                    dismissDialog();
                    // The listener runs after the dismiss.
                    onAddEmployeeListener.onAddEmployee();
                } else {
                    if (!NullUtil.isEmpty(result.getSub_msg())) {
                        ToastUtil.showShort(result.getSub_msg());
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                // On a request failure, its message is toasted and the dialog stays open, so the
                // user can press save again.
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 初始化角色选择列表信息
     */
    private void initRolePopupView() {
        // The popup is as wide as the role row and receives the same roleBeans list this dialog
        // holds.
        RoleSelectPopup roleSelectPopup = new RoleSelectPopup(getContext(), llRoleSelect.getWidth(), roleBeans);
        roleSelectPopup.setOnRoleSelectListener(new RoleSelectPopup.OnRoleSelectListener() {
            @Override
            public void onRoleSelected(List<RoleBean> roles) {
                // Both the codes and the label are rebuilt from scratch on each confirmation. Only
                // roles whose isSelect is 1 contribute a name and an operate code.
                selectedOperateCodes.clear();
                StringBuilder sb = new StringBuilder();
                for (RoleBean roleBean : roles) {
                    if (roleBean.getIsSelect() == 1) {
                        sb.append(roleBean.getName());
                        sb.append(",");
                        selectedOperateCodes.add(roleBean.getOperate_code());
                    }
                }
                // Drops the trailing comma, so "Cook,Waiter," becomes "Cook,Waiter". With nothing
                // ticked, the index is -1, the label becomes empty and the code list stays empty,
                // so verify blocks the save.
                int i = sb.lastIndexOf(",");
                if (i >= 0) {
                    sb.deleteCharAt(i);
                }
                tvRoleType.setText(sb.toString());
            }
        });
        roleSelectPopup.showAsDropDown(llRoleSelect);
    }

    /**
     * 新增员工成功监听
     */
    public interface OnAddEmployeeListener {
        /**
         * Called once per successful save, after the dialog has been dismissed.
         */
        void onAddEmployee();
    }
}
