/*
 * Declares storage for GoodsPrivatePropEty rows, saved in batch, cleared, and read per goods id or
 * as a mandatory set.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodsPrivatePropEty;

import java.util.List;

public interface GoodsPrivatePropBiz {

    boolean batchSaveGoodsPrivateProp(List<GoodsPrivatePropEty> entities);

    boolean dellAllGoodsPrivateProp();

    List<GoodsPrivatePropEty> findGoodsPrivatePropByGoodsId(long goodsId);

    /**
     * Takes no argument and returns a list.
     */
    List<GoodsPrivatePropEty> findGoodsMustProp();

}
