/*
 * Declares storage for GoodDefaultRequire rows, saved and cleared in bulk and read back per table,
 * shop or area.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodDefaultRequire;

import java.util.List;

public interface GoodDefaultRequireBiz {

    boolean saveAllGoodDefaultRequire(List<GoodDefaultRequire> requires);

    List<GoodDefaultRequire> findAllGoodDefaultRequireForTable(String goodTypeId);

    /**
     * Only the shop-level query takes no goodTypeId; the table and area queries both filter by
     * one.
     */
    List<GoodDefaultRequire> findAllGoodDefaultRequireForShop();

    List<GoodDefaultRequire> findAllGoodDefaultRequireForArea(String goodTypeId);

    boolean deleteAllGoodDefaultRequire();
}
