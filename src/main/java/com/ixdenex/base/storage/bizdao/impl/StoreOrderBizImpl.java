/*
 * Saves, deletes, queries and re-assigns StoreEty rows, which are tied to a table uid and a
 * pre-order id. Most calls go through the greenDAO StoreEtyDao; some use raw SQL on the store
 * table, either via the DAO's database or via BasicManager.execQuery. A row has no table when its
 * table_uid is empty or null, and queryStoreByTableYesNull and queryStoreCount use that same
 * filter. Most methods swallow exceptions without logging and answer false, null, an empty list or
 * zero.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.StoreOrderBiz;

import calsavel.bean.StoreEty;

import greendao.dao.StoreEtyDao;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderBizImpl implements StoreOrderBiz {
    /**
     * The shared instance is created on the first getInstance call.
     */
    private static StoreOrderBizImpl storeOrderBizImpl;

    private StoreOrderBizImpl() {

    }

    protected static synchronized StoreOrderBizImpl getInstance() {
        if (storeOrderBizImpl == null) storeOrderBizImpl = new StoreOrderBizImpl();
        return storeOrderBizImpl;
    }


    @Override
    public boolean saveOrUpdateStore(StoreEty store) {

        try {
            // insertOrReplace inserts a new row, or overwrites the stored row when the entity's
            // _id already exists.
            DBAppication.getDaoSession().getStoreEtyDao().insertOrReplace(store);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean deleteStoreById(long storeId) {
        try {
            DBAppication.getDaoSession().getStoreEtyDao().queryBuilder().
                    where(StoreEtyDao.Properties._id.eq(storeId)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean deleteStoreByOrderId(long orderId) {
        try {
            DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties.PreOrderId.eq(orderId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteStoreByTableId(String tableId) {
        try {
            DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties.TableUid.eq(tableId)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean deleteStoreByTableIdAndOrderIdNull(String tableId) {
        try {
            DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties.TableUid.eq(tableId), StoreEtyDao.Properties.PreOrderId.eq(0))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean updateStoreTable(String oldTableId, String newTableId, String newTableNum) {
        try {
            StoreEtyDao storeEtyDao = DBAppication.getDaoSession().getStoreEtyDao();
            // This raw UPDATE with bound parameters moves every row from the old table id to the
            // new table id and number in one statement. It returns true even when no row matched.
            // Because it bypasses greenDAO, cached entities keep their old table values.
            StringBuffer sql = new StringBuffer().append("update com_ixdenex_tablet_bean_store set")
                    .append(" table_uid = ?")
                    .append(" ,table_num = ?")
                    .append(" where table_uid = ?");
            storeEtyDao.getDatabase().execSQL(sql.toString(), new Object[]{newTableId, newTableNum, oldTableId});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public List<StoreEty> queryStore() {
        try {
            return DBAppication.getDaoSession().getStoreEtyDao().queryBuilder().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<StoreEty> queryStoreByTableYesNull() {
        try {
            List<StoreEty> list = new ArrayList<StoreEty>();
            // Lists rows with an empty or null table_uid, newest _id first. The rows are built by
            // hand from the cursor, so these column names must match the table's.
            StringBuffer sql = new StringBuffer()
                    .append("select * from com_ixdenex_tablet_bean_store ")
                    .append("where ")
                    .append("table_uid = '' or table_uid is null ")
                    .append("ORDER BY _id DESC");
            Cursor cursor = null;
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql.toString(), null);
                // An error part-way through, such as a missing column making getColumnIndex return
                // -1, ends the loop, and the rows read so far are still returned. The finally
                // block closes the cursor either way.
                while (cursor != null && cursor.moveToNext()) {
                    StoreEty storeEty = new StoreEty();
                    storeEty.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
                    storeEty.setPreOrderId(cursor.getLong(cursor.getColumnIndex("pre_order_id")));
                    storeEty.setPreOrderSeq(cursor.getInt(cursor.getColumnIndex("pre_order_seq")));
                    storeEty.setTableUid(cursor.getString(cursor.getColumnIndex("table_uid")));
                    storeEty.setTableNum(cursor.getString(cursor.getColumnIndex("table_num")));
                    storeEty.setTotalPrice(cursor.getDouble(cursor.getColumnIndex("total_price")));
                    storeEty.setIsOut(cursor.getInt(cursor.getColumnIndex("is_out")));
                    storeEty.setRemarks(cursor.getString(cursor.getColumnIndex("order_remarks")));
                    storeEty.setCreateDate(cursor.getLong(cursor.getColumnIndex("create_date")));
                    storeEty.setMachineId(cursor.getString(cursor.getColumnIndex("machine_id")));
                    storeEty.setEmployeeJobNum(cursor.getString(cursor.getColumnIndex("employee_jobnum")));
                    storeEty.setItemJson(cursor.getString(cursor.getColumnIndex("item_json")));
                    list.add(storeEty);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<StoreEty> queryStoreByTableNotNull() {
        try {
            // isNotNull keeps rows whose table_uid is an empty string, so those rows also appear
            // in queryStoreByTableYesNull.
            return DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties.TableUid.isNotNull()).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<StoreEty> queryStoreByTableId(String tableId) {
        try {
            return DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties.TableUid.eq(tableId)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<StoreEty> queryStoreByOrderId(long orderId) {
        try {
            return DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties.PreOrderId.eq(orderId)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public StoreEty queryStoreById(Long storeId) {
        // A null id returns null without running any query.
        if (storeId == null) {
            return null;
        }
        try {
            return DBAppication.getDaoSession().getStoreEtyDao().queryBuilder()
                    .where(StoreEtyDao.Properties._id.eq(storeId)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long queryStoreCount() {
        try {
            int count = 0;
            // Counts the same rows that queryStoreByTableYesNull lists; the count alias is what
            // lets getColumnIndex find the result column.
            StringBuffer sql = new StringBuffer()
                    .append("select count(*) as count from com_ixdenex_tablet_bean_store")
                    .append(" where ")
                    .append("table_uid = '' or table_uid is null");
            Cursor cursor = null;
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class)
                        .execQuery(sql.toString(), null);
                // With no cursor, no row or a query error, count stays 0 and 0 is returned.
                if (cursor != null && cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }


}
