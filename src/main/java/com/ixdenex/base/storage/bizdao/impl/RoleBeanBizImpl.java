/*
 * Reads and writes RoleBean rows in the local greenDAO database. It looks roles up by operate
 * code, by name or by a contained employee id, and can list them in RoleId order. No method here
 * catches exceptions, so query and write errors propagate to the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RoleBeanBiz;

import calsavel.bean.RoleBean;

import greendao.dao.RoleBeanDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class RoleBeanBizImpl implements RoleBeanBiz {

    private static RoleBeanBizImpl beanBiz;

    private RoleBeanBizImpl() {
    }

    protected synchronized static RoleBeanBizImpl getInstance() {
        if (beanBiz == null) {
            beanBiz = new RoleBeanBizImpl();
        }
        return beanBiz;
    }

    @Override
    public RoleBean findRoleByOperateCode(String operateCode) {
        // With several rows sharing the code, limit(1) returns the first one in database order;
        // null comes back when none matches.
        return DBAppication.getDaoSession().getRoleBeanDao()
                .queryBuilder().where(RoleBeanDao.Properties.Operate_code.eq(operateCode))
                .limit(1).unique();
    }

    @Override
    public List<RoleBean> findRoleByName(String name) {
        return DBAppication.getDaoSession().getRoleBeanDao().queryBuilder()
                .where(RoleBeanDao.Properties.Name.eq(name)).list();
    }

    @Override
    public List<RoleBean> findAllRoles() {
        return DBAppication.getDaoSession().getRoleBeanDao().queryBuilder().list();
    }

    @Override
    public List<RoleBean> findAllRolesOrderByRoleId() {
        // orderDesc puts the highest RoleId first.
        return DBAppication.getDaoSession().getRoleBeanDao().queryBuilder()
                .orderDesc(RoleBeanDao.Properties.RoleId).list();
    }

    /**
     * Both sides are wrapped in commas before LIKE. For id "12,34" the text ",12,34," matches
     * emp_id 34 through "%,34,%", but does not match emp_id 3 through "%,3,%". T is the alias
     * greenDAO gives the table, and emp_id is bound as a parameter.
     */
    @Override
    public List<RoleBean> findRolesContentEmploeeId(String emp_id) {
        // Id is a comma list of employee ids ("12,34,"); only a whole entry matches.
        return DBAppication.getDaoSession().getRoleBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("',' || T.\"id\" || ',' LIKE ?", "%," + emp_id + ",%")).list();
    }

    @Override
    public void delete(RoleBean bean) {

        DBAppication.getDaoSession().getRoleBeanDao().delete(bean);
    }

    @Override
    public void deleteAll() {
        DBAppication.getDaoSession().getRoleBeanDao().deleteAll();
    }

    @Override
    public void detachAll() {
        // Clears the session's cached RoleBean entities, so later queries build fresh objects from
        // the database.
        DBAppication.getDaoSession().getRoleBeanDao().detachAll();
    }

    @Override
    public void save(RoleBean bean) {
        DBAppication.getDaoSession().getRoleBeanDao().save(bean);
    }

    @Override
    public void saveInTx(List<RoleBean> beans) {
        // saveInTx inserts or updates each bean depending on whether it has a key, all in one
        // transaction.
        DBAppication.getDaoSession().getRoleBeanDao().saveInTx(beans);
    }
}
