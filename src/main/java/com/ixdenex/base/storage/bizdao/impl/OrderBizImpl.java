/*
 * Stores and queries Order rows for an Android app through greenDAO. It inserts and updates
 * orders, changes single columns through raw SQL, and answers filtered, paged and counted queries
 * built from pay status, outer support id, check flag, order sequence or table number, machine id
 * and date windows. Full-order loaders read one Order row and then attach pay details, items, item
 * properties, cook data, package details and promotion records from other services obtained
 * through IManager.ManagerFactory. Every method shares the DAO session and its identity scope, so
 * raw updates and full loads detach cached entities to keep later reads fresh. Most methods catch
 * exceptions and return null, false, zero or an empty list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.OrderCountsBean;
import com.ixdenex.base.bean.QueryOrderByGoodsItem;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.ITimeCheckUitl;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.ItemCookBiz;
import com.ixdenex.base.storage.bizdao.ItemPromotionRecordBiz;
import com.ixdenex.base.storage.bizdao.ItemPropBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRecordBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;

import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPromotionRecordEntity;

import greendao.dao.OrderDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The class declares no fields of its own. Each method fetches the OrderDao from
 * DBAppication.getDaoSession() per call, so all instances share only that session and the entities
 * it has cached.
 */
public class OrderBizImpl implements OrderBiz {
    /**
     * Returns the stored row re-read by orderNum, so the caller gets what the database now holds.
     * It returns null if the write or the reload throws, including when more than one row carries
     * the same orderNum and unique() fails.
     */
    @Override
    public Order saveOrUpdateOrder(Order order) {
        try {
            NorlaRixLogger.getLogger().logService("订单数据", order.toString());
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            // A null autoid is treated as a new order and goes through saveOrder. Any other value
            // goes through updateOrderInfo, which may also reassign the employee and dates before
            // writing.
            if (order.getAutoid() == null) {
                saveOrder(order);
            } else {
                updateOrderInfo(order);
            }
            // This runs even if saveOrder or updateOrderInfo returned false, because their
            // failures are swallowed. In that case the result is whatever row already exists for
            // this orderNum, or null.
            return orderDao.queryBuilder().where(OrderDao.Properties.OrderNum.eq(order.getOrderNum())).unique();
        } catch (Exception e) {
            e.printStackTrace();
            NorlaRixLogger.getLogger().logService("订单数据", "saveOrUpdateOrder操作失败-" + e.getMessage());
            return null;
        }
    }

    /**
     * Stamps updateTime with the current wall-clock milliseconds and then hands the entity to
     * greenDAO's save. It returns false on any exception and logs the message under the order log
     * tag.
     */
    @Override
    public boolean saveOrder(Order order) {
        try {
            NorlaRixLogger.getLogger().logService("订单数据", order.toString());
            order.setUpdateTime(System.currentTimeMillis());
            // greenDAO's save inserts when the entity has no key yet and updates otherwise, so
            // this path can also overwrite an existing row.
            DBAppication.getDaoSession().getOrderDao().save(order);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            NorlaRixLogger.getLogger().logService("订单数据", "saveOrder操作失败-" + e.getMessage());
        }

        return false;
    }

