/*
 * View callbacks that receive a loaded employee list and a save-result message.
 */
package com.ixdenex.more.safety.view;

import calsavel.bean.Employee;

import java.util.List;

public interface ISafetyCardView {
    void loadEmployeeList(List<Employee> list);

    void loadSaveEmployeeResult(String msg);
}
