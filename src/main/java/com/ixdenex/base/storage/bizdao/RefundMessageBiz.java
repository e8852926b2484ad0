/*
 * Saving, listing and clearing of RefundMessageEty records, with an unread count as a long and an
 * update keyed by a long time value.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RefundMessageEty;

import java.util.List;

public interface RefundMessageBiz {
    boolean saveRefundMessage(RefundMessageEty refundMessageEty);

    boolean deleteAllRefundMessage();

    List<RefundMessageEty> findAllRefundMessage();

    long findUnReadCount();

    boolean updateRefundMessageByTime(long time);
}
