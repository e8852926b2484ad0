/*
 * Request body that carries only the number of the order being cancelled.
 */
package com.norlarix.remote.kds.main.koubei;

public class CancelKouBeiCupboardRequestModel {

    public String orderNum;

    public CancelKouBeiCupboardRequestModel(String orderNum) {
        this.orderNum = orderNum;
    }
}
