/*
 * Declares storage for set-meal add-ons. They are saved singly or as a list through one overloaded
 * name and read by item id, with or without device details. They are deleted by order id, order
 * number, or item id with optional device details, or all at once.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GroupPackageItemProp;

import java.util.List;

/**
 * @Description: 套餐小料
 */
public interface GroupPackageItemPropBiz {

    boolean saveGroupPackageItemProp(GroupPackageItemProp groupPackageItemProp);

    /**
     * Overloads the single save by taking a List under the same method name.
     */
    boolean saveGroupPackageItemProp(List<GroupPackageItemProp> groupPackageItemProp);

    /**
     * The four-argument form adds device, version and isJHTtype to the boxed Long item id; the
     * one-argument form takes the id alone.
     */
    List<GroupPackageItemProp> findAllItemPropByItemId(Long itemId, String device, String version, boolean isJHTtype);

    /**
     * Takes a boxed Long oid plus a device and an isJHV2 flag.
     */
    void deleteAllGroupPackageItemPropByOid(Long oid, String device, boolean isJHV2);

    /**
     * Although this overload shares its name with the three-argument form, its parameter is named
     * itemId, not oid.
     */
    void deleteAllGroupPackageItemPropByOid(Long itemId);

    /**
     * Keyed by a primitive long order id, unlike the String key of
     * deleteGroupPackageItemPropByOrderNum.
     */
    void deleteGroupPackageItemPropByOrderId(long orderId);

    void deleteGroupPackageItemPropByOrderNum(String orderNum);

    List<GroupPackageItemProp> findAllItemPropByItemId(Long itemId);

    void deleteAll();

    void detachAll();

    void insertOrReplaceInTx(List<GroupPackageItemProp> groupPackageItemProps);
}
