/*
 * Declares storage for GroupSortGoodsEty rows, saved singly or in batch, cleared, and listed per
 * group id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GroupSortGoodsEty;

import java.util.List;

public interface GroupSortGoodsBiz {

    boolean batchSaveGroupSortGoods(List<GroupSortGoodsEty> entities);

    boolean deleteAllGroupSortGoods();

    /**
     * Returns a list for a primitive long group id.
     */
    List<GroupSortGoodsEty> queryGroupSortGoodsByGroupId(long groupId);

    boolean saveGroupSortGoods(GroupSortGoodsEty goodsSortPackageChangeRecord);
}
