/*
 * Declares storage for LocalPermissionBean rows. Permissions are read by job id and menu name, by
 * control name, by job id alone with a non-null control, or all together. They are written as a
 * list or cleared.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.LocalPermissionBean;

import java.util.List;

/**
 * 出单 岗位权限 数据层接口
 */
public interface LocalPermissionBeanBiz {
    /**
     * 根据岗位id和菜单名查询权限
     */
    List<LocalPermissionBean> findLocalPermissionBeansByMenuName(String jobId, String menuName);
    /**根据控件名查询权限
     */
    List<LocalPermissionBean> findLocalPermissionBeansByControlName(String controlName);
    /**
     * Takes only the job id, while findLocalPermissionBeansByMenuName takes a job id and a menu
     * name.
     */
    List<LocalPermissionBean> findLocalPermissionBeansByMenuNameControlNotNull(String jobId);

    List<LocalPermissionBean> findLocalAllPermissionBeans();
    /**
     * Takes the whole list and returns void, like deleteAll.
     */
    void saveInTx(List<LocalPermissionBean> localPermissionBeans);

    void deleteAll();
}
