/*
 * Declares saving RelativeOrder records, finding one by order number, listing those selected by a
 * Date cutoff, and deleting a supplied list; every method may throw Exception.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RelativeOrder;

import java.util.Date;
import java.util.List;

public interface RelativeOrderBiz {
    boolean saveRelativeOrder(RelativeOrder relativeOrder) throws Exception;

    boolean deleteAllRelativeOrder(List<RelativeOrder> list) throws Exception;

    List<RelativeOrder> findAllRelativeOrderOutTime(Date date) throws Exception;

    RelativeOrder findRelativeOrder(String orderNum) throws Exception;
}
