/*
 * Persistence for StoreEty records, looked up or deleted by record id, order id or table id, with
 * a long total count, a table-update call taking code, name and order id, and a combined
 * save-or-update.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.StoreEty;

import java.util.List;

public interface StoreOrderBiz {

    /**
     * Returns the total as a long rather than loading the records.
     */
    long queryStoreCount();

    /**
     * 查询所有暂存的订单
     */
    List<StoreEty> queryStore();

    /**
     * 根据ID查询暂存信息
     */
    StoreEty queryStoreById(Long id);

    /**
     * 查询对应订单的暂存信息
     */
    List<StoreEty> queryStoreByOrderId(long orderId);

    /**
     * 查询对应餐桌的暂存信息
     */
    List<StoreEty> queryStoreByTableId(String id);

    /**
     * Selects records by whether the table value is present; the following method covers the null
     * case.
     */
    List<StoreEty> queryStoreByTableNotNull();

    List<StoreEty> queryStoreByTableYesNull();

    /**
     * 按ID删除一条暂存信息
     */
    boolean deleteStoreById(long storeId);

    /**
     * 更新订单餐桌id
     */
    boolean updateStoreTable(String tableCode, String tableName, String orderId);

    /**
     * 保存该对应订单到本地
     */
    boolean saveOrUpdateStore(StoreEty store);

    /**
     * 删除对应桌子的暂存
     */
    boolean deleteStoreByTableId(String tableId);

    /**
     * 删除对应订单的暂存
     */
    boolean deleteStoreByOrderId(long orderId);

    /**
     * 删除对应桌子上未关联订单的暂存
     */
    boolean deleteStoreByTableIdAndOrderIdNull(String tableid);
}
