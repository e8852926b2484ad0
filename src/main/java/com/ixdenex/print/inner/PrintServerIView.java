/*
 * Supplies an Android Context and two lists of BoxPrintPrinter, one for kitchen printers and one
 * for transfer printers.
 */
package com.ixdenex.print.inner;

import android.content.Context;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public interface PrintServerIView {

    Context getContext();

    List<BoxPrintPrinter> getKitchenPrinters();//获取后厨打印机

    List<BoxPrintPrinter> getTransferPrinters();

}
