/*
 * Stores, looks up, updates and deletes ReceiptField rows through the greenDAO session from
 * DBAppication, using a single shared instance. Rows are found either all at once or by uuid. The
 * list methods run in one transaction each. Every data method swallows exceptions without logging
 * them and returns null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.storage.bizdao.ReceiptFieldBiz;

import calsavel.bean.ReceiptField;

import greendao.dao.ReceiptFieldDao;

import java.util.List;

public class ReceiptFieldBizImpl implements ReceiptFieldBiz {

    private ReceiptFieldBizImpl() {

    }

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the instance is
     * created lazily and safely across threads without any lock.
     */
    private static class ReceiptFieldBizImplHolder {
        private static ReceiptFieldBizImpl instance = new ReceiptFieldBizImpl();
    }

    public static ReceiptFieldBizImpl getInstance() {
        return ReceiptFieldBizImplHolder.instance;
    }

    @Override
    public List<ReceiptField> findAllReceiptField() {
        try {
            // Null means the query threw; a table with no rows gives an empty list.
            return DBAppication.getDaoSession().getReceiptFieldDao().queryBuilder().list();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public List<ReceiptField> findReceiptFieldsByUuid(String uuid) {
        try {
            List<ReceiptField> receiptFields = DBAppication.getDaoSession().getReceiptFieldDao()
                    .queryBuilder().where(ReceiptFieldDao.Properties.Uuid.eq(uuid)).list();
            return receiptFields;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean saveReceiptField(ReceiptField receiptField) {
        try {
            // insertOrReplace overwrites any existing row with the same key instead of failing the
            // way a plain insert does.
            DBAppication.getDaoSession().getReceiptFieldDao().insertOrReplace(receiptField);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean saveReceiptFieldList(List<ReceiptField> list) {
        try {
            // The whole list is written in one transaction, so one failing row rolls back the
            // others and the method returns false.
            DBAppication.getDaoSession().getReceiptFieldDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean updateReceiptField(ReceiptField receiptField) {
        try {
            DBAppication.getDaoSession().getReceiptFieldDao().update(receiptField);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean updateReceiptFieldList(List<ReceiptField> list) {
        try {
            // Each entity is updated by its key, all in one transaction.
            DBAppication.getDaoSession().getReceiptFieldDao().updateInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteAllReceiptField() {
        try {
            DBAppication.getDaoSession().getReceiptFieldDao().deleteAll();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteReceiptFieldByUuid(String uuid) {
        try {
            ReceiptFieldDao receiptFieldDao = DBAppication.getDaoSession().getReceiptFieldDao();
            // Matching rows are loaded first and then deleted together in one transaction. A uuid
            // with no rows counts as success and returns true.
            List<ReceiptField> list = receiptFieldDao.queryBuilder()
                    .where(ReceiptFieldDao.Properties.Uuid.eq(uuid))
                    .list();
            if (NullUtil.isEmpty(list)) {
                return true;
            }
            receiptFieldDao.deleteInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
