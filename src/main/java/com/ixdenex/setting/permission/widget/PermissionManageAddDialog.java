/*
 * Hosts a role dialog that shows one or two child fragments inside its content frame, to create a
 * role or edit an existing one. The three static show methods put either a list of existing roles
 * or one role plus an updateType into the arguments. initData reads those arguments from
 * onCreateView and picks one of three flows. With updateType 1 the base-info child is shown and
 * saved through editRole. With any other updateType and a role, the permission child is shown and
 * saved through editPermission. With no role, a two-step flow validates the name on the base
 * child, then shows the permission child, whose confirm calls addRole and then editPermission on
 * the role it returns. Every save callback except a failed addRole dismisses the dialog, and
 * dismiss notifies the caller's listener before closing.
 */
package com.ixdenex.setting.permission.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.action.listener.IActionResultListener.ActionResult;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.LocalPermissionBean;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check on fragments with constructor arguments, because the dismiss listener
 * comes in through the constructor.
 */
@SuppressLint("ValidFragment")
public class PermissionManageAddDialog extends BaseDialogFragment {


    /**
     * These view fields are filled by the ButterKnife binding during onCreateView, stay null
     * before that, and are set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.layout_content)
    FrameLayout layoutContent;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    /**
     * Called by dismiss with a null dialog argument, before the fragment closes.
     */
    DialogInterface.OnDismissListener onDismissListener;
    /**
     * Child fragments placed in layout_content; the base child's name field and employee adapter
     * are read again when the later steps confirm.
     */
    PermissionManageAddBaseDialog permissionManageAddBaseDialog;
    PermissionManageAddRoleDialog permissionManageAddRoleDialog;
    /**
     * Null when opened through showDialogAddRole, which selects the create flow in initData.
     */
    RoleBean roleBean;
    /**
     * 1 selects the base-info edit and any other value selects the permission edit; it is only
     * read when roleBean is present.
     */
    int updateType;

    /**
     * dismiss calls the listener without a null check, so callers must pass a non-null one.
     */
    @SuppressLint("ValidFragment")
    public PermissionManageAddDialog(DialogInterface.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }

