/*
 * Stores and reads group sort rows through the DAO from DBAppication's session, with one instance
 * shared through a holder class. Writes return true or false, and the package query returns null
 * on failure. Only the batch insert prints the stack trace; the other methods drop the exception
 * without logging it.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.GroupSortBiz;

import calsavel.bean.GroupSortEty;

import greendao.dao.GroupSortEtyDao;

import java.util.List;

public class GroupSortBizImpl implements GroupSortBiz {
    /**
     * Holder class: INSTANCE is created when getInstance first touches it, so it is built lazily
     * and once.
     */
    public static class GroupSortBizHelper {
        private static final GroupSortBizImpl INSTANCE = new GroupSortBizImpl();
    }

    public static GroupSortBizImpl getInstance() {
        return GroupSortBizImpl.GroupSortBizHelper.INSTANCE;
    }


    @Override
    public boolean batchSaveGroupSort(List<GroupSortEty> groupSortEtyList) {
        try {
            GroupSortEtyDao groupSortEtyDao = DBAppication.getDaoSession().getGroupSortEtyDao();
            // insertInTx inserts all rows in one transaction and fails on a key that is already
            // present, which returns false.
            groupSortEtyDao.insertInTx(groupSortEtyList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveGroupSort(GroupSortEty groupSortEty) {
        try {
            GroupSortEtyDao groupSortEtyDao = DBAppication.getDaoSession().getGroupSortEtyDao();
            // save inserts when the key is null and updates the existing row otherwise.
            groupSortEtyDao.save(groupSortEty);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean deleteAllGroupSort() {
        try {
            GroupSortEtyDao groupSortEtyDao = DBAppication.getDaoSession().getGroupSortEtyDao();
            groupSortEtyDao.deleteAll();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public List<GroupSortEty> queryGroupSortByPackageId(long packageId) {
        try {
            GroupSortEtyDao groupSortEtyDao = DBAppication.getDaoSession().getGroupSortEtyDao();
            // detachAll runs first so that the list holds freshly read objects, and the rows come
            // back in ascending Sort order.
            groupSortEtyDao.detachAll();
            List<GroupSortEty> groupSortEtyList = groupSortEtyDao.queryBuilder().where(GroupSortEtyDao.Properties.Package_id.eq(packageId))
                    .orderAsc(GroupSortEtyDao.Properties.Sort).list();
            return groupSortEtyList;
        } catch (Exception e) {
            return null;
        }
    }
}
