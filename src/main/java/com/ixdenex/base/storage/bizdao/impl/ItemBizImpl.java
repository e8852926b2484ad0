/*
 * Reads and writes Item rows tied to orders by Oid or OrderNum through greenDAO's ItemDao. It
 * mixes query-builder calls with raw SQL against the com_ixdenex_tablet_bean_Item table for bulk
 * flag and cupboard updates. Many reads call detachAll first so they build entities from the table
 * rather than reuse cached ones, and several raw updates detach afterwards so later reads see the
 * new values. Most methods catch exceptions and return false, null or an empty list, but
 * insertOrReplaceInTx, detachAll and deleteAll let exceptions reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;

import calsavel.bean.Item;

import greendao.dao.ItemDao;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItemBizImpl implements ItemBiz {

    /**
     * Holder idiom: the one instance is created when ItemBizHelper is first initialized, on the
     * first call.
     */
    public static ItemBizImpl getInstance() {
        return ItemBizHelper.INSTANCE;
    }

    public static class ItemBizHelper {
        private static final ItemBizImpl INSTANCE = new ItemBizImpl();
    }


    @Override
    public Item findItemById(Long itemId) {
        Item item = null;
        try {
            // A null id skips the query and returns null.
            if (itemId != null) {
                ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
                List<Item> items = itemDao.queryBuilder().where(ItemDao.Properties._id.eq(itemId)).list();
                if (items != null && items.size() > 0) {
                    // If several rows share the _id, the last one in the returned list is used.
                    item = items.get(items.size() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public List<Item> findAllItemByOid(Long oid) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Clearing the identity scope makes the query build new entity objects from the table,
            // so values written by this class's raw SQL updates are seen.
            itemDao.detachAll();
            // Rows come newest first because they are sorted by Autoid descending, and
            // forCurrentThread gives a query instance bound to the calling thread.
            List<Item> result = itemDao.queryBuilder()
                    .where(ItemDao.Properties.Oid.eq(oid)).orderDesc(ItemDao.Properties.Autoid).build().forCurrentThread().list();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //面板参数byB 为true 时 为后厨出单用全部用orderNum来查询
    @Override
    public List<Item> findAllItemByOid(Long oid, String orderNum, boolean byB) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            itemDao.detachAll();
            // OrderNum is used only when byB is true and orderNum is non-empty. For example, byB
            // true with an empty orderNum falls back to the Oid filter.
            if (byB && !TextUtils.isEmpty(orderNum)) {
                return itemDao.queryBuilder()
                        .where(ItemDao.Properties.OrderNum.eq(orderNum)).orderDesc(ItemDao.Properties.Autoid).build().forCurrentThread().list();
            }
            return itemDao.queryBuilder()
                    .where(ItemDao.Properties.Oid.eq(oid)).orderDesc(ItemDao.Properties.Autoid).build().forCurrentThread().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public List<Item> findItemDetailsByIds(List<Long> itemIds, List<String> itemGuidList, boolean byGuid) {

        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();

            // Only one list is used: itemGuidList when byGuid is true, itemIds otherwise. Both
            // filters use IN.
            if (byGuid) {
                return itemDao.queryBuilder().where(ItemDao.Properties.ItemGuid.in(itemGuidList)).list();
            }

            return itemDao.queryBuilder().where(ItemDao.Properties.Autoid.in(itemIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public List<Item> findAllItemByOidNoSort(Long oid, String orderNum, boolean byB) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            itemDao.detachAll();
            // Makes the same choice between OrderNum and Oid as findAllItemByOid, but has no ORDER
            // BY, so rows come in whatever order the database returns them.
            if (byB && !TextUtils.isEmpty(orderNum)) {
                return itemDao.queryBuilder()
                        .where(ItemDao.Properties.OrderNum.eq(orderNum)).build().forCurrentThread().list();
            }
            return itemDao.queryBuilder()
                    .where(ItemDao.Properties.Oid.eq(oid)).build().forCurrentThread().list();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inserts when autoid is null and updates otherwise. The method returns false when the
     * write throws; the exception is logged.
     */
    @Override
    public boolean saveItem(Item item) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            if (item.getAutoid() == null) {
                itemDao.save(item);
            } else {
                itemDao.update(item);
            }
        } catch (Exception e) {

            NorlaRixLogger.getLogger().logCatch(new Exception("保存item"), JSON.toJSONString(e));
            return false;
        }

        return true;
    }

    /**
     * Uses the same insert-or-update rule as saveItem, and also returns false when the write
     * throws. The log records the item's JSON rather than the exception.
     */
    @Override
    public boolean updateItem(Item item) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            if (item.getAutoid() == null) {
                itemDao.save(item);
            } else {
                itemDao.update(item);
            }
        } catch (Exception e) {

            NorlaRixLogger.getLogger().logCatch(new Exception("保存item"), JSON.toJSONString(item));
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public boolean updateItemCupboardNumListByIds(String itemIds, String cupboardNum_single) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();

            // itemIds is appended right after the _id column name, so it must supply the operator
            // and values itself. For example, " IN (3,4)" gives "WHERE _id IN (3,4)". Only the
            // cupboard number is bound as a parameter.
            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + ItemDao.Properties.CupboardNum.columnName + " = ? WHERE " + ItemDao.Properties._id.columnName;
            updateSql += itemIds;
            itemDao.getDatabase().execSQL(updateSql, new String[]{cupboardNum_single});
            // The update bypasses the DAO, so cached Item objects are dropped to stop later reads
            // from returning the old cupboard values.
            itemDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean updateCupboardNumListListByIds(String itemIds, String cupboardNum_single) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();

            // Appends rather than replaces: a null column counts as empty, and the new number plus
            // a comma is added. For instance, "A1," with "B2" becomes "A1,B2,", and null becomes
            // "B2,". itemIds completes the WHERE clause as in updateItemCupboardNumListByIds.
            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + ItemDao.Properties.CupboardNumList.columnName + " = IFNULL(" + ItemDao.Properties.CupboardNumList.columnName + ",'')|| ? WHERE " + ItemDao.Properties._id.columnName;
            updateSql += itemIds;
            itemDao.getDatabase().execSQL(updateSql, new String[]{cupboardNum_single + ","});
            itemDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void insertOrReplaceInTx(List<Item> items) {
        ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
        // Rows whose key already exists are replaced, all in one transaction, and exceptions are
        // not caught here.
        itemDao.insertOrReplaceInTx(items);
    }

    @Override
    public void detachAll() {
        DBAppication.getDaoSession().getItemDao().detachAll();
    }

    @Override
    public void deleteAll() {
        ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
        // Removes every Item row, and any exception reaches the caller.
        itemDao.deleteAll();
    }

    //外卖汇总数据查询
    @Override
    public List<Item> queryTakeOutSummaryItem(long beginDate, long endDate, int orderStatus, int cid) {
        // Joins items to orders and outer orders by orderNum and to CurrentPromotion by goodsId =
        // id. It keeps outerSupportId 81 and createTime strictly between beginDate and endDate.
        // Each row becomes a new, unsaved Item that holds only goodsName, type and buyConut.
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("select a.goodsName, a.type, a.buyConut from com_ixdenex_tablet_bean_Item a, com_ixdenex_tablet_bean_Order b, com_ixdenex_tablet_bean_OrderOuter c, com_ixdenex_tablet_bean_CurrentPromotion d");
            sql.append(" WHERE a.orderNum == b.orderNum");
            sql.append(" AND b.orderNum == c.orderNum");
            sql.append(" AND a.goodsId == d.id");
            sql.append(" AND b.outerSupportId = 81");
            sql.append(" AND c.createTime > ");
            sql.append(beginDate);
            sql.append(" AND c.createTime < ");
            sql.append(endDate);

            // A value of -1 turns a filter off. For example, orderStatus -1 with cid 3 adds only "
            // AND d.SecondCid = 3".
            if (orderStatus != -1) {
                sql.append(" AND c.sendStatus = ");
                sql.append(orderStatus);
            }
            if (cid != -1) {
                sql.append(" AND d.SecondCid = ");
                sql.append(cid);
            }

            List<Item> list = new ArrayList<Item>();
            Cursor cursor = null;
            // If reading fails part way, the inner catch keeps the items read so far and they are
            // returned. The finally block closes any cursor that was opened.
            try {
                cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql.toString(), null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        Item item = new Item();
                        item.setGoodsName(cursor.getString(cursor.getColumnIndex("goodsName")));
                        item.setType(cursor.getString(cursor.getColumnIndex("type")));
                        item.setBuyConut(cursor.getDouble(cursor.getColumnIndex("buyConut")));
                        list.add(item);
                    }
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
            e.printStackTrace();
        }

        // Reached when an exception escapes the inner block. The caller still gets an empty list,
        // so this method does not return null.
        return new ArrayList<>();
    }


    @Override
    public boolean updateItemProductionStatusById(String itemId, String productionStatus) {
        try {

            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Both the status and the id are bound as parameters. Afterwards the cached Items are
            // detached so later reads reload the new status.
            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + ItemDao.Properties.ProductionStatus.columnName + " = ? WHERE " + ItemDao.Properties._id.columnName + " = ?";
            itemDao.getDatabase().execSQL(updateSql, new String[]{productionStatus, String.valueOf(itemId)});
            itemDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }



    @Override
    public boolean deleteItem(Item item) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            itemDao.delete(item);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean deleteAllItem(List<Item> items) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            itemDao.deleteInTx(items);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean deleteItemByAutoId(long autoid) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Deletes by primary key inside a transaction, without loading the entity first.
            itemDao.deleteByKeyInTx(new Long[]{autoid});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean deletePackBoxByOid(long oid) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Deletes this order's rows whose Type is "dbh" with one DELETE statement, without
            // loading them.
            itemDao.queryBuilder().where(ItemDao.Properties.Oid.eq(oid), ItemDao.Properties.Type.eq("dbh")).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean updatePrintStatus(int printType, int status, long id) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // printType picks the column: 2 sets IsPrint, 3 sets IsTransFerPrint, and any other
            // value, such as 0 or 1, sets IsFrontPrint. Column names come from ItemDao, so only
            // status and id are bound.
            String fieldName = ItemDao.Properties.IsFrontPrint.columnName;
            if (2 == printType) {
                fieldName = ItemDao.Properties.IsPrint.columnName;
            } else if (3 == printType) {
                fieldName = ItemDao.Properties.IsTransFerPrint.columnName;
            }

            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + fieldName + " = ? WHERE " + ItemDao.Properties._id.columnName + " = ?";
            itemDao.getDatabase().execSQL(updateSql, new String[]{String.valueOf(status), String.valueOf(id)});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean updateIsFrontPrintByOid(long oid) {
        try {

            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Turns IsFrontPrint from 0 to 1 for the order's items, and rows holding any other
            // value keep it.
            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + ItemDao.Properties.IsFrontPrint.columnName + " = ? WHERE " + ItemDao.Properties.Oid.columnName
                    + " = ? AND " + ItemDao.Properties.IsFrontPrint.columnName + " = ?";
            itemDao.getDatabase().execSQL(updateSql, new String[]{"1", String.valueOf(oid), "0"});
            itemDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Fills cupboardNum on each good from the Item row whose _id equals the good's itemId, using a
     * single query for the whole list. A null list does nothing.
     */
    @Override
    public void getItemCupboardNumAndSet(List<PushOrderRequestModel.Good> goodsList) {

        //查找餐柜格子,有就设置到点菜单对象
        if (goodsList != null) {

            //查询条件
            String itemIdsStr = ChargeRecordBiz.greenDaoSqlHelper.getInSql(goodsList.size(), new ChargeRecordBiz.greenDaoSqlHelper.GreenDaoInSql() {
                // Supplies the i-th good's itemId as text, and getInSql combines these values into
                // the condition passed to getItemsByItemIds.
                @Override
                public String getOneColumnsValue(int i) {
                    return goodsList.get(i).itemId + "";
                }
            });

            //查询item表,获取格子号
            List<Item> items = getItemsByItemIds(itemIdsStr);

            // When no rows are found, every good keeps its current cupboardNum.
            if (items.size() > 0) {

                //赋值格子号
                for (PushOrderRequestModel.Good good : goodsList) {
                    for (Item item : items) {
                        // Example: with goods of itemIds 5 and 9 and a row only for 5, the first
                        // good gets that row's cupboardNum and the second is left unchanged. The
                        // first matching row wins.
                        if (good.itemId == item.get_id()) {
                            good.cupboardNum = item.getCupboardNum();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<Item> getItemsByItemIds(String itemIdsStr) {

        try {

            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            //先查询itemId对应的格子号
            String sql = "WHERE T." + ItemDao.Properties._id.columnName + itemIdsStr;

            List<Item> list = itemDao.queryRaw(sql);
            return list;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failure yields an empty list, which lets getItemCupboardNumAndSet skip its matching
        // loop.
        return new ArrayList<>();
    }


    @Override
    public boolean updateIsPrintByOid(Long oid) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Sets IsPrint to 1 for the whole order, except rows already holding 3, which keep
            // that value.
            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + ItemDao.Properties.IsPrint.columnName + " = ? WHERE " + ItemDao.Properties.Oid.columnName
                    + " = ? AND " + ItemDao.Properties.IsPrint.columnName + " != 3";
            itemDao.getDatabase().execSQL(updateSql, new String[]{"1", String.valueOf(oid)});
            itemDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean updateIsTransferPrintByOid(Long oid) {
        try {
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Applies the same rule to IsTransFerPrint: every row of the order becomes 1 unless it
            // holds 3.
            String updateSql = "UPDATE com_ixdenex_tablet_bean_Item SET " + ItemDao.Properties.IsTransFerPrint.columnName + " = ? WHERE " + ItemDao.Properties.Oid.columnName
                    + " = ? AND " + ItemDao.Properties.IsTransFerPrint.columnName + " != 3";
            itemDao.getDatabase().execSQL(updateSql, new String[]{"1", String.valueOf(oid)});
            itemDao.detachAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean deleteItemWithBatchNos(String[] batchNos) {
        try {
            List<Item> itemList = new ArrayList<>();
            ItemDao itemDao = DBAppication.getDaoSession().getItemDao();
            // Runs one query per batch number and gathers the matches, then removes them all in a
            // single transaction. An empty array or no matches still returns true, while a null
            // array throws inside the try and returns false.
            for (String batchNo : batchNos) {
                List<Item> itemList_single = itemDao.queryBuilder().where(ItemDao.Properties.BatchNo.eq(batchNo)).list();
                if (itemList_single != null && itemList_single.size() > 0) {
                    itemList.addAll(itemList_single);
                }
            }

            if (itemList.size() > 0)
                itemDao.deleteInTx(itemList);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
