/*
 * Saves print configurations, singly or as a batch in one transaction, replacing rows with the
 * same key.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.BoxPrintConfigBiz;

import calsavel.bean.BoxPrintConfig;

import java.util.List;

/**
 * 打印机与商品/分类的打印配置。
 */
public class BoxPrintConfigBizImpl implements BoxPrintConfigBiz {
    private static BoxPrintConfigBizImpl boxPrintConfigBizImpl;

    private BoxPrintConfigBizImpl() {
    }

    protected static synchronized BoxPrintConfigBizImpl getInstanse() {
        if (boxPrintConfigBizImpl == null) {
            boxPrintConfigBizImpl = new BoxPrintConfigBizImpl();
        }
        return boxPrintConfigBizImpl;
    }

    @Override
    public void insertOrReplaceInTx(List<BoxPrintConfig> boxPrintConfigs) {
        try {
            // Failures are printed only; the caller gets no result to check.
            DBAppication.getDaoSession().getBoxPrintConfigDao().insertOrReplaceInTx(boxPrintConfigs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrReplace(BoxPrintConfig boxPrintConfig) {
        try {
            // Same upsert for a single configuration; errors are printed and swallowed.
            DBAppication.getDaoSession().getBoxPrintConfigDao().insertOrReplace(boxPrintConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
