/*
 * Serializable request body for the health-card upload in SafetyCardUploadPresenter, which fills
 * it and serializes it with fastjson under the "jsonOrder" parameter. Property names come from the
 * getters, so getShop_id produces the JSON key "shop_id". The underscore names therefore are the
 * wire format, and renaming a getter changes what is sent. Each EmployeeInfo entry describes one
 * employee from one of the three staff lists.
 */
package com.ixdenex.more.safety.bean;

import java.io.Serializable;
import java.util.List;

public class SafetyCardUploadEty implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across builds that do not
     * change the field layout.
     */
    private static final long serialVersionUID = 4484606259806579890L;

    private String shop_id;
    private String store_id;
    private String machine_id;
    private String order_num;
    /**
     * Filled from the card's creation time in the pattern "yyyy-MM-dd HH:mm:ss".
     */
    private String order_date;
    /**
     * SafetyCardUploadPresenter always sets 1301 here, the same value SafetyCardPresenter sends in
     * its own upload.
     */
    private int invoke_source;
    /**
     * Holds entries for all three staff groups in one flat list, told apart only by employee_type.
     */
    private List<EmployeeInfo> employee_info;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public int getInvoke_source() {
        return invoke_source;
    }

    public void setInvoke_source(int invoke_source) {
        this.invoke_source = invoke_source;
    }

    public List<EmployeeInfo> getEmployee_info() {
        return employee_info;
    }

    public void setEmployee_info(List<EmployeeInfo> employee_info) {
        this.employee_info = employee_info;
    }

    /**
     * One employee's entry in the upload; it carries no job number or clock-in time, unlike the
     * entry type SafetyCardPresenter builds.
     */
    public static class EmployeeInfo implements Serializable {
        private static final long serialVersionUID = 5549216353125434810L;

        private long employee_id;
        /**
         * Set by the presenter to 1 for the cook list, 2 for the pack list and 3 for the courier
         * list.
         */
        private int employee_type;
        private String employee_name;
        /**
         * Copied from Employee unchanged, so it can be null or empty here; no "0" fallback is
         * applied on this path.
         */
        private String temperature_value;

        public long getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(long employee_id) {
            this.employee_id = employee_id;
        }

        public int getEmployee_type() {
            return employee_type;
        }

        public void setEmployee_type(int employee_type) {
            this.employee_type = employee_type;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getTemperature_value() {
            return temperature_value;
        }

        public void setTemperature_value(String temperature_value) {
            this.temperature_value = temperature_value;
        }
    }
}
