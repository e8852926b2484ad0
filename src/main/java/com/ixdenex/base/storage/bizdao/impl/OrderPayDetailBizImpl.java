/*
 * Reads and writes order payment detail rows through the greenDAO DAO taken from the application's
 * shared DaoSession, looked up again on every call. Writes report success as a boolean and print
 * and swallow exceptions. List queries return null on failure, except queryPayDetailByOrderNum,
 * which returns an empty list; single-row lookups return null both on no match and on failure.
 * Most list queries filter one order number's rows on Delete and Pay_status in different ways.
 * savePayDetail reads through queryPayDetailForPay before it writes, and detachAll clears the
 * entities that the SQL delete leaves cached.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;

import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import greendao.dao.DaoSession;
import greendao.dao.OrderPayDetailEtyDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详细支付记录表的业务操作
 */
public class OrderPayDetailBizImpl implements OrderPayDetailBiz {
    /**
     * The nested holder creates INSTANCE the first time getInstance touches it, and JVM class
     * initialisation runs that creation once even when callers race.
     */
    public static class OrderPayDetailBizHelper {
        private static final OrderPayDetailBizImpl INSTANCE = new OrderPayDetailBizImpl();
    }

    public static OrderPayDetailBizImpl getInstance() {
        return OrderPayDetailBizHelper.INSTANCE;
    }

