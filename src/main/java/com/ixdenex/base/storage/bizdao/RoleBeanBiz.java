/*
 * RoleBean storage with void writes (save, list save, delete one or all, detach all) and reads of
 * all roles, ordered by role id or not, or by name, operate code or employee id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RoleBean;

import java.util.List;

public interface RoleBeanBiz {
    void save(RoleBean roleBean);

    void detachAll();

    void delete(RoleBean roleBean);

    void deleteAll();

    void saveInTx(List<RoleBean> list);

    List<RoleBean> findAllRolesOrderByRoleId();

    List<RoleBean> findAllRoles();

    List<RoleBean> findRoleByName(String name);

    RoleBean findRoleByOperateCode(String operateCode);

    List<RoleBean> findRolesContentEmploeeId(String employeeId);
}
