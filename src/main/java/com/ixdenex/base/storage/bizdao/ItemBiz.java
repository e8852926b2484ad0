/*
 * Declares storage for order Item rows. Items are saved, updated or deleted singly or in bulk and
 * read by order id, item id, ids string, or id and guid lists. Print, production and
 * cupboard-number fields are set per order or per id string, and there are takeout summaries and
 * bulk insert-or-replace.
 */
package com.ixdenex.base.storage.bizdao;

import com.norlarix.remote.kds.main.PushOrderRequestModel;

import calsavel.bean.Item;

import java.util.List;

public interface ItemBiz {
    boolean saveItem(Item item);

    boolean updateItem(Item item);

    boolean deleteItem(Item item);

    boolean deleteAllItem(List<Item> items);

    /**
     * Both find methods take a boxed Long oid, an order number and an isJHTType flag; the NoSort
     * name marks the only difference.
     */
    List<Item> findAllItemByOid(Long oid,String orderNum, boolean isJHTType);
    List<Item> findAllItemByOidNoSort(Long oid,String orderNum, boolean isJHTType);

    Item findItemById(Long itemId);

    /**
     * 是否打印
     */
    boolean updateIsPrintByOid(Long oid);

    /**
     * 是否前台打印
     */
    boolean updateIsFrontPrintByOid(long oid);
    /**
     * 是否中转打印
     */
    boolean updateIsTransferPrintByOid(Long oid);

    /**
     * 生产状态
     */
    boolean updateItemProductionStatusById(String itemId, String status);

    /**
     * 取餐柜号
     */
    boolean updateCupboardNumListListByIds(String itemIds, String status);

    /**
     * 修改
     */
    boolean updateItemCupboardNumListByIds(String ids, String cupboardNum);

    /**
     * Overloads the three-argument lookup with a boxed Long oid alone.
     */
    List<Item> findAllItemByOid(Long oid);

    boolean deleteItemByAutoId(long oid);

    /**
     * Sets two int statuses, print and kds, for one primitive long oid in a single call.
     */
    boolean updatePrintStatus(int status, int kdsStatus, long oid);

    /**
     * 查询外卖统计
     */
    List<Item> queryTakeOutSummaryItem(long startTime, long endTime,int onceServingNeedPacking,int onceServingForTakeawayAndNoPacking);

    /**
     * 获取并设置取餐柜号
     */
    void getItemCupboardNumAndSet(List<PushOrderRequestModel.Good> goodsList);

    boolean deletePackBoxByOid(long oid);
    /**
     * 根据orderItem.originalIds查itemList
     */
    List<Item> getItemsByItemIds(String originalIds);

    /**
     * Takes the batch numbers as a String array.
     */
    boolean deleteItemWithBatchNos(String[] batchNos);

    void deleteAll();

    void detachAll();

    void insertOrReplaceInTx(List<Item> items);

    /**
     * Takes both an id list and a guid list, plus a byGuid flag, so one signature covers either
     * kind of key.
     */
    List<Item> findItemDetailsByIds(List<Long> itemIds, List<String> itemGuidList, boolean byGuid);
}
