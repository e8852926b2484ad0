/*
 * Declares batch saving of ReceiptGoodsDetail records, plus deletion by an int parent id or of
 * every record.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ReceiptGoodsDetail;

import java.util.List;

public interface ReceiptGoodsDetailBiz {
    boolean saveReceiptGoodsDetailList(List<ReceiptGoodsDetail> list);

    boolean deleteGoodsDetailByParentId(int parentId);

    boolean deleteAllGoodsDetail();
}
