/*
 * Keeps the store account record as a single row in a greenDAO table, reached through a lazily
 * created single instance; saving removes every other row before writing. Exceptions are printed
 * and reported as false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.UserInfoBiz;

import calsavel.bean.UserInfo;

import greendao.dao.UserInfoDao;

import java.util.List;

/**
 * 门店账号信息，只保留一条。
 */
public class UserInfoBizImpl implements UserInfoBiz {
    private static UserInfoBizImpl userInfoBizImpl;

    private UserInfoBizImpl() {
    }

    protected static synchronized UserInfoBizImpl getInstanse() {
        if (userInfoBizImpl == null) {
            userInfoBizImpl = new UserInfoBizImpl();
        }
        return userInfoBizImpl;
    }

    /**
     * 保存为唯一的一条记录，替换原有记录。
     */
    @Override
    public boolean saveUserInfo(UserInfo userInfo) {
        try {
            UserInfoDao dao = DBAppication.getDaoSession().getUserInfoDao();
            List<UserInfo> list = dao.loadAll();
            // Every row whose id differs from the new one is deleted, and all rows are deleted if
            // the new id is null; for example, rows 1 and 2 with a save of id 2 delete row 1 and
            // replace row 2. These deletes and the insert share no transaction, so a failure part
            // way keeps the rows already deleted.
            for (UserInfo old : list) {
                if (userInfo.getId() == null || !userInfo.getId().equals(old.getId())) {
                    dao.delete(old);
                }
            }
            dao.insertOrReplace(userInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public UserInfo findFirstUserInfo() {
        try {
            List<UserInfo> list = DBAppication.getDaoSession().getUserInfoDao().queryBuilder().limit(1).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean deleteAllUserInfo() {
        try {
            DBAppication.getDaoSession().getUserInfoDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
