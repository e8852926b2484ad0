/*
 * Storage contract for BoxOrderOperationRecord rows. It inserts or replaces one record, queries by
 * a start Date, an end Date and a type string, and offers detachAll.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxOrderOperationRecord;

import java.util.Date;
import java.util.List;

public interface BoxOrderOperationRecordBiz {

     void insertOrReplace(BoxOrderOperationRecord boxOrderOperationRecord);

     List<BoxOrderOperationRecord> getInfoForBoxRecord(Date dateStart,Date dateEnd,
                                                      String type);

     void detachAll();
}
