/*
 * Declares the KDS module's manager operations: reading and editing the list of order-taking KDS
 * devices, handling messages that arrive from a device (passed as a string), and pushing order,
 * return, add, urge and transfer lists to all production devices. Results come back through
 * IKdsMangerAction. A listener can be passed to sendRetireMessageToKdsDevice, or registered with
 * registerKdsAction and cleared with unRegisterKdsAction.
 */
package com.ixdenex.kdsapi;

import com.ixdenex.kds.model.IKdsDevicesModel;

import java.util.List;

/**
 *
 * kds模块管理接口
 *
 */

public interface IKdsMangerService {

    /**获取接单KDS设备列表**/
    List<IKdsDevicesModel> getKdsDevices();

    /**获取接单KDS设备数量**/
    int getKdsDevicesNumber();

    /**编辑KDS设备信息**/
    void editKdsDeviceInfo(IKdsDevicesModel KdsDeviceInfo);

    /**保存本地KDS设备信息**/
    void onSaveKdsDeviceInfo(IKdsDevicesModel KdsDeviceInfo);

    /**接收到商品开始制作设备消息**/
    void onReceivedStartCreateDishFromKdsDevice(String device);


    /**接受商品已上设备消息**/
    void onReceivedServeredDishFromKdsDevice(String device);


    /**接收商品取消制作消息**/
    void onReceivedCancelServeredDishFromKdsDevice(String device);


    /**接受商品退菜结果消息**/
    void onReceivedRetireDishFromKdsDevice(String device);

    /**推送消息到所有出品设备**/
    void sendOrderMessageToKdsDevice();

    /**发送退菜消息到所有出品设备**/
    void sendRetireMessageToKdsDevice(IKdsMangerAction listener);

    /**发送添菜列表到所有出品设**/
    void sendAddDishToKdsDevice();

    /**发送促菜列表到所有出品设**/
    void sendUrgeDishToKdsDevice();

    /**发送转菜列表到所有出品设**/
    void sendTransferDishToKdsDevice();

    /**
     * kds 统一回调
     * @param <T>
     */
    interface IKdsMangerAction<T>{
        /**
         * Reports whether the KDS action succeeded, together with a result model of type T.
         */
        void onKdsAcitonResult(boolean success, T model);
    }


    void registerKdsAction(IKdsMangerAction iKdsMangerAction);

    /**
     * Takes no argument, so callers cannot choose which registered listener to remove.
     */
    void unRegisterKdsAction();
}
