/*
 * Request body that binds an order on a device to the specific cupboard cells it lists; its type
 * is fixed at 2, while the count-based bind request uses 1.
 */
package com.norlarix.remote.kds.main.koubei;

import java.util.List;

public class BindKouBeiCupboardByCodeRequestModel {

    public final int type = 2;
    public String orderNum;
    public List<KouBeiCupboardDetailResponseModel.KouBeiCupboardModel> kouBeiCupboardModelList;
    public String deviceId;

    public BindKouBeiCupboardByCodeRequestModel(String orderNum, List<KouBeiCupboardDetailResponseModel.KouBeiCupboardModel> kouBeiCupboardModelList, String deviceId) {
        this.orderNum = orderNum;
        this.kouBeiCupboardModelList = kouBeiCupboardModelList;
        this.deviceId = deviceId;
    }
}
