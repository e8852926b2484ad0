/*
 * Reads and writes DiningArea rows through one lazily created instance. Simple lookups use
 * greenDAO query builders, and raw SQL through BasicManager's execQuery is used where results are
 * filtered by a machine id or ordered through a join. Rows with an empty pid act as categories,
 * and rows with a non-empty pid act as tables whose pid holds a category uid; most queries depend
 * on this split. Every raw SELECT turns cursor rows into entities through getDbData and closes its
 * cursor in a finally block. Most methods catch exceptions, print them, and return null, false, 0
 * or a partial list instead of throwing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;

import calsavel.bean.DiningArea;

import greendao.dao.DiningAreaDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DiningTableBizImpl implements DiningTableBiz {
    /**
     * Holds the single instance. It stays null until the first getInstanse call.
     */
    private static DiningTableBizImpl diningTableBizImpl;

    private DiningTableBizImpl() {

    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each build
     * an instance. Every later call returns the same object.
     */
    protected static synchronized DiningTableBizImpl getInstanse() {
        if (diningTableBizImpl == null) {
            diningTableBizImpl = new DiningTableBizImpl();
        }
        return diningTableBizImpl;
    }

    /**
     * 根据UID查找桌位
     *
     * @param uid
     * @return
     */
    @Override
    public DiningArea findTable(String uid) {
        // An empty or null uid returns null without touching the database.
        if (!TextUtils.isEmpty(uid)) {
            try {
                QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                queryBuilder.where(DiningAreaDao.Properties.Uid.eq(uid));
                // greenDAO's unique returns null when nothing matches and throws when more than
                // one row matches. That exception is caught below, so a duplicated uid also ends
                // as null.
                DiningArea entity = (DiningArea) queryBuilder.unique();
                return entity;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 根据桌台名称查找
     *
     * @param name
     * @return
     */
    @Override
    public DiningArea findTableByName(String name) {
        // Unlike findTable, there is no empty check on name, so the query always runs.
        // findOpenTableAndEndTable relies on this method to turn both of its names into ids.
        try {
            QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
            queryBuilder.where(DiningAreaDao.Properties.Name.eq(name));
            DiningArea entity = (DiningArea) queryBuilder.unique();
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据订单号查找占用桌台
     *
     * @param orderNums
     * @return
     */
    @Override
    public DiningArea findTableByOrderNum(String orderNums) {
        if (!TextUtils.isEmpty(orderNums)) {
            try {
                QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // Matches the whole orderNums value exactly. A row whose column holds this number
                // inside a longer value is not found.
                queryBuilder.where(DiningAreaDao.Properties.OrderNums.eq(orderNums));
                DiningArea entity = (DiningArea) queryBuilder.unique();
                return entity;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 查找所有桌台分类
     *
     * @return
     */
    @Override
    public List<DiningArea> findAllTableCatgarea() {
        List<DiningArea> list = null;
        try {
            QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
            // An empty pid selects category rows only. They are returned in ascending sort_code
            // order, and the list stays null if the query throws.
            queryBuilder.where(DiningAreaDao.Properties.Pid.eq(""))
                    .orderAsc(DiningAreaDao.Properties.Sort_code);
            list = (List<DiningArea>) queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据桌台分类查找桌台
     *
     * @param pid
     * @param machine_Id
     * @return
     */
    @Override
    public List<DiningArea> findAllTableByCategares(String pid, String machine_Id) {
        // With a machine id, a table is kept if the relation table links it to that machine with
        // dining_area_type 2, or if it has no relation row at all. Without a machine id, every
        // table under the category is returned.
        StringBuffer sql = new StringBuffer();
        Cursor cursor = null;
        List<DiningArea> areaList = null;
        if (!TextUtils.isEmpty(machine_Id)) {
            sql.append("SELECT d.* FROM com_ixdenex_tablet_bean_DiningArea d");
            sql.append(" LEFT JOIN com_ixdenex_tablet_bean_RelMachineDiningArea r ON r.dining_area_uid=d.uid");
            // The three placeholders are filled in order as pid, machine_Id, pid. The bind array
            // below must keep that order.
            sql.append(" WHERE (d.pid=? AND r.machine_id = ? AND r.dining_area_type=2)");
            sql.append(" OR (d.pid=? AND d.uid NOT IN ( SELECT dining_area_uid AS uid FROM com_ixdenex_tablet_bean_RelMachineDiningArea))");
            sql.append(" ORDER BY d.sort_code");
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql.toString(), new String[]{pid, machine_Id, pid});
                if (cursor != null) {
                    // The list is created before the loop. A cursor error part way through returns
                    // the rows read so far, and a null cursor returns null.
                    areaList = new ArrayList<DiningArea>();
                    while (cursor.moveToNext()) {
                        getDbData(areaList, cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            try {
                QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                queryBuilder.where(DiningAreaDao.Properties.Pid.eq(pid))
                        .orderAsc(DiningAreaDao.Properties.Table_code);
                areaList = (List<DiningArea>) queryBuilder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return areaList;
    }

    /**
     * 根据桌台分类查找桌台
     *
     * @param pid
     * @return
     */
    @Override
    public List<DiningArea> findAllTableByCategares(String pid) {
        List<DiningArea> list = null;
        try {
            QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
            // Returns every row under pid with no ordering and no machine filter. The list is null
            // only when the query throws.
            queryBuilder.where(DiningAreaDao.Properties.Pid.eq(pid));
            list = (List<DiningArea>) queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查找所有桌台
     *
     * @return
     */
    @Override
    public List<DiningArea> findAllTable() {
        List<DiningArea> list = null;
        try {
            QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
            // A non-empty pid keeps tables and drops category rows. Rows come back in the
            // database's default order.
            queryBuilder.where(DiningAreaDao.Properties.Pid.notEq(""));
            list = (List<DiningArea>) queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查找所有桌台
     *
     * @return
     */
    @Override
    public synchronized List<DiningArea> findAllTable(String machine_Id) {
        List<DiningArea> areaList = null;
        Cursor cursor = null;
        StringBuffer sql = new StringBuffer();
        // Applies the same machine rule as findAllTableByCategares, but across all categories.
        // There is a single placeholder for machine_Id and no ORDER BY clause.
        if (!TextUtils.isEmpty(machine_Id)) {
            sql.append("SELECT d.* FROM com_ixdenex_tablet_bean_DiningArea d");
            sql.append(" LEFT JOIN com_ixdenex_tablet_bean_RelMachineDiningArea r ON r.dining_area_uid=d.uid");
            sql.append(" WHERE (d.pid<> '' AND r.machine_id = ? AND r.dining_area_type=2)");
            sql.append(" OR (d.pid<> '' AND d.uid NOT IN ( SELECT dining_area_uid AS uid FROM com_ixdenex_tablet_bean_RelMachineDiningArea)) ");
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql.toString(), new String[]{machine_Id});
                if (cursor != null) {
                    areaList = new ArrayList<DiningArea>();
                    while (cursor.moveToNext()) {
                        getDbData(areaList, cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            // Created before the query, so this branch always returns a list, empty on failure,
            // unlike the machine branch, which returns null when the cursor is null.
            areaList = new ArrayList<DiningArea>();
            StringBuffer buffer = new StringBuffer();
            // Joins each table to its category and orders by the category sort_code, then by
            // the table table_code.
            buffer.append("select t1.* from com_ixdenex_tablet_bean_DiningArea t1 left join com_ixdenex_tablet_bean_DiningArea t2").append(" on t1.pid = t2.uid where t1.pid !=''").append(" ORDER BY t2.sort_code, t1.table_code");

            try {
                // Passes null as the selection arguments because this statement has no
                // placeholders.
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(buffer.toString(), null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        getDbData(areaList, cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return areaList;
    }

    /**
     * 从游标当前行读取桌台并加入列表
     *
     * @param areaList
     * @param cursor
     */
    @Override
    public void getDbData(List<DiningArea> areaList, Cursor cursor) {
        // Reads each column by name from the current cursor row, so the result set must include
        // every column listed here. Each caller selects all columns of the DiningArea table, so
        // this holds. The caller moves the cursor; this method only reads the current row and
        // appends one entity.
        DiningArea itemBean = new DiningArea();
        Long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String pid = cursor.getString(cursor.getColumnIndex("pid"));
        String uid = cursor.getString(cursor.getColumnIndex("uid"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        int personNum = cursor.getInt(cursor.getColumnIndex("personNum"));
        Long createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
        int isValid = cursor.getInt(cursor.getColumnIndex("isValid"));
        int state = cursor.getInt(cursor.getColumnIndex("state"));
        String orderNums = cursor.getString(cursor.getColumnIndex("orderNums"));
        Long shopId = cursor.getLong(cursor.getColumnIndex("shopId"));
        Long shopPId = cursor.getLong(cursor.getColumnIndex("shopPId"));
        String machine_id = cursor.getString(cursor.getColumnIndex("machine_id"));
        int persons = cursor.getInt(cursor.getColumnIndex("persons"));
        int repeatOpen = cursor.getInt(cursor.getColumnIndex("repeatOpen"));
        double totalPrice = cursor.getDouble(cursor.getColumnIndex("totalPrice"));
        Long tableId = cursor.getLong(cursor.getColumnIndex("tableId"));
        Integer tableType = cursor.getInt(cursor.getColumnIndex("table_type"));
        Integer bookForKoubei = cursor.getInt(cursor.getColumnIndex("book_for_koubei"));
        Integer bookNumForKoubei = cursor.getInt(cursor.getColumnIndex("book_num_for_koubei"));
        Double original_price = cursor.getDouble(cursor.getColumnIndex("original_price"));
        Integer isPrintPreOrder = cursor.getInt(cursor.getColumnIndex("isPrintPreOrder"));
        int sort_code = cursor.getInt(cursor.getColumnIndex("sort_code"));
        int table_code = cursor.getInt(cursor.getColumnIndex("table_code"));
        itemBean.setId(id);
        itemBean.setPid(pid);
        itemBean.setUid(uid);
        itemBean.setName(name);
        itemBean.setPersonNum(personNum);
        // createTime is read as a long and wrapped in a Date. The stored value is treated as
        // milliseconds since the epoch.
        itemBean.setCreateTime(new Date(createTime));
        itemBean.setIsValid(isValid);
        itemBean.setState(state);
        itemBean.setOrderNums(orderNums);
        itemBean.setShopId(shopId);
        itemBean.setShopPId(shopPId);
        itemBean.setMachine_id(machine_id);
        itemBean.setPersons(persons);
        itemBean.setRepeatOpen(repeatOpen);
        itemBean.setTotalPrice(totalPrice);
        itemBean.setTableId(tableId);
        itemBean.setTableType(tableType);
        itemBean.setBookForKoubei(bookForKoubei);
        itemBean.setBookNumForKoubei(bookNumForKoubei);
        itemBean.setOriginal_price(original_price);
        itemBean.setIsPrintPreOrder(isPrintPreOrder);
        itemBean.setSort_code(sort_code);
        itemBean.setTable_code(table_code);
        areaList.add(itemBean);
    }

    /**
     * 添加桌台到数据库
     *
     * @param diningAreaList
     */
    @Override
    public void insertOrReplaceInTx(List<DiningArea> diningAreaList) {
        // Writes the whole list in one transaction, replacing any row whose key already exists.
        // Exceptions are not caught here and reach the caller.
        DBAppication.getDaoSession().getDiningAreaDao().insertOrReplaceInTx(diningAreaList);
    }

    /**
     * 保存桌位信息
     *
     * @param diningArea
     * @return
     */
    @Override
    public boolean saveTable(DiningArea diningArea) {
        boolean isSuccess = true;
        try {
            DiningAreaDao diningAreaDao = DBAppication.getDaoSession().getDiningAreaDao();
            // A null id means the entity has never been stored, so it is inserted. Otherwise the
            // row with that id is updated.
            if (diningArea.getId() == null) {
                diningAreaDao.save(diningArea);
            } else {
                diningAreaDao.update(diningArea);
            }
            // Clears greenDAO's identity scope so that later reads build fresh entities from the
            // database instead of returning cached objects.
            diningAreaDao.detachAll();
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
            // On failure the entity is logged as JSON, so the rejected values can be inspected.
            NorlaRixLogger.getLogger().logService("保存diningArea信息", JSON.toJSONString(diningArea));
        }
        return isSuccess;
    }

    /**
     * 修改桌位信息
     *
     * @param diningArea
     * @return
     */
    @Override
    public boolean updateTable(DiningArea diningArea) {
        boolean isSuccess = true;
        try {
            // Logs the entity before the update runs, so the log entry appears even when the
            // update then fails.
            NorlaRixLogger.getLogger().logService("修改diningArea信息", JSON.toJSONString(diningArea));
            DiningAreaDao diningAreaDao = DBAppication.getDaoSession().getDiningAreaDao();
            diningAreaDao.update(diningArea);
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 删除所有桌位信息
     *
     * @return
     */
    @Override
    public boolean deleteAllTable() {
        boolean isSuccess = true;
        try {
            // Removes every row, categories and tables alike, since no pid filter is applied.
            NorlaRixLogger.getLogger().logService("删除diningArea信息", "");
            DiningAreaDao diningAreaDao = DBAppication.getDaoSession().getDiningAreaDao();
            diningAreaDao.deleteAll();
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 根据桌台状态查找桌台
     *
     * @param state
     * @param machine_Id
     * @return
     */
    @Override
    public List<DiningArea> findAllTableByState(int state, String machine_Id) {
        List<DiningArea> areaList = null;
        StringBuffer sql = new StringBuffer();
        Cursor cursor = null;
        if (!TextUtils.isEmpty(machine_Id)) {
            sql.append("SELECT d.* FROM com_ixdenex_tablet_bean_DiningArea d");
            sql.append(" LEFT JOIN com_ixdenex_tablet_bean_RelMachineDiningArea r ON r.dining_area_uid=d.uid");
            // state is an int written directly into the SQL text, while machine_Id is bound to the
            // single placeholder. The machine rule matches findAllTable(machine_Id).
            sql.append(" WHERE (d.pid<> '' AND d.state=" + state + " AND r.machine_id = ? AND r.dining_area_type=2)");
            sql.append(" OR (d.pid<> '' AND d.state=" + state + " AND d.uid NOT IN ( SELECT dining_area_uid AS uid FROM com_ixdenex_tablet_bean_RelMachineDiningArea)) ");
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql.toString(), new String[]{machine_Id});
                if (cursor != null) {
                    areaList = new ArrayList<DiningArea>();
                    while (cursor.moveToNext()) {
                        getDbData(areaList, cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            try {
                QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // Both conditions are joined with AND: the state must match and the row must be a
                // table rather than a category.
                queryBuilder.where(DiningAreaDao.Properties.State.eq(state), DiningAreaDao.Properties.Pid.notEq(""));
                areaList = queryBuilder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return areaList;
    }

    /**
     * 根据桌台分类和状态查找桌台
     *
     * @param pid
     * @param state
     * @param machine_Id
     * @return
     */
    @Override
    public List<DiningArea> findAllTableByCategaresAndState(String pid, int state, String machine_Id) {
        List<DiningArea> areaList = null;
        StringBuffer sql = new StringBuffer();
        Cursor cursor = null;
        if (!TextUtils.isEmpty(machine_Id)) {
            sql.append("SELECT d.* FROM com_ixdenex_tablet_bean_DiningArea d");
            sql.append(" LEFT JOIN com_ixdenex_tablet_bean_RelMachineDiningArea r ON r.dining_area_uid=d.uid");
            // The placeholders are bound as pid, machine_Id, pid, matching the order of the array
            // below; state is inlined as in findAllTableByState.
            sql.append(" WHERE (d.pid=? AND d.state=" + state + " AND r.machine_id = ? AND r.dining_area_type=2)");
            sql.append(" OR (d.pid=? AND d.state=" + state + " AND d.uid NOT IN ( SELECT dining_area_uid AS uid FROM com_ixdenex_tablet_bean_RelMachineDiningArea)) ");
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql.toString(), new String[]{pid, machine_Id, pid});
                if (cursor != null) {
                    areaList = new ArrayList<DiningArea>();
                    while (cursor.moveToNext()) {
                        getDbData(areaList, cursor);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            try {
                QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // Without a machine id, this matches rows under pid with the given state; there is
                // no machine filter and no ordering.
                queryBuilder.where(DiningAreaDao.Properties.State.eq(state), DiningAreaDao.Properties.Pid.eq(pid));
                areaList = queryBuilder.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return areaList;
    }

    /**
     * 查询某个状态的桌台数量
     *
     * @param state
     * @param machine_Id
     * @return
     */
    @Override
    public long queryAllTableCountByState(int state, String machine_Id) {
        if (!TextUtils.isEmpty(machine_Id)) {
            try {
                QueryBuilder queryIds = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // This count filters on DiningArea's own machine_id column, not on the relation
                // table that the list queries join. A table is counted when its machine_id is
                // empty or equal to machine_Id. Example: with state 1 and machine "A", rows with
                // machine_id "" or "A" are counted, and rows with machine_id "B" are not.
                WhereCondition where1 = queryIds.and(DiningAreaDao.Properties.State.eq(state), DiningAreaDao.Properties.Pid.notEq(""), DiningAreaDao.Properties.Machine_id.eq(""));
                WhereCondition where2 = queryIds.and(DiningAreaDao.Properties.State.eq(state), DiningAreaDao.Properties.Pid.notEq(""), DiningAreaDao.Properties.Machine_id.eq(machine_Id));
                WhereCondition where12 = queryIds.or(where1, where2);
                queryIds.where(where12);
                return queryIds.count();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when the query throws, so a failure reads the same as a count of zero.
            return 0;
        } else {
            try {
                QueryBuilder queryIds = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // Without a machine id, every table in the given state is counted, whatever its
                // machine_id.
                queryIds.where(DiningAreaDao.Properties.State.eq(state), DiningAreaDao.Properties.Pid.notEq(""));
                return queryIds.count();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * 查询由开始至结束的桌台信息
     *
     * @param startTable
     * @param endTable
     * @return
     */
    @Override
    public List<DiningArea> findOpenTableAndEndTable(String startTable, String endTable) {
        try {
            // Both names are resolved to ids first; if either is missing, null is returned.
            DiningArea startDiningArea = findTableByName(startTable);
            if (startDiningArea != null) {
                Long startId = startDiningArea.getId();
                DiningArea endDiningArea = findTableByName(endTable);
                if (endDiningArea != null) {
                    Long endId = endDiningArea.getId();
                    // The range is taken only when the start id is strictly below the end id.
                    // Equal ids, or a start id above the end id, return null.
                    if (startId < endId) {
                        DiningAreaDao dao = DBAppication.getDaoSession().getDiningAreaDao();
                        QueryBuilder<DiningArea> queryIds = dao.queryBuilder();
                        // between includes both ends and has no pid filter. Example: start id 3
                        // and end id 7 return the rows with ids 3 through 7, including any
                        // category rows whose ids fall in that range.
                        queryIds.where(DiningAreaDao.Properties.Id.between(startId, endId));
                        List<DiningArea> idList = queryIds.list();
                        // An empty result is turned into null, so callers only need to check for
                        // null.
                        if (idList != null && idList.size() > 0) {
                            return idList;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 修改预打单状态
     *
     * @param isPrePrintOrder
     * @param tablaUid
     */
    @Override
    public boolean updatePrePrintStatus(int isPrePrintOrder, String tablaUid) {
        boolean isOk = true;
        try {
            DiningAreaDao diningAreaDao = DBAppication.getDaoSession().getDiningAreaDao();
            // The column names come from the DAO's Properties, so they follow the entity mapping;
            // the table name is written out literally.
            final String SQL = "UPDATE com_ixdenex_tablet_bean_DiningArea SET " + DiningAreaDao.Properties.IsPrintPreOrder.columnName + " = ? WHERE " + DiningAreaDao.Properties.Uid.columnName + " = ?";
            diningAreaDao.getDatabase().execSQL(SQL, new String[]{String.valueOf(isPrePrintOrder), tablaUid});
            // execSQL changes the row without going through greenDAO, so cached entities would
            // still hold the old isPrintPreOrder value. detachAll drops them so the next read
            // reloads the row.
            diningAreaDao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    /**
     * 根据桌台ID查找
     *
     * @param tableId
     * @return
     */

    @Override
    public DiningArea findTableById(String tableId) {
        if (!TextUtils.isEmpty(tableId)) {
            try {
                QueryBuilder queryBuilder = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // The id arrives as a string and is compared with the Id property. An empty or
                // null tableId returns null without a query.
                queryBuilder.where(DiningAreaDao.Properties.Id.eq(tableId));
                DiningArea entity = (DiningArea) queryBuilder.unique();
                return entity;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * 查询所有需要清台的桌台
     *
     * @param machine_Id
     * @return
     */
    @Override
    public long queryAllClearTableCountByState(String machine_Id) {
        if (!TextUtils.isEmpty(machine_Id)) {
            try {
                QueryBuilder queryIds = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // These conditions match queryAllTableCountByState, except that they count every
                // state other than 0 instead of one given state. Rows are filtered by their own
                // machine_id being empty or equal to machine_Id.
                WhereCondition where1 = queryIds.and(DiningAreaDao.Properties.State.notEq(0), DiningAreaDao.Properties.Pid.notEq(""), DiningAreaDao.Properties.Machine_id.eq(""));
                WhereCondition where2 = queryIds.and(DiningAreaDao.Properties.State.notEq(0), DiningAreaDao.Properties.Pid.notEq(""), DiningAreaDao.Properties.Machine_id.eq(machine_Id));
                WhereCondition where12 = queryIds.or(where1, where2);
                queryIds.where(where12);
                return queryIds.count();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when the count query throws.
            return 0;
        } else {
            try {
                QueryBuilder queryIds = DBAppication.getDaoSession().getDiningAreaDao().queryBuilder();
                // Without a machine id, this counts every table whose state is not 0, like the
                // machine branch above.
                queryIds.where(DiningAreaDao.Properties.State.notEq(0), DiningAreaDao.Properties.Pid.notEq(""));
                return queryIds.count();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
