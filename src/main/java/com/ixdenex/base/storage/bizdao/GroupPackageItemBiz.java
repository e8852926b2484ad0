/*
 * Declares storage for set-meal items. It covers updates and bulk insert-or-replace, lookups by
 * item id, by item guid with order number, or with extra device, version or service parameters,
 * and clearing by order number or entirely.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GroupPackageItem;

import java.util.List;

/**
 * @Description: 套餐菜品
 */
public interface GroupPackageItemBiz {

    boolean updateGroupPackageItem(GroupPackageItem groupPackageItem);

    /**
     * Takes a primitive long id with device, version and an isJHTtype flag, while the
     * single-argument overload takes only a boxed Long.
     */
    List<GroupPackageItem> findGroupPackageItemByItemId(long groupId, String device, String version, boolean isJHTtype);

    void deleteGroupPackageItemByOrderNum(String orderNum);

    /**
     * Needs both the item guid and the order number.
     */
    List<GroupPackageItem> findGroupPackageItemByItemGuid(String itemGuid, String orderNum);

    /**
     * Pairs a boxed Long id with a primitive itemId and a double num.
     */
    boolean updateGroupPackageItemByItemId(Long id, long itemId, double num);

    List<GroupPackageItem> findKdsGroupPackageItemByItemId(Long itemId);

    /**
     * Overloads the single-Long lookup with appId, token and a serviceState flag.
     */
    List<GroupPackageItem> findKdsGroupPackageItemByItemId(Long itemId, String appId, String token, boolean serviceState);

    List<GroupPackageItem> findGroupPackageItemByItemId(Long itemId);

    void deleteAll();

    /**
     * Returns void and takes no argument, like deleteAll.
     */
    void detachAll();

    /**
     * Takes a whole list and returns void.
     */
    void insertOrReplaceInTx(List<GroupPackageItem> groupPackageItems);
}
