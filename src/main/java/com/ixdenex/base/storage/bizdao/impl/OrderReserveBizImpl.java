/*
 * Stores table reservations in a local SQLite database through greenDAO and resolves them to
 * dining areas. Each order is one row in the order table, and each reserved table is a link row
 * holding the reserve number, reserve time and table uid. Time-window reads select link rows, then
 * turn them into DiningArea objects with the matching link row attached. addOrUpdateDate and
 * handlerValidRelateiveTableDatas write the order rows and their link rows inside one database
 * transaction, so a failure stores neither. The class has no instance fields; the methods that
 * touch storage go through the static DBAppication session and database, and getInstanse hands out
 * one shared object.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.RelativeReserveTable;
import calsavel.bean.ReserveConfig;

import greendao.dao.DiningAreaDao;
import greendao.dao.OrderReserveTableDao;
import greendao.dao.RelativeReserveTableDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderReserveBizImpl implements OrderReserveBiz {
    public static OrderReserveBizImpl orderReserveBiz;


    /**
     * Creates the shared instance on first use. The method is synchronized so two threads calling
     * at once cannot both see null and build separate instances.
     */
    public static synchronized OrderReserveBizImpl getInstanse() {
        if (orderReserveBiz == null) {
            orderReserveBiz = new OrderReserveBizImpl();
        }
        return orderReserveBiz;
    }


    @Override
    public List<DiningArea> findRelativeDatasByDate(Date date) throws Exception {
        // Builds a four-hour window centred on date by going back two hours and then forward four.
        // For date 12:00 the window runs from 10:00 to 14:00, and link rows whose reserve time
        // falls inside it, ends included, are resolved to dining areas.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, -2);
        Date after = calendar.getTime();
        calendar.add(Calendar.HOUR_OF_DAY, 4);
        Date before = calendar.getTime();

        // Returns null when no link rows fall in the window, because findDiningAreasByRelative
        // returns null for an empty list.
        return findDiningAreasByRelative(DBAppication.getDaoSession().getRelativeReserveTableDao().queryBuilder().where(RelativeReserveTableDao.Properties.ReserveTime.between(after, before)).list());
    }

    @Override
    public List<DiningArea> findRelativeDatasFromConfig() throws Exception {
        // With no stored config the method returns null without querying.
        ReserveConfig reserveConfig = ReserveConfigBizImpl.getInstanse().findConfig();
        if (reserveConfig != null) {
            Double bt = reserveConfig.getBeforeTime();
            Double ot = reserveConfig.getOverTime();
            Calendar calendar = Calendar.getInstance();

            // overtime is the negated overtime value, defaulting to 30. fc becomes the before-time
            // plus the overtime, defaulting to 60 + 30. The window therefore runs from now minus
            // overtime to now plus before-time. With the defaults at 12:00, after is 11:30, and
            // adding 90 minutes gives before = 13:00. intValue drops fractions, so 30.9 counts as
            // 30.
            int overtime = -(ot == null ? 30 : ot.intValue());
            int fc = bt == null ? 60 : bt.intValue();
            fc = fc - overtime;

            calendar.add(Calendar.MINUTE, overtime);
            Date after = calendar.getTime();
            calendar.add(Calendar.MINUTE, fc);
            Date before = calendar.getTime();

            return findDiningAreasByRelative(DBAppication.getDaoSession().getRelativeReserveTableDao().queryBuilder().where(RelativeReserveTableDao.Properties.ReserveTime.between(after, before)).list());
        }
        return null;
    }

    @Override
    public void deleteDatas(List<RelativeReserveTable> relativeReserveTables) {
        // Null or empty input deletes nothing.
        if (relativeReserveTables == null || relativeReserveTables.size() == 0)
            return;

        RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
        // Only the first element decides the branch. If it has a database id, the given rows are
        // deleted by key in one transaction. Otherwise every row whose reserve_num equals the
        // first element's reserve number is deleted, so the list is treated as one reservation.
        if (relativeReserveTables.get(0).getId() != null)
            relativeReserveTableDao.deleteInTx(relativeReserveTables);
        else {
            SQLiteDatabase db = DBAppication.baseApp.getDb();
            db.beginTransaction();
            try {
                db.execSQL("delete from " + relativeReserveTableDao.getTablename() + " where reserve_num = ?", new Object[]{relativeReserveTables.get(0).getReserveNum()});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public void deleteByReservenum(final String reserveNum) {
        // Null or empty reserve numbers are ignored.
        if (TextUtils.isEmpty(reserveNum)) return;

        // Deletion runs on an AsyncTask background thread, so the method returns before the rows
        // are removed. A caller reading the link table right afterwards may still see them.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
                List<RelativeReserveTable> list = relativeReserveTableDao.queryBuilder().where(RelativeReserveTableDao.Properties.ReserveNum.eq(reserveNum)).list();
                if (list != null && list.size() > 0)
                    relativeReserveTableDao.deleteInTx(list);
                return null;
            }
        }.execute();
    }

    @Override
    public List<DiningArea> findDiningAreasByRelative(List<RelativeReserveTable> relativeReserveTables) throws Exception {

        if (relativeReserveTables != null && relativeReserveTables.size() > 0) {
            // uids keeps the order of the input list, so an index into uids is also an index into
            // relativeReserveTables.
            List<String> uids = new ArrayList<String>(relativeReserveTables.size());
            for (RelativeReserveTable model : relativeReserveTables) {
                uids.add(model.getTableUid());
            }

            // One IN query fetches every dining area whose uid appears in the list. The result
            // follows the query's order, not the input's, and an area appears once even if several
            // link rows name it.
            List<DiningArea> diningAreas = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder().where(DiningAreaDao.Properties.Uid.in(uids)).list();

            for (DiningArea diningArea : diningAreas) {

                // indexOf returns the first match, so when two link rows share a table uid the
                // earlier one is attached. For example, rows A(t1), B(t2), C(t1) give t1 → A and
                // t2 → B.
                int index = uids.indexOf(diningArea.getUid());
                if (-1 != index) {
                    diningArea.setReserveTable(relativeReserveTables.get(index));
                }
            }
            return diningAreas;
        }
        // Null or empty input gives null rather than an empty list, so callers must check.
        return null;
    }

    @Override
    public void handlerValidRelateiveTableDatas(List<OrderReserveTable> datalist) throws Exception {

        // A null list changes nothing. An empty list still runs the deletes below and inserts
        // nothing.
        if (datalist != null) {
            SQLiteDatabase db = DBAppication.baseApp.getDb();
            db.beginTransaction();
            try {
                RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
                // Every link row is removed, including those of orders whose status is not 1. Only
                // status-1 orders are deleted before the new orders are inserted.
                relativeReserveTableDao.deleteAll();

                OrderReserveTableDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableDao();
                db.execSQL("delete from " + orderReserveTableDao.getTablename() + " where status = 1 ");

                for (OrderReserveTable data : datalist) {
                    // Each order is inserted rather than upserted. If any insert throws, the
                    // finally block ends the transaction without the success mark, and all deletes
                    // and inserts are rolled back.
                    orderReserveTableDao.insert(data);
                    List<RelativeReserveTable> relativeReserveTables = data.getTables();
                    if (relativeReserveTables != null)
                        for (RelativeReserveTable relativeReserveTable : relativeReserveTables) {
                            // Each link row takes its reserve number and reserve time from its
                            // order, replacing whatever it carried. A missing create time is set
                            // to now.
                            relativeReserveTable.setReserveNum(data.getReserveNum());
                            if (relativeReserveTable.getCreateTime() == null) {
                                relativeReserveTable.setCreateTime(new Date());
                            }
                            relativeReserveTable.setReserveTime(data.getReserveTime());
                            relativeReserveTableDao.insert(relativeReserveTable);
                        }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public void addNewReserve(OrderReserveTable orderReserveTable, List<DiningArea> relativeList) throws Exception {
        // Same path as updateReserve except isNew is true, so existing link rows are not cleared
        // first.
        addOrUpdateDate(orderReserveTable, relativeList, true);
    }

    @Override
    public void updateReserve(OrderReserveTable orderReserveTable, List<DiningArea> relativeList) throws Exception {
        addOrUpdateDate(orderReserveTable, relativeList, false);
    }

    /**
     * Upserts one order and, when areas are given, writes its link rows, all in one transaction.
     */
    private void addOrUpdateDate(OrderReserveTable orderReserveTable, List<DiningArea> relativeList, boolean isNew) throws Exception {
        SQLiteDatabase db = DBAppication.baseApp.getDb();
        db.beginTransaction();
        try {
            OrderReserveTableDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableDao();
            if (orderReserveTableDao != null) {
                // The order is matched by reserve number, not by id, and unique throws if more
                // than one row has that number. When a row is found, its id is copied onto the
                // incoming object so update overwrites that row instead of adding a second one.
                OrderReserveTable dbOrder = orderReserveTableDao.queryBuilder().where(OrderReserveTableDao.Properties.ReserveNum.eq(orderReserveTable.getReserveNum())).unique();
                if (dbOrder != null) {
                    orderReserveTable.setId(dbOrder.getId());
                    orderReserveTableDao.update(orderReserveTable);
                } else {
                    orderReserveTableDao.save(orderReserveTable);
                }
            }

            // With a null or empty relativeList the existing link rows stay as they are, even on
            // update.
            if (relativeList != null && relativeList.size() > 0) {
                RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
                // On update, old link rows for this reserve number are deleted first so the
                // inserts replace them. On add this is skipped, so adding a number that already
                // has links keeps both the old and the new rows.
                if (!isNew)
                    db.execSQL("delete from " + relativeReserveTableDao.getTablename() + " where reserve_num = ? ", new Object[]{orderReserveTable.getReserveNum()});
                // Each dining area becomes one new link row carrying the order's reserve number
                // and time and the area's name and uid.
                for (DiningArea diningArea : relativeList) {
                    RelativeReserveTable relativeReserveTable = new RelativeReserveTable();
                    relativeReserveTable.setReserveNum(orderReserveTable.getReserveNum());
                    relativeReserveTable.setReserveTime(orderReserveTable.getReserveTime());
                    relativeReserveTable.setCreateTime(new Date());

                    relativeReserveTable.setTableName(diningArea.getName());
                    relativeReserveTable.setTableUid(diningArea.getUid());
                    relativeReserveTableDao.insert(relativeReserveTable);
                }
            }

            // If this line is not reached, endTransaction rolls back both the order write and the
            // link rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void test() {

        List<OrderReserveTable> orderReserveTables = findAllDataByStatus(1);
        List<RelativeReserveTable> relativeReserveTables = DBAppication.getDaoSession().getRelativeReserveTableDao().queryBuilder().list();

    }

    @Override
    public List<OrderReserveTable> findAllDataByStatus(final int status) {
        // Exceptions are printed and swallowed. Null is returned on error or when the DAO is
        // missing; otherwise the list may be empty.
        try {
            OrderReserveTableDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableDao();
            if (orderReserveTableDao != null) {
                List<OrderReserveTable> list = orderReserveTableDao.queryBuilder().where(OrderReserveTableDao.Properties.Status.eq(status)).list();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderReserveTable> findInvalidDatas() {
        // Uses the same error handling as findAllDataByStatus and selects statuses 2, 3 and 5 in
        // one query.
        try {
            OrderReserveTableDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableDao();
            if (orderReserveTableDao != null) {
                List<OrderReserveTable> list = orderReserveTableDao.queryBuilder().where(OrderReserveTableDao.Properties.Status.in(2, 3, 5)).list();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OrderReserveTable saveOrderOuter(OrderReserveTable orderReserveTable) {
        return orderReserveTable;
    }


}
