/*
 * Identifies one order by both its text orderNum and its numeric orderId; the two are stored
 * independently and nothing checks that they agree.
 */
package com.norlarix.remote.kds;

/**
 * 整单出锅的数据model
 *
 */

public class ServedWholeListRequestModel {
    public String orderNum;
    public long orderId;

    public ServedWholeListRequestModel() {
    }

    public ServedWholeListRequestModel(String orderNum, long orderId) {
        this.orderNum = orderNum;
        this.orderId = orderId;
    }
}
