/*
 * Stores and queries box printer configuration rows (BoxPrintConfig), each linking a printer name
 * to a goods id (wareId) or a category id, with flags for split orders, single printing, "more
 * print" and "not print". Typed queries and batch writes go through the greenDAO BoxPrintConfigDao
 * taken from DBAppication's dao session. Column projections and bulk deletes go through raw SQL
 * that BasicManager runs against the table com_ixdenex_tablet_bean_BoxPrintConfig. Most methods
 * catch every exception, print the stack trace and return false, null or an empty collection
 * rather than throwing. findAllBoxPrintWareIdV2 combines the first stored row's flags with the
 * current promotion list to build unsaved rows for goods that no printer row yet covers.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.CurrentPromotion;

import greendao.dao.BoxPrintConfigDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintConfigBizImpl implements PrintConfigBiz {

    /**
     * The holder class is initialized by the JVM on the first call, so the single instance is
     * created once, on demand, without explicit locking.
     */
    public static PrintConfigBizImpl getInstance(){
        return PrintConfigBizHelper.INSTANCE;
    }

    public static class PrintConfigBizHelper{

        private static final PrintConfigBizImpl INSTANCE = new PrintConfigBizImpl();
    }

    @Override
    public boolean saveConfigWithKDS(String printerName, List<BoxPrintConfig> boxPrintConfigList){
        // The delete's result is ignored, so saving still proceeds when the printer had no rows.
        // The delete and the save run in separate transactions, so a failed save leaves the
        // printer with none of its old rows.
        deleteBoxPrintConfig(printerName);
        try {
            return saveBoxPrintConfigList(boxPrintConfigList);
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveBoxPrintConfigList(List<BoxPrintConfig> boxPrintConfigs) {
        try {
            // saveInTx inserts or updates each entity by key inside one transaction, so a failure
            // part way through rolls back the whole batch.
            DBAppication.getDaoSession().getBoxPrintConfigDao().saveInTx(boxPrintConfigs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     *@function 查询某条盒子打印机配置，以便查看是否有分单，单类型
     */
    @Override
    public BoxPrintConfig findFirstBoxPrintConfigk() {
        try {
            // There is no ordering, so which row counts as "first" depends on the database's scan
            // order. An empty table yields null.
            return DBAppication.getDaoSession().getBoxPrintConfigDao().queryBuilder().limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public BoxPrintConfig findFirstBoxPrintConfigByPrintNameAndGoodsId(String printerName, String goodsId, String categoryId) {
        try {
            BoxPrintConfigDao boxPrintConfigDao = DBAppication.getDaoSession().getBoxPrintConfigDao();
            // The printer name must match, and then either the wareId equals goodsId and is
            // non-empty, or the categoryId equals categoryId and is non-empty. For example, with
            // goodsId "12" and categoryId "", only the ware branch can match, because "" is
            // excluded on both sides.
            return boxPrintConfigDao.queryBuilder().where(BoxPrintConfigDao.Properties.PrinterName.eq(printerName), boxPrintConfigDao.queryBuilder().or(
                   boxPrintConfigDao.queryBuilder().and(BoxPrintConfigDao.Properties.WareId.eq(goodsId), BoxPrintConfigDao.Properties.WareId.isNotNull(), BoxPrintConfigDao.Properties.WareId.notEq(""))
                    , boxPrintConfigDao.queryBuilder().and(BoxPrintConfigDao.Properties.CategoryId.eq(categoryId), BoxPrintConfigDao.Properties.CategoryId.isNotNull(), BoxPrintConfigDao.Properties.CategoryId.notEq(""))
                    )).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public List<BoxPrintConfig> findAllBoxPrintConfigs() {
        try {
            return DBAppication.getDaoSession().getBoxPrintConfigDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean updateBoxPrintConfig(String printName,String printerName) {
        try {
            BoxPrintConfigDao boxPrintConfigDao = DBAppication.getDaoSession().getBoxPrintConfigDao();
            List<BoxPrintConfig> boxPrintConfigList = boxPrintConfigDao.queryBuilder().where(BoxPrintConfigDao.Properties.PrinterName.eq(printName)).list();

            // Each row is renamed and written on its own, and the whole list is then written again
            // in one transaction. An empty result skips the loop and still returns true.
            for (int i = 0; i < boxPrintConfigList.size(); i++) {
                boxPrintConfigList.get(i).setPrinterName(printerName);
                boxPrintConfigDao.update(boxPrintConfigList.get(i));
            }
            boxPrintConfigDao.updateInTx(boxPrintConfigList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllBoxPrintConfig() {
        try {
            // Removes every row for every printer and returns true even when the table was already
            // empty.
            DBAppication.getDaoSession().getBoxPrintConfigDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllBoxPrintConfig(List<BoxPrintConfig> boxPrintConfigs) {
        try {
            DBAppication.getDaoSession().getBoxPrintConfigDao().deleteInTx(boxPrintConfigs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllBoxPrintConfig(String printerName) {
        try {
            BoxPrintConfigDao boxPrint = DBAppication.getDaoSession().getBoxPrintConfigDao();
            // Returns true whether or not any rows matched. deleteBoxPrintConfig below answers the
            // same query with false when nothing was found.
            List<BoxPrintConfig> boxPrintConfigList = boxPrint.queryBuilder().where(BoxPrintConfigDao.Properties.PrinterName.eq(printerName)).list();
            if (boxPrintConfigList.size()>0){
                boxPrint.deleteInTx(boxPrintConfigList);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<BoxPrintConfig> findAllBoxPrintWareId(String printerName) {
        try {
            // Returns all rows for the printer, whatever their isNotPrint or IsMorePrint flags
            // are. An exception yields null rather than an empty list.
            return DBAppication.getDaoSession().getBoxPrintConfigDao().queryBuilder().where(BoxPrintConfigDao.Properties.PrinterName.eq(printerName)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean deleteBoxPrintConfig(String printerName) {
        try {
            BoxPrintConfigDao boxPrintConfigDao = DBAppication.getDaoSession().getBoxPrintConfigDao();
            List<BoxPrintConfig> boxPrintConfigList = boxPrintConfigDao.queryBuilder().
                    where(BoxPrintConfigDao.Properties.PrinterName.eq(printerName)).list();
            // false means either that no rows matched or that the delete failed. saveConfigWithKDS
            // depends on neither case.
            if (boxPrintConfigList != null && boxPrintConfigList.size() > 0){
                boxPrintConfigDao.deleteInTx(boxPrintConfigList);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<BoxPrintConfig> findAllBoxPrintSortId(String categoryId) {
        try {
            BoxPrintConfigDao boxPrintConfigDao = DBAppication.getDaoSession().getBoxPrintConfigDao();
            // Only the category column is matched, so rows with this category under any printer
            // are returned.
            List<BoxPrintConfig> list = boxPrintConfigDao.queryBuilder().where(BoxPrintConfigDao.Properties.CategoryId.eq(categoryId)).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<BoxPrintConfig> findAllBoxPrintByGoodsId(String goodsId) {
        try {
            BoxPrintConfigDao boxPrintConfigDao = DBAppication.getDaoSession().getBoxPrintConfigDao();
            List<BoxPrintConfig> list = boxPrintConfigDao.queryBuilder().where(BoxPrintConfigDao.Properties.WareId.eq(goodsId)).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<BoxPrintConfig> findAllBoxPrintWareIdByIsMorePrint(String printerName) {
        try {
            // Both conditions must hold: the printer name matches and IsMorePrint equals 1.
            return DBAppication.getDaoSession().getBoxPrintConfigDao().queryBuilder()
                    .where(BoxPrintConfigDao.Properties.PrinterName.eq(printerName), BoxPrintConfigDao.Properties.IsMorePrint.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<Integer> findAllBoxPrintWareIdByPrintName(String printerName) {
        Cursor cursor = null;
        // The list is created before the query, so a failure or a null cursor still returns an
        // empty list instead of null.
        List<Integer> list = new ArrayList<>();
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            // Only rows flagged isNotPrint=1 are read. The printer name is bound as a parameter,
            // not concatenated into the SQL.
            cursor = basicManager.execQuery("select wareId from  com_ixdenex_tablet_bean_BoxPrintConfig where printerName = ? " +
                    " and  isNotPrint=1", new String[]{printerName});
            if (cursor != null){
                while (cursor.moveToNext()){
                    // The column is looked up by name and read as an int, so the result holds
                    // numeric ware ids.
                    list.add(cursor.getInt(cursor.getColumnIndex("wareId")));
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (cursor != null){
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public boolean deleteAllOldBoxPrintWareIdByPrintName() {
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            // Applies to every printer name except the literal '不打印', so the not-print rows kept
            // under that name survive. Returns whatever execNonQuery reports, or false on an
            // exception.
            return basicManager.execNonQuery("delete  from  com_ixdenex_tablet_bean_BoxPrintConfig where isNotPrint = 1 " +
                    "and printerName != '不打印' ");
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Map<String, List<Object>> findGoodsPrinterByGoodsId(String goodsId) {
        Map<String, List<Object>> printerList = new HashMap<>();
        Cursor cursor = null;
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            // Only rows with isNotPrint=0, meaning goods that print, are selected. DISTINCT works
            // over all four columns, so one printer can still appear twice if its flags differ.
            cursor = basicManager.execQuery("select distinct printerName,IsSplitOrder,IsSingle,print_sigle_type from com_ixdenex_tablet_bean_BoxPrintConfig where wareId = ? and isNotPrint=0", new String[]{goodsId});

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    List<Object> singleList = new ArrayList<>();
                    // Each list holds the printer name (String) followed by IsSplitOrder, IsSingle
                    // and print_sigle_type, each read with getInt. Callers index into it by
                    // position.
                    singleList.add(cursor.getString(0));//printer
                    singleList.add(cursor.getInt(1));//IsSplitOrder
                    singleList.add(cursor.getInt(2));//Single
                    singleList.add(cursor.getInt(3));//print_sigle_type

                    // The map is keyed by printer name, so a later row for the same printer
                    // replaces the earlier one. For example, rows (P1,0,0,0) and (P1,1,0,0) leave
                    // only the second under P1.
                    printerList.put(cursor.getString(0),singleList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return printerList;
    }

    @Override
    public boolean findNotGoodsPrinterByGoodsId(String goodsId) {
        // The default is true, so an exception or a null cursor reports that the goods has
        // printers.
        boolean isHave = true;
        Cursor cursor = null;
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            // Returns false only when the goods has an isNotPrint=1 row under the printer name
            // '不打印'. Only the existence of a first row is checked.
            cursor = basicManager.execQuery("select distinct printerName,IsSplitOrder,IsSingle ,print_sigle_type from com_ixdenex_tablet_bean_BoxPrintConfig where wareId = ? and isNotPrint=1 and printerName = '不打印' ", new String[]{goodsId});
            if (cursor != null && cursor.moveToNext()) {
                isHave = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return isHave;
    }

    @Override
    public boolean findCategoryNotPrinterByGoodsId(String goodsId) {
        // Same default-true rule as above, but decided by the goods' category rather than its own
        // ware id.
        boolean isHave = true;
        Cursor cursor = null;
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            // The scalar subquery maps the goods id to a category through RelativePromotion.gid.
            // If several rows match, SQLite uses the first one; if none match, the comparison
            // fails and the method returns true. Unlike the goods-level check, any printer name
            // counts here.
            cursor = basicManager.execQuery("select distinct printerName,IsSplitOrder,IsSingle,print_sigle_type from com_ixdenex_tablet_bean_BoxPrintConfig where " +
                    "categoryId=(select cid from com_ixdenex_tablet_bean_RelativePromotion where gid=?) and isNotPrint=1", new String[]{goodsId});
            if (cursor != null && cursor.moveToNext()) {
                isHave = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return isHave;
    }

    @Override
    public Map<String, List<Object>> findCategoryPrinterByGoodsId(String goodsId) {
        Map<String, List<Object>> printerList = new HashMap<>();
        Cursor cursor = null;
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            // Mirrors findGoodsPrinterByGoodsId but matches rows through the goods' category. It
            // keeps the same positional list layout and the same last-row-wins behaviour per
            // printer.
            cursor = basicManager.execQuery("select distinct printerName,IsSplitOrder,IsSingle,print_sigle_type from com_ixdenex_tablet_bean_BoxPrintConfig where " +
                    "categoryId=(select cid from com_ixdenex_tablet_bean_RelativePromotion where gid=?) and isNotPrint=0", new String[]{goodsId});

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    List<Object> singleList = new ArrayList<>();
                    singleList.add(cursor.getString(0));//printer
                    singleList.add(cursor.getInt(1));//IsSplitOrder
                    singleList.add(cursor.getInt(2));//Single
                    singleList.add(cursor.getInt(3));//print_sigle_type

                    printerList.put(cursor.getString(0),singleList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return printerList;
    }

    @Override
    public List<String> findGoodsIdByPrinterNames(String printerName) {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        // Column names come from the DAO property metadata, so the SQL follows the entity's column
        // mapping instead of hard-coded names.
        String sql = "SELECT DISTINCT " + BoxPrintConfigDao.Properties.WareId.columnName
                + " FROM com_ixdenex_tablet_bean_BoxPrintConfig WHERE " +
                BoxPrintConfigDao.Properties.PrinterName.columnName + " = ?";
        try {
            BasicManager basicManager = IManager.ManagerFactory.getService(BasicManager.class);
            cursor = basicManager.execQuery(sql, new String[]{printerName});

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Ware ids are read as strings here, which lets findAllBoxPrintWareIdV2
                    // compare them with String.valueOf of a promotion id.
                    list.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public List<BoxPrintConfig> findAllBoxPrintWareIdV2(String printerName) {
        List<BoxPrintConfig> boxPrintConfigList = new ArrayList<>();
        BoxPrintConfig boxPrintConfig = findFirstBoxPrintConfigk();
        // The string "false" is used when no row exists yet, so the new rows always carry some
        // value for both flags.
        String IsSingle = "false";
        String IsSplitOrder = "false";
        if (boxPrintConfig != null) {
            IsSingle = boxPrintConfig.getIsSingle();
            IsSplitOrder = boxPrintConfig.getIsSplitOrder();
        }
        // The shopper id and machine id come from the app's config. The machine id selects which
        // current promotions are listed.
        String shopperId = DBAppication.baseApp.getConfigXml().getShopperId();
        CurrentPromotionBiz currPromotionGoods = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
        String macId = DBAppication.baseApp.getConfigXml().getMachineId();
        List<CurrentPromotion> currentGoodsList = currPromotionGoods.findALLCurrentPromotion(macId);
        if (currentGoodsList != null && currentGoodsList.size() > 0) {
            List<String> goodsIdList = findGoodsIdByPrinterNames(printerName);
            if (goodsIdList == null) {
                goodsIdList = new ArrayList<>();
            }
            for (CurrentPromotion currentGoods : currentGoodsList) {
                // Only goods this printer does not already have a row for get a new one. For
                // example, with existing ids ["5","7"] and promotions 5, 7 and 9, only id 9
                // produces a row.
                if (!goodsIdList.contains(String.valueOf(currentGoods.getId()))) {
                    BoxPrintConfig boxPrint = new BoxPrintConfig();
                    boxPrint.setShopperId(shopperId);
                    boxPrint.setPrinterName(printerName);
                    boxPrint.setWareId(String.valueOf(currentGoods.getId()));
                    boxPrint.setIsSplitOrder(IsSplitOrder);
                    boxPrint.setIsSingle(IsSingle);
                    // New rows get an empty print count and are flagged IsMorePrint=1 and
                    // isNotPrint=1. That matches what findAllBoxPrintWareIdByIsMorePrint and
                    // findAllBoxPrintWareIdByPrintName select once the rows are saved.
                    boxPrint.setPrintCount("");
                    boxPrint.setIsMorePrint(1);
                    boxPrint.setIsNotPrint(1);
                    boxPrintConfigList.add(boxPrint);
                }
            }
        }
        return boxPrintConfigList;
    }
}
