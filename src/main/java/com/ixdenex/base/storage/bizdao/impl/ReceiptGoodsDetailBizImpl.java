/*
 * Saves and deletes ReceiptGoodsDetail rows through the greenDAO session, behind a lazily created
 * shared instance. Deletion can clear the table or target the rows under one parent_id. Each
 * method swallows exceptions and returns false on failure.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsDetailBiz;

import calsavel.bean.ReceiptGoodsDetail;

import greendao.dao.ReceiptGoodsDetailDao;

import java.util.List;

public class ReceiptGoodsDetailBizImpl implements ReceiptGoodsDetailBiz {

    private ReceiptGoodsDetailBizImpl() {

    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy, thread-safe
     * creation.
     */
    private static class ReceiptGoodsDetailBizImplHolder {
        private static ReceiptGoodsDetailBizImpl instance = new ReceiptGoodsDetailBizImpl();
    }

    public static ReceiptGoodsDetailBizImpl getInstance() {
        return ReceiptGoodsDetailBizImplHolder.instance;
    }

    @Override
    public boolean saveReceiptGoodsDetailList(List<ReceiptGoodsDetail> list) {
        try {
            // Rows with existing keys are replaced; the list is committed in one transaction, so
            // either all rows are written or none.
            DBAppication.getDaoSession().getReceiptGoodsDetailDao().insertOrReplaceInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteAllGoodsDetail() {
        try {
            DBAppication.getDaoSession().getReceiptGoodsDetailDao().deleteAll();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean deleteGoodsDetailByParentId(int parent_id) {
        try {
            ReceiptGoodsDetailDao receiptGoodsDetailDao = DBAppication.getDaoSession().getReceiptGoodsDetailDao();
            // Rows are loaded by parent_id and then deleted in one transaction. No match returns
            // true, so false only ever means an exception.
            List<ReceiptGoodsDetail> list = receiptGoodsDetailDao.queryBuilder()
                    .where(ReceiptGoodsDetailDao.Properties.Parent_id.eq(parent_id))
                    .list();
            if (NullUtil.isEmpty(list)) {
                return true;
            }
            receiptGoodsDetailDao.deleteInTx(list);
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
