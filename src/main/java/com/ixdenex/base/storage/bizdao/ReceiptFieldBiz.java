/*
 * Declares storage operations on ReceiptField records: single and list save and update, uuid-keyed
 * lookup and delete, and read or clear of all records, with writes returning a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ReceiptField;

import java.util.List;

public interface ReceiptFieldBiz {
    boolean saveReceiptField(ReceiptField receiptField);

    boolean saveReceiptFieldList(List<ReceiptField> list);

    List<ReceiptField> findReceiptFieldsByUuid(String uuid);

    boolean updateReceiptField(ReceiptField receiptField);

    boolean updateReceiptFieldList(List<ReceiptField> list);

    boolean deleteReceiptFieldByUuid(String uuid);

    boolean deleteAllReceiptField();

    List<ReceiptField> findAllReceiptField();
}
