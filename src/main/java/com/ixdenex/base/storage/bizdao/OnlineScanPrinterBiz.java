/*
 * Declares a no-argument find and a save for OnlineScanPrintConfig.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OnlineScanPrintConfig;

public interface OnlineScanPrinterBiz {

    OnlineScanPrintConfig find();

    boolean save(OnlineScanPrintConfig onlineScanPrintConfig);

}
