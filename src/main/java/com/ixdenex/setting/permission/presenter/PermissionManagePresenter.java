/*
 * Loads locally stored employees and attaches to each the roles whose comma-separated id contains
 * that employee's id, and runs two syncs that refresh role and employee data. The role sync and
 * the employee sync each reset their own completion flag when started and set it when they finish.
 * Whichever finishes second calls view.syncFinish, so the view is notified only after both have
 * completed since they were last started.
 */
package com.ixdenex.setting.permission.presenter;

import android.text.TextUtils;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.permission.model.PermissionManageModel;
import com.ixdenex.setting.permission.view.PermissionManageView;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.Employee;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PermissionManagePresenter extends MVPPresenter<PermissionManageView, PermissionManageModel> {

    /**
     * Filled by handleEmployee with the locally stored employees; it is cleared and refilled only
     * when the store returns a non-empty list, so an empty store leaves the previous contents in
     * place.
     */
    private List<Employee> allEmployee = new ArrayList<>();

    public List<Employee> getAllEmployee() {
        return allEmployee;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PermissionManageModel createModel() {
        return null;
    }

    /**
     * Each role's id is split on commas and every piece is compared with the employee's id as a
     * string; for example, a role with id "3,7" is attached to the employees with ids 3 and 7. The
     * Employee objects from the store are changed in place and are the same objects held in
     * allEmployee.
     */
    public void handleEmployee(List<RoleBean> allRoleBeans){
        List<Employee> employees = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();
        if (NullUtil.isEmpty(employees))return;
        allEmployee.clear();
        allEmployee.addAll(employees);
        for (Employee employee : employees){
            List<RoleBean> roleBeans = employee.getRoleBeans();
            // Clearing the old roles makes roleBeans2 empty below, so the first match installs a
            // new list rather than appending to stale entries.
            if(!NullUtil.isEmpty(roleBeans))roleBeans.clear();

            for (RoleBean roleBean : allRoleBeans){
                String[] ids = roleBean.getId().split(",");
                for (String id : ids){
                    if (TextUtils.equals(id,employee.getId().toString())){
                        List<RoleBean> roleBeans2 = employee.getRoleBeans();
                        if (NullUtil.isEmpty(roleBeans2)){
                            roleBeans2 = new ArrayList<>();
                            employee.setRoleBeans(roleBeans2);
                        }
                        roleBeans2.add(roleBean);
                        // Stops after the first matching piece, so a role whose id repeats an
                        // employee id is added to that employee only once.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Paired with syncEmployeeFinish; both are read in the main-thread callback and in onCompleted
     * to detect the moment the second sync finishes.
     */
    private boolean syncRoleFinish = false;

    private boolean syncEmployeeFinish = false;

    /**
     * 同步角色信息
     */
    public void syncRoleInfo(){

        // Reset before the request so an earlier completed run cannot count toward this one.
        syncRoleFinish = false;

        JurisdictionService.getInstance().sync(new IActionResultListener<IActionResultListener.ActionResult>() {
            @Override
            public void onMainThread(ActionResult result) {
                syncRoleFinish = true;
                if (syncRoleFinish && syncEmployeeFinish){
                    view.syncFinish();
                }
            }

            @Override
            public void onOtherThread(ActionResult result) {

            }

            @Override
            public boolean isNotNeedOtherThread() {
                return false;
            }
        },"1301");
    }

    /**
     * 同步员工信息
     */
    public void syncEmployeeInfo(){

        syncEmployeeFinish = false;

        // The stored login message supplies the shopperId for the request, and the response
        // replaces the local employee table.
        Observable observable = Observable.just(true).map(new Func1<Boolean, CloudLoginMessage>() {
            @Override
            public CloudLoginMessage call(Boolean aBoolean) {
                CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                return cloudLoginMessage;
            }
        }).flatMap(new Func1<CloudLoginMessage, Observable<HttpResult<List<Employee>>>>() {
            @Override
            public Observable<HttpResult<List<Employee>>> call(CloudLoginMessage cloudLoginMessage) {
                Map<String, Object> params = new HashMap<>();
                params.put("shopperId", cloudLoginMessage.getShopperId());
                params.put("version", 1);
                return ServiceFactory.findApiService(SyncApiService.class).syncEmployeeInfo(params);
            }
        }).map(new Func1<HttpResult<List<Employee>>, List<Employee>>() {
            @Override
            public List<Employee> call(HttpResult<List<Employee>> listHttpResult) {
                // Existing rows are indexed by id before deletion so that fields kept only on the
                // device survive the replacement.
                List<Employee> allEmployees = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();
                Map<Long,Employee> orgEmployee = new HashMap<>();
                for (Employee employee : allEmployees){
                    orgEmployee.put(employee.getId(),employee);
                }
                List<Employee> employees = listHttpResult.getData();
                // An empty or absent server list returns null and leaves the local table
                // untouched.
                if (DataUtil.isEmpty(employees)) return null;
                IManager.ManagerFactory.getService(EmployeeBiz.class).deleteAllEmployee();
                for (Employee employee : employees){
                    // For a returned employee whose id matches a stored one, temperature and
                    // registerTime are copied from the stored row; new ids keep the server values.
                    Employee employee1 = orgEmployee.get(employee.getId());
                    if (employee1!= null){
                        employee.setTemperature(employee1.getTemperature());
                        employee.setRegisterTime(employee1.getRegisterTime());
                    }
                    IManager.ManagerFactory.getService(EmployeeBiz.class).saveEmployee(employee);
                }
                return employees;
            }
        });

        RxSubscriber<List<Employee>> subscriber = new RxSubscriber<List<Employee>>() {
            @Override
            protected void onSuccess(List<Employee> employees) {

            }

            @Override
            protected void onFailure(String errorMsg) {

            }
            // The completion flag is set in onCompleted, while onSuccess and onFailure do nothing.
            @Override
            public void onCompleted() {
                syncEmployeeFinish = true;
                if (syncEmployeeFinish && syncRoleFinish){
                    view.syncFinish();
                }
            }
        };

        addSubscription(observable,subscriber);
    }
}
