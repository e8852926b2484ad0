package com.ixdenex.setting.permission.view;

/**
 * 权限manage 视图接口
 */
public interface PermissionManageView {
    //同步完成
    void syncFinish();
}
