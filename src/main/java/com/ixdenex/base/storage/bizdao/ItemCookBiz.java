/*
 * Declares storage for ItemCookEty rows, saved singly or in batch, read by item id, and deleted
 * per order number.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ItemCookEty;

import java.util.List;

public interface ItemCookBiz {
    boolean batchSaveItemCook(List<ItemCookEty> itemCooks);

    /**
     * Returns a single row for a String item id.
     */
    ItemCookEty queryItemCookByItemId(String itemId);

    boolean deleteItemCookByOrderNum(String orderNum);

    boolean saveItemCook(ItemCookEty itemCookEty);
}
