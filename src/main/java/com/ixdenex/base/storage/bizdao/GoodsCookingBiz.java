/*
 * Declares storage for GoodsCookingEty rows, written and cleared in bulk and read by goods id or
 * all at once.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodsCookingEty;

import java.util.List;

public interface GoodsCookingBiz {
    boolean batchSaveGoodsCooking(List<GoodsCookingEty> entities);

    boolean deleteAllGoodsCooking();

    List<GoodsCookingEty> queryGoodsCookingByGoodsId(long goodsId);

    List<GoodsCookingEty> queryAllGoodsCooking();

    /**
     * Takes no argument, unlike queryGoodsCookingByGoodsId, and returns a list rather than a
     * single row.
     */
    List<GoodsCookingEty> queryGoodsCookingByGIdNotNull();
}