    /**
     * Turns off cancel-on-outside-touch, starts with the keyboard hidden, then inflates, binds and
     * builds the children; initData must come after bind because it writes to tvTitle.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog can return null when the fragment is not shown as a dialog, so the window
        // setup is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // 初始隐藏软键盘
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_permission_manage_add, container);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Sets the window to the y2000 dimension in width and wraps its height, and does this again on
     * every resume.
     */
    @Override
    public void onResume() {
        int widthPixels = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y2000);
        getDialog().getWindow().setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    /**
     * Chooses the flow from the arguments, sets the title, adds the first child fragment, and
     * wires each child's buttons through a click listener that switches on the view id.
     */
    private void initData() {
        //        初始化Fragment标题
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.string_auto_create_xzgw_11514));
        // Each of the three show methods sets a bundle, so the arguments are expected to be
        // present.
        Bundle bundle = getArguments();
        roleBean = bundle.getParcelable("roleBean");
        if (null != roleBean) {
            updateType = bundle.getInt("updateType");
            // showDialogUpdateBase stores 1 and showDialogUpdateRole stores 2, so 2 goes to the
            // else branch.
            if (updateType == 1) {
                tvTitle.setText(R.string.main_edit_base_info);
                permissionManageAddBaseDialog = new PermissionManageAddBaseDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = v.getId();
                        if (i == com.ixdenex.tablet.R.id.btn_cancle) {
                            dismiss();
                        } else if (i == com.ixdenex.tablet.R.id.btn_confirm) {//                            修改基本信息
                            // Builds a fresh bean that carries only the original name and id plus
                            // the employees now selected in the child adapter; no other field of
                            // the old role is copied.
                            RoleBean roleBeanUp = new RoleBean();
                            roleBeanUp.setName(roleBean.name);
                            roleBeanUp.id = roleBean.id;
                            roleBeanUp.employees = permissionManageAddBaseDialog.checkoutCounterRvAdapter.getSelectedEmployee();
                            showLoadingDialog();
                            JurisdictionService.getInstance().editRole(roleBeanUp, "1301",
                                    new IActionResultListener<ActionResult<RoleBean>>() {
                                        @Override
                                        public void onMainThread(ActionResult<RoleBean> actionResult) {
                                            // The loading dialog is closed first, and the dialog
                                            // then closes on success and on failure alike.
                                            dismissLoadingDialog();
                                            if (actionResult.isSuccess()) {
                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_base_info_success));
                                            } else {
                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_base_info_failed));
                                            }
                                            dismiss();
                                        }

                                        @Override
                                        public void onOtherThread(ActionResult<RoleBean> actionResult) {

                                        }

                                        // Returns true while onOtherThread is left empty, so all
                                        // result handling lives in onMainThread.
                                        @Override
                                        public boolean isNotNeedOtherThread() {
                                            return true;
                                        }
                                    });
                        }

                    }
                });
                // The child receives the same bundle, so it can read roleBean itself.
                permissionManageAddBaseDialog.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_content, permissionManageAddBaseDialog).commit();
            } else {
                tvTitle.setText(R.string.main_edit_permission);
                permissionManageAddRoleDialog = new PermissionManageAddRoleDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = v.getId();
                        if (i == com.ixdenex.tablet.R.id.btn_cancle) {
                            dismiss();
                            //                        完成
                        } else if (i == com.ixdenex.tablet.R.id.btn_confirm) {
                            //                            修改成员权限
                            final List<LocalPermissionBean> list = permissionManageAddRoleDialog.getSelectLocalPermissionBeanList();
                            // An empty selection only shows a toast and returns; no request is
                            // sent and the dialog stays open.
                            if (list.size() == 0) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_select_no_permission));
                                return;
                            }
                            showLoadingDialog();
                            JurisdictionService.getInstance().editPermission(list, "1301", roleBean,
                                    new IActionResultListener<ActionResult>() {
                                        @Override
                                        public void onMainThread(ActionResult actionResult) {
                                            dismissLoadingDialog();
                                            if (actionResult.isSuccess()) {
                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_permission_success));
                                                // After a successful permission change, the current
                                                // user's permissions are reloaded through
                                                // initUserPermission.
                                                JurisdictionService.getInstance().initUserPermission();
                                            } else {
                                                // The failure toast appends the result's description
                                                // after a comma.
                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_permission_failed) + "," + actionResult.getDesc());
                                            }
                                            dismiss();
                                        }

                                        @Override
                                        public void onOtherThread(ActionResult actionResult) {

                                        }

                                        @Override
                                        public boolean isNotNeedOtherThread() {
                                            return true;
                                        }
                                    });
                        }
                    }
                });
                permissionManageAddRoleDialog.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_content, permissionManageAddRoleDialog).commit();
            }
        } else {
            // Create flow: the base child is shown first, and its confirm acts as the next step
            // rather than a save.
            permissionManageAddBaseDialog = new PermissionManageAddBaseDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = v.getId();
                    if (i == com.ixdenex.tablet.R.id.btn_cancle) {
                        dismiss();
//                    下一步
                    } else if (i == com.ixdenex.tablet.R.id.btn_confirm) {
                        //            这个页面收据库是参数传递 非本地同步数据 所以不会获取 最新的数据
                        ArrayList<RoleBean> list = getArguments().getParcelableArrayList("roleBeans");
                        // The name is compared by exact, case-sensitive equals against each role
                        // passed in at open; for example, an existing "Cashier" blocks "Cashier"
                        // but not "cashier".
                        String userName = permissionManageAddBaseDialog.dialogOkcancelEt.getText().toString();
                        for (RoleBean role : list) {
                            if (userName.equals(role.name)) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_user_name_cannot_repeat));
                                return;
                            }
                        }
                        // Hides the keyboard before switching steps, using the window token of the
                        // dialog's decor view; peekDecorView can return null, and then this step
                        // is skipped.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = getDialog().getWindow().peekDecorView();
                        if (null != view) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // The first confirm creates the role child and adds it over the base child
                        // in the same frame; later confirms, after Previous has hidden it, show
                        // the same instance again, so earlier permission choices are kept.
                        if (null == permissionManageAddRoleDialog) {
                            permissionManageAddRoleDialog = new PermissionManageAddRoleDialog(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int i = v.getId();
                                    if (i == com.ixdenex.tablet.R.id.btn_cancle) {
                                        dismiss();
//                                        完成
                                    } else if (i == com.ixdenex.tablet.R.id.btn_confirm) {
                                        //                            判断用户有没有权限,不让添加没有权限的角色
                                        final List<LocalPermissionBean> list = permissionManageAddRoleDialog.getSelectLocalPermissionBeanList();
                                        // Requires at least one permission before the role is
                                        // created, so no role is added without permissions.
                                        if (list.size() == 0) {
                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_select_no_permission));
                                            return;
                                        }
                                        showLoadingDialog();
                                        // The name is read again from the base child's text field
                                        // at this moment, together with the employees selected in
                                        // its adapter.
                                        JurisdictionService.getInstance().addRole(permissionManageAddBaseDialog.dialogOkcancelEt.getText().toString(),
                                                permissionManageAddBaseDialog.checkoutCounterRvAdapter.getSelectedEmployee(), "1301",
                                                new IActionResultListener<ActionResult<RoleBean>>() {
                                                    @Override
                                                    public void onMainThread(ActionResult<RoleBean> actionResult) {

                                                        // The new role returned in getData gets the selected
                                                        // permissions in a second request; the loading
                                                        // dialog stays up across both requests and is closed
                                                        // in the inner callback.
                                                        if (actionResult.isSuccess()) {
                                                            JurisdictionService.getInstance().editPermission(list, "1301",
                                                                    actionResult.getData(),
                                                                    new IActionResultListener<ActionResult>() {
                                                                        @Override
                                                                        public void onMainThread(ActionResult actionResult) {
                                                                            if (actionResult.isSuccess()) {
                                                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_gw_success));
                                                                            } else {
                                                                                // The role exists by now even though this toast
                                                                                // reports failure, because only the permission step
                                                                                // failed.
                                                                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_gw_failed) + "," + actionResult.getDesc());
                                                                            }
                                                                            dismissLoadingDialog();
                                                                            dismiss();
                                                                        }

                                                                        @Override
                                                                        public void onOtherThread(ActionResult actionResult) {
                                                                        }

                                                                        @Override
                                                                        public boolean isNotNeedOtherThread() {
                                                                            return true;
                                                                        }
                                                                    });
                                                        } else {
                                                            // When addRole fails, only the loading dialog closes
                                                            // and the dialog stays open with its entries.
                                                            dismissLoadingDialog();
                                                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_gw_failed) + "," + actionResult.getDesc());
                                                        }
                                                    }

                                                    @Override
                                                    public void onOtherThread(ActionResult<RoleBean> actionResult) {

                                                    }

                                                    @Override
                                                    public boolean isNotNeedOtherThread() {
                                                        return true;
                                                    }
                                                });

                                    } else if (i == com.ixdenex.tablet.R.id.btn_revious) {
                                        // Previous only hides the role child, so the base child
                                        // underneath, which was never removed, becomes visible
                                        // again with its entries.
                                        getChildFragmentManager().beginTransaction().hide(permissionManageAddRoleDialog).commit();
                                    }
                                }
                            });
                            getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_content, permissionManageAddRoleDialog).commit();
                        } else {
                            // Focus is moved to the child's scroll body before the hidden child is
                            // shown again.
                            permissionManageAddRoleDialog.getScrollviewBody().requestFocus();
                            getChildFragmentManager().beginTransaction().show(permissionManageAddRoleDialog).commit();
                        }
                    }
                }
            });
            getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_content, permissionManageAddBaseDialog).commit();
        }
    }

    /**
     * Opens the create flow; roleBeans is kept only for the duplicate-name check on the first
     * step.
     */
    public static void showDialogAddRole(FragmentManager fragmentManager, ArrayList<RoleBean> roleBeans,
                                         DialogInterface.OnDismissListener dismissListener) {
        PermissionManageAddDialog dialog = new PermissionManageAddDialog(dismissListener);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("roleBeans", roleBeans);
        dialog.setArguments(bundle);

        dialog.show(fragmentManager, "permissionManageAddDialog");
    }

    /**
     * Opens the permission edit for the given role by storing updateType 2.
     */
    public static void showDialogUpdateRole(FragmentManager fragmentManager, RoleBean roleBean,
                                            DialogInterface.OnDismissListener dismissListener) {
        PermissionManageAddDialog dialog = new PermissionManageAddDialog(dismissListener);

        Bundle bundle = new Bundle();
        bundle.putParcelable("roleBean", roleBean);
        bundle.putInt("updateType", 2);
        dialog.setArguments(bundle);

        dialog.show(fragmentManager, "permissionManageAddDialog");
    }

    /*
    修改成员基本信息 */

    public static void showDialogUpdateBase(FragmentManager fragmentManager, RoleBean roleBean,
                                            DialogInterface.OnDismissListener dismissListener) {
        // Opens the base-info edit for the given role by storing updateType 1.
        PermissionManageAddDialog dialog = new PermissionManageAddDialog(dismissListener);

        Bundle bundle = new Bundle();
        bundle.putParcelable("roleBean", roleBean);
        bundle.putInt("updateType", 1);
        dialog.setArguments(bundle);

        dialog.show(fragmentManager, "permissionManageAddDialog");
    }

    /**
     * The listener runs before super.dismiss, and the close icon and every save path that closes
     * the dialog go through this method.
     */
    @Override
    public void dismiss() {
        onDismissListener.onDismiss(null);
        super.dismiss();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * unbind clears the bound view fields once the view is destroyed; the binding throws if unbind
     * is called a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
