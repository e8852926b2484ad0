/*
 * Contract for a kitchen display device that exposes identity, network address, display options,
 * bound devices, and the categories and goods it shows. Only bind list and device type are
 * writable here, and it is Serializable through IBaseModel.
 */
package com.ixdenex.kds.model;

import java.util.List;

public interface IKdsDevicesModel extends IBaseModel {

    String getDevicesName();

    String getDeliverName();

    boolean getDevicesStatus();

    String getDeviceId();

    String getDeviceIp();

    String getDeviceVersion();

    String getDevicePort();

    boolean isShowAllDish();

    /**
     * Bound entries use this same interface, so a device can list other devices of its own kind.
     */
    List<IKdsDevicesModel> getBindList();

    void setBindList(List<IKdsDevicesModel> bindKdsDevicesModels);

    int getDeviceType();

    void setDeviceType(int deviceType);

    boolean getNeedAskBeforeReturnDish();

    List<IKdsCategoryModel> getShowingCategorys();

    List<IKdsGoodModel> getShowingGoods();

    String getDeviceNum();

}
