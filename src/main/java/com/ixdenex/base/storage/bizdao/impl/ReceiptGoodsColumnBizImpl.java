/*
 * Saves and deletes ReceiptGoodsColumn rows through the greenDAO session, behind a lazily created
 * shared instance. Deletion can clear the table or target the rows of one field_id. Each method
 * swallows exceptions and returns false on failure.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsColumnBiz;

import calsavel.bean.ReceiptGoodsColumn;

import greendao.dao.ReceiptGoodsColumnDao;

import java.util.List;

public class ReceiptGoodsColumnBizImpl implements ReceiptGoodsColumnBiz {

    private ReceiptGoodsColumnBizImpl() {

    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy, thread-safe
     * creation.
     */
    private static class ReceiptGoodsColumnBizImplHolder {
        private static ReceiptGoodsColumnBizImpl instance = new ReceiptGoodsColumnBizImpl();
    }

    public static ReceiptGoodsColumnBizImpl getInstance() {
        return ReceiptGoodsColumnBizImplHolder.instance;
    }

    @Override
    public boolean saveReceiptGoodsColumnList(List<ReceiptGoodsColumn> list) {
        try {
            // Rows with existing keys are replaced; the list is committed in one transaction, so
            // either all rows are written or none.
            DBAppication.getDaoSession().getReceiptGoodsColumnDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteAllGoodsColumn() {
        try {
            DBAppication.getDaoSession().getReceiptGoodsColumnDao().deleteAll();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteGoodsColumnByFieldId(int field_id) {
        try {
            ReceiptGoodsColumnDao receiptGoodsColumnDao = DBAppication.getDaoSession().getReceiptGoodsColumnDao();
            // Rows are loaded by field_id and then deleted in one transaction. No match returns
            // true, so false only ever means an exception.
            List<ReceiptGoodsColumn> list = receiptGoodsColumnDao.queryBuilder()
                    .where(ReceiptGoodsColumnDao.Properties.Field_id.eq(field_id))
                    .list();
            if (NullUtil.isEmpty(list)) {
                return true;
            }
            receiptGoodsColumnDao.deleteInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
