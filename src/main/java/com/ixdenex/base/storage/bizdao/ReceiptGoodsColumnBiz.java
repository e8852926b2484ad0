/*
 * Declares batch saving of ReceiptGoodsColumn records, plus deletion by an int field id or of
 * every record.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ReceiptGoodsColumn;

import java.util.List;

public interface ReceiptGoodsColumnBiz {
    boolean saveReceiptGoodsColumnList(List<ReceiptGoodsColumn> list);

    boolean deleteGoodsColumnByFieldId(int fieldId);

    boolean deleteAllGoodsColumn();
}
