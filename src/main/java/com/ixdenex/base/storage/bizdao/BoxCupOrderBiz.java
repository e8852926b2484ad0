/*
 * Storage contract for BoxCupboardOrderRecord rows: update from a list, search by one string,
 * fetch against a Date, and delete a list. The mutating calls return a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.BoxCupboardOrderRecord;

import java.util.Date;
import java.util.List;

public interface BoxCupOrderBiz {
    boolean updateBoxCupboard(List<BoxCupboardOrderRecord> linkeamtList);

    List<BoxCupboardOrderRecord> findBoxCupBoardByNameOrStatus(String str);

    List<BoxCupboardOrderRecord> findBoxCupBoardByDate(Date now);

    boolean deleteBoxCup(List<BoxCupboardOrderRecord> cupOrderRecord);
}
