/*
 * Declares storage for print tasks keyed by order number: save, update, lookup, pruning before a
 * Date, and listing unprinted tasks after a Date.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.KoubeiOrderPrintTask;

import java.util.Date;
import java.util.List;

public interface KoubeiOrderPrintTaskBiz {
    KoubeiOrderPrintTask findTaskWithOrderNum(String orderNum);

    boolean saveTask(KoubeiOrderPrintTask timedTask);

    boolean updateTask(KoubeiOrderPrintTask timedTask);

    /**
     * Takes a single Date cutoff and returns a boolean.
     */
    boolean deleteTaskBeforeTime(Date date);

    /**
     * Takes the lower Date bound as its only argument and returns a list.
     */
    List<KoubeiOrderPrintTask> findNoPrintTaskWithTime(Date after);
}