    /**
     * deleteInTx removes the whole list in one transaction, so a failure leaves none of the rows
     * deleted and the method returns false. The list itself is not logged.
     */
    @Override
    public boolean batchDeleteOrder(List<Order> orderList) {
        try {
            DBAppication.getDaoSession().getOrderDao().deleteInTx(orderList);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("订单数据", "batchDeleteOrder操作失败-" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does not remove the row. It zeroes payStatus, payModel and orderSeq and writes the entity
     * back. Many queries below exclude orderSeq 0 or payStatus 0, so such an order drops out of
     * those lists and counts. updateTime is left unchanged.
     */
    @Override
    public boolean deleteOrder(Order order) {
        try {

            NorlaRixLogger.getLogger().logService("订单数据", order.toString());
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            order.setPayStatus(0);
            order.setPayModel(0);
            order.setOrderSeq(0);
            // update needs the entity to map to an existing row. If it does not, greenDAO throws,
            // the exception is logged without a stack trace, and the method returns false.
            orderDao.update(order);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("订单数据", "deleteOrder操作失败-" + e.getMessage());
        }
        return false;
    }

    /**
     * Writes the order after refreshing updateTime. It may first hand the order to the employee
     * set in the local config, and afterwards it detaches the entity from the session cache.
     */
    @Override
    public boolean updateOrderInfo(Order order) {
        try {
            NorlaRixLogger.getLogger().logService("订单数据", order.toString());
            order.setUpdateTime(System.currentTimeMillis());
            // Reassignment happens only when the config key is "2" and the configured job number
            // differs from the order's employee job number. Otherwise the dates and employee are
            // written as passed.
            if ("2".equals(DBAppication.baseApp.getConfigXml().getKey()) &&
                    !DBAppication.baseApp.getConfigXml().getJobNum().equals(order.getEmployeeJobNum())) {
                // The existing payTime becomes orderDate, so date-window queries on orderDate will
                // find the order under its pay time. Without a payTime, both fields take the same
                // current time from ITimeCheckUitl, called twice.
                if (order.getPayTime() != null) {
                    order.setOrderDate(order.getPayTime());
                } else {
                    order.setOrderDate(IManager.ManagerFactory.getService(ITimeCheckUitl.class).getNowTime());
                    order.setPayTime(IManager.ManagerFactory.getService(ITimeCheckUitl.class).getNowTime());
                }
                order.setEmployeeJobNum(DBAppication.baseApp.getConfigXml().getJobNum());
            }
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            orderDao.update(order);
            // After the write, detach drops this instance from the identity scope, so a later
            // query builds a fresh Order from the row instead of returning this in-memory object.
            orderDao.detach(order);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("订单数据", "updateOrderInfo操作失败"+e.getMessage()+"-"+e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Plain update with a refreshed updateTime. Unlike updateOrderInfo, it neither reassigns the
     * employee nor detaches the entity from the session cache.
     */
    @Override
    public boolean updateOrder(Order order) {
        try {
            NorlaRixLogger.getLogger().logService("订单数据", order.toString());
            order.setUpdateTime(System.currentTimeMillis());
            DBAppication.getDaoSession().getOrderDao().update(order);
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("订单数据", "updateOrder操作失败"+e.getMessage()+"-"+e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Sets payStatus for every row with the given orderNum using a single SQL UPDATE. No entity is
     * loaded, so updateTime is not touched. It returns true even when no row matched, because
     * execSQL does not report a row count.
     */
    @Override
    public boolean updatePayStatus(String orderNum, int payStatus) {
        String sql = null;
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            // The table name is written out literally, while the column names come from the
            // generated DAO properties. A renamed column therefore follows automatically, but a
            // renamed table must be changed here by hand.
            sql = "UPDATE com_ixdenex_tablet_bean_Order SET " + OrderDao.Properties.PayStatus.columnName + " = ? WHERE " + OrderDao.Properties.OrderNum.columnName + " = ?";
            orderDao.getDatabase().execSQL(sql, new String[]{String.valueOf(payStatus), orderNum});
            // Raw SQL bypasses greenDAO's identity scope, so cached Order objects would still show
            // the old status. detachAll clears the whole cache, and the next query re-reads rows
            // from the database.
            orderDao.detachAll();
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("订单数据", sql + "-" + e.getMessage());
        }
        // Reached only when the try block threw. The success path returns before this line.
        NorlaRixLogger.getLogger().logService("订单数据", "updatePayStatus操作失败" + orderNum);

        return false;
    }

    /**
     * Same pattern as updatePayStatus, but for the isLock column, and it also logs the SQL text on
     * success. detachAll afterwards keeps cached orders from showing the old lock value.
     */
    @Override
    public boolean updateOrderLockStatus(String orderNum, int isLockIn) {
        String sql = null;
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            sql = "update com_ixdenex_tablet_bean_Order set " + OrderDao.Properties.IsLock.columnName + " = ?  where " + OrderDao.Properties.OrderNum.columnName + " = ?";
            orderDao.getDatabase().execSQL(sql, new String[]{String.valueOf(isLockIn), orderNum});
            NorlaRixLogger.getLogger().logService("订单数据", sql);
            orderDao.detachAll();
            return true;
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("订单数据", sql + "-" + e.getMessage());
        }
        NorlaRixLogger.getLogger().logService("订单数据", "updateOrderLockStatus操作失败" + orderNum);
        return false;
    }

    /**
     * Pages through orders in fixed pages of 20, newest orderDate first. An order qualifies if its
     * check flag is 0 and its outer support id is 2 or 4, or if its payStatus is 3 and its outer
     * support id is 5. Page 0 covers rows 0 to 19, and page 2 skips 40 rows. It returns null if
     * the query throws.
     */
    @Override
    public List<Order> findOrderByPaging(int page) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            query.where(
                    query.or(
                            query.and(OrderDao.Properties.Is_check.eq(0), query.or(OrderDao.Properties.OuterSupportId.eq(2), OrderDao.Properties.OuterSupportId.eq(4))),
                            query.and(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.OuterSupportId.eq(5))
                    )
            ).offset(page * 20).limit(20);
            // greenDAO composes the SQL only when list() runs, so this ordering still applies to
            // the offset and limit set above.
            orders = query.orderDesc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Searches by table number as a prefix of orderSeq, inside an inclusive orderDate window, and
     * skips payStatus 0. Paging is pg * pageSize rows skipped, then pageSize taken. For example,
     * pg 3 with pageSize 15 returns rows 45 to 59, newest first. A null start or end date throws
     * and the method returns null.
     */
    @Override
    public List<Order> findOrderByConditionAndPaging(String tableNum, Date startTime, Date endTime, int pg, int pageSize) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orderList = orderQueryBuilder.where(OrderDao.Properties.OrderDate.ge(startTime.getTime()), OrderDao.Properties.OrderDate.le(endTime.getTime()), OrderDao.Properties.PayStatus.notEq(0), OrderDao.Properties.OrderSeq.like(tableNum + "%")).orderDesc(OrderDao.Properties.OrderDate).offset(pg * pageSize).limit(pageSize).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Lists the configured machine's orders whose orderDate lies inclusively between the two dates
     * and whose payModel and payStatus are both non-zero, newest first.
     */
    @Override
    public List<Order> findShiftOrderByTime(Date startDate, Date endDate) {
        List<Order> orders = null;
        try {
            orders = DBAppication.getDaoSession().getOrderDao().queryBuilder()
                    .where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayModel.notEq(0), OrderDao.Properties.PayStatus.notEq(0), OrderDao.Properties.MachineId.eq(DBAppication.baseApp.getConfigXml().getMachineId()))
                    .orderDesc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Pages by 20 over a window that starts seven days before the current time and ends at
     * endDate. The qualifying branches mirror findOrderByPaging, with check flag 1 and payStatus 1
     * in place of 0 and 3.
     */
    @Override
    public List<Order> findOrderByTimeAndPageNo(Date endDate, int pgNo) {
        List<Order> orders = null;
        try {
            // The start is always computed from the current time, not from endDate. With endDate
            // set to now, the window covers exactly the last seven days. If endDate lies more than
            // seven days in the past, the window is empty.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            Date startDate = calendar.getTime();
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            // The date window is written inside the first branch and again as a separate top-level
            // condition. Because greenDAO ANDs top-level conditions, the window also limits the
            // payStatus 1 / outer support 5 branch.
            query.where(
                    query.or(
                            query.and(OrderDao.Properties.Is_check.eq(1),
                                    query.or(OrderDao.Properties.OuterSupportId.eq(2), OrderDao.Properties.OuterSupportId.eq(4)),
                                    OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime())),
                            query.and(OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.OuterSupportId.eq(5)))
                    ,
                    OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()))
                    .offset(pgNo * 20).limit(20);
            orders = query.orderDesc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Returns orders whose payStatus equals either argument and whose tableUid is NULL. Because
     * each branch also requires payStatus other than 1, passing 1 as an argument makes that branch
     * match nothing. An empty tableUid does not count as NULL here. It returns null on failure.
     */
    @Override
    public List<Order> findOrderByPayStatus(int payStatus1, int payStatus2) {
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            return query.where(
                    query.or(
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(payStatus1))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(payStatus2))))
                    ,
                    (OrderDao.Properties.TableUid.isNull()))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The net effect is payStatus in 2, 3, 5, 6, 7, 8 or 9, or payStatus 0 with a non-zero
     * orderSeq. The notEq(1) parts never change the outcome because each branch already pins a
     * different value. No ordering is applied.
     */
    @Override
    public List<Order> findNotPayOrder() {
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            return query.where(
                    query.or(
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(0)),
                                    (OrderDao.Properties.OrderSeq.notEq(0))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(2))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(5))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(6))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(7))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(3))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(8))),
                            query.and(OrderDao.Properties.PayStatus.notEq(1), (OrderDao.Properties.PayStatus.eq(9))))
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The outer prefix condition is ANDed with both branches, so the inner contains-match
     * effectively becomes a prefix match. For example, orderSeq "12" matches table numbers "12"
     * and "125" but not "312". Results are ordered oldest orderDate first.
     */
    @Override
    public List<Order> findOrderByOrderSeq(String orderSeq) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(0), builder.or(OrderDao.Properties.OuterSupportId.eq(2),
                                    OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.TableNum.like("%" + orderSeq + "%")),
                            builder.and(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.OuterSupportId.eq(5)))
                    , OrderDao.Properties.TableNum.like(orderSeq + "%"));

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Counts the same rows that findOrderByOrderDate lists: orderDate at or before endDate,
     * payStatus other than 3, and uploadStatus other than the string "0". Callers can compare this
     * total with the 100-row batches returned there.
     */
    @Override
    public long findOrderByOrderDateCount(Date endDate) {
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            query.where(
                    OrderDao.Properties.OrderDate.le(endDate.getTime())
                    , OrderDao.Properties.PayStatus.notEq(3), OrderDao.Properties.UploadStatus.notEq("0"));
            return query.count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns at most 100 matching rows with no ordering, so which 100 come back is up to SQLite.
     * Callers that process in batches presumably need to change or remove rows between calls, or
     * they will see the same rows again.
     */
    @Override
    public List<Order> findOrderByOrderDate(Date endDate) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            query.where(
                    OrderDao.Properties.OrderDate.le(endDate.getTime())
                    , OrderDao.Properties.PayStatus.notEq(3), OrderDao.Properties.UploadStatus.notEq("0")).limit(100);
            orders = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Counts every order with orderDate at or before endDate, with no status or upload filter. It
     * returns 0 when the query throws.
     */
    @Override
    public long findOrderByOrderDate2Count(Date endDate) {
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            query.where(
                    OrderDao.Properties.OrderDate.le(endDate.getTime()));
            return query.count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Unfiltered version of findOrderByOrderDate: at most 100 rows with orderDate at or before
     * endDate, in no defined order.
     */
    @Override
    public List<Order> findOrderByOrderDate2(Date endDate) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            query.where(
                    OrderDao.Properties.OrderDate.le(endDate.getTime())).limit(100);
            orders = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Looks up orders whose orderSeq equals the number parsed from tableCode. The outer equality
     * is ANDed with both branches, so it also limits the payStatus 3 / outer support 5 branch.
     * Results are ordered oldest orderDate first.
     */
    @Override
    public List<Order> findOrderByTableName(String tableCode) {
        List<Order> orderList = null;
        try {
            int tableName = NumberUtil.parseInt(tableCode);
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(0), builder.or(OrderDao.Properties.OuterSupportId.eq(2),
                                    OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderSeq.eq(tableName)),
                            builder.and(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.OuterSupportId.eq(5)))
                    , OrderDao.Properties.OrderSeq.eq(tableName));

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Three behaviours keyed on states. 0 lists every non-zero payStatus with non-zero orderSeq
     * and payModel, filtered by orderDate. 3 lists payStatus 3 or 2, filtered the same way. Any
     * other value lists that exact payStatus, filtered and sorted by payTime instead of orderDate.
     */
    @Override
    public List<Order> findOrderByDateAndStates(Date startDate, Date endDate, int states) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            if (states == 0) {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.notEq(states), OrderDao.Properties.OrderSeq.notEq(0), OrderDao.Properties.PayModel.notEq((0))).orderDesc(OrderDao.Properties.OrderDate).list();
            } else if (states == 3) {
                orders = orderQueryBuilder.where(orderQueryBuilder.and(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayModel.notEq((0)), OrderDao.Properties.OrderSeq.notEq(0), orderQueryBuilder.or(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.PayStatus.eq(2)))).orderDesc(OrderDao.Properties.OrderDate).list();
            } else {
                // Here the window is tested against payTime, so an order created inside the window
                // but paid after it is not returned for an exact status such as 1.
                orders = orderQueryBuilder.where(OrderDao.Properties.PayTime.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(states)).orderDesc(OrderDao.Properties.PayTime).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Same three-way split as findOrderByDateAndStates, with each branch also limited to orders
     * whose employeeJobNum equals jobNum. A null jobNum makes the eq condition match no rows under
     * SQL's NULL comparison rules.
     */
    @Override
    public List<Order> findOrderByDateStatesAndJobNum(Date startDate, Date endDate, int states, String jobNum) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            if (states == 0) {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.notEq(states), OrderDao.Properties.OrderSeq.notEq(0), OrderDao.Properties.PayModel.notEq((0)), OrderDao.Properties.EmployeeJobNum.eq(jobNum)).orderDesc(OrderDao.Properties.OrderDate).list();
            } else if (states == 3) {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayModel.notEq((0)), OrderDao.Properties.OrderSeq.notEq(0), orderQueryBuilder.or(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.PayStatus.eq(2)), OrderDao.Properties.EmployeeJobNum.eq(jobNum)).orderDesc(OrderDao.Properties.OrderDate).list();
            } else {
                orders = orderQueryBuilder.where(OrderDao.Properties.PayTime.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(states), OrderDao.Properties.EmployeeJobNum.eq(jobNum)).orderDesc(OrderDao.Properties.PayTime).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Both branches require orderSeq to equal the parsed table code and orderDate to be at or
     * after startDate. Check flag 1 with outer support 2 or 4, or payStatus 1 with outer support
     * 5, qualifies. Results are ordered oldest orderDate first.
     */
    @Override
    public List<Order> findOrderByTableNameAndDate(String tableCode, Date startDate) {
        List<Order> orderList = null;
        try {
            int tableName = NumberUtil.parseInt(tableCode);
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(1), builder.or(OrderDao.Properties.OuterSupportId.eq(2),
                                    OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderDate.ge(startDate.getTime()), OrderDao.Properties.OrderSeq.eq(tableName)),
                            builder.and(OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.OuterSupportId.eq(5), OrderDao.Properties.OrderSeq.eq(tableName), OrderDao.Properties.OrderDate.ge(startDate.getTime())))
            );

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Lists one machine's orders that have check flag 0 with outer support 2 or 4, or payStatus 3
     * with outer support 5, oldest orderDate first.
     */
    @Override
    public List<Order> findOrderByMachineIdAndShopperId(long machineId, String tableCode) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(0), OrderDao.Properties.MachineId.eq(machineId), builder.or(OrderDao.Properties.OuterSupportId.eq(2),
                                    OrderDao.Properties.OuterSupportId.eq(4))),
                            builder.and(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OuterSupportId.eq(5)))
            );

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Same machine filter as findOrderByMachineIdAndShopperId, with a tableNum prefix match on seq
     * ANDed with both branches. As in findOrderByOrderSeq, the inner contains-match is therefore
     * reduced to a prefix match.
     */
    @Override
    public List<Order> findOrderByMachineIdAndShopperIdAndSeq(long machineId, String shopperId, String seq) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(0), OrderDao.Properties.MachineId.eq(machineId), builder.or(OrderDao.Properties.OuterSupportId.eq(2),
                                    OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.TableNum.like("%" + seq + "%")),
                            builder.and(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OuterSupportId.eq(5)))
                    , OrderDao.Properties.TableNum.like(seq + "%"));

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Table-number variant of findOrderByTableNameAndDate. The first branch uses a contains-match
     * and the second a prefix match, with no outer condition to narrow the first. So "5" can match
     * table "15" through the check-flag branch but not through the payStatus branch.
     */
    @Override
    public List<Order> findOrderByOrderSeqAndDate(String tableCode, Date startDate) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(1), builder.or(OrderDao.Properties.OuterSupportId.eq(2),
                                    OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderDate.ge(startDate.getTime()), OrderDao.Properties.TableNum.like("%" + tableCode + "%")),
                            builder.and(OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.OuterSupportId.eq(5), OrderDao.Properties.TableNum.like(tableCode + "%"), OrderDao.Properties.OrderDate.ge(startDate.getTime())))
            );

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Like findOrderByConditionAndPaging, but the table number is matched anywhere inside
     * tableNum, not as a prefix of orderSeq.
     */
    @Override
    public List<Order> findOrderByValueByTableNumberWithPaging(String tableNum, Date startTime, Date endTime, int pg, int pageSize) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orderList = orderQueryBuilder.where(OrderDao.Properties.OrderDate.ge(startTime.getTime()), OrderDao.Properties.OrderDate.le(endTime.getTime()), OrderDao.Properties.PayStatus.notEq(0), OrderDao.Properties.TableNum.like("%" + tableNum + "%")).orderDesc(OrderDao.Properties.OrderDate).offset(pg * pageSize).limit(pageSize).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Lists orders with payStatus 6, 7 or 8, newest payTime first. findAllPayErrorOrderCounts
     * counts the same set.
     */
    @Override
    public List<Order> findAllPayErrorOrders() {
        List<Order> orders = null;
        try {
            orders = DBAppication.getDaoSession().getOrderDao().queryBuilder().whereOr(OrderDao.Properties.PayStatus.eq(6), OrderDao.Properties.PayStatus.eq(7), OrderDao.Properties.PayStatus.eq(8)).orderDesc(OrderDao.Properties.PayTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Lists orders flagged isException = 1 whose payTime is within the last five minutes, newest
     * first.
     */
    @Override
    public List<Order> findNeedSyncPayOrders5Minute() {
        // 1000 * 60 * 5 is 300000 ms, so with the clock at 1,000,000 the cutoff is 700,000. The
        // variable named now holds that cutoff, not the current time.
        long mills = System.currentTimeMillis() - 1000 * 60 * 5;
        Date now = new Date(mills);
        List<Order> orders = null;
        try {
            orders = DBAppication.getDaoSession().getOrderDao().queryBuilder().where(OrderDao.Properties.IsException.eq(1), OrderDao.Properties.PayTime.ge(now.getTime())).orderDesc(OrderDao.Properties.PayTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Returns orders whose payTime is more than five minutes in the past and whose payStatus is 6,
     * 7 or 9, newest payTime first.
     */
    @Override
    public List<Order> findPayTimeoutOrderBefore5M() {
        long mills = System.currentTimeMillis() - 1000 * 60 * 5;
        Date now = new Date(mills);
        List<Order> orders = null;
        try {
            // greenDAO ANDs the where condition with the single OR condition that whereOr adds, so
            // both the time test and the status test must hold.
            orders = DBAppication.getDaoSession().getOrderDao().queryBuilder().where(
                    OrderDao.Properties.PayTime.lt(now.getTime()))
                    .whereOr(OrderDao.Properties.PayStatus.eq(6), OrderDao.Properties.PayStatus.eq(7), OrderDao.Properties.PayStatus.eq(9))
                    .orderDesc(OrderDao.Properties.PayTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orders;
    }


    /**
     * Paged lists sorted by autoid descending, always within an inclusive orderDate window and
     * with non-zero orderSeq. states 0 means any non-zero payStatus, 3 means payStatus 3 or 2, and
     * 5 means payStatus 6, 7 or 8 or isException 1. Any other value is matched exactly. Paging
     * skips pg * pgSize rows.
     */
    @Override
    public List<Order> findOrderByDateAndStatusAndPaging(Date startDate, Date endDate, int states, int pg, int pgSize) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            if (states == 0) {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.notEq(states), OrderDao.Properties.OrderSeq.notEq(0)).orderDesc(OrderDao.Properties.Autoid).offset(pg * pgSize).limit(pgSize).list();
            } else if (states == 3) {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), orderQueryBuilder.or(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.PayStatus.eq(2)), OrderDao.Properties.OrderSeq.notEq(0)).orderDesc(OrderDao.Properties.Autoid).offset(pg * pgSize).limit(pgSize).list();
            } else if (states == 5) {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), orderQueryBuilder.or(OrderDao.Properties.PayStatus.eq(6), OrderDao.Properties.PayStatus.eq(7), OrderDao.Properties.PayStatus.eq(8), OrderDao.Properties.IsException.eq(1)), OrderDao.Properties.OrderSeq.notEq(0)).orderDesc(OrderDao.Properties.Autoid).offset(pg * pgSize).limit(pgSize).list();
            } else {
                orders = orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(states), OrderDao.Properties.OrderSeq.notEq(0)).orderDesc(OrderDao.Properties.Autoid).offset(pg * pgSize).limit(pgSize).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Date-bounded version of findOrderByMachineIdAndShopperId. It uses check flag 1 or payStatus
     * 1 instead of 0 or 3, and requires orderDate at or after startDate in both branches.
     */
    @Override
    public List<Order> findOrderByMachineIdAndShopperIdAndDate(long machineId, String shopperId, Date startDate) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(1), OrderDao.Properties.MachineId.eq(machineId), builder.or(OrderDao.Properties.OuterSupportId.eq(2), OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderDate.ge(startDate.getTime())),
                            builder.and(OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OuterSupportId.eq(5), OrderDao.Properties.OrderDate.ge(startDate.getTime())))
            );

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Tries the text match on tableNum first. Only when that yields null or an empty list does it
     * fall back to the numeric orderSeq match, which itself returns null for a non-numeric seq.
     */
    @Override
    public List<Order> findOrderByMIdAndSIdAndSeq(long machineId, String shopperId, String seq) {
        List<Order> orderList = findOrderByMachineIdAndShopperIdAndSeq(machineId, shopperId, seq);
        if (null != orderList && orderList.size() > 0)
            return orderList;
        return findOrderByMachineIdAndSIdAndSeq(machineId, shopperId, seq);
    }

    /**
     * Returns null without querying when tableCode is not numeric. Otherwise the orderSeq equality
     * is both inside the first branch and ANDed at top level, so it limits both branches.
     */
    @Override
    public List<Order> findOrderByMachineIdAndSIdAndSeq(long machineId, String shopperId, String tableCode) {
        List<Order> orderList = null;
        try {

            if (MatcherUtil.isNumeric(tableCode)) {
                int tableName = NumberUtil.parseInt(tableCode);
                QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
                builder.where(
                        builder.or(
                                builder.and(OrderDao.Properties.Is_check.eq(0), OrderDao.Properties.MachineId.eq(machineId), builder.or(OrderDao.Properties.OuterSupportId.eq(2), OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderSeq.eq(tableName)),
                                builder.and(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OuterSupportId.eq(5)))
                        , (OrderDao.Properties.OrderSeq.eq(tableName)));
                orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Finds orders with either status (compared as strings against the column), non-zero orderSeq
     * and a null or empty tableUid. Each match is then reloaded through findOrderByOrderNum, so
     * the results carry items, pay details and promotion records. It returns null, not an empty
     * list, when nothing matches.
     */
    @Override
    public List<Order> findOrderByPayStatus(String payStatus1, String payStatus2) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orders = query.where(query.or(OrderDao.Properties.PayStatus.eq(payStatus1), OrderDao.Properties.PayStatus.eq(payStatus2)), OrderDao.Properties.OrderSeq.notEq(0), query.or((OrderDao.Properties.TableUid.isNull()), (OrderDao.Properties.TableUid.eq("")))).list();
            if (null != orders && orders.size() > 0) {
                List<Order> recheckoutOrder = new ArrayList<>();
                for (int i = 0, j = orders.size(); i < j; i++) {
                    // Each reload calls detachAll on the shared DAO, so Order objects from the
                    // first query are never reused. An order that fails to reload is skipped,
                    // which can make the result shorter than the query result.
                    Order order = findOrderByOrderNum(orders.get(i).getOrderNum());
                    if (null != order) recheckoutOrder.add(order);
                }
                return recheckoutOrder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like findOrderByPayStatus(String, String), but limited to outer support 71 or 72, with
     * payStatus 9 also accepted, and newest _id first. Each match is reloaded in full in that same
     * order.
     */
    @Override
    public List<Order> findTakeOrderByStatus(String payStatus1, String payStatus2) {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orders = query.where(query.or(OrderDao.Properties.TableUid.isNull(), OrderDao.Properties.TableUid.eq("")), query.or(OrderDao.Properties.PayStatus.eq(payStatus1), OrderDao.Properties.PayStatus.eq(payStatus2), OrderDao.Properties.PayStatus.eq(9)), query.or(OrderDao.Properties.OuterSupportId.eq(71), OrderDao.Properties.OuterSupportId.eq(72)), OrderDao.Properties.OrderSeq.notEq(0)).orderDesc(OrderDao.Properties._id).list();
            if (null != orders && orders.size() > 0) {
                List<Order> recheckoutOrder = new ArrayList<>();
                for (int i = 0, j = orders.size(); i < j; i++) {
                    Order order = findOrderByOrderNum(orders.get(i).getOrderNum());
                    if (null != order) recheckoutOrder.add(order);
                }
                return recheckoutOrder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tries the tableNum text match first and falls back to the numeric orderSeq match when the
     * first returns null or an empty list.
     */
    @Override
    public List<Order> findOrderByMIdAndSIdAndSeqAndDate(long machineId, String shopperId, String tableCode, Date startDate) {
        List<Order> orderList = findOrderByMIdAndSIdAndOrderSeqAndDate(machineId, shopperId, tableCode, startDate);
        if (null != orderList && orderList.size() > 0)
            return orderList;
        return findOrderByMIdAndSIdAndOrderSeqAndDate2(machineId, shopperId, tableCode, startDate);
    }

    /**
     * Orders on one machine from startDate onward whose tableNum contains tableCode (check flag 1
     * branch) or starts with it (payStatus 1 / outer support 5 branch), oldest orderDate first.
     */
    @Override
    public List<Order> findOrderByMIdAndSIdAndOrderSeqAndDate(long machineId, String shopperId, String tableCode, Date startDate) {
        List<Order> orderList = null;
        try {

            QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            builder.where(
                    builder.or(
                            builder.and(OrderDao.Properties.Is_check.eq(1), OrderDao.Properties.MachineId.eq(machineId), builder.or(OrderDao.Properties.OuterSupportId.eq(2), OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderDate.ge(startDate.getTime()), OrderDao.Properties.TableNum.like("%" + tableCode + "%")),
                            builder.and(OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OuterSupportId.eq(5), OrderDao.Properties.TableNum.like(tableCode + "%"), OrderDao.Properties.OrderDate.ge(startDate.getTime())))
            );

            orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Numeric counterpart of findOrderByMIdAndSIdAndOrderSeqAndDate. It returns null without
     * querying when tableCode is not numeric, and otherwise requires orderSeq to equal the parsed
     * number.
     */
    @Override
    public List<Order> findOrderByMIdAndSIdAndOrderSeqAndDate2(long machineId, String shopperId, String tableCode, Date startDate) {
        List<Order> orderList = null;
        try {
            if (MatcherUtil.isNumeric(tableCode)) {
                int tableName = NumberUtil.parseInt(tableCode);
                QueryBuilder<Order> builder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
                builder.where(
                        builder.or(
                                builder.and(OrderDao.Properties.Is_check.eq(1), OrderDao.Properties.MachineId.eq(machineId), builder.or(OrderDao.Properties.OuterSupportId.eq(2), OrderDao.Properties.OuterSupportId.eq(4)), OrderDao.Properties.OrderDate.ge(startDate.getTime()), OrderDao.Properties.OrderSeq.eq(tableName)),
                                builder.and(OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OuterSupportId.eq(5), OrderDao.Properties.OrderSeq.eq(tableName), OrderDao.Properties.OrderDate.ge(startDate.getTime())))
                );

                orderList = builder.orderAsc(OrderDao.Properties.OrderDate).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Builds the full order graph for checkout. The order row comes first, then its payable
     * details, its items with properties, cook data, package contents and item promotions, and
     * finally order promotions backed by a live pay detail. Any exception anywhere discards the
     * partly built order and returns null.
     */
    @Override
    public Order findOrderByOrderNum(String orderNum) {
        Order order = null;
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            // Clears every cached Order first, so the row and all its fields are read from the
            // database instead of returned from the identity scope. This also invalidates Order
            // objects other callers are holding.
            orderDao.detachAll();
            order = orderDao.queryBuilder().where(OrderDao.Properties.OrderNum.eq(orderNum)).unique();
            if (null == order) return null;
            // Details come from queryPayDetailForPay. findOrderByOrderNumForMainSweep uses
            // queryPayDetailForNotPay instead, so the two loaders can attach different detail sets
            // for the same order.
            List<OrderPayDetailEty> details = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(orderNum);
            if (!DataUtil.isEmpty(details)) {
                order.setPayDetails(details);
            }
            List<Item> items;
            // Orders of the NORMAL_ORDER model load items through the sorting query. All other
            // models use the unsorted query. The last argument tells the item loaders whether the
            // order's dbStatus equals OrderUtil.dbStatus.
            if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
                items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            } else {
                items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOidNoSort(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            }
            if (!DataUtil.isEmpty(items)) {
                for (Item item : items) {
                    // A null item _id is passed as 0, so the property lookup can still run using
                    // the item GUID and order number.
                    item.setItemProps(IManager.ManagerFactory.getService(ItemPropBiz.class).findAllItemPropByItemId(item.get_id() == null ? 0 : item.get_id(), item.getItemGuid(), orderNum, order.getDbStatus() == OrderUtil.dbStatus));
                    ItemCookEty itemCookEty = IManager.ManagerFactory.getService(ItemCookBiz.class).queryItemCookByItemId(item.getItemGuid());
                    if (null != itemCookEty) item.setItemCook(itemCookEty);
                    // Only package items get their grouped detail items attached. Item promotion
                    // records are attached to every item whatever the query returns.
                    if (ItemHelper.isPackage(item)) {
                        item.setItemDetails(ObjConvertHelper.findGroupPackageItemByItemId(item.get_id() == null ? 0 : item.get_id(), item.getItemGuid(), orderNum, order.getDbStatus() == OrderUtil.dbStatus));
                    }
                    item.setItemPromotionRecords(IManager.ManagerFactory.getService(ItemPromotionRecordBiz.class).queryItemPromotionRecordByItemId(item.getItemGuid()));
                }
                order.setItems(items);
            }
            // Order promotions are attached only when the order has pay details. A record is kept
            // only if its pay order number resolves to a detail whose pay_status is non-zero and
            // whose delete flag is 0. For example, a record pointing at a deleted detail is
            // dropped, and the list may end up empty but never null.
            if (details != null && details.size() > 0) {
                List<OrderPromotionRecordEntity> orderPromotionRecordEntityList = new ArrayList<>();
                List<OrderPromotionRecordEntity> temp = IManager.ManagerFactory.getService(OrderPromotionRecordBiz.class).queryOrderPromotionRecordByOrderNum(orderNum);
                if (temp != null && temp.size() > 0) {
                    for (OrderPromotionRecordEntity entity : temp) {
                        OrderPayDetailEty detailEty = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByPayOrderNum(entity.getPay_order_num());
                        if (detailEty != null && detailEty.getPay_status() != 0 && detailEty.getDelete() == 0) {
                            orderPromotionRecordEntityList.add(entity);
                        }
                    }
                }
                order.setOrderPromotionRecords(orderPromotionRecordEntityList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return order;
    }
    /**
     * Same graph as findOrderByOrderNum but with the not-yet-paid detail set. It never attaches
     * order-level promotion records, and it passes item _id as is.
     */
    @Override
    public Order findOrderByOrderNumForMainSweep(String orderNum) {
        Order order = null;
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            orderDao.detachAll();
            order = orderDao.queryBuilder().where(OrderDao.Properties.OrderNum.eq(orderNum)).unique();
            if (null == order) return null;
            List<OrderPayDetailEty> details = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForNotPay(orderNum);
            if (!DataUtil.isEmpty(details)) {
                order.setPayDetails(details);
            }
            List<Item> items;
            if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
                items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            } else {
                items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOidNoSort(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            }
            if (!DataUtil.isEmpty(items)) {
                for (Item item : items) {
                    item.setItemProps(IManager.ManagerFactory.getService(ItemPropBiz.class).findAllItemPropByItemId(item.get_id(), item.getItemGuid(), orderNum, order.getDbStatus() == OrderUtil.dbStatus));
                    ItemCookEty itemCookEty = IManager.ManagerFactory.getService(ItemCookBiz.class).queryItemCookByItemId(item.getItemGuid());
                    if (null != itemCookEty) item.setItemCook(itemCookEty);
                    if (ItemHelper.isPackage(item)) {
                        item.setItemDetails(ObjConvertHelper.findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNum, order.getDbStatus() == OrderUtil.dbStatus));
                    }
                    item.setItemPromotionRecords(IManager.ManagerFactory.getService(ItemPromotionRecordBiz.class).queryItemPromotionRecordByItemId(item.getItemGuid()));
                }
                order.setItems(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return order;
    }
    /**
     * Loads by _id and attaches items with their properties and cook data only. Pay details,
     * package contents and promotion records are left unset. Unlike the loaders by order number,
     * it does not detach cached entities first. A missing row ends in the catch block, so the
     * method returns null.
     */
    @Override
    public Order findOrderById(long oid) {
        Order order = null;
        try {
            order = DBAppication.getDaoSession().getOrderDao().queryBuilder().where(OrderDao.Properties._id.eq(oid)).unique();
            List<Item> items;
            if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
                items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            } else {
                items = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOidNoSort(order.get_id(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            }
            if (null != items && items.size() > 0) {
                for (Item item : items) {
                    item.setItemProps(IManager.ManagerFactory.getService(ItemPropBiz.class).findAllItemPropByItemId(item.get_id(), item.getItemGuid(), order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus));
                    ItemCookEty itemCookEty = IManager.ManagerFactory.getService(ItemCookBiz.class).queryItemCookByItemId(item.getItemGuid());
                    if (null != itemCookEty) item.setItemCook(itemCookEty);
                }
                order.setItems(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return order;
    }

    /**
     * Counts orders in an inclusive orderDate window. states 0 counts any non-zero payStatus, 3
     * counts payStatus 3 or 2, and 5 counts payStatus 6 or above or isException 1. Any other value
     * counts that exact status. Unlike the paged list, none of these branches excludes orderSeq 0.
     */
    @Override
    public long findOrderCountByDateAndStatus(Date startDate, Date endDate, int states) {
        long count = 0;
        QueryBuilder<Order> orderQueryBuilder;
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            if (states == 0) {
                orderQueryBuilder = orderDao.queryBuilder();
                orderQueryBuilder.where(orderQueryBuilder.and(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.notEq(states)));
            } else if (states == 3) {
                orderQueryBuilder = orderDao.queryBuilder();
                orderQueryBuilder.where(
                        orderQueryBuilder.or(
                                orderQueryBuilder.and(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(3))
                                , orderQueryBuilder.and(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(2))
                        )
                );
            } else if (states == 5) {
                // This branch uses payStatus ge(6), so payStatus 9 and higher are counted too. The
                // paged list for state 5 accepts only 6, 7 and 8, so the two totals can differ.
                orderQueryBuilder = orderDao.queryBuilder();
                orderQueryBuilder.where(
                        orderQueryBuilder.and(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()),
                                orderQueryBuilder.or(
                                        OrderDao.Properties.PayStatus.ge(6)
                                        , OrderDao.Properties.IsException.eq(1)
                                )
                        )
                );
            } else {
                orderQueryBuilder = orderDao.queryBuilder();
                orderQueryBuilder.where(orderQueryBuilder.and(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(states)));
            }
            count = orderQueryBuilder.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Fills five counters for the same inclusive window with non-zero orderSeq: all non-zero
     * statuses, status 1, status 3 or 2, status 4, and status 6, 7 or 8 or isException 1. They are
     * returned as a fastjson string. If a query throws, the counters set so far are kept and the
     * rest stay at the bean's defaults.
     */
    @Override
    public String findAllOrderCountByDateAndStatus(Date startDate, Date endDate) {
        String jsonStr;
        OrderCountsBean countsBean = new OrderCountsBean();
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            QueryBuilder<Order> orderQueryBuilder = orderDao.queryBuilder();
            orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.notEq(0), OrderDao.Properties.OrderSeq.notEq(0));
            countsBean.setAllOrders(orderQueryBuilder.count());
            // A fresh builder is taken for every count, because greenDAO accumulates where
            // conditions on a builder. Reusing it would AND the new status test with the previous
            // one.
            orderQueryBuilder = orderDao.queryBuilder();
            orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(1), OrderDao.Properties.OrderSeq.notEq(0));
            countsBean.setCheckoutOrders(orderQueryBuilder.count());
            orderQueryBuilder = orderDao.queryBuilder();
            orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), orderQueryBuilder.or(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.PayStatus.eq(2)), OrderDao.Properties.OrderSeq.notEq(0));
            countsBean.setUnCheckoutOrders(orderQueryBuilder.count());
            orderQueryBuilder = orderDao.queryBuilder();
            orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), OrderDao.Properties.PayStatus.eq(4), OrderDao.Properties.OrderSeq.notEq(0));
            countsBean.setRefundOrders(orderQueryBuilder.count());
            orderQueryBuilder = orderDao.queryBuilder();
            orderQueryBuilder.where(OrderDao.Properties.OrderDate.between(startDate.getTime(), endDate.getTime()), orderQueryBuilder.or(OrderDao.Properties.PayStatus.eq(6), OrderDao.Properties.PayStatus.eq(7), OrderDao.Properties.PayStatus.eq(8),OrderDao.Properties.IsException.eq(1)), OrderDao.Properties.OrderSeq.notEq(0));
            countsBean.setExceptionOrders(orderQueryBuilder.count());
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonStr = JSON.toJSONString(countsBean);
        return jsonStr;
    }
    /**
     * Sums totalFee minus refundFee for orders that match the filters, using one aggregate query.
     * Number fields are passed as strings and parsed before use. Any parse or query error yields 0
     * before the final DoubleUtil.maybe call.
     */
    @Override
    public double queryTotalIncomeByCondition(String tableOrder, String orderState, String payCode, String orderSource, String startTime, String endTime){
        double totalPrice = 0.00;
        Cursor cursor = null;
        try {
            StringBuffer con = new StringBuffer();
            con.append("select sum(totalFee) as price, sum(refundFee) as refund from com_ixdenex_tablet_bean_Order where ");
            // orderState, startTime and endTime go through Long.parseLong before being appended,
            // so only numeric values reach the SQL. A blank or non-numeric value throws and the
            // total stays 0.
            con.append("payStatus = ").append(Long.parseLong(orderState.trim())).append(" and orderSeq > 0");
            // tableOrder "1" limits the sum to orders with both a tableUid and a tableNum. Any
            // other value applies no table filter.
            if(tableOrder.equals("1")){
                con.append(" and tableUid <> ''");
                con.append(" and tableNum <> ''");
            }
            // A blank payCode includes every order with a non-zero payModel. Otherwise only that
            // payCode counts, with single quotes doubled so the value stays one SQL string
            // literal.
            if(StringUtils.isBlank(payCode)){
                con.append(" and payModel <> 0");
            }else{
                con.append(" and payCode = '").append(payCode.replace("'", "''")).append("'");
            }
            // orderSource -1 means every non-zero outer support id. Any other parsed value is
            // matched exactly.
            int outSource = NumberUtil.parseInt(orderSource);
            if(outSource == -1){
                con.append(" and outerSupportId <> 0");
            }else{
                con.append(" and outerSupportId = ").append(outSource);
            }
            con.append(" and orderDate >= ").append(Long.parseLong(startTime.trim()));
            con.append(" and orderDate <= ").append(Long.parseLong(endTime.trim()));
            BasicManager manager = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = manager.execQuery(con.toString(),null);
            // The aggregate always returns one row. The refund is subtracted only when positive,
            // for example price 150.5 with refund 20.5 gives 130.0, and a zero refund leaves the
            // price as summed.
            if(null!=cursor && cursor.moveToNext()){
                double price = cursor.getDouble(cursor.getColumnIndex("price"));
                double refund = cursor.getDouble(cursor.getColumnIndex("refund"));
                if(refund>0.00) price= DoubleUtil.sub(price,refund);
                totalPrice=price;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return DoubleUtil.maybe(totalPrice);
    }

    /**
     * Counts the same payStatus 6, 7 or 8 set that findAllPayErrorOrders lists. The ordering
     * clause has no effect on the count.
     */
    @Override
    public long findAllPayErrorOrderCounts() {
        long count = 0;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orderQueryBuilder.whereOr(OrderDao.Properties.PayStatus.eq(6), OrderDao.Properties.PayStatus.eq(7), OrderDao.Properties.PayStatus.eq(8)).orderDesc(OrderDao.Properties.PayTime);
            count = orderQueryBuilder.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns the orderSeq of the latest order dated today, or 0 when no order exists today, the
     * cursor is null, or the query fails.
     */
    @Override
    public int findTodayLastOrderSeq() {
        Cursor cursor = null;
        int lastOrderSeq = 0;
        try {
            StringBuffer buff = new StringBuffer();
            // Picks the sequence of the most recent order whose date falls on the current local
            // calendar day, comparing year plus day-of-year. orderDate is stored in milliseconds,
            // so it is divided by 1000 before SQLite reads it as Unix seconds. Both the stored side
            // and "now" are converted to local time, so the day matches the device clock.
            buff.append("SELECT (orderSeq) FROM com_ixdenex_tablet_bean_Order WHERE strftime('%Y-%j','now','localtime') = strftime('%Y-%j',datetime(orderDate/1000,'unixepoch','localtime')) order by orderDate desc limit 1");
            BasicManager manager = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = manager.execQuery(buff.toString(), null);
            if (null == cursor) return 0;
            // The query has limit 1, so the loop reads at most one row. An empty result leaves
            // lastOrderSeq at 0.
            while (cursor.moveToNext()) {
                lastOrderSeq = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            lastOrderSeq = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lastOrderSeq;
    }

    /**
     * Returns the ten oldest orders waiting for upload. They have payStatus 1 or 4 and
     * uploadStatus "0", and they are not reverse-checkout orders. Pay models 10 and 301 and outer
     * support ids 101, 31, 21 and 73 are excluded. Callers pull further batches after earlier ones
     * change their uploadStatus.
     */
    @Override
    public List<Order> findNoUploadOrder() {
        List<Order> orders = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orders = query.where(query.or(OrderDao.Properties.PayStatus.eq(1),
                    OrderDao.Properties.PayStatus.eq(4)),
                    query.and(OrderDao.Properties.UploadStatus.eq("0"),
                            OrderDao.Properties.PayModel.notEq(10),
                            OrderDao.Properties.IsReverseCheckout.notEq(1), OrderDao.Properties.PayModel.notEq(301)
                            , OrderDao.Properties.OuterSupportId.notEq(101), OrderDao.Properties.OuterSupportId.notEq(31)
                            , OrderDao.Properties.OuterSupportId.notEq(21), OrderDao.Properties.OuterSupportId.notEq(73)
                    )).orderAsc(OrderDao.Properties.OrderDate)
                    .limit(10).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Applies the same upload filter as findNoUploadOrder to a single orderNum. It returns null if
     * the order does not qualify or if more than one row matches.
     */
    @Override
    public Order findNoUploadOrderByOrderNum(String orderNum) {
        Order order = null;
        try {
            QueryBuilder<Order> query = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            order = query.where(query.or(OrderDao.Properties.PayStatus.eq(1),
                    OrderDao.Properties.PayStatus.eq(4)),
                    query.and(OrderDao.Properties.OrderNum.eq(orderNum), OrderDao.Properties.UploadStatus.eq("0")
                            , OrderDao.Properties.PayModel.notEq(10)
                            , OrderDao.Properties.IsReverseCheckout.notEq(1), OrderDao.Properties.PayModel.notEq(301)
                            , OrderDao.Properties.OuterSupportId.notEq(101), OrderDao.Properties.OuterSupportId.notEq(31)
                            , OrderDao.Properties.OuterSupportId.notEq(21), OrderDao.Properties.OuterSupportId.notEq(73)
                    )).orderAsc(OrderDao.Properties.OrderDate).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return order;
    }

    /**
     * Returns the bare order row without items, details or promotions, reading it fresh after
     * clearing the DAO's cache. It returns null when no order is found or the query fails.
     */
    @Override
    public Order findOrderInfoOnly(String orderNum) {
        Order order = null;
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            orderDao.detachAll();
            order = orderDao.queryBuilder().where(OrderDao.Properties.OrderNum.eq(orderNum)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return order;
    }

    /**
     * Lists orders that have a non-null tableUid and a payStatus among the given values. The
     * values go straight into an SQL IN list.
     */
    @Override
    public List<Order> findOrderByTableAndStatus(Object... obj) {
        List<Order> orders = new ArrayList<>();
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            orderDao.detachAll();
            orders = orderDao.queryBuilder().where(OrderDao.Properties.TableUid.isNotNull()
                    , OrderDao.Properties.PayStatus.in(obj)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller always gets a list, possibly empty, even when the query throws.
        return orders == null ? new ArrayList<>() : orders;
    }

    /**
     * Loads each order number in full through findOrderByOrderNum, keeping the input order and
     * skipping numbers that do not resolve. A null array throws inside the try, so the method
     * returns the empty list.
     */
    @Override
    public ArrayList<Order> findOrderList(String[] orderNums) {
        ArrayList<Order> orders = new ArrayList<Order>();
        try {
            for (String orderNum : orderNums) {
                Order order = findOrderByOrderNum(orderNum);
                if (null != order) {
                    orders.add(order);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Lists one machine's orders with payStatus 3 or 2 and non-zero orderSeq in an inclusive
     * orderDate window, newest first. The machine id is compared as the string passed in.
     */
    @Override
    public List<Order> findAllOrderByTime(String machineId,Date starttime, Date endtime) {
        List<Order> orders = null;
       try {
            QueryBuilder<Order> order = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orders = order.where(order.and(OrderDao.Properties.OrderDate.between(starttime.getTime(), endtime.getTime()),
                    order.or(OrderDao.Properties.PayStatus.eq(3), OrderDao.Properties.PayStatus.eq(2))), OrderDao.Properties.MachineId.eq(machineId), OrderDao.Properties.OrderSeq.notEq(0)).orderDesc(OrderDao.Properties.OrderDate).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * Paged orders with a non-zero payStatus and an exact payCode within an inclusive orderDate
     * window, newest first. Rows skipped are pg * pageSize.
     */
    @Override
    public List<Order> findOrderByPayCodeWithPaging(String payCode, Date startTime, Date endTime, int pg, int pageSize) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orderList = orderQueryBuilder.where(OrderDao.Properties.OrderDate.ge(startTime.getTime()), OrderDao.Properties.OrderDate.le(endTime.getTime()), OrderDao.Properties.PayStatus.notEq(0), OrderDao.Properties.PayCode.eq(payCode)).orderDesc(OrderDao.Properties.OrderDate).offset(pg * pageSize).limit(pageSize).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Paged orders whose outer support id equals paySourceId, otherwise filtered and ordered like
     * findOrderByPayCodeWithPaging.
     */
    @Override
    public List<Order> findOrderByPaySourceWithPaging(String paySourceId, Date startTime, Date endTime, int pg, int pageSize) {
        List<Order> orderList = null;
        try {
            QueryBuilder<Order> orderQueryBuilder = DBAppication.getDaoSession().getOrderDao().queryBuilder();
            orderList = orderQueryBuilder.where(OrderDao.Properties.OrderDate.ge(startTime.getTime()), OrderDao.Properties.OrderDate.le(endTime.getTime()), OrderDao.Properties.PayStatus.notEq(0), OrderDao.Properties.OuterSupportId.eq(paySourceId)).orderDesc(OrderDao.Properties.OrderDate).offset(pg * pageSize).limit(pageSize).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderList;
    }

    /**
     * Sets one print flag for the given order through raw SQL. type 0 picks the isPrint column,
     * and any other value picks the transfer-print column. It returns false only if the statement
     * throws.
     */
    @Override
    public boolean updateOrderPrintStatus(String orderNum,int type, int status){
        try {
            OrderDao orderDao = DBAppication.getDaoSession().getOrderDao();
            StringBuilder buff = new StringBuilder();
            // Column names come from the DAO properties, so only the literal table name must be
            // kept in step with the schema. Status and order number are bound as parameters.
            buff.append("UPDATE ").append("com_ixdenex_tablet_bean_Order")
                    .append(" SET ").append((type == 0 ? OrderDao.Properties.IsPrint.columnName : OrderDao.Properties.IsTransFerPrint.columnName)).append(" = ?").append(" WHERE ").append(OrderDao.Properties.OrderNum.columnName).append(" = ?");
            // After the raw update, detachAll is needed for the same reason as in updatePayStatus:
            // cached Order objects would otherwise keep the old print flag.
            orderDao.getDatabase().execSQL(buff.toString(), new String[]{String.valueOf(status),orderNum});
            orderDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Kitchen print uses type 0, which updateOrderPrintStatus maps to the isPrint column.
     */
    @Override
    public boolean updateKitchenPrintStatus(String orderNum,int status){
        return updateOrderPrintStatus(orderNum,0,status);
    }

    /**
     * Transfer print uses type 1, which maps to the transfer-print column.
     */
    @Override
    public boolean updateTransferPrintStatus(String orderNum,int status){
        return updateOrderPrintStatus(orderNum,1,status);
    }

    /**
     * Lists every non-returned line of the given goods in orders with payStatus 0 or 3, newest
     * order first, one entry per item row. A null itemUid returns null. A failing query returns
     * the entries collected so far.
     */
    @Override
    public List<QueryOrderByGoodsItem> queryOrderByGoodsItemList(String itemUid){
        Cursor cursor = null;
        if(itemUid!=null) {
            List<QueryOrderByGoodsItem> QOItemdatas = new ArrayList<>();
            //查询未结账 包含挂单
            StringBuffer goodBuff = new StringBuffer();
            // Quotes in itemUid are doubled before it is placed in the literal. The item row id is
            // aliased as _id so it does not clash with the order's id column when getQOData looks
            // columns up by name.
            goodBuff.append(" SELECT o.id, o.orderNum, o.orderSeq, o.payStatus, o.isOut, o.tableNum, o.tableUid, i.id as _id, i.ItemId, i.oid, i.buyConut, i.goodsId, i.goodsName, i.type, i.isBack, i.isWeight")
                    .append(" FROM  com_ixdenex_tablet_bean_Order o, com_ixdenex_tablet_bean_Item i")
                    .append(" WHERE (o.payStatus = '0' or  o.payStatus = '3') and  i.goodsId = '" + itemUid.replace("'", "''") + "' and i.isBack = '0' and o.id = i.oid ORDER BY o.id desc; ");
            try {
                BasicManager manager = IManager.ManagerFactory.getService(BasicManager.class);
                cursor = manager.execQuery(goodBuff.toString(), null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        getQOData(QOItemdatas,cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return QOItemdatas;
        }
        return  null;
    }

    /**
     * Copies the current cursor row into a new QueryOrderByGoodsItem and appends it to the list.
     * The cursor must already be positioned on a row and must expose every alias used in
     * queryOrderByGoodsItemList. getColumnIndex returns -1 for a missing column, and the getter
     * then fails.
     */
    @Override
    public void getQOData(List<QueryOrderByGoodsItem> QOItemdatas,Cursor cursor){
        QueryOrderByGoodsItem QOItem = new QueryOrderByGoodsItem();
        Long orderId= cursor.getLong(cursor.getColumnIndex("id"));
        String orderNum= cursor.getString(cursor.getColumnIndex("orderNum"));
        int orderseq= cursor.getInt(cursor.getColumnIndex("orderSeq"));
        int payStatus= cursor.getInt(cursor.getColumnIndex("payStatus"));
        int isOut= cursor.getInt(cursor.getColumnIndex("isOut"));
        String tableNum= cursor.getString(cursor.getColumnIndex("tableNum"));
        String tableUid= cursor.getString(cursor.getColumnIndex("tableUid"));
        // _id here is the item's row id from the alias, while id above is the order's id.
        Long ItemRowId= cursor.getLong(cursor.getColumnIndex("_id"));
        long itemId= cursor.getLong(cursor.getColumnIndex("ItemId"));
        long oid= cursor.getLong(cursor.getColumnIndex("oid"));
        double buyconut= cursor.getDouble(cursor.getColumnIndex("buyConut"));
        long goodsId= cursor.getLong(cursor.getColumnIndex("goodsId"));
        String goodsName= cursor.getString(cursor.getColumnIndex("goodsName"));
        String type= cursor.getString(cursor.getColumnIndex("type"));
        int isBack= cursor.getInt(cursor.getColumnIndex("isBack"));
        int isWeight= cursor.getInt(cursor.getColumnIndex("isWeight"));
        QOItem.setId(orderId);
        QOItem.setOrderNum(orderNum);
        QOItem.setOrderSeq(orderseq);
        QOItem.setPayStatus(payStatus);
        QOItem.setIsOut(isOut);
        QOItem.setTableNum(tableNum);
        QOItem.setTableUid(tableUid);
        QOItem.set_id(ItemRowId);
        QOItem.setItemId(itemId);
        QOItem.setOid(oid);
        QOItem.setBuyConut(buyconut);
        QOItem.setGoodsId(goodsId);
        QOItem.setGoodsName(goodsName);
        QOItem.setType(type);
        QOItem.setIsBack(isBack);
        QOItem.setIsWeight(isWeight);
        QOItemdatas.add(QOItem);
    }

    /**
     * Unlike most methods here, this one and the two below have no try block, so database errors
     * reach the caller.
     */
    @Override
    public void insertOrReplace(Order order) {
        DBAppication.getDaoSession().getOrderDao().insertOrReplace(order);
    }

    /**
     * Empties the DAO's identity scope, so the next query builds new Order objects from the
     * database.
     */
    @Override
    public void detachAll() {
        DBAppication.getDaoSession().getOrderDao().detachAll();
    }

    /**
     * Deletes every row in the order table.
     */
    @Override
    public void deleteAll() {
        DBAppication.getDaoSession().getOrderDao().deleteAll();
    }

    /**
     * Lists orders by signOrderType and payStatus, and returns an empty list rather than null when
     * the query throws.
     */
    @Override
    public List<Order> queryOrderBySignOrderTypeAndState(int singType,int paystate) {
        try {
            return DBAppication.getDaoSession().getOrderDao().queryBuilder().where(OrderDao.Properties.SignOrderType.eq(singType),
                    OrderDao.Properties.PayStatus.eq(paystate)).list();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the single instance held by OrderBizHelper. The JVM creates it when the holder class
     * is first initialized, and class initialization is thread-safe.
     */
    public static OrderBizImpl getInstance() {
        return OrderBizHelper.INSTANCE;
    }

    public static class OrderBizHelper {
        /**
         * Created once during the holder's class initialization. Any other code can still
         * construct more OrderBizImpl instances, and they behave the same because the class keeps
         * no state.
         */
        private static final OrderBizImpl INSTANCE = new OrderBizImpl();
    }
}
