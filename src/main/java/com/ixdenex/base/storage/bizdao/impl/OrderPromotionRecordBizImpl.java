/*
 * Writes, deletes and reads the promotion records attached to orders through the greenDAO DAO from
 * the shared DaoSession. Writes and deletes return true on success and false after printing any
 * exception, and the query returns null on failure. Records can be removed for a whole order, for
 * the rows of an order that have no pay order number, or by pay order number, so payment-linked
 * and other records can be cleared separately.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OrderPromotionRecordBiz;

import calsavel.bean.OrderPromotionRecordEntity;

import greendao.dao.DaoSession;
import greendao.dao.OrderPromotionRecordEntityDao;

import java.util.List;

public class OrderPromotionRecordBizImpl implements OrderPromotionRecordBiz {
    private OrderPromotionRecordBizImpl(){

    }

    private static OrderPromotionRecordBizImpl instance;

    /**
     * Creates the instance lazily, taking the class lock only while the field is null and checking
     * again inside it so two racing first callers do not both construct one.
     */
    protected static OrderPromotionRecordBizImpl getInstance(){
        if (instance == null){
            synchronized (OrderPromotionRecordBizImpl.class){
                if (instance == null){
                    instance = new OrderPromotionRecordBizImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean batchSaveOrderPromotionRecord(List<OrderPromotionRecordEntity> orderPromotionRuleList) {
        try {
            OrderPromotionRecordEntityDao orderPromotionRecordEntityDao = DBAppication.getDaoSession().getOrderPromotionRecordEntityDao();
            // saveInTx inserts entities that have no key and updates those that do, all in a
            // single transaction, so a failure leaves none of the list written.
            orderPromotionRecordEntityDao.saveInTx(orderPromotionRuleList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveOrderPromotionRecord(OrderPromotionRecordEntity orderPromotionRecord) {
        try {
            OrderPromotionRecordEntityDao orderPromotionRecordEntityDao = DBAppication.getDaoSession().getOrderPromotionRecordEntityDao();
            // save inserts when the entity has no key and updates the stored row otherwise.
            orderPromotionRecordEntityDao.save(orderPromotionRecord);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean deleteOrderPromotionRecordByOrderNum(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPromotionRecordEntityDao orderPromotionRecordEntityDao = daoSession.getOrderPromotionRecordEntityDao();
            // Deletes in SQL without detaching cached entities; an order with no records still
            // counts as success.
            orderPromotionRecordEntityDao.queryBuilder().where(OrderPromotionRecordEntityDao.Properties.Order_num.eq(order_num)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除非支付方式生成的记录(无支付单号)
     */
    @Override
    public boolean deleteOrderPromotionRecordByOther(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPromotionRecordEntityDao orderPromotionRecordEntityDao = daoSession.getOrderPromotionRecordEntityDao();
            // isNull on Pay_order_num selects only records written without a pay order number,
            // leaving those tied to one for deleteOrderPromotionRecordByPayOrderNum.
            orderPromotionRecordEntityDao.queryBuilder().where(OrderPromotionRecordEntityDao.Properties.Pay_order_num.isNull(),
                    OrderPromotionRecordEntityDao.Properties.Order_num.eq(order_num)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据支付单号删除优惠记录
     */
    @Override
    public boolean deleteOrderPromotionRecordByPayOrderNum(String payOrderNum) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPromotionRecordEntityDao orderPromotionRecordEntityDao = daoSession.getOrderPromotionRecordEntityDao();
            // Only the pay order number is filtered, so matching records are deleted whatever
            // order they belong to.
            orderPromotionRecordEntityDao.queryBuilder().where(OrderPromotionRecordEntityDao.Properties.Pay_order_num.eq(payOrderNum)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<OrderPromotionRecordEntity> queryOrderPromotionRecordByOrderNum(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPromotionRecordEntityDao orderPromotionRecordEntityDao = daoSession.getOrderPromotionRecordEntityDao();
            // Returns every record of the order, with or without a pay order number; no match
            // gives an empty list, while a failure gives null.
            List<OrderPromotionRecordEntity> orderPromotionRecords = orderPromotionRecordEntityDao.queryBuilder().where(OrderPromotionRecordEntityDao.Properties.Order_num.eq(order_num))
                    .list();
            return orderPromotionRecords;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
