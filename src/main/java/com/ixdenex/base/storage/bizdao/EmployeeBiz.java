/*
 * Declares storage for Employee records: saving one or a list, lookups by phone or id, a full
 * listing, and a bulk delete.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.Employee;

import java.util.List;

public interface EmployeeBiz {

    boolean saveEmployee(Employee employee);

    boolean saveEmployeeList(List<Employee> employeeList);

    Employee findPhoneEmployee(String phone);

    /**
     * Has the same String parameter and single-Employee result as findEmployeeById, so the two
     * differ only by name.
     */
    Employee findEmployee(String employeeId);

    Employee findEmployeeById(String employeeId);

    List<Employee> findAllEmployee();

    List<Employee> findEmployeesById(String employeeId);

    /**
     * Because the ids come as Object[], any element type compiles.
     */
    List<Employee> findEmployeeByIds(Object[] ids);

    boolean deleteAllEmployee();
}
