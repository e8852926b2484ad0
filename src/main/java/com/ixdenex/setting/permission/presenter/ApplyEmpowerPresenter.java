/*
 * Checks whether a user, identified by card number or by job number and password, holds one
 * specific operation permission, and reports the outcome through the view's onLoadUserPermission.
 * A user whose number equals the cloud login username takes a short path that returns an empty
 * PermissionBean. Any other user is resolved to an employee id, either locally or through a staff
 * login request. The permissions of that employee's first role are then loaded through
 * JurisdictionService and searched for the menu code and control name chosen from
 * jurisdictionValue. Call setJurisdictionValue before starting a check, because the value is only
 * read when the permissions arrive.
 */
package com.ixdenex.setting.permission.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.common.log.LogUtil;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.bean.LoginEmployee;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.permission.view.IApplyEmpowerView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.Employee;
import calsavel.bean.PermissionBean;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ApplyEmpowerPresenter {

    private Context context;

    private IApplyEmpowerView operateEmpowerView;

    /**
     * Label that selects which menu code and control name verifyJurisdiction looks for; null or an
     * unrecognised label falls to the final branch.
     */
    private String jurisdictionValue;

    public void setJurisdictionValue(String jurisdictionValue) {
        this.jurisdictionValue = jurisdictionValue;
    }

    public ApplyEmpowerPresenter(Context context,IApplyEmpowerView operateEmpowerView) {
        this.context = context;
        this.operateEmpowerView = operateEmpowerView;
    }

    /**
     * 读卡 查看是否有权限
     */
    public void readCardOperatePermission(String userNo){


        // Without cloud login info there is no username to compare against, so the method only
        // shows a toast and never calls the view.
        CloudLoginMessage message = BaseApp.getInstance().getCloudLoginInfo();
        if(message == null){
            ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.dish_exception_log_info));
            return;
        }
        // A card number equal to the logged-in username gets an empty, non-null PermissionBean at
        // once, with no role lookup.
        if (TextUtils.equals(userNo,message.getUsername())){
            operateEmpowerView.onLoadUserPermission(new PermissionBean());
        }else {
            // Any other card number must belong to a locally stored employee; an unknown number
            // only shows a toast and the view is not called.
            Employee employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployee(userNo);
            if (employee == null){
                ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.text_account_no_exist));
                return;
            }
            // The employee's numeric id goes to the role lookup as a string.
            getRoleAllPermission(String.valueOf(employee.getId()));
        }
    }

    /**
     * 输入密码 查看是否有权限
     */
    public void queryRoleOperatePermission(String jobNum,String password){

        CloudLoginMessage message = BaseApp.getInstance().getCloudLoginInfo();
        if(message == null){
            ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.dish_exception_log_info));
            return;
        }
        // The username match decides which remote login verifies the password: the boss endpoint
        // for the logged-in account, the staff endpoint scoped to the shopper for everyone else.
        if (TextUtils.equals(jobNum,message.getUsername())){
            bossLogin(jobNum,password);
        }else {
            staffLogin(message.getShopperId(),jobNum,password);
        }
    }

    /**
     * boss登入
     */
    private void bossLogin(String jobNum,String password){
        // The signature is an MD5 of the common code, job number, public key and special code,
        // concatenated in that order; any change to the order changes the hash.
        String signStr = MD5.md5crypt(AppConfig.commonCode+ jobNum+ AppConfig.publicKey+ AppConfig.specialCode);
        Map<String, Object> params = new HashMap<>();
        params.put("username", jobNum);
        params.put("password", password);
        params.put("sign", signStr);
        Observable<CloudLoginMessage> observable = ServiceFactory.findApiService(StatisticsApiService.class).loginBoss(params);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<CloudLoginMessage>() {
            @Override
            protected void onSuccess(CloudLoginMessage loginMessage) {
                // A null login response is reported as null, the same value a failed request
                // gives.
                if (loginMessage == null) {
                    operateEmpowerView.onLoadUserPermission(null);
                    return;
                }
                // Any non-null response yields an empty PermissionBean without a role lookup,
                // matching the username path in readCardOperatePermission.
                operateEmpowerView.onLoadUserPermission(new PermissionBean());
            }

            @Override
            protected void onFailure(String errorMsg) {
                ToastUtil.show(context, errorMsg);
                operateEmpowerView.onLoadUserPermission(null);
            }
        });
    }

    /**
     * 员工登入
     */
    private void staffLogin(String shopperId,String jobNum,String password){
        // Uses the same signature scheme as bossLogin, but the shopper id replaces the job number.
        String signStr = MD5.md5crypt(AppConfig.commonCode+ shopperId+ AppConfig.publicKey+ AppConfig.specialCode);
        Map<String, Object> params = new HashMap<>();
        params.put("sign", signStr);
        params.put("role", 1);
        params.put("jobNum", jobNum);
        params.put("password", password);
        params.put("shopperId", shopperId);
        Observable<LoginEmployee> observable = ServiceFactory.findApiService(StatisticsApiService.class).loginStaff(params);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<LoginEmployee>() {
            @Override
            protected void onSuccess(LoginEmployee messageHttpResult) {
                LogUtil.d(JSON.toJSONString(messageHttpResult));
                // The employee id returned by the login feeds the same local role lookup that the
                // card path uses.
                getRoleAllPermission(String.valueOf(messageHttpResult.getData().getId()));
            }

            @Override
            protected void onFailure(String errorMsg) {
                ToastUtil.show(context, errorMsg);
                operateEmpowerView.onLoadUserPermission(null);
            }
        });
    }

    /**
     * The parameter receives an employee id as a string, not a job number.
     */
    private void getRoleAllPermission(String jobNum){
        List<RoleBean> roleBeans = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRolesContentEmploeeId(jobNum);
        // An employee with no stored role is reported as null.
        if (roleBeans.isEmpty()){
            operateEmpowerView.onLoadUserPermission(null);
            return;
        }
        // Only the first role is checked, so permissions held only by later roles are never seen.
        RoleBean roleBean = roleBeans.get(0);
        if (roleBean == null){
            operateEmpowerView.onLoadUserPermission(new PermissionBean());
            return;
        }
        // The permission list is handled in onMainThread, so verifyJurisdiction and the view
        // callback run there; onOtherThread does nothing.
        JurisdictionService.getInstance().getRoleAllPermission(roleBean, new IActionResultListener<IActionResultListener.ActionResult<List<PermissionBean>>>() {
            @Override
            public void onMainThread(ActionResult<List<PermissionBean>> result) {
                verifyJurisdiction(result.getData());
            }

            @Override
            public void onOtherThread(ActionResult<List<PermissionBean>> result) {

            }

            @Override
            public boolean isNotNeedOtherThread() {
                return false;
            }
        });
    }

    /**
     * Maps jurisdictionValue to a menu code and control name pair, then delegates the search. For
     * example, "桌台退单" gives menu 1001 and control "退单", while null or any unlisted label gives
     * menu 1009 and control "退款".
     */
    private void verifyJurisdiction(List<PermissionBean> permissions){

        // Every branch below assigns both values, so these initial values are always overwritten.
        String menuCode = "1000";
        String controlName = "退单";
        if (TextUtils.equals(jurisdictionValue,"点餐退单")){
            menuCode = "1000";
            controlName = "退单";
        }else if (TextUtils.equals(jurisdictionValue,"桌台退单")){
            menuCode = "1001";
            controlName = "退单";
        }else if (TextUtils.equals(jurisdictionValue,"点餐退菜")){
            menuCode = "1000";
            controlName = "退菜";
        }else if (TextUtils.equals(jurisdictionValue,"点餐抹零")){
            menuCode = "1000";
            controlName = "抹零";
        }else if (TextUtils.equals(jurisdictionValue,"点餐折扣")){
            menuCode = "1000";
            controlName = "折扣";
        }else if (TextUtils.equals(jurisdictionValue,"口碑订单退款")){
            menuCode = "1002";
            controlName = "退款";
        }else if (TextUtils.equals(jurisdictionValue,"扫码点餐退菜")){
            menuCode = "1003";
            controlName = "退菜";
        }else if (TextUtils.equals(jurisdictionValue,"点餐打折")){
            menuCode = "1000";
            controlName = "打折";
        }else if (TextUtils.equals(jurisdictionValue,"点餐临时改价")){
            menuCode = "1000";
            controlName = "临时改价";
        }else {
            menuCode = "1009";
            controlName = "退款";
        }
        verifyDishRefundOrder(permissions,menuCode,controlName);
    }

    /**
     * Two-level search: it takes the children of the first top-level permission whose menu code
     * matches, then the first of those children whose control name matches.
     */
    private void verifyDishRefundOrder(List<PermissionBean> permissions,String menuCode,String controlName){
        List<PermissionBean> orderPermission = new ArrayList<>();
        for (PermissionBean p : permissions){
            if (TextUtils.equals(p.getMenuCode(),menuCode)){
                orderPermission.addAll(p.getChild());
                // Only the first matching menu entry contributes children; later entries with the
                // same code are ignored.
                break;
            }
        }
        PermissionBean permissionBean = null;
        for (PermissionBean p : orderPermission){
            if (TextUtils.equals(p.getControlName(),controlName)){
                permissionBean = p;
                break;
            }
        }
        // null is passed when either the menu or the control is missing. For example, if menu 1000
        // exists but has no "抹零" child, the view gets null.
        operateEmpowerView.onLoadUserPermission(permissionBean);
    }


}
