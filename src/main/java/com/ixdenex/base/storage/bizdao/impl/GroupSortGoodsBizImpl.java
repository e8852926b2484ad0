/*
 * Persists and reads the sort order of goods inside package groups through a GroupSortGoodsEtyDao
 * taken from the session on every call. The writers return a boolean and turn any exception into
 * false without logging it. The group query returns null on failure, which callers can tell apart
 * from an empty result.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.GroupSortGoodsBiz;

import calsavel.bean.GroupSortGoodsEty;

import greendao.dao.GroupSortGoodsEtyDao;

import java.util.List;

/**
 * 套餐组内商品排序数据
 *
 */
public class GroupSortGoodsBizImpl implements GroupSortGoodsBiz {

    /**
     * The instance is built when GroupSortGoodsBizHelper is first initialized, and class
     * initialization runs once, so every caller gets the same object.
     */
    public static GroupSortGoodsBizImpl getInstance() {
        return GroupSortGoodsBizHelper.INSTANCE;
    }

    public static class GroupSortGoodsBizHelper {
        private static final GroupSortGoodsBizImpl INSTANCE = new GroupSortGoodsBizImpl();
    }


    @Override
    public boolean batchSaveGroupSortGoods(List<GroupSortGoodsEty> groupSortGoodsList) {
        try {
            GroupSortGoodsEtyDao dao = DBAppication.getDaoSession().getGroupSortGoodsEtyDao();
            // All rows are inserted in one transaction, so a failure on any row returns false and
            // none of the rows are kept.
            dao.insertInTx(groupSortGoodsList);
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    @Override
    public boolean saveGroupSortGoods(GroupSortGoodsEty groupSortEty) {
        try {
            GroupSortGoodsEtyDao dao = DBAppication.getDaoSession().getGroupSortGoodsEtyDao();
            dao.save(groupSortEty);
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    @Override
    public boolean deleteAllGroupSortGoods() {
        try {
            GroupSortGoodsEtyDao dao = DBAppication.getDaoSession().getGroupSortGoodsEtyDao();
            dao.deleteAll();
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    @Override
    public List<GroupSortGoodsEty> queryGroupSortGoodsByGroupId(long groupId) {
        try {
            GroupSortGoodsEtyDao dao = DBAppication.getDaoSession().getGroupSortGoodsEtyDao();
            // Clearing the cached entities first makes the query return freshly loaded rows,
            // ordered by Sort ascending.
            dao.detachAll();
            List<GroupSortGoodsEty> result = dao.queryBuilder().where(GroupSortGoodsEtyDao.Properties.Suit_group_id.eq(groupId)).orderAsc(GroupSortGoodsEtyDao.Properties.Sort).list();
            return result;
        } catch (Exception e) {

        }
        return null;
    }


}
