/*
 * Saves, deletes and reads member voucher entities in a greenDAO table. Vouchers are grouped by
 * the Out_request_no column, which the methods fill from an order number. Deletes run as bulk SQL
 * statements and are followed by clearing the DAO's entity cache. Errors go to the shared logger
 * with a method tag, and the method returns false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.storage.bizdao.MemberVoucherBiz;

import calsavel.bean.MemberVoucherEty;

import greendao.dao.MemberVoucherEtyDao;

import java.util.List;

public class MemberVoucherBizImpl implements MemberVoucherBiz {

    public static MemberVoucherBizImpl getInstance() {
        return MemberVoucherBizImpl.MemberVoucherBizHelper.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is built when the holder is first used, which is on the first
     * getInstance call. Class initialization guarantees a single instance without explicit
     * locking.
     */
    public static class MemberVoucherBizHelper {
        private static final MemberVoucherBizImpl INSTANCE = new MemberVoucherBizImpl();
    }

    @Override
    public boolean batchSaveVoucher(List<MemberVoucherEty> orderVouchers) {
        try {
            // The whole list is logged as JSON before the save, so the input is recorded even if
            // the save then fails.
            NorlaRixLogger.getLogger().logService("MemberVoucherBizImpl-batchSaveVoucher", JSON.toJSONString(orderVouchers));
            // saveInTx inserts or updates each entity according to its key, all in one
            // transaction.
            DBAppication.getDaoSession().getMemberVoucherEtyDao().saveInTx(orderVouchers);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e,"MemberVoucherBizImpl-batchSaveVoucher");
            return false;
        }
    }

    @Override
    public boolean deleteVoucherByOrderNum(String orderNum) {
        try {
            MemberVoucherEtyDao voucherEtyDao = DBAppication.getDaoSession().getMemberVoucherEtyDao();
            // One SQL delete removes every voucher whose Out_request_no equals the order number,
            // without loading the rows first.
            voucherEtyDao.queryBuilder()
                    .where(MemberVoucherEtyDao.Properties.Out_request_no.eq(orderNum))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // The bulk delete bypasses greenDAO's identity scope, so detachAll drops cached
            // entities that could otherwise be handed out for rows that no longer exist.
            voucherEtyDao.detachAll();
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, "MemberVoucherBizImpl-deleteVoucherByOrderNum");
            return false;
        }
    }

    @Override
    public boolean deleteVoucherByUuid(String uuid) {
        try {
            MemberVoucherEtyDao voucherEtyDao = DBAppication.getDaoSession().getMemberVoucherEtyDao();
            // Same bulk delete and cache clearing as above, keyed on Voucher_uuid instead.
            voucherEtyDao.queryBuilder().where(MemberVoucherEtyDao.Properties.Voucher_uuid.eq(uuid))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            voucherEtyDao.detachAll();
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, "MemberVoucherBizImpl-deleteVoucherByUuid");
            return false;
        }
    }

    @Override
    public List<MemberVoucherEty> queryVoucherByOrderNum(String orderNum) {
        try {
            MemberVoucherEtyDao voucherEtyDao = DBAppication.getDaoSession().getMemberVoucherEtyDao();
            // Reads by the same Out_request_no column that deleteVoucherByOrderNum uses. Returns
            // null on error.
            return voucherEtyDao.queryBuilder().where(MemberVoucherEtyDao.Properties.Out_request_no.eq(orderNum)).list();
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, "MemberVoucherBizImpl-queryVoucherByOrderNum");
            return null;
        }
    }
}
