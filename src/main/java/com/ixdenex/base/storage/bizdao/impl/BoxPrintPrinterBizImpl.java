/*
 * Stores printers in bulk and finds one by name through the DAO session.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.BoxPrintPrinterBiz;

import calsavel.bean.BoxPrintPrinter;

import greendao.dao.BoxPrintPrinterDao;

import java.util.List;

/**
 * 打印机。
 */
public class BoxPrintPrinterBizImpl implements BoxPrintPrinterBiz {
    private static BoxPrintPrinterBizImpl boxPrintPrinterBizImpl;

    private BoxPrintPrinterBizImpl() {
    }

    protected static synchronized BoxPrintPrinterBizImpl getInstanse() {
        if (boxPrintPrinterBizImpl == null) {
            boxPrintPrinterBizImpl = new BoxPrintPrinterBizImpl();
        }
        return boxPrintPrinterBizImpl;
    }

    @Override
    public void insertOrReplaceInTx(List<BoxPrintPrinter> boxPrintPrinters) {
        try {
            // Upserts the list in one transaction; errors are printed and not reported to the
            // caller.
            DBAppication.getDaoSession().getBoxPrintPrinterDao().insertOrReplaceInTx(boxPrintPrinters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按打印机名称查找，没有时返回 null。
     */
    @Override
    public BoxPrintPrinter findPrinterByName(String name) {
        try {
            // limit(1) keeps unique() from throwing when several printers share the name; with
            // duplicates, whichever row the query returns first wins, and no match gives null.
            return DBAppication.getDaoSession().getBoxPrintPrinterDao().queryBuilder()
                    .where(BoxPrintPrinterDao.Properties.PrinterName.eq(name)).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
