/*
 * Declares storage for ItemProp rows. They are saved, deleted as a list, cleared or bulk-replaced.
 * They are read by item guid, item id, oid or order number, with overloads that add device
 * details.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ItemProp;

import java.util.List;

public interface ItemPropBiz {

    boolean saveItemProp(ItemProp itemProp);

    boolean deleteAllItemProp(List<ItemProp> itemProps);

    List<ItemProp> findAllItemPropByItemGuid(String itemGuid);

    /**
     * The four-argument form takes a primitive long item id plus device, version and isJHTtype;
     * the one-argument overload takes the id alone.
     */
    List<ItemProp> findAllItemPropByItemId(long itemId, String device, String version, boolean isJHTtype);

    /**
     * Takes a boxed Long oid, a device and an isJHTtype flag, while the overload takes just the
     * oid.
     */
    void deleteAllItemPropByOid(Long oid, String device, boolean isJHTtype);

    void deleteAllItemPropByOid(Long oid);

    List<ItemProp> findAllItemPropByItemId(long itemId);

    /**
     * Keyed by a primitive long oid, while findItemPropByOrderNum is keyed by a String order
     * number.
     */
    List<ItemProp> findItemPropByOid(long oid);

    List<ItemProp> findItemPropByOrderNum(String orderNum);

    void deleteAll();

    void detachAll();

    void insertOrReplaceInTx(List<ItemProp> itemProps);
}
