/*
 * Carries only an orderNum, set through the constructor or directly on the public field.
 */
package com.norlarix.remote.kds.main;

public class ChangeWaitingRequestModel {

    public String orderNum;

    public ChangeWaitingRequestModel() {
    }

    public ChangeWaitingRequestModel(String orderNum) {
        this.orderNum = orderNum;
    }
}
