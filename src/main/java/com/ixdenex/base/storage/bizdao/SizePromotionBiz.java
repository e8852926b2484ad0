/*
 * Declares SizePromotion storage with single, batch and update writes, clear-all, and reads by
 * goods id, by goods and size id, or by size id alone.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.SizePromotion;

import java.util.List;

public interface SizePromotionBiz {
    SizePromotion findSizePromotionByGoodsId(long goodsId, long sizeId);

    /**
     * Returns one record for a goods id, while the same-named overload below returns a list.
     */
    SizePromotion findFirstSizePromotionByGoodsId(long goodsId);

    List<SizePromotion> findSizePromotionByGoodsId(long goodsId);

    List<SizePromotion> findAllSizePromotion();

    SizePromotion findSizePromotionBySid(long sizeId);

    boolean saveSizePromotion(SizePromotion sizePromotion);

    boolean updateSizePromotion(SizePromotion sizePromotion);

    boolean deleteAllSizePromotion();

    boolean batchSaveSizePromotion(List<SizePromotion> list);
}
