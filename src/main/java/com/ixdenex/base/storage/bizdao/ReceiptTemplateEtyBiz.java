/*
 * Declares save, update, uuid-keyed delete and lookup, and clear-all operations on
 * ReceiptTemplateEty records, plus queries keyed by receipt type or receipt code together with
 * paper width.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ReceiptTemplateEty;

import java.util.List;

public interface ReceiptTemplateEtyBiz {
    boolean saveReceiptTemplateEty(ReceiptTemplateEty receiptTemplateEty);

    boolean updateReceiptTemplateEty(ReceiptTemplateEty receiptTemplateEty);

    boolean deleteReceiptTemplateEtyByUuid(String uuid);

    boolean deleteAllReceiptTemplateEty();

    List<ReceiptTemplateEty> findReceiptTemplateEtiesByReceiptTypeAndPaperWidth(int receiptType, int paperWidth);

    List<ReceiptTemplateEty> findAllReceiptTemplate();

    ReceiptTemplateEty findReceiptTemplateEtyByUuid(String uuid);

    /**
     * The code-and-width query yields a single template, where the type-and-width query yields a
     * list.
     */
    ReceiptTemplateEty findReceiptTemplateEtyByReceiptCodeAndPaperWidth(String receiptCode,int paperWidth);

    boolean updateReceiptTemplateEtyByName(String name,int count);
}
