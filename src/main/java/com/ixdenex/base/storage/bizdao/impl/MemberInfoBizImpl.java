/*
 * Keeps member information per order number in a greenDAO table. It looks rows up, replaces them
 * by deleting then inserting, and deletes them. Failures are printed and reported as null or
 * false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.MemberInfoBiz;

import calsavel.bean.MemberInfo;

import greendao.dao.MemberInfoDao;

public class MemberInfoBizImpl implements MemberInfoBiz {

    private static MemberInfoBizImpl memberInfoBizImpl;

    private MemberInfoBizImpl(){}

    protected synchronized static MemberInfoBizImpl getInstance() {
        if (memberInfoBizImpl == null) {
            memberInfoBizImpl = new MemberInfoBizImpl();
        }
        return memberInfoBizImpl;
    }

    @Override
    public MemberInfo getMemberInfoByOrderNum(String orderNum) {
        try {
            // unique() returns null when no row has this order number. It throws when several do,
            // which also ends in null here.
            return DBAppication.getDaoSession().getMemberInfoDao().queryBuilder().where(MemberInfoDao.Properties.OrderNum.eq(orderNum)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean saveOrUpdateMemberInfo(MemberInfo memberInfo) {
        try {
            MemberInfoDao memberInfoDao = DBAppication.getDaoSession().getMemberInfoDao();
            // Deleting first keeps at most one row per order number. The delete's boolean result
            // is ignored, so the insert goes ahead even when nothing was deleted.
            deleteMemberInfo(memberInfo.getOrderNum());
            memberInfoDao.insert(memberInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteMemberInfo(String orderNum) {
        try {
            // The row to delete is found through getMemberInfoByOrderNum. A null lookup result
            // reaches the DAO and its outcome is reported through the catch as false.
            MemberInfo memberInfo = getMemberInfoByOrderNum(orderNum);
            MemberInfoDao memberInfoDao = DBAppication.getDaoSession().getMemberInfoDao();
            memberInfoDao.delete(memberInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
