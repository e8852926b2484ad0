/*
 * Declares storage for GoodTemporary records, saved singly or as a list and read by time range or
 * guid.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodTemporary;

import java.util.Date;
import java.util.List;

public interface GoodTemporaryBiz {

    boolean saveRecord(GoodTemporary goodTemporary);

    List<GoodTemporary> findAllByTime(Date startTime, Date endTime);

    GoodTemporary findGoodTemporaryByGuid(String orderItemId);

    /**
     * Returns void, so unlike saveRecord it gives no success flag for the list write.
     */
    void insertOrReplaceInTx(List<GoodTemporary> temporaryItems);
}
