/*
 * Declares storage for HandoverRecord rows: save, update, lookup by job number, and bulk removal
 * of rows found by a cutoff Date.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.HandoverRecord;

import java.util.Date;
import java.util.List;

public interface HandoverRecordBiz {

    boolean saveHandoverRecord(HandoverRecord handoverRecord);

    HandoverRecord findHandoverRecordByJobNum(String key);

    /**
     * Takes the same List<HandoverRecord> type that findAllHandoverRecordOutTime returns, so one
     * call's result can feed straight into the other.
     */
    boolean deleteAllHandoverRecord(List<HandoverRecord> outtimeRecord);

    List<HandoverRecord> findAllHandoverRecordOutTime(Date outTime);

    boolean updateHandoverRecord(HandoverRecord handoverRecord);
}
