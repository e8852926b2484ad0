/*
 * Declares saving ReverseCheckout records, finding one by order number, listing those selected by
 * a Date cutoff, and batch deleting a supplied list.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ReverseCheckout;

import java.util.Date;
import java.util.List;

public interface ReverseCheckOutBiz {
    boolean saveReverseCheckout(ReverseCheckout reverseCheckout);

    ReverseCheckout findReverseCheckoutByOrderNum(String orderId);

    List<ReverseCheckout> findReverseCheckoutByOutTime(Date date);

    boolean batchDeleteReverseCheckout(List<ReverseCheckout> list);
}
