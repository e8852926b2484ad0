/*
 * Declares storage for GoodsLockEty rows, saved singly or in batch, listed, and deleted all at
 * once, by goods id or by size id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodsLockEty;

import java.util.List;

public interface GoodsLockBiz {

    boolean batchSaveGoodsLock(List<GoodsLockEty> entities);

    boolean deleteAllGoodsLock();

    List<GoodsLockEty> queryAllGoodsLock();

    boolean deleteByGoodsIs(long goodId);

    boolean saveGoodsLock(GoodsLockEty goodsLocks);

    /**
     * Deletes by size id, as opposed to deleteByGoodsIs, which deletes by goods id.
     */
    boolean deleteBySizeId(long GoodsSizeId);
}