    /**
     * 批量保存订单支付记录
     */
    @Override
    public boolean batchSavePayDetail(List<OrderPayDetailEty> payDetailList) {
        // Any exception is printed and swallowed, and callers then get false.
        try {
            //批量保存的时候使用事务
            DaoSession daoSession = DBAppication.getDaoSession();
            // The DAO is fetched from the session on each call; if it is null, nothing is written
            // and the method falls through to false.
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            if (payDetailEtyDao != null) {
                // insertOrReplaceInTx writes the whole list in one transaction, so a failure
                // partway rolls back the earlier rows and the catch returns false; a row whose key
                // already exists is replaced rather than duplicated.
                payDetailEtyDao.insertOrReplaceInTx(payDetailList);
                return true;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 保存订单支付记录
     */
    @Override
    public boolean savePayDetail(Order order, OrderPayDetailEty payDetail) {
        try {
            DaoSession session = DBAppication.getDaoSession();

            //订单已支付时，若已存在相同的支付记录则不再保存
            OrderPayDetailEtyDao payDetailEtyDao = session.getOrderPayDetailEtyDao();
            // The duplicate check runs only when pay status is 1 and pay model is not 50; for
            // example payStatus 1 with payModel 50 skips it and goes straight to insertOrReplace.
            if (order.getPayStatus() == 1 && order.getPayModel() != 50) {
                // Compares against the order's rows with Delete 0 and Pay_status not 0; if that
                // query fails it returns null, the loop throws, and the catch returns false
                // without saving.
                List<OrderPayDetailEty> orderPayDetailEties = queryPayDetailForPay(order.getOrderNum());
                for (OrderPayDetailEty paydetail : orderPayDetailEties) {
                    // Sameness is decided by OrderPayDetailEty.equals; a match returns false and
                    // leaves the table untouched.
                    if (paydetail.equals(payDetail)) {
                        return false;
                    }
                }
            }
            // insertOrReplace overwrites a row with the same key, so saving an already stored
            // record updates it instead of failing.
            payDetailEtyDao.insertOrReplace(payDetail);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 通过order num删除支付记录
     */
    @Override
    public boolean deletePayDetailByOrderNum(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // The delete runs in SQL without detaching entities, so instances the DAO already
            // cached can outlive their rows until detachAll runs; an order number with no rows
            // still returns true.
            payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更新订单支付明细
     */
    @Override
    public boolean updatePayDetail(OrderPayDetailEty payDetail) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // update matches the row by the entity's key; a key with no stored row changes nothing
            // and still returns true.
            payDetailEtyDao.update(payDetail);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 查询订单支付信息
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailByOrderNum(String order_num) {
        // Starting from an empty list means a failed query, which the empty catch ignores, still
        // returns an empty list rather than null.
        List<OrderPayDetailEty> orderPayDetailEties = new ArrayList<>();
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();

            orderPayDetailEties = payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num)).list();
        } catch (Exception e) {

        }
        // Guards against a null list from the query so callers can iterate the result without a
        // null check.
        return orderPayDetailEties == null ? new ArrayList<OrderPayDetailEty>() : orderPayDetailEties;
    }

    /**
     * Returns the order's rows whose Delete is exactly 0 and whose Pay_status is anything but 0,
     * or null if the query throws; savePayDetail runs its duplicate check on this list.
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailForPay(String order_num) {

        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num),
                    OrderPayDetailEtyDao.Properties.Delete.eq(0),
                    OrderPayDetailEtyDao.Properties.Pay_status.notEq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询需要上传的支付记录(支付状态不为0)
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailPayToUpload(String order_num) {

        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // Unlike queryPayDetailForPay, Delete is not filtered here, so rows with any Delete
            // value are returned.
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num),
                    OrderPayDetailEtyDao.Properties.Pay_status.notEq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询详情中显示的支付记录
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailForDetail(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // Delete notEq(1) admits every Delete value other than 1, which is broader than the
            // Delete eq(0) test of queryPayDetailForPay whenever other values are stored.
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num),
                    OrderPayDetailEtyDao.Properties.Delete.notEq(1),
                    OrderPayDetailEtyDao.Properties.Pay_status.notEq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询成功的支付记录(有效的支付记录)
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailForDetailValid(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // Narrows the detail query to Pay_status exactly 1, so a row with status -1 shows in
            // queryPayDetailForDetail but not here.
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num),
                    OrderPayDetailEtyDao.Properties.Delete.notEq(1),
                    OrderPayDetailEtyDao.Properties.Pay_status.eq(1)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the order's rows with Pay_status 0 whatever their Delete value, the status
     * complement of queryPayDetailPayToUpload; null on failure.
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailForNotPay(String order_num) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Order_num.eq(order_num),
                    OrderPayDetailEtyDao.Properties.Pay_status.eq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OrderPayDetailEty queryPayDetailById(long payDetailId) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // unique() gives null when no row has this PId and throws when several do; the throw
            // and any other failure both end as null, so a miss and an error look the same to
            // callers.
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.PId.eq(payDetailId)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public OrderPayDetailEty queryPayDetailByPayOrderNum(String payOrderNum) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // The same null rule applies: several rows sharing one pay order number make unique()
            // throw, and that comes back as null.
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Pay_order_num.eq(payOrderNum)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public OrderPayDetailEty queryPayDetailByOrderNumAndDelete(String orderNum, int delete) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // Gives a row only when exactly one record of the order has this Delete value; none or
            // several both give null.
            return payDetailEtyDao.queryBuilder()
                    .where(OrderPayDetailEtyDao.Properties.Order_num.eq(orderNum),
                            OrderPayDetailEtyDao.Properties.Delete.eq(delete))
                    .unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过退款交易号查询相关的退款支付记录
     */
    @Override
    public List<OrderPayDetailEty> queryPayDetailByRefundPayOrderNum(String refundPayOrderNum) {
        try {
            DaoSession daoSession = DBAppication.getDaoSession();
            OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
            // Matches on the refund pay order number rather than the order number, keeping only
            // rows with Delete 0 and Pay_status -1.
            return payDetailEtyDao.queryBuilder().where(OrderPayDetailEtyDao.Properties.Refund_pay_order_num.eq(refundPayOrderNum),
                    OrderPayDetailEtyDao.Properties.Delete.eq(0),
                    OrderPayDetailEtyDao.Properties.Pay_status.eq(-1)).list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clears the DAO's identity scope so later reads load entities fresh from the table, for
     * example after deletePayDetailByOrderNum; unlike the other methods here, it lets exceptions
     * propagate.
     */
    @Override
    public void detachAll() {
        DaoSession daoSession = DBAppication.getDaoSession();
        OrderPayDetailEtyDao payDetailEtyDao = daoSession.getOrderPayDetailEtyDao();
        payDetailEtyDao.detachAll();

    }
}
