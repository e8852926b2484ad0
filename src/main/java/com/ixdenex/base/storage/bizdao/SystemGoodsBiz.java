/*
 * Declares batch saving, listing and clearing of SystemGoods records, and finding one by a goods
 * code string.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.SystemGoods;

import java.util.List;

public interface SystemGoodsBiz {
    boolean batchSaveSystemGoods(List<SystemGoods> list);

    SystemGoods findSystemGoodsByCode(String goodscode);

    List<SystemGoods> getAllSystemGoods();

    boolean deleteAllSystemGoods();
}
