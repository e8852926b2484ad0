package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class BindShopperInfo implements Serializable {
    public static final String MachineListBean = "MachineListBean";
    private String employeeList;
    private List<ShopDevice> machineList;
    private String msg;
    private String shopper;
    private boolean success;

    public String getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(String employeeList) {
        this.employeeList = employeeList;
    }

    public List<ShopDevice> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<ShopDevice> machineList) {
        this.machineList = machineList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShopper() {
        return shopper;
    }

    public void setShopper(String shopper) {
        this.shopper = shopper;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class EmployeeListBean implements Serializable {
    }

    public static class MachineListBean implements Serializable {
    }

    public static class ShopperBean implements Serializable {
    }
}
