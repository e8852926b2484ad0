/*
 * Declares saving and updating ScanOrderPrintTask records, listing unprinted tasks relative to a
 * Date, and deleting tasks before a given Date.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ScanOrderPrintTask;

import java.util.Date;
import java.util.List;

public interface ScanOrderPrintTaskBiz {
    boolean saveTask(ScanOrderPrintTask scanOrderPrintTask);

    boolean updateTask(ScanOrderPrintTask scanOrderPrintTask);

    List<ScanOrderPrintTask> findNoPrintTaskWithTime(Date date);

    boolean deleteTaskBeforeTime(Date date);
}
