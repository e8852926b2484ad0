/*
 * Pairs an orderNum with a full PushOrderRequestModel. That model's own orderNum is a separate
 * field, and nothing keeps the two in step.
 */
package com.norlarix.remote.kds.main;

public class MergeOrderRequesetModel {
    public String orderNum;
    public PushOrderRequestModel orderRequestModel;

    public MergeOrderRequesetModel() {
    }

    public MergeOrderRequesetModel(String orderNum, PushOrderRequestModel orderRequestModel) {
        this.orderNum = orderNum;
        this.orderRequestModel = orderRequestModel;
    }
}
