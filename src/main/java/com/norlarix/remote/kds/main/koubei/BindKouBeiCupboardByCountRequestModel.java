/*
 * Request body that asks for a number of cupboard cells for an order on a device instead of naming
 * them, with its type fixed at 1.
 */
package com.norlarix.remote.kds.main.koubei;

public class BindKouBeiCupboardByCountRequestModel {

    // 1 count    2  code
    public final int type = 1;

    public String orderNum;
    public int count;
    public String deviceId;

    public BindKouBeiCupboardByCountRequestModel(String orderNum, int count, String deviceId) {
        this.orderNum = orderNum;
        this.count = count;
        this.deviceId = deviceId;
    }
}
