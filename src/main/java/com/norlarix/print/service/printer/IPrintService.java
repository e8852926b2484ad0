/*
 * Contract each printer transport fulfils: connection control, asynchronous printing either by
 * task id or with a direct callback, cash-drawer opening, and paper width and label (TS) settings.
 */
package com.norlarix.print.service.printer;

import com.norlarix.print.bean.TSConfig;
import com.norlarix.print.callback.PrintCallback;

import java.util.List;

public interface IPrintService {

    boolean connect();

    boolean isConnected();

    void disConnect();

    void uninstall();

    void printEnQueue(long taskId, List<String> printContent);

    void printRightNow(List<String> printContent, PrintCallback callback);

    boolean openCashDawer(PrintCallback callback);

    void setPaperWidth(int width);

    void setTSPrinter(int printerWidth, int printerHeight);

    void setTSPrinterConfig(int printerWidth, int printerHeight, int printerDirection);

    void setTSPrinterConfig(TSConfig tsConfig);
}
