/*
 * Writes return-dish and return-order operation records one at a time and reads them back for a
 * time span, optionally filtered by an order-number keyword. detachAll empties the DAO's cache of
 * loaded records. Errors are printed; the query then gives an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.BoxOrderOperationRecordBiz;

import calsavel.bean.BoxOrderOperationRecord;

import greendao.dao.BoxOrderOperationRecordDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 退菜/退单操作记录。
 */
public class BoxOrderOperationRecordBizImpl implements BoxOrderOperationRecordBiz {
    private static BoxOrderOperationRecordBizImpl boxOrderOperationRecordBizImpl;

    private BoxOrderOperationRecordBizImpl() {
    }

    protected static synchronized BoxOrderOperationRecordBizImpl getInstanse() {
        if (boxOrderOperationRecordBizImpl == null) {
            boxOrderOperationRecordBizImpl = new BoxOrderOperationRecordBizImpl();
        }
        return boxOrderOperationRecordBizImpl;
    }

    @Override
    public void insertOrReplace(BoxOrderOperationRecord boxOrderOperationRecord) {
        try {
            // Replaces the row with the same key, or inserts it.
            DBAppication.getDaoSession().getBoxOrderOperationRecordDao().insertOrReplace(boxOrderOperationRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间段内的记录；type 为单号关键字（记录内容 descript 中含有），为空时查全部；按时间倒序。
     */
    @Override
    public List<BoxOrderOperationRecord> getInfoForBoxRecord(Date dateStart, Date dateEnd, String type) {
        try {
            QueryBuilder<BoxOrderOperationRecord> builder = DBAppication.getDaoSession().getBoxOrderOperationRecordDao().queryBuilder();
            // BETWEEN includes both ends, so records at exactly dateStart or dateEnd are kept.
            builder.where(BoxOrderOperationRecordDao.Properties.Create_time.between(dateStart, dateEnd));
            if (!TextUtils.isEmpty(type)) {
                // type goes into the LIKE pattern unescaped, so a % or _ in it acts as a wildcard;
                // "A12" matches any description containing A12.
                builder.where(BoxOrderOperationRecordDao.Properties.Descript.like("%" + type + "%"));
            }
            return builder.orderDesc(BoxOrderOperationRecordDao.Properties.Create_time).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void detachAll() {
        try {
            // Cached record objects are forgotten, so the next query builds fresh objects from the
            // table.
            DBAppication.getDaoSession().getBoxOrderOperationRecordDao().detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
