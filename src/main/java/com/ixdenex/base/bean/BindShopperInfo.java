package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class BindShopperInfo implements Serializable {
    private List<EmployeeListBean> employeeList;
    private List<MachineListBean> machineList;
    private ShopperBean shopper;
    public static final String MachineListBean = "MachineListBean";
    private String msg;
    private boolean success;

    public List<EmployeeListBean> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<EmployeeListBean> employeeList) {
        this.employeeList = employeeList;
    }

    public List<MachineListBean> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<MachineListBean> machineList) {
        this.machineList = machineList;
    }

    public ShopperBean getShopper() {
        return shopper;
    }

    public void setShopper(ShopperBean shopper) {
        this.shopper = shopper;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
