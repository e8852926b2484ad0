/*
 * Keeps reservation orders as OrderReserveTableMessage rows in their own greenDAO table, together
 * with the table link rows, and resolves those link rows to dining areas. The link rows live in
 * the same RelativeReserveTable table that OrderReserveBizImpl writes. As a result, the
 * time-window reads return links from both classes, and handlerValidRelateiveTableDatas here also
 * clears links created through the other class. Beyond the shared reservation flow, it offers
 * upserts that touch only order rows: a batch version and a single-item version. Each upsert
 * matches rows by reserve number inside a transaction. A single shared instance comes from
 * getInstanse, and all storage goes through the static DBAppication session and database.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.text.TextUtils;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.RelativeReserveTable;
import calsavel.bean.ReserveConfig;

import greendao.dao.DiningAreaDao;
import greendao.dao.OrderReserveTableDao;
import greendao.dao.OrderReserveTableMessageDao;
import greendao.dao.RelativeReserveTableDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderReserveMessageBizImpl implements OrderReserveMessageBiz {
    public static OrderReserveMessageBizImpl orderReserveBiz;


    /**
     * Synchronized lazy creation, so concurrent first calls cannot produce two instances.
     */
    public static synchronized OrderReserveMessageBizImpl getInstanse() {
        if (orderReserveBiz == null) {
            orderReserveBiz = new OrderReserveMessageBizImpl();
        }
        return orderReserveBiz;
    }


    @Override
    public List<DiningArea> findRelativeDatasByDate(Date date) throws Exception {
        // Window is date minus two hours to date plus two hours. For 18:30 that is 16:30 to 20:30,
        // inclusive at both ends.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, -2);
        Date after = calendar.getTime();
        calendar.add(Calendar.HOUR_OF_DAY, 4);
        Date before = calendar.getTime();

        // An empty match yields null, not an empty list, through findDiningAreasByRelative.
        return findDiningAreasByRelative(DBAppication.getDaoSession().getRelativeReserveTableDao().queryBuilder().where(RelativeReserveTableDao.Properties.ReserveTime.between(after, before)).list());
    }

    @Override
    public List<DiningArea> findRelativeDatasFromConfig() throws Exception {
        // No stored config means null is returned and nothing is queried.
        ReserveConfig reserveConfig = ReserveConfigBizImpl.getInstanse().findConfig();
        if (reserveConfig != null) {
            Double bt = reserveConfig.getBeforeTime();
            Double ot = reserveConfig.getOverTime();
            Calendar calendar = Calendar.getInstance();

            // Starting from now, the clock moves back by the overtime value (default 30), then
            // forward by before-time plus overtime. The window ends at now plus before-time. With
            // overtime 15 and before-time 45 at 19:00, the window is 18:45 to 19:45. Fractional
            // minutes are truncated by intValue.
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
        // Nothing happens for a null or empty list.
        if (relativeReserveTables == null || relativeReserveTables.size() == 0)
            return;

        RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
        // The first element alone picks the path. With an id, the listed rows are deleted by key
        // in one transaction. Without one, all rows sharing the first element's reserve number are
        // deleted, whatever the other elements hold.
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
        // Empty or null reserve numbers return at once.
        if (TextUtils.isEmpty(reserveNum)) return;

        // The query and delete run later on an AsyncTask background thread. When this method
        // returns, the link rows may still be present.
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
            // Built in input order, so a position in uids matches the same position in
            // relativeReserveTables.
            List<String> uids = new ArrayList<String>(relativeReserveTables.size());
            for (RelativeReserveTable model : relativeReserveTables) {
                uids.add(model.getTableUid());
            }

            // One IN query loads the matching dining areas. Each area comes back once, and in
            // query order rather than input order.
            List<DiningArea> diningAreas = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder().where(DiningAreaDao.Properties.Uid.in(uids)).list();

            for (DiningArea diningArea : diningAreas) {

                // When several link rows share a uid, indexOf finds the earliest, so that row is
                // the one attached. An area with no match is returned without a link row set.
                int index = uids.indexOf(diningArea.getUid());
                if (-1 != index) {
                    diningArea.setReserveTable(relativeReserveTables.get(index));
                }
            }
            return diningAreas;
        }
        // Null or empty input returns null.
        return null;
    }

    @Override
    public void handlerValidRelateiveTableDatas(List<OrderReserveTableMessage> datalist) throws Exception {

        // Null leaves the database untouched, while an empty list still clears link rows and
        // status-1 orders.
        if (datalist != null) {
            SQLiteDatabase db = DBAppication.baseApp.getDb();
            db.beginTransaction();
            try {
                RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
                // Clears the entire link table before rebuilding, including links belonging to
                // orders of other statuses and links written through OrderReserveBizImpl. Among
                // the message orders, only status 1 rows are deleted.
                relativeReserveTableDao.deleteAll();

                OrderReserveTableMessageDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
                db.execSQL("delete from " + orderReserveTableDao.getTablename() + " where status = 1 ");

                for (OrderReserveTableMessage data : datalist) {
                    // A plain insert is used. If it throws, for example on a key that already
                    // exists, setTransactionSuccessful is never reached and every delete and
                    // insert in this call is undone.
                    orderReserveTableDao.insert(data);
                    List<RelativeReserveTable> relativeReserveTables = data.getTables();
                    if (relativeReserveTables != null)
                        for (RelativeReserveTable relativeReserveTable : relativeReserveTables) {
                            // Link rows inherit the order's reserve number and reserve time. Their
                            // create time is kept if present, otherwise stamped now.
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
    public void addNewReserve(OrderReserveTableMessage orderReserveTable, List<DiningArea> relativeList) throws Exception {
        // Delegates with isNew true, so previous link rows are not removed.
        addOrUpdateDate(orderReserveTable, relativeList, true);
    }

    @Override
    public void updateReserve(OrderReserveTableMessage orderReserveTable, List<DiningArea> relativeList) throws Exception {
        // Delegates with isNew false, so link rows are replaced when new areas are supplied.
        addOrUpdateDate(orderReserveTable, relativeList, false);
    }

    @Override
    public void addOrUpdateDate(OrderReserveTableMessage orderReserveTable, List<DiningArea> relativeList, boolean isNew) throws Exception {
        // Writes the order and its link rows in one transaction, so a failure in either leaves
        // both unchanged.
        SQLiteDatabase db = DBAppication.baseApp.getDb();
        db.beginTransaction();
        try {
            OrderReserveTableMessageDao orderReserveTableMessageDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
            if (orderReserveTableMessageDao != null) {
                // Looks up any stored order by reserve number; unique throws if more than one row
                // matches. A found row lends its id to the incoming object, so update rewrites it;
                // otherwise save stores the object.
                OrderReserveTableMessage dbOrder = orderReserveTableMessageDao.queryBuilder().where(OrderReserveTableDao.Properties.ReserveNum.eq(orderReserveTable.getReserveNum())).unique();
                if (dbOrder != null) {
                    orderReserveTable.setId(dbOrder.getId());
                    orderReserveTableMessageDao.update(orderReserveTable);
                } else {
                    orderReserveTableMessageDao.save(orderReserveTable);
                }
            }

            // Null or empty relativeList leaves existing link rows untouched, even on update.
            if (relativeList != null && relativeList.size() > 0) {
                RelativeReserveTableDao relativeReserveTableDao = DBAppication.getDaoSession().getRelativeReserveTableDao();
                // Only on update are the old link rows for this reserve number deleted before the
                // new ones go in. On add, old and new rows would sit side by side.
                if (!isNew)
                    db.execSQL("delete from " + relativeReserveTableDao.getTablename() + " where reserve_num = ? ", new Object[]{orderReserveTable.getReserveNum()});
                // One new link row per dining area, carrying the order's reserve number and time
                // plus the area's name and uid.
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

            // Skipping this line, through any exception above, makes endTransaction roll back
            // every write in the call.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public void addOrUpdateDateList(List<OrderReserveTableMessage> datas) throws Exception {
        // Upserts a batch of orders without touching link rows; the whole batch commits together
        // or not at all.
        SQLiteDatabase db = DBAppication.baseApp.getDb();
        db.beginTransaction();
        try {
            // A null datas list throws NullPointerException here before any write. Each item is
            // matched by reserve number: a stored row lends its id and is updated, and an
            // unmatched item is inserted.
            for (OrderReserveTableMessage orderReserveTable : datas) {
                OrderReserveTableMessageDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
                if (orderReserveTableDao != null) {
                    OrderReserveTableMessage dbOrder = orderReserveTableDao.queryBuilder().where(OrderReserveTableMessageDao.Properties.ReserveNum.eq(orderReserveTable.getReserveNum())).unique();
                    if (dbOrder != null) {
                        orderReserveTable.setId(dbOrder.getId());
                        orderReserveTableDao.update(orderReserveTable);
                    } else {
                        orderReserveTableDao.insert(orderReserveTable);
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void addOrUpdateDate(OrderReserveTableMessage orderReserveTable) throws Exception {
        SQLiteDatabase db = DBAppication.baseApp.getDb();
        db.beginTransaction();
        try {
            OrderReserveTableMessageDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
            if (orderReserveTableDao != null) {
                // unique throws if two stored rows share the reserve number, which aborts the
                // transaction. Copying the stored id makes update overwrite that row.
                OrderReserveTableMessage dbOrder = orderReserveTableDao.queryBuilder().where(OrderReserveTableMessageDao.Properties.ReserveNum.eq(orderReserveTable.getReserveNum())).unique();
                if (dbOrder != null) {
                    orderReserveTable.setId(dbOrder.getId());
                    orderReserveTableDao.update(orderReserveTable);
                } else {
                    orderReserveTableDao.insert(orderReserveTable);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<OrderReserveTableMessage> findAllDataByStatus(final int status) {
        // Exceptions are printed and swallowed. The result is null on error or when the DAO is
        // missing; otherwise it is a possibly empty list.
        try {
            OrderReserveTableMessageDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
            if (orderReserveTableDao != null) {
                List<OrderReserveTableMessage> list = orderReserveTableDao.queryBuilder().where(OrderReserveTableDao.Properties.Status.eq(status)).list();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderReserveTableMessage> findInvalidDatas() {
        // Returns rows with status 2, 3 or 5 in one query, with the same null-on-error handling as
        // findAllDataByStatus.
        try {
            OrderReserveTableMessageDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
            if (orderReserveTableDao != null) {
                List<OrderReserveTableMessage> list = orderReserveTableDao.queryBuilder().where(OrderReserveTableDao.Properties.Status.in(2, 3, 5)).list();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<OrderReserveTableMessage> findAllData() {
        try {
            OrderReserveTableMessageDao orderReserveTableDao = DBAppication.getDaoSession().getOrderReserveTableMessageDao();
            if (orderReserveTableDao != null) {
                // Only rows whose status is one of -1 through 6 are returned. Rows with any other
                // status, or with a null status, are left out.
                List<OrderReserveTableMessage> list = orderReserveTableDao.queryBuilder().where(OrderReserveTableMessageDao.Properties.Status.in(
                        -1
                        , 0
                        , 1
                        , 2
                        , 3
                        , 4
                        , 5
                        , 6)).list();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public OrderReserveTableMessage saveOrderOuter(OrderReserveTableMessage orderReserveTable) {
        return orderReserveTable;
    }

    public void test() {}
}
