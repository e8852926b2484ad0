/*
 * Declares storage for GoodsListEntity rows. They are saved singly or in batch, updated, and
 * cleared entirely or per promotion. They are read by type and visibility, by goods id, by sId
 * with goods id, or by promotion id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodsListEntity;

import java.util.List;

public interface GoodsListEntityBiz {
    boolean saveGoodsListEntity(GoodsListEntity goodsListEntity);

    boolean deleteAllGoodsListEntity();

    List<GoodsListEntity> findAllGoodsListEntity();

    /**
     * Both filters are ints: type and userVisible.
     */
    List<GoodsListEntity> findGoodsListByType(int type, int userVisible);

    GoodsListEntity findGoodsListEntity(long goodsId);

    /**
     * Needs both sId and goodsId to select one entity, where findGoodsListEntity needs only
     * goodsId.
     */
    GoodsListEntity findGoodsListBySId(long sId, long goodsId);

    boolean updateGoodsListEntity(GoodsListEntity goodsListEntity);

    boolean deleteGoodsListEntityByPromotionId(int promotionId);

    /**
     * Returns a single entity for a promotion id, while findGoodsListByPromotionId returns every
     * match as a list.
     */
    GoodsListEntity findGoodsListEntityByPromotionId(long promotionId);

    List<GoodsListEntity> findGoodsListByPromotionId(long promotionId);

    /**
     * Narrows the promotion-id list further by an int type.
     */
    List<GoodsListEntity> findGoodsListByPromotionIdAndType(long promotionId, int type);

    boolean batchSaveGoodsList(List<GoodsListEntity> goodsLists);
}
