/*
 * Implements the KDS manager service by handing device storage to the KdsDevicesSharedPreference
 * singleton. Saving and editing both call onSaveKdsDevice, while the count and list read
 * getKdsDevices afresh on every call. It also holds a single registered action callback, set by
 * registerKdsAction and cleared by unRegisterKdsAction.
 */
package com.ixdenex.kds.impl;

import com.ixdenex.kds.KdsDevicesSharedPreference;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.kdsapi.IKdsMangerService;

import java.util.List;

public class KdsMangerService implements IKdsMangerService {

    @Override
    public void onSaveKdsDeviceInfo(IKdsDevicesModel kdsDevicesModel) {
        KdsDevicesSharedPreference.getInstance().onSaveKdsDevice(kdsDevicesModel);
    }

    @Override
    public int getKdsDevicesNumber() {
        // The count is the size of the list read from preferences on each call, so it reflects the
        // latest save without caching.
        return KdsDevicesSharedPreference.getInstance().getKdsDevices().size();
    }

    @Override
    public List<IKdsDevicesModel> getKdsDevices() {
        return KdsDevicesSharedPreference.getInstance().getKdsDevices();
    }

    @Override
    public void sendTransferDishToKdsDevice() {

    }

    /**
     * Holds one callback at a time; registering again replaces the previous one.
     */
    private IKdsMangerAction mIKdsMangerAction;
    @Override
    public void sendRetireMessageToKdsDevice(final IKdsMangerAction mangerAction) {
        List<IKdsDevicesModel> deviceList = getKdsDevices();
        if (deviceList.size() <= 0) return;
        
    }

    @Override
    public void sendOrderMessageToKdsDevice() {
        List<IKdsDevicesModel> deviceList = getKdsDevices();
        if (deviceList.size() <= 0) return;

    }

    @Override
    public void sendUrgeDishToKdsDevice() {
        List<IKdsDevicesModel> deviceList = getKdsDevices();
        if (deviceList.size() <= 0) return;

    }

    @Override
    public void sendAddDishToKdsDevice() {
        List<IKdsDevicesModel> deviceList = getKdsDevices();
        if (deviceList.size() <= 0) return;

    }

    @Override
    public void onReceivedRetireDishFromKdsDevice(String data) {

    }

    @Override
    public void onReceivedServeredDishFromKdsDevice(String data) {

    }

    @Override
    public void onReceivedCancelServeredDishFromKdsDevice(String data) {

    }

    @Override
    public void onReceivedStartCreateDishFromKdsDevice(String data) {

    }

    @Override
    public void registerKdsAction(IKdsMangerAction mIKdsMangerAction) {
        this.mIKdsMangerAction = mIKdsMangerAction;
    }

    @Override
    public void unRegisterKdsAction() {
        mIKdsMangerAction = null;
    }

    @Override
    public void editKdsDeviceInfo(IKdsDevicesModel kdsDevicesModel) {
        // Editing uses the same save call as onSaveKdsDeviceInfo. Whether an edit replaces an
        // entry or adds one depends entirely on onSaveKdsDevice.
        KdsDevicesSharedPreference.getInstance().onSaveKdsDevice(kdsDevicesModel);
    }
}
