/*
 * Declares storage for ItemPromotionRecordEntity rows. They are saved singly or in batch, and read
 * or deleted by either order number or item id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ItemPromotionRecordEntity;

import java.util.List;

public interface ItemPromotionRecordBiz {
    boolean saveItemPromotionRecord(ItemPromotionRecordEntity entity);

    boolean batchSaveItemPromotionRecord(List<ItemPromotionRecordEntity> entities);

    /**
     * Both query methods take Strings and return lists, one keyed by order number, the other by
     * item id.
     */
    List<ItemPromotionRecordEntity> queryItemPromotionRecordByOrderNum(String orderNum);

    List<ItemPromotionRecordEntity> queryItemPromotionRecordByItemId(String itemId);

    boolean deleteItemPromotionRecordByItemId(String itemId);

    /**
     * Deletes by order number, where the method above deletes by item id.
     */
    boolean deleteItemPromotionRecordByOrderNum(String orderNum);
}
