/*
 * Asks a staff member to authorise one operation, named by the operate-type string given to
 * newInstance, before the caller goes on. That string picks the dialog title and is handed to an
 * ApplyEmpowerPresenter, which gets this dialog as its IApplyEmpowerView. A check starts in one of
 * two ways: the confirm button sends account and password, and an Enter-style key on the account
 * field sends the account alone. onLoadUserPermission closes the dialog, then either calls the
 * registered IConfirm when a PermissionBean is present or shows a no-permission toast when it is
 * null.
 */
package com.ixdenex.setting.permission.widget;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.setting.permission.presenter.ApplyEmpowerPresenter;
import com.ixdenex.setting.permission.view.IApplyEmpowerView;
import com.ixdenex.tablet.R;

import calsavel.bean.PermissionBean;

/**
 * 申请授权 弹出框
 */
public class ApplyEmpowerDialog extends BaseDialogFragment implements View.OnClickListener, IApplyEmpowerView {

    private View view;
    private ApplyEmpowerPresenter empowerPresenter;
    /**
     * Read from the arguments in updateView; it drives both the title and the presenter's
     * jurisdiction value.
     */
    private String operateType;
    /**
     * Set only by verify; onLoadUserPermission closes it when a result arrives.
     */
    private Dialog loadingDialog;

    private EditText etAccount;
    private EditText etPassword;

    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Optional; it is invoked only when a non-null permission is loaded.
     */
    private IConfirm iConfirm;

    /**
     * updateView reads "operateType" back from the arguments without a null check, so the dialog
     * must be built here rather than with the bare constructor.
     */
    public static ApplyEmpowerDialog newInstance(String operateType) {
        ApplyEmpowerDialog dialog = new ApplyEmpowerDialog();
        Bundle args = new Bundle();
        args.putString("operateType", operateType);
        dialog.setArguments(args);
        return dialog;
    }

    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three init steps run in this order because initEvent and updateView use the views
        // that initView looks up.
        view = inflater.inflate(R.layout.dialog_operate_empower, container);

        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);

        etAccount = view.findViewById(com.ixdenex.yhz.dinner.R.id.et_account);
        etPassword = view.findViewById(com.ixdenex.yhz.dinner.R.id.et_password);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        operateType = getArguments().getString("operateType");
        setTitle(operateType);

        // The presenter is created per view creation and gets this dialog as its view, so results
        // come back through onLoadUserPermission.
        empowerPresenter = new ApplyEmpowerPresenter(getActivity(), this);
        empowerPresenter.setJurisdictionValue(operateType);

        // On API 21 and up, focusing the account field does not pop up the soft keyboard; input
        // still arrives as key events handled below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etAccount.setShowSoftInputOnFocus(false);
        }
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        etAccount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key release counts, so one press triggers a single lookup, not one each
                // for down and up.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == -80000) {
                        String account = etAccount.getText().toString().trim();
                        // This path sends only the account, with no password; an empty or blank
                        // account is ignored but the key is still consumed.
                        if (!TextUtils.isEmpty(account)){
                            // 直接查询用户的权限
                            empowerPresenter.readCardOperatePermission(account);
                        }
                        return true;
                    }
                }
                // Other keys and the key-down events return false so the EditText still handles
                // them normally.
                return false;
            }
        });

    }

    /**
     * 设置标题
     */
    private void setTitle(String operateType) {
        // Each known operate-type string maps to its own title resource; any other value,
        // including null, falls through to the generic order-refund title.
        String title;
        if (TextUtils.equals(operateType, "\u70b9\u9910\u9000\u5355")) { // 点餐退单
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_dish_return_empower);
        } else if (TextUtils.equals(operateType, "\u684c\u53f0\u9000\u5355")) { // 桌台退单
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_table_return_empower);
        } else if (TextUtils.equals(operateType, "\u70b9\u9910\u9000\u83dc")) { // 点餐退菜
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_dish_return_item_empower);
        } else if (TextUtils.equals(operateType, "\u70b9\u9910\u62b9\u96f6")) { // 点餐抹零
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_dish_moling_empower);
        } else if (TextUtils.equals(operateType, "\u70b9\u9910\u6298\u6263")) { // 点餐折扣
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_dish_discount_empower);
        } else if (TextUtils.equals(operateType, "\u53e3\u7891\u8ba2\u5355\u9000\u6b3e")) { // 口碑订单退款
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_koubei_order_refund_empower);
        } else if (TextUtils.equals(operateType, "\u626b\u7801\u70b9\u9910\u9000\u83dc")) { // 扫码点餐退菜
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_online_order_refund_empower);
        } else if (TextUtils.equals(operateType, "\u70b9\u9910\u6253\u6298")) { // 点餐打折
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_dish_discount_empower2);
        } else if (TextUtils.equals(operateType, "\u70b9\u9910\u4e34\u65f6\u6539\u4ef7")) { // 点餐临时改价
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_dish_change_empower);
        } else {
            title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_order_refund_empower);
        }
        tvTitle.setText(title);
    }


    @Override
    public void onClick(View view) {
        // Only the confirm button starts a check; the close icon and cancel both fall into default
        // and just dismiss.
        switch (view.getId()) {
            case R.id.tv_confirm:
                verify();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * 校验信息
     */
    private void verify() {
        // Both inputs are trimmed, so whitespace-only entries count as empty and are rejected
        // before any query.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The account is checked first, so with both fields empty only the account hint is shown.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_employee_account_input_hint));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_employee_passport_input_hint));
        } else {
            // The loading dialog is shown before the query starts and kept in the field so the
            // result callback can close it.
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
            empowerPresenter.queryRoleOperatePermission(account, password);
        }
    }

    @Override
    public void onLoadUserPermission(PermissionBean permissionBean) {
        // The dialog is closed whether or not permission was granted, so a failed check means
        // opening the dialog again.
        LoadingDialogUtil.closeDialog(loadingDialog);
        dismissDialog();

        // A null bean means the user lacks permission for this operation; IConfirm is then not
        // called.
        if (permissionBean == null) {
            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_user_not_operation_jurisdiction));
            return;
        }
        if (iConfirm != null) {
            iConfirm.onConfirm();
        }
    }


    /**
     * Implemented by the caller to continue the protected operation once authorisation succeeds.
     */
    public interface IConfirm {
        void onConfirm();
    }
}
