/*
 * Loads every employee, fills in a slash-joined role description from the role table, and hands
 * the list to the view. Saving persists the list, starts a health-card upload for the same
 * employees whatever the save result, and reports a localized success or failure message. The
 * upload builds an EmployeeSafetyCardEty, defaults missing temperatures and clock-in times, and
 * sends it as JSON under "json". Its outcome is only logged, and the view never learns of it.
 */
package com.ixdenex.more.safety.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.common.log.LogUtil;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.more.safety.view.ISafetyCardView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Employee;
import calsavel.bean.EmployeeSafetyCardEty;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SafetyCardPresenter {
    private ISafetyCardView safetyCardView;

    public SafetyCardPresenter(ISafetyCardView safetyCardView) {
        this.safetyCardView = safetyCardView;
    }

    public void queryEmployeeList() {
        List<Employee> list = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();

        //重新渲染下职位数据
        List<RoleBean> list2 = IManager.ManagerFactory.getService(RoleBeanBiz.class).findAllRoles();
        // Maps each employee id string to the roles that list it; a role's id field holds a
        // comma-separated list of ids.
        Map<String, List<RoleBean>> map = new HashMap<>();
        for (RoleBean bean : list2) {
            String ids = bean.getId();
            String[] idArray = null;
            if (!TextUtils.isEmpty(ids)) {
                idArray = ids.split(",");
            }

            // Roles whose id field is empty are skipped and match no employee.
            if (DataUtil.isEmpty(idArray)) {
                continue;
            }

            for (String id : idArray) {
                List<RoleBean> l = map.get(id);
                if (l == null) {
                    l = new ArrayList<>();
                }

                l.add(bean);
                // Putting the list back on every pass is needed only when it was just created; for
                // an existing list it re-stores the same reference.
                map.put(id, l);
            }
        }

        // Example: role Cook with id "3,7" and role Pack with id "7" give employee 7 "Cook/Pack"
        // and employee 3 "Cook".
        for (Employee data : list) {
            List<RoleBean> roleList = map.get(String.valueOf(data.getId()));
            StringBuffer sb = new StringBuffer();

            if (!DataUtil.isEmpty(roleList)) {
                for (RoleBean bean : roleList) {
                    sb.append(bean.getName());
                    sb.append("/");
                }
            }

            // Only employees that matched a role get a new description, and the trailing "/" is
            // cut off. Employees with no role keep whatever roleDesc they already had.
            if (!TextUtils.isEmpty(sb.toString())) {
                String roleStr = sb.toString();
                roleStr = roleStr.substring(0, roleStr.length() - 1);
                data.setRoleDesc(roleStr);
            }
        }

        // The view receives the same Employee objects that were just mutated, not copies.
        safetyCardView.loadEmployeeList(list);
    }

    public void saveEmployeeList(List<Employee> employeeList) {
        boolean saveSuccess = IManager.ManagerFactory.getService(EmployeeBiz.class).saveEmployeeList(employeeList);
        // Starts as the failure text and is replaced only when the DAO reports success.
        String errMsg = StringXmlUtil.getInstance().getString(R.string.dish_save_fail);
        if (saveSuccess) {
            errMsg = StringXmlUtil.getInstance().getString(R.string.main_save_success_single_text);
        }

        // Runs even when saving failed, and before the view is told the result; the view's message
        // reflects only the local save.
        uploadEmployeeHealthyCard(employeeList);

        safetyCardView.loadSaveEmployeeResult(errMsg);
    }

    public void uploadEmployeeHealthyCard(List<Employee> employeeList) {
        EmployeeSafetyCardEty cardEty = new EmployeeSafetyCardEty();
        cardEty.setShop_id(BaseApp.getInstance().getConfigXml().getShopperId());
        cardEty.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
        cardEty.setMachine_id(BaseApp.getInstance().getConfigXml().getMachineId());
        // Same invoke_source value as SafetyCardUploadPresenter uses.
        cardEty.setInvoke_source(1301);

        List<EmployeeSafetyCardEty.EmployeeInfo> employeeInfoList = new ArrayList<>();
        // A single variable is reused, but each pass assigns a new instance, so every list entry
        // is distinct.
        EmployeeSafetyCardEty.EmployeeInfo employeeInfo = null;
        for (Employee employee : employeeList) {
            employeeInfo = new EmployeeSafetyCardEty.EmployeeInfo();
            employeeInfo.setEmployee_id(employee.getId());
            employeeInfo.setEmployee_name(employee.getName());
            employeeInfo.setJob_num(employee.getJob_num());

            // A null or empty temperature is sent as "0", matching what the adapter displays.
            if (TextUtils.isEmpty(employee.getTemperature())) {
                employeeInfo.setTemperature_value("0");
            } else {
                employeeInfo.setTemperature_value(employee.getTemperature());
            }

            // Employees with no registration time are stamped with the upload moment, so each
            // upload gives them a fresh time.
            if (employee.getRegisterTime() > 0L) {
                employeeInfo.setClock_in_time(DateUtils.formatDate(employee.getRegisterTime(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                employeeInfo.setClock_in_time(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            }

            employeeInfoList.add(employeeInfo);
        }

        cardEty.setEmployee_healthy_card_info(employeeInfoList);

        Map<String, Object> params = new HashMap<>();
        // The whole card is serialized into one string parameter named "json".
        params.put("json", JSON.toJSONString(cardEty));
        Observable observable = ServiceFactory.findApiService(UploadApiService.class).uploadEmployeeHealthyCard(params);
        // Both success and failure are only logged; nothing is retried or reported back to the
        // view.
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                LogUtil.d(result);
            }

            @Override
            protected void onFailure(String reason) {
                LogUtil.d(reason);
            }
        });
    }
}
