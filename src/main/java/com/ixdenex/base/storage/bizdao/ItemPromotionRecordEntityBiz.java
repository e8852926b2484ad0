/*
 * Declares bulk operations on the same ItemPromotionRecordEntity type used by
 * ItemPromotionRecordBiz: clear, detach, insert-or-replace a list, and delete per order number.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ItemPromotionRecordEntity;

import java.util.List;

public interface ItemPromotionRecordEntityBiz {

    void deleteAll();

    void detachAll();

    void insertOrReplaceInTx(List<ItemPromotionRecordEntity> itemPromotionRecordEntities);

    /**
     * Unlike the three void methods above, it returns a boolean.
     */
    boolean deleteItemPromotionRecordEntityByOrderNum(String orderNum);
}
