/*
 * Keeps pick-up cabinet order records: bulk upsert, lookups by cell and state or by operation
 * time, and bulk delete, all through the DAO session with errors printed and turned into false or
 * an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.BoxCupOrderBiz;

import calsavel.bean.BoxCupboardOrderRecord;

import greendao.dao.BoxCupboardOrderRecordDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 取餐柜订单记录。
 */
public class BoxCupOrderBizImpl implements BoxCupOrderBiz {
    private static BoxCupOrderBizImpl boxCupOrderBizImpl;

    private BoxCupOrderBizImpl() {
    }

    protected static synchronized BoxCupOrderBizImpl getInstanse() {
        if (boxCupOrderBizImpl == null) {
            boxCupOrderBizImpl = new BoxCupOrderBizImpl();
        }
        return boxCupOrderBizImpl;
    }

    @Override
    public boolean updateBoxCupboard(List<BoxCupboardOrderRecord> linkeamtList) {
        try {
            // Upserts the whole list in one transaction; an existing key replaces its row.
            DBAppication.getDaoSession().getBoxCupboardOrderRecordDao().insertOrReplaceInTx(linkeamtList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 格子中尚未取走（state 为 0）的记录。
     */
    @Override
    public List<BoxCupboardOrderRecord> findBoxCupBoardByNameOrStatus(String str) {
        try {
            // The two conditions are combined with AND: only records in that cell whose state is
            // 0.
            return DBAppication.getDaoSession().getBoxCupboardOrderRecordDao().queryBuilder()
                    .where(BoxCupboardOrderRecordDao.Properties.CellName.eq(str),
                            BoxCupboardOrderRecordDao.Properties.State.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 操作时间早于 now 的记录。
     */
    @Override
    public List<BoxCupboardOrderRecord> findBoxCupBoardByDate(Date now) {
        try {
            // Strictly earlier than now; a record stamped exactly at now is not returned.
            return DBAppication.getDaoSession().getBoxCupboardOrderRecordDao().queryBuilder()
                    .where(BoxCupboardOrderRecordDao.Properties.OpreateTime.lt(now)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteBoxCup(List<BoxCupboardOrderRecord> cupOrderRecord) {
        try {
            // Deletes the given records by key in one transaction.
            DBAppication.getDaoSession().getBoxCupboardOrderRecordDao().deleteInTx(cupOrderRecord);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
