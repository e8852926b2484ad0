/*
 * Answers permission lookups from the local permission table by post, menu and control name. It
 * also offers bulk delete, detach and transactional save. One instance is created lazily in a
 * synchronized accessor. No method catches exceptions, so greenDAO errors reach the caller, and
 * the query methods return empty lists, not null, when nothing matches.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.PermissionBeanBiz;

import calsavel.bean.PermissionBean;

import greendao.dao.PermissionBeanDao;

import java.util.List;

/**
 * 权限信息操作类
 */
public class PermissionBeanBizImpl implements PermissionBeanBiz {
    private static PermissionBeanBizImpl biz = null;

    protected static synchronized PermissionBeanBizImpl getInstance() {
        if (null == biz) {
            biz = new PermissionBeanBizImpl();
        }
        return biz;
    }

    private PermissionBeanBizImpl() {
    }

    /**
     * 根据岗位和菜单查询权限列表
     * @param postName
     * @param menuName
     * @param controlName
     * @return
     */
    @Override
    public List<PermissionBean> findPermissionBeansByMenuNameAndPostName(String postName, String menuName, String controlName) {
        // Chained where calls are ANDed, so a row must match all three names exactly.
        return DBAppication.getDaoSession().getPermissionBeanDao().queryBuilder().where(PermissionBeanDao.Properties.PostName.eq(postName))
                .where(PermissionBeanDao.Properties.MenuName.eq(menuName))
                .where(PermissionBeanDao.Properties.ControlName.eq(controlName)).list();
    }

    /**
     * 根据岗位和菜单查询权限列表【指定权限不为空】
     * @param postName
     * @param menuName
     * @param controlName
     * @return
     */
    @Override
    public List<PermissionBean> findPermissionsByMenuAndPostControlNotNull(String postName, String menuName, String controlName) {
        // Requires post and menu to be equal and adds a notEq condition on ControlName, all ANDed
        // together.
        return DBAppication.getDaoSession().getPermissionBeanDao().queryBuilder().where(PermissionBeanDao.Properties.PostName.eq(postName))
                .where(PermissionBeanDao.Properties.ControlName.notEq(""))
                .where(PermissionBeanDao.Properties.MenuName.eq(menuName)).list();
    }

    /**
     * 根据岗位查找
     * @param postName
     * @return
     */
    @Override
    public List<PermissionBean> findPermissionBeansByPostName(String postName) {
        // Returns every permission row of the post, across all menus and controls.
        return DBAppication.getDaoSession().getPermissionBeanDao().queryBuilder().where(PermissionBeanDao.Properties.PostName.eq(postName))
                .list();
    }

    /**
     * 查找指定权限名的
     * @param postName
     * @param controlName
     * @return
     */
    @Override
    public List<PermissionBean> findPermissionBeansByPostName(String postName,  String controlName) {
        // Overload that matches post and control name, whatever the menu.
        return DBAppication.getDaoSession().getPermissionBeanDao().queryBuilder().where(PermissionBeanDao.Properties.PostName.eq(postName))
                .where(PermissionBeanDao.Properties.ControlName.eq(controlName)).list();
    }

    @Override
    public void deleteAll() {
        DBAppication.getDaoSession().getPermissionBeanDao().deleteAll();
    }

    @Override
    public void detachAll() {
        // Drops cached entities so that later queries return newly loaded objects.
        DBAppication.getDaoSession().getPermissionBeanDao().detachAll();
    }

    @Override
    public void deleteInTx(List<PermissionBean> list) {
        // Deletes the given entities by key in a single transaction.
        DBAppication.getDaoSession().getPermissionBeanDao().deleteInTx(list);
    }

    @Override
    public void saveInTx(List<PermissionBean> list) {
        // saveInTx inserts rows without a key and updates rows with one, in a single transaction.
        DBAppication.getDaoSession().getPermissionBeanDao().saveInTx(list);
    }
}
