/*
 * Batch and single saving, clearing and listing of SortPromotion records, with reads by id, by
 * sort code or by a sort id, and a sort name lookup by goods id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.SortPromotion;

import java.util.List;

public interface SortPromotionBiz {
    boolean batchSaveSortPromotion(List<SortPromotion> list);

    boolean deleteAllSortPromotion();

    boolean saveSortPromotion(SortPromotion sortPromotion);

    SortPromotion findSortPromotionById(long goodsId);

    List<SortPromotion> findAllSortPromotion();

    List<SortPromotion> findSortPromotionBySortCode();

    List<SortPromotion> findFirstSortPromotionBySortCode();

    List<SortPromotion> findSecondSortPromotionById(Long sortId);

    String findSortNameByGoodsId(long goodsId);
}
