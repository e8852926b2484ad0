/*
 * Persists and queries OrderOuter rows, mostly through greenDAO query builders and once through
 * raw SQL run by BasicManager. saveOrderOuter deduplicates on OuterOrderId. The search methods
 * combine OutSupportId, status, store, date and an optional keyword, and they return the newest
 * rows first. queryTakeOutDeliveryOrder joins a second table and builds partial OrderOuter objects
 * from a cursor. Failures are caught and logged: single-row and greenDAO list methods give null,
 * boolean methods give false, and the raw-SQL query gives an empty or partial list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;
import android.text.TextUtils;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;

import calsavel.bean.OrderOuter;

import greendao.dao.OrderOuterDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderOuterBizImpl implements OrderOuterBiz {

    /**
     * Holder class: the JVM creates INSTANCE when getInstance first touches this class, which
     * makes the lazy singleton thread-safe without locking.
     */
    public static class OrderOuterBizHelper {
        private static final OrderOuterBizImpl INSTANCE = new OrderOuterBizImpl();
    }

    public static OrderOuterBizImpl getInstance() {
        return OrderOuterBizHelper.INSTANCE;
    }

    @Override
    public OrderOuter saveOrderOuter(OrderOuter orderOuter) {
        try {
            OrderOuterDao orderOuterDao = DBAppication.getDaoSession()
                    .getOrderOuterDao();
            // A null argument skips everything and returns null.
            if (orderOuter != null) {
                // If a row with the same OuterOrderId exists, that stored row is returned and the
                // argument is not saved, so callers must use the returned object rather than their
                // own.
                OrderOuter oldOuterOrder = orderOuterDao.queryBuilder().where(OrderOuterDao.Properties.OuterOrderId.eq(orderOuter.getOuterOrderId())).limit(1).unique();
                if (null != oldOuterOrder) {
                    return oldOuterOrder;
                }
                orderOuterDao.save(orderOuter);
                return orderOuter;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean deleteOrderOuter(OrderOuter orderOuter) {
        try {
            DBAppication.getDaoSession().getOrderOuterDao()
                    .delete(orderOuter);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllOrderOuter(List<OrderOuter> items) {
        try {
            // deleteInTx removes the whole list in one transaction.
            DBAppication.getDaoSession().getOrderOuterDao()
                    .deleteInTx(items);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean updateOrderOuter(OrderOuter orderOuter) {
        try {
            DBAppication.getDaoSession().getOrderOuterDao()
                    .update(orderOuter);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public OrderOuter findOrderOuter(String orderNum) {
        try {
            return DBAppication.getDaoSession().getOrderOuterDao()
                    .queryBuilder().where(OrderOuterDao.Properties.OrderNum.eq(orderNum)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderOuter> findAllOrderOuterTimeOut(final Date date) {
        try {
            return DBAppication.getDaoSession().getOrderOuterDao()
                    .queryBuilder().where(OrderOuterDao.Properties.CreateTime.le(date)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderOuter> queryOrderOuterByTime(Date date) {
        try {
            QueryBuilder<OrderOuter> queryBuilder = DBAppication.getDaoSession().getOrderOuterDao()
                    .queryBuilder();

            return queryBuilder.where(OrderOuterDao.Properties.CreateTime.ge(date)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderOuter> findFinishOrder(long outSupportId, Date date, String keyword, String storeId) {
        try {
            QueryBuilder<OrderOuter> queryBuilder = DBAppication.getDaoSession().getOrderOuterDao()
                    .queryBuilder();
            // Any OrderStatus other than 0 and 1 is accepted; rows must also match OutSupportId,
            // the parsed store id and a CreateTime on or after date.
            queryBuilder.where(OrderOuterDao.Properties.OutSupportId.eq(outSupportId), OrderOuterDao.Properties.OrderStatus.notEq(1), OrderOuterDao.Properties.OrderStatus.notEq(0), OrderOuterDao.Properties.CreateTime.ge(date), OrderOuterDao.Properties.StoreId.eq(NumberUtil.parseLong(storeId)));
            if (!TextUtils.isEmpty(keyword)) {
                // greenDAO ANDs this OR group with the conditions above, so keyword 138 keeps rows
                // whose OrderNum or UserMobile contains 138 anywhere; a percent or underscore in
                // the keyword acts as a LIKE wildcard.
                queryBuilder.whereOr(OrderOuterDao.Properties.OrderNum.like("%" + keyword + "%"), OrderOuterDao.Properties.UserMobile.like("%" + keyword + "%"));
            }
            queryBuilder.orderDesc(OrderOuterDao.Properties.CreateTime);
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderOuter> queryTakeOutDeliveryOrder(long startTime, long endTime,
                                                                    int sendStatus, int isPrint) {
        try {
            StringBuffer sb = new StringBuffer();
            // Only these seven columns are read back, so every other field of the returned objects
            // stays at its default.
            sb.append("select a.outerOrderId, a.orderNum, a.createTime, a.totalPrice, a.payTime, a.userName, a.deliveryPay from ");
            sb.append("com_ixdenex_tablet_bean_OrderOuter a, com_ixdenex_tablet_bean_Order b").append(" WHERE ");
            sb.append("a.orderNum == b.orderNum");
            // Only orders whose joined row has outerSupportId 81 qualify, and createTime must lie
            // strictly between startTime and endTime, compared as raw long values.
            sb.append(" AND b.outerSupportId = 81");
            sb.append(" AND a.createTime > ");
            sb.append(startTime);
            sb.append(" AND a.createTime < ");
            sb.append(endTime);
            // A zero or negative sendStatus or isPrint leaves that filter out; for example,
            // sendStatus 0 with isPrint 1 filters only on b.isPrint = 1.
            if (sendStatus > 0) {
                sb.append(" AND a.sendStatus = ").append(sendStatus);
            }
            if (isPrint > 0) {
                sb.append(" AND b.isPrint = ").append(isPrint);
            }
            Cursor cursor = null;
            List<OrderOuter> list = new ArrayList<>();
            try {
                // No bind arguments are passed; every value is already appended into the SQL text.
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sb.toString(), null);
                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        OrderOuter orderOuter = new OrderOuter();
                        orderOuter.setOuterOrderId(cursor.getString(cursor.getColumnIndex("outerOrderId")));
                        orderOuter.setOrderNum(cursor.getString(cursor.getColumnIndex("orderNum")));
                        // Times are read as epoch milliseconds and wrapped in Date objects.
                        orderOuter.setCreateTime(new Date(cursor.getLong(cursor.getColumnIndex("createTime"))));
                        orderOuter.setTotalPrice(cursor.getDouble(cursor.getColumnIndex("totalPrice")));
                        orderOuter.setPayTime(new Date(cursor.getLong(cursor.getColumnIndex("payTime"))));
                        orderOuter.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                        orderOuter.setDeliveryPay(cursor.getDouble(cursor.getColumnIndex("deliveryPay")));
                        list.add(orderOuter);
                    }
                }
            } catch (Exception e) {
                // An error while reading keeps the rows gathered so far, and the finally block
                // closes the cursor in every case.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list rather than null, unlike the greenDAO-based queries in this class.
        return new ArrayList<>();
    }

    /**
     * 根据服务端id，订单状态和时间的查询
     */
    @Override
    public List<OrderOuter> findOrderOuterByOutSupportIdAndOrderStatusAfterDate(long outSupportId, int orderStatus, Date date, String keyword, String storeId) {
        try {
            QueryBuilder<OrderOuter> queryBuilder = DBAppication.getDaoSession().getOrderOuterDao()
                    .queryBuilder();
            // Same filters as findFinishOrder, except that OrderStatus must equal orderStatus
            // exactly; the keyword handling and the newest-first order are the same.
            queryBuilder.where(OrderOuterDao.Properties.OutSupportId.eq(outSupportId), OrderOuterDao.Properties.OrderStatus.eq(orderStatus), OrderOuterDao.Properties.CreateTime.ge(date), OrderOuterDao.Properties.StoreId.eq(NumberUtil.parseLong(storeId)));
            if (!TextUtils.isEmpty(keyword)) {
                queryBuilder.whereOr(OrderOuterDao.Properties.OrderNum.like("%" + keyword + "%"), OrderOuterDao.Properties.UserMobile.like("%" + keyword + "%"));
            }
            queryBuilder.orderDesc(OrderOuterDao.Properties.CreateTime);
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
