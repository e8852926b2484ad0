/*
 * Models a shop-binding response: the merchant account, its employees, its machines, a message and
 * a success flag. Each nested bean is a plain Serializable holder with getters and setters.
 * MachineListBean adds a checked flag for selection and a static helper that classifies a machine
 * by its type code. Nested lists stay null until set, so readers must handle null as well as
 * empty.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class BindShopperInfo implements Serializable {
    private List<EmployeeListBean> employeeList;
    private List<MachineListBean> machineList;
    private ShopperBean shopper;
    private String msg;
    /**
     * Primitive boolean that is false until set, so only an explicit true marks success.
     */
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
        /**
         * A primitive long, so it cannot hold null and reads 0 until set; ShopperBean's own id is
         * an int, so comparisons between the two widen the int.
         */
        private long shopperId;
        /**
         * Employee id is a String while shopperId is numeric; the class does not convert between
         * them.
         */
        private String employeeId;
        private String jobNum;
        /**
         * Employee name, distinct from shopperName below, which repeats the merchant's name on
         * each employee row.
         */
        private String name;
        private String password;
        private String phone;
        private String shopperName;

        public long getShopperId() {
            return shopperId;
        }

        public void setShopperId(long shopperId) {
            this.shopperId = shopperId;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getJobNum() {
            return jobNum;
        }

        public void setJobNum(String jobNum) {
            this.jobNum = jobNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShopperName() {
            return shopperName;
        }

        public void setShopperName(String shopperName) {
            this.shopperName = shopperName;
        }
    }

    public static class MachineListBean implements Serializable {
        /**
         * Primitive int id, 0 when never set.
         */
        private int id;
        private String name;
        /**
         * Type code read by isPosMachine; only 0 counts as a POS machine there, so any new code is
         * classed as non-POS.
         */
        private int type;
        /**
         * Independent of the other fields and not touched by any method here; it stays false until
         * setChecked is called.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /** 是否为收银机：类型 0（绑定时的机器列表 MachinListPop 只列出类型 0） */
        public static boolean isPosMachine(MachineListBean machine) {
            return machine != null && machine.getType() == 0;
        }

    }

    public static class ShopperBean implements Serializable {
        /**
         * Int id, which is narrower than the long shopperId used by EmployeeListBean.
         */
        private int id;
        private String alipayUserId;
        private String contact_phone;
        /**
         * Kept as a String, not a boolean; this class does not interpret its contents.
         */
        private String isActive;
        private String nick;
        /**
         * Also a String; no parsing to a number happens here.
         */
        private String parentId;
        private String password;
        private String username;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAlipayUserId() {
            return alipayUserId;
        }

        public void setAlipayUserId(String alipayUserId) {
            this.alipayUserId = alipayUserId;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
