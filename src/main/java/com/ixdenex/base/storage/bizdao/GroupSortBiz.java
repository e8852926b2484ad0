/*
 * Declares storage for GroupSortEty rows, saved singly or in batch, cleared, and listed per
 * package id.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GroupSortEty;

import java.util.List;

public interface GroupSortBiz {

    boolean batchSaveGroupSort(List<GroupSortEty> entities);

    boolean deleteAllGroupSort();

    /**
     * Returns every row for a primitive long package id.
     */
    List<GroupSortEty> queryGroupSortByPackageId(long packageId);

    boolean saveGroupSort(GroupSortEty goodsSortPackageChangeRecord);
}
