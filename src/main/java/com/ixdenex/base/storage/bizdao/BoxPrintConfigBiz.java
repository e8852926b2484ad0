/*
 * Insert-or-replace writes for BoxPrintConfig, for either a single row or a whole list.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxPrintConfig;

import java.util.List;

public interface BoxPrintConfigBiz {
    void insertOrReplaceInTx(List<BoxPrintConfig> boxPrintConfigs);

    void insertOrReplace(BoxPrintConfig boxPrintConfig);
}
