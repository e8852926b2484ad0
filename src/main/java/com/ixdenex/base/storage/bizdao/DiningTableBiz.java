/*
 * Storage contract for DiningArea rows. It covers lookups by category, sub-area, int state, order
 * number, name or id, along with counts, saves, updates and bulk insert-or-replace. Category
 * lookups also return DiningArea lists. getDbData fills a caller-supplied list from a Cursor, so
 * the caller owns both the list and the cursor.
 */
package com.ixdenex.base.storage.bizdao;

import android.database.Cursor;

import calsavel.bean.DiningArea;

import java.util.List;

public interface DiningTableBiz {
    List<DiningArea> findAllTable();

    // 根据餐桌分类获取餐桌
    List<DiningArea> findAllTableByCategares(String categoryId);

    //查询所有的餐桌分类
    List<DiningArea> findAllTableCatgarea();

    //根据状态查询餐桌
    List<DiningArea> findAllTableByState(int state, String categoryId);

    //根据餐桌分类和状态获取餐桌
    List<DiningArea> findAllTableByCategaresAndState(String categoryId, int state, String subAreaId);

    //根据餐桌分类和子区域获取餐桌
    List<DiningArea> findAllTableByCategares(String categoryId, String subAreaId);

    //查询订单对应的餐桌
    DiningArea findTableByOrderNum(String orderNum);

    //查询table
    DiningArea findTable(String tableName);

    boolean saveTable(DiningArea table);

    boolean deleteAllTable();

    boolean updateTable(DiningArea DiningTable);

    DiningArea findTableById(String tableId);

    DiningArea findTableByName(String tableName);

    /**
     * Counting query that returns a long and, unlike queryAllTableCountByState, takes no state
     * argument.
     */
    long queryAllClearTableCountByState(String categoryId);

    long queryAllTableCountByState(int state, String categoryId);

    /**
     * Changes the prePrintStatus of a table identified by name and returns a boolean.
     */
    boolean updatePrePrintStatus(int prePrintStatus, String tableName);

    List<DiningArea> findAllTable(String tableAreaId);

    /**
     * The state arguments here are strings, while the other state-based lookups take an int.
     */
    List<DiningArea> findOpenTableAndEndTable(String state, String end_state);

    //从游标读取餐桌数据
    void getDbData(List<DiningArea> tables, Cursor cursor);

    void insertOrReplaceInTx(List<DiningArea> tables);

}
