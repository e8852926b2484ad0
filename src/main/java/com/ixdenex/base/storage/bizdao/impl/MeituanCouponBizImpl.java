/*
 * Stores coupon redemption records in a greenDAO table, where a record is identified by its order
 * number and coupon code. Callers add or save records as upserts and cancel them, either by
 * deleting the row or by setting OperationType to 2. They read records by order number, pay order
 * number or both, and move records from one pay order number to another. Only rows with
 * OperationType 1 count as active for the order-number query and the list-based pay-number update.
 * Each data method catches every exception and prints it. Queries return null on empty input or
 * failure.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;

import calsavel.bean.MeiTuanCoupon;

import greendao.dao.MeiTuanCouponDao;

import java.util.ArrayList;
import java.util.List;

public class MeituanCouponBizImpl implements MeituanCouponBiz {

    /**
     * Lazily created single instance. getInstanse is synchronized, so concurrent first calls still
     * build only one object.
     */
    private static MeituanCouponBizImpl meituanCouponBizImpl;

    private MeituanCouponBizImpl() {
    }

    protected synchronized static MeituanCouponBizImpl getInstanse() {
        if (meituanCouponBizImpl == null) {
            meituanCouponBizImpl = new MeituanCouponBizImpl();
        }
        return meituanCouponBizImpl;
    }

    @Override
    public void addConsume(List<MeiTuanCoupon> meiTuanCouponRecords) {
        try {
            // A null list does nothing, and null entries inside the list are skipped one by one.
            if (meiTuanCouponRecords != null) {
                MeiTuanCouponDao meiTuanCouponRecordDao = DBAppication.getDaoSession().getMeiTuanCouponDao();
                for (MeiTuanCoupon meiTuanCouponRecord : meiTuanCouponRecords) {
                    if (meiTuanCouponRecord != null) {
                        // Finds the stored row with the same OrderNum and CouponCode. unique()
                        // returns null when none match and throws when several match, which jumps
                        // to the catch and leaves the rest of the list unprocessed.
                        MeiTuanCoupon meiTuanCouponRecord1 = meiTuanCouponRecordDao
                                .queryBuilder()
                                .where(MeiTuanCouponDao.Properties.OrderNum.eq(meiTuanCouponRecord
                                        .getOrderNum())).where(MeiTuanCouponDao.Properties.CouponCode.eq(meiTuanCouponRecord.getCouponCode())).unique();
                        if (meiTuanCouponRecord1 != null) {
                            // Copying the incoming values onto the stored entity keeps that
                            // entity's own primary key, so update() rewrites the existing row
                            // instead of creating a duplicate.
                            meiTuanCouponRecord1.setPayOrderNum(meiTuanCouponRecord.getPayOrderNum());
                            meiTuanCouponRecord1.setOperationType(meiTuanCouponRecord.getOperationType());
                            meiTuanCouponRecord1.setConsumeTime(meiTuanCouponRecord.getConsumeTime());
                            meiTuanCouponRecord1.setCouponCode(meiTuanCouponRecord.getCouponCode());
                            meiTuanCouponRecord1.setDealTitle(meiTuanCouponRecord.getDealTitle());
                            meiTuanCouponRecord1.setOrderNum(meiTuanCouponRecord.getOrderNum());
                            meiTuanCouponRecord1.setOriginalPrice(meiTuanCouponRecord.getOriginalPrice());
                            meiTuanCouponRecord1.setTotalFee(meiTuanCouponRecord.getTotalFee());
                            meiTuanCouponRecord1.setTotalPrices(meiTuanCouponRecord.getTotalPrices());
                            meiTuanCouponRecord1.setTotalPay(meiTuanCouponRecord.getTotalPay());
                            meiTuanCouponRecord1.setThirdPromotionFee(meiTuanCouponRecord.getThirdPromotionFee());
                            meiTuanCouponRecord1.setPayPlatformPromotionFee(meiTuanCouponRecord.getPayPlatformPromotionFee());
                            meiTuanCouponRecordDao.update(meiTuanCouponRecord1);
                        } else {
                            // With no match, the incoming object is inserted as a new row.
                            meiTuanCouponRecordDao.insert(meiTuanCouponRecord);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveConsume(MeiTuanCoupon meiTuanCouponRecord) {
        try {
            MeiTuanCouponDao meiTuanCouponRecordDao = DBAppication.getDaoSession().getMeiTuanCouponDao();
            if (meiTuanCouponRecord != null) {
                // The match here is narrower than in addConsume: OrderNum, PayOrderNum and
                // CouponCode must all be equal. A record that differs only in pay order number
                // therefore becomes a second row.
                MeiTuanCoupon meiTuanCouponRecord1 = meiTuanCouponRecordDao
                        .queryBuilder()
                        .where(MeiTuanCouponDao.Properties.OrderNum.eq(meiTuanCouponRecord.getOrderNum()),
                                MeiTuanCouponDao.Properties.PayOrderNum.eq(meiTuanCouponRecord.getPayOrderNum()))
                        .where(MeiTuanCouponDao.Properties.CouponCode.eq(meiTuanCouponRecord.getCouponCode())).unique();
                if (meiTuanCouponRecord1 != null) {
                    // Taking the stored Autoid makes update() overwrite the existing row with
                    // every field of the incoming object.
                    meiTuanCouponRecord.setAutoid(meiTuanCouponRecord1.getAutoid());
                    meiTuanCouponRecordDao.update(meiTuanCouponRecord);
                } else {
                    meiTuanCouponRecordDao.insert(meiTuanCouponRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelConsume(MeiTuanCoupon meiTuanCouponRecord) {

        try {
            if (meiTuanCouponRecord != null) {
                MeiTuanCouponDao meiTuanCouponRecordDao = DBAppication.getDaoSession().getMeiTuanCouponDao();
                // The delete goes by the entity's primary key, so the passed object must carry the
                // key of a stored row.
                meiTuanCouponRecordDao.delete(meiTuanCouponRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelConsumeByOrderNumAndCouponCode(String mtOrderId, String code) {
        try {
            // Both identifiers are required. A null or empty one returns without touching the
            // table.
            if (TextUtils.isEmpty(mtOrderId) || TextUtils.isEmpty(code)) {
                return;
            }
            MeiTuanCouponDao meiTuanCouponRecordDao = DBAppication.getDaoSession().getMeiTuanCouponDao();
            MeiTuanCoupon coupon = meiTuanCouponRecordDao
                    .queryBuilder()
                    .where(MeiTuanCouponDao.Properties.OrderNum.eq(mtOrderId))
                    .where(MeiTuanCouponDao.Properties.CouponCode.eq(code)).unique();
            // The row is kept and marked with OperationType 2 rather than deleted. This drops it
            // from getCouponsRecordByOrderNum and from the list-based updatePayOrderNum, which
            // both accept only OperationType 1. When no row matches, the call on the null result
            // throws and is printed, and the table is unchanged.
            coupon.setOperationType(2);
            meiTuanCouponRecordDao.update(coupon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<MeiTuanCoupon> getCouponsRecordByOrderNum(String orderNum) {

        try {
            // Returns a possibly empty list of rows for this order that still have OperationType
            // 1. An empty order number or an error gives null.
            if (!TextUtils.isEmpty(orderNum)) {
                return DBAppication.getDaoSession().getMeiTuanCouponDao().queryBuilder()
                        .where(MeiTuanCouponDao.Properties.OrderNum.eq(orderNum), MeiTuanCouponDao.Properties.OperationType.eq(1))
                        .list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<MeiTuanCoupon> getCouponsRecordByOrderNumAndPayOrderNum(String orderNum, String payOrderNum) {
        try {
            // Unlike the query above, this one does not filter on OperationType, so rows cancelled
            // with type 2 are included.
            if (!TextUtils.isEmpty(orderNum) && !TextUtils.isEmpty(payOrderNum)) {
                return DBAppication.getDaoSession().getMeiTuanCouponDao().queryBuilder()
                        .where(MeiTuanCouponDao.Properties.OrderNum.eq(orderNum))
                        .where(MeiTuanCouponDao.Properties.PayOrderNum.eq(payOrderNum)).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public MeiTuanCoupon getCouponsRecordByCouponCode(String posOrderNo, String mtOrderNo) {
        try {
            if (!TextUtils.isEmpty(posOrderNo) && !TextUtils.isEmpty(mtOrderNo)) {
                // The first argument is matched against OrderNum and the second against
                // PayOrderNum. limit(1) stops unique() from throwing when several rows share both
                // values, so the first match is returned.
                return DBAppication.getDaoSession().getMeiTuanCouponDao().queryBuilder()
                        .where(MeiTuanCouponDao.Properties.OrderNum.eq(posOrderNo),
                                MeiTuanCouponDao.Properties.PayOrderNum.eq(mtOrderNo))
                        .limit(1)
                        .unique();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void updatePayOrderNum(List<MeiTuanHeXiaoCoupon> meiTuanCouponRecords, String payOrderNum) {
        try {
            // A null or empty list makes no database call.
            if (!NullUtil.isEmpty(meiTuanCouponRecords)) {
                MeiTuanCouponDao meiTuanCouponRecordDao = DBAppication.getDaoSession().getMeiTuanCouponDao();
                List<MeiTuanCoupon> coupons = new ArrayList<>();
                for (MeiTuanHeXiaoCoupon coupon : meiTuanCouponRecords) {
                    // Each entry is matched on OrderNum and CouponCode. Entries with no stored
                    // row, or with a stored OperationType other than 1, are skipped.
                    MeiTuanCoupon meiTuanCouponRecord1 = meiTuanCouponRecordDao
                            .queryBuilder()
                            .where(MeiTuanCouponDao.Properties.OrderNum.eq(coupon.getOrderNum()),
                                    MeiTuanCouponDao.Properties.CouponCode.eq(coupon.getCouponCode()))
                            .unique();
                    if (meiTuanCouponRecord1 != null && meiTuanCouponRecord1.getOperationType() == 1) {
                        meiTuanCouponRecord1.setPayOrderNum(payOrderNum);
                        coupons.add(meiTuanCouponRecord1);
                    }

                }
                if (!NullUtil.isEmpty(coupons)) {
                    // All changed rows are written in one transaction. Nothing is written when no
                    // row qualified.
                    meiTuanCouponRecordDao.updateInTx(coupons);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePayOrderNum(String posOrderNum, String posPayOrderNum, String meituanOrderNum) {
        try {
            // Moves every row of the order from one pay number to another. For example, with
            // arguments (A, P1, M), the rows (A, P1) become (A, M) and a row (A, P2) is untouched.
            // An empty argument makes the lookup return null, so nothing changes.
            List<MeiTuanCoupon> coupons = getCouponsRecordByOrderNumAndPayOrderNum(posOrderNum, posPayOrderNum);
            if (coupons != null) {
                MeiTuanCouponDao meiTuanCouponRecordDao = DBAppication.getDaoSession().getMeiTuanCouponDao();
                for (int i = 0; i < coupons.size(); i++) {
                    MeiTuanCoupon meiTuanCouponRecord1 = coupons.get(i);
                    meiTuanCouponRecord1.setPayOrderNum(meituanOrderNum);
                }
                // One transaction covers all rows. An empty result list writes nothing.
                meiTuanCouponRecordDao.updateInTx(coupons);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
