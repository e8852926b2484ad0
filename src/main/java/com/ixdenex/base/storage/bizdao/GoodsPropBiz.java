/*
 * Declares storage for GoodsPropEty rows, saved singly or in batch, cleared, and looked up by
 * type, sort, id, name or sort code.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodsPropEty;

import java.util.List;

public interface GoodsPropBiz {

    boolean batchSaveGoodsProp(List<GoodsPropEty> entities);

    boolean deleteAllGoodsProp();

    List<GoodsPropEty> findGoodsPropByTypeId(long typeId);

    /**
     * Filters by sort id instead of the type id used by findGoodsPropByTypeId; both return lists.
     */
    List<GoodsPropEty> findGoodsPropBySortId(long sortId);

    GoodsPropEty findGoodsPropById(long typeId);

    GoodsPropEty findGoodsPropByName(String name);

    /**
     * Takes no argument yet returns a single GoodsPropEty.
     */
    GoodsPropEty findGoodsPropBySortCode();

    boolean saveGoodsProp(GoodsPropEty goodsPropEty);


}
