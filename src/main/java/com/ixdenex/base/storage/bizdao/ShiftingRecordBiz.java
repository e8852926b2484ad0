/*
 * ShiftingRecord storage where save returns a long, plus list-all, delete, update, and a query
 * filtered by start date, job number and device number strings.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ShiftingRecord;

import java.util.List;

public interface ShiftingRecordBiz {
    long saveShiftingRecord(ShiftingRecord shiftingRecord);

    List<ShiftingRecord> getAll();

    boolean delete(ShiftingRecord shiftingRecord);

    boolean update(ShiftingRecord shiftingRecord);

    List<ShiftingRecord> getAllByDateAndJobNum(String startDate,String jobNum,String deviceNumber);
}
