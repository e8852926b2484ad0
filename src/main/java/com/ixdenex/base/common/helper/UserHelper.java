/*
 * Finds the current employee by the worker number from the app's config, using the EmployeeBiz
 * service.
 */
package com.ixdenex.base.common.helper;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.Employee;

public class UserHelper {


    public static Employee getEmployee() {

        // Stays null if any step below throws, so callers must check for null.
        Employee e = null;
        try {
            String account = DBAppication.baseApp.getConfigXml().getWorkerNum();

            EmployeeBiz biz = IManager.ManagerFactory.getService(EmployeeBiz.class);
            e = biz.findEmployee(account);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return e;
    }

}
