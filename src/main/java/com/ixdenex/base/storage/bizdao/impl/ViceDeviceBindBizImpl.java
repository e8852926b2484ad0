/*
 * Records which device is bound to which secondary device as (DeviceNum, DeviceNumBind) rows in a
 * greenDAO table, through a lazily created single instance. A single bind is skipped when the same
 * ordered pair already exists, while a list is written by primary key alone. Deletes go by pair,
 * by either end, or all at once. The methods return nothing and swallow every exception after
 * printing it, so callers cannot see failures.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ViceDeviceBindBiz;

import calsavel.bean.ViceDeviceBind;

import greendao.dao.ViceDeviceBindDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 主机与副屏设备的绑定关系。
 */
public class ViceDeviceBindBizImpl implements ViceDeviceBindBiz {
    private static ViceDeviceBindBizImpl viceDeviceBindBizImpl;

    private ViceDeviceBindBizImpl() {
    }

    protected static synchronized ViceDeviceBindBizImpl getInstanse() {
        if (viceDeviceBindBizImpl == null) {
            viceDeviceBindBizImpl = new ViceDeviceBindBizImpl();
        }
        return viceDeviceBindBizImpl;
    }

    /**
     * 保存一条绑定，同一对设备已绑定时不重复保存。
     */
    @Override
    public void viceDeviceBind(ViceDeviceBind viceDeviceBind) {
        try {
            ViceDeviceBindDao dao = DBAppication.getDaoSession().getViceDeviceBindDao();
            // Both conditions in one where are joined by AND and the pair is ordered, so an
            // existing (A, B) does not stop (B, A) from being saved.
            long count = dao.queryBuilder()
                    .where(ViceDeviceBindDao.Properties.DeviceNum.eq(viceDeviceBind.getDeviceNum()),
                            ViceDeviceBindDao.Properties.DeviceNumBind.eq(viceDeviceBind.getDeviceNumBind()))
                    .count();
            if (count == 0) {
                dao.insertOrReplace(viceDeviceBind);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            DBAppication.getDaoSession().getViceDeviceBindDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void viceDeviceBindList(List<ViceDeviceBind> list) {
        try {
            // Unlike viceDeviceBind, this does no pair check; rows are replaced only when their
            // primary key matches.
            DBAppication.getDaoSession().getViceDeviceBindDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除 key1 与 key2 两台设备之间的绑定。
     */
    @Override
    public void deleteViceDeviceBindByDeviceNum(String key1, String key2) {
        try {
            DBAppication.getDaoSession().getViceDeviceBindDao().queryBuilder()
                    .where(ViceDeviceBindDao.Properties.DeviceNum.eq(key1),
                            ViceDeviceBindDao.Properties.DeviceNumBind.eq(key2))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // The bulk delete bypasses the identity scope, so detachAll clears cached entities
            // that could otherwise still be returned after their rows are gone.
            DBAppication.getDaoSession().getViceDeviceBindDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除设备 key1 的所有绑定（无论它在哪一端）。
     */
    @Override
    public void deleteALLViceDeviceBindByDeviceNum(String key1) {
        try {
            QueryBuilder<ViceDeviceBind> builder = DBAppication.getDaoSession().getViceDeviceBindDao().queryBuilder();
            // whereOr matches key1 in either column; for rows (A, B), (C, A) and (C, D), a call
            // with A deletes the first two.
            builder.whereOr(ViceDeviceBindDao.Properties.DeviceNum.eq(key1),
                    ViceDeviceBindDao.Properties.DeviceNumBind.eq(key1))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            DBAppication.getDaoSession().getViceDeviceBindDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
