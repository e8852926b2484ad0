/*
 * Storage contract for CallMessage rows. It saves one row, and lists rows by an int order source,
 * optionally narrowed by a table number. It also finds rows relative to a Date, fetches the first
 * row with a long id, and deletes a list.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.CallMessage;

import java.util.Date;
import java.util.List;

public interface CallMessageBiz {
    boolean saveCallMessage(CallMessage callMessage);

    List<CallMessage> findCallMessage(int orderSource);

    List<CallMessage> findCallMessageByTableNum(int orderSource, String TableNum);

    List<CallMessage> findCallMessageOutTime(Date now);

    CallMessage findFirstCallMessageById(long id);

    boolean deleteAllCallMessage(List<CallMessage> callMessageList);
}
