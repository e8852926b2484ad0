/*
 * Storage contract for BoxShopCause rows: save a list, delete all rows, and read all rows back.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxShopCause;

import java.util.List;

public interface BoxCauseBiz {
    boolean saveAllBoxShopCause(List<BoxShopCause> list);

    boolean deleteAllBoxShopCause();

    List<BoxShopCause> findAllBoxShopCause();
}
