/*
 * Storage contract for ChangeGoodsAi rows: save one, list rows by a Long good id, and pick a
 * single row by one or two Long ids.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ChangeGoodsAi;

import java.util.List;

/**
 * AI协助点菜
 */
public interface ChangeGoodsAiBiz {
    boolean saveChangeGoodsAi(ChangeGoodsAi changeGoodsAi);

    List<ChangeGoodsAi> findChangeGoodsAi(Long goodId);

    ChangeGoodsAi findRightChangeGoodsAi(Long changeGoodsId, Long goodsId);

    ChangeGoodsAi findRightChangeGoodsAi(Long goodId);
}
