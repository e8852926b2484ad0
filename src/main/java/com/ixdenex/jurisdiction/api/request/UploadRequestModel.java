/*
 * The request body for the permission upload, built with setters and sent as one object. The top
 * level holds the shop and store ids, a source tag and three lists: employee-role links to write,
 * employee-role links to remove, and role permissions. Each list element is a nested static bean
 * with its own snake_case fields. Any list left unset stays null rather than empty.
 */
package com.ixdenex.jurisdiction.api.request;

import java.util.List;

/**
 * 上传角色、员工与角色关系、角色权限 (sysuser/syncData.htm)，字段名即上传的 json 键
 */
public class UploadRequestModel {
    /**
     * The shop and store ids are plain strings here, so ids held elsewhere as long or int must be
     * converted before they are set.
     */
    private String shop_id;
    private String store_id;
    private String invoke_source;
    private List<EmpRelRoleBean> emp_rel_role;
    /**
     * Removals travel in their own list with a smaller bean, apart from the operate flag on
     * entries of emp_rel_role.
     */
    private List<DeleteEmpRelRoleBean> delete_emp_rel_role;
    private List<RoleMenuControlBean> role_menu_control;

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

    public String getInvoke_source() {
        return invoke_source;
    }

    public void setInvoke_source(String invoke_source) {
        this.invoke_source = invoke_source;
    }

    public List<EmpRelRoleBean> getEmp_rel_role() {
        return emp_rel_role;
    }

    public void setEmp_rel_role(List<EmpRelRoleBean> emp_rel_role) {
        this.emp_rel_role = emp_rel_role;
    }

    public List<DeleteEmpRelRoleBean> getDelete_emp_rel_role() {
        return delete_emp_rel_role;
    }

    public void setDelete_emp_rel_role(List<DeleteEmpRelRoleBean> delete_emp_rel_role) {
        this.delete_emp_rel_role = delete_emp_rel_role;
    }

    public List<RoleMenuControlBean> getRole_menu_control() {
        return role_menu_control;
    }

    public void setRole_menu_control(List<RoleMenuControlBean> role_menu_control) {
        this.role_menu_control = role_menu_control;
    }
    /**
     * 员工与角色的关系 (operate 为 "delete" 时删除)
     */
    public static class EmpRelRoleBean {
        /**
         * employee_id is a boxed Long, so it can be left null, unlike the int ids in
         * RoleMenuControlBean.
         */
        private Long employee_id;
        private String job_num;
        private String password;
        private String phone;
        /**
         * A role is linked by both role_code and role_name. The two are set separately, and
         * nothing here checks that they match.
         */
        private String role_code;
        private String role_name;
        /**
         * operate is a plain string with no constant or check here, so its value must be spelled
         * exactly as the receiving side expects.
         */
        private String operate;

        public Long getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(Long employee_id) {
            this.employee_id = employee_id;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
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

        public String getRole_code() {
            return role_code;
        }

        public void setRole_code(String role_code) {
            this.role_code = role_code;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getOperate() {
            return operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }
    }

    /**
     * 从角色中移除的员工
     */
    public static class DeleteEmpRelRoleBean {
        /**
         * A removal is identified by employee_id, job_num and role_name only. No role_code, phone
         * or password is sent for it.
         */
        private Long employee_id;
        private String job_num;
        private String role_name;

        public Long getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(Long employee_id) {
            this.employee_id = employee_id;
        }

        public String getJob_num() {
            return job_num;
        }

        public void setJob_num(String job_num) {
            this.job_num = job_num;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }

    /**
     * 角色的一项权限 (is_checked 1 有权限 0 无)
     */
    public static class RoleMenuControlBean {
        /**
         * function_id and control_id are strings here, while PermissionBean in the sync reply
         * holds control_id as an int. Copying one into the other needs String.valueOf.
         */
        private String function_id;
        private String control_id;
        private String control_name;
        /**
         * role_id and is_checked are primitives. A bean whose setters were never called sends
         * role_id 0 and is_checked 0, which reads as no permission.
         */
        private int role_id;
        private String role_name;
        private int is_checked;

        public String getFunction_id() {
            return function_id;
        }

        public void setFunction_id(String function_id) {
            this.function_id = function_id;
        }

        public String getControl_id() {
            return control_id;
        }

        public void setControl_id(String control_id) {
            this.control_id = control_id;
        }

        public String getControl_name() {
            return control_name;
        }

        public void setControl_name(String control_name) {
            this.control_name = control_name;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public int getIs_checked() {
            return is_checked;
        }

        public void setIs_checked(int is_checked) {
            this.is_checked = is_checked;
        }
    }
}
