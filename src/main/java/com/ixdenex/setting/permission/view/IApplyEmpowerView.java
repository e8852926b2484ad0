/*
 * Callback a view gets with the permission found for a user.
 */
package com.ixdenex.setting.permission.view;

import calsavel.bean.PermissionBean;

/**
 * 申请授权 接口
 */
public interface IApplyEmpowerView {

    void onLoadUserPermission(PermissionBean permissionBean);
}
