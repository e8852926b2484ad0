/*
 * View contract for the returned-order screen: the query bounds and the ID text are read from it,
 * and fillDate delivers the records with a guest count and a total price.
 */
package com.ixdenex.report.backorder;

import calsavel.bean.BoxOrderOperationRecord;

import java.util.List;

public interface BackOrderRecordContract {

    interface IView {
        String getQueryStart();
        String getQueryEnd();
        String getEditForID();
        void fillDate(List<BoxOrderOperationRecord> boxOrderInfos, int guestCount, double totalPrice);
    }
}
