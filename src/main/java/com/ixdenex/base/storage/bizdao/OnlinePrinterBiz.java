/*
 * Declares a no-argument find and a save for OnlinePrintConfig.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OnlinePrintConfig;

public interface OnlinePrinterBiz {

    OnlinePrintConfig find();

    boolean save(OnlinePrintConfig onlinePrintConfig);

}
