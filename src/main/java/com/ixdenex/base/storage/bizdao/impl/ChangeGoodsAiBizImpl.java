/*
 * Saves and looks up ChangeGoodsAi records that pair a wrong id with a right id, through one
 * lazily created instance. Failures print the stack trace and give false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ChangeGoodsAiBiz;

import calsavel.bean.ChangeGoodsAi;

import greendao.dao.ChangeGoodsAiDao;

import java.util.List;

public class ChangeGoodsAiBizImpl implements ChangeGoodsAiBiz {
    private static ChangeGoodsAiBizImpl changeGoodsAiBiz;

    private ChangeGoodsAiBizImpl() {

    }

    protected synchronized static ChangeGoodsAiBizImpl getInstanse() {
        if (changeGoodsAiBiz == null) {
            changeGoodsAiBiz = new ChangeGoodsAiBizImpl();
        }
        return changeGoodsAiBiz;
    }


    @Override
    public boolean saveChangeGoodsAi(ChangeGoodsAi changeGoodsAi) {
        try {
            ChangeGoodsAiDao changeGoodsAiDao = DBAppication.getDaoSession().getChangeGoodsAiDao();
            // The change count picks insert or update. A count of 0 or 1 inserts a new row, and a
            // higher count updates the row that already exists.
            if (changeGoodsAi.getChangeCount()<=1) {
                changeGoodsAiDao.save(changeGoodsAi);
            }else{
                changeGoodsAiDao.update(changeGoodsAi);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<ChangeGoodsAi> findChangeGoodsAi(Long wrongId) {
        try {
            return DBAppication.getDaoSession().getChangeGoodsAiDao().queryBuilder().where(ChangeGoodsAiDao.Properties.WrongId.eq(wrongId)).list();
        }catch(Exception e){
            e.printStackTrace();
            // Gives null rather than an empty list on error, so callers must handle both results.
            return null;
        }
    }

    @Override
    public ChangeGoodsAi findRightChangeGoodsAi(Long rightId) {
        try {
            // limit(1) lets unique() return the first match instead of throwing when several rows
            // share this right id.
            return DBAppication.getDaoSession().getChangeGoodsAiDao().queryBuilder()
                    .where(ChangeGoodsAiDao.Properties.RightId.eq(rightId)).limit(1).unique();
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public ChangeGoodsAi findRightChangeGoodsAi(Long wrongId, Long rightId) {
        try {
            return DBAppication.getDaoSession().getChangeGoodsAiDao().queryBuilder().where(ChangeGoodsAiDao.Properties.WrongId.eq(wrongId),ChangeGoodsAiDao.Properties.RightId.eq(rightId)).limit(1).unique();
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
