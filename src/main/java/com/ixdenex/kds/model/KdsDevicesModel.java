/*
 * Mutable implementation of IKdsDevicesModel that also carries a food-intake string and voice-call
 * settings outside the interface. Identity comes from two sources: mDeviceId is built from IP and
 * port in the three-argument constructor, and deviceNum is set separately. Categories, goods and
 * bound devices are held by reference, so callers that read them share the same list objects.
 */
package com.ixdenex.kds.model;

import java.util.List;

public class KdsDevicesModel implements IKdsDevicesModel {
    private String mDevcieName;
    private boolean mDevicesStatus;
    private String mDevcieIp;
    private String mDeviceId;
    private String deviceNum;//设备的服务器上编号
    private String foodIntake;
    private String mDeviceVersion;
    private int deviceType;
    private boolean mShowDishType;
    private boolean mNeedAskBeforeReturnDish;
    private String mDevicePort;
    /**
     * Stays null until setBindList or setmBindList is called; both write this same field.
     */
    private List<IKdsDevicesModel> mBindList;

    private List<IKdsCategoryModel> mIKdsCategoryModels;
    private List<IKdsGoodModel> mIKdsGoodModels;

    //语音呼叫
    public int voiceCallConfig;
    //语音呼叫是否开启
    public boolean openVoiceCall;

    /**
     * Leaves every field at its default: null strings and lists, false flags and a zero device
     * type.
     */
    public KdsDevicesModel() {
    }

    public KdsDevicesModel(String devicesIp, String devicesVersion, String devicesPort) {
        this.mDevcieIp = devicesIp;
        this.mDeviceVersion = devicesVersion;
        this.mDevicePort = devicesPort;
        this.mDeviceId = devicesIp + ":" + devicesPort;
    }

    @Override
    public String getDevicesName() {
        return mDevcieName;
    }

    @Override
    public boolean getDevicesStatus() {
        return mDevicesStatus;
    }

    @Override
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Changes only the IP; mDeviceId keeps the value built in the constructor.
     */
    public void setmDevcieIp(String mDevcieIp) {
        this.mDevcieIp = mDevcieIp;
    }

    @Override
    public String getDeviceIp() {
        return mDevcieIp;
    }

    @Override
    public String getDeviceVersion() {
        return mDeviceVersion;
    }

    @Override
    public String getDevicePort() {
        return mDevicePort;
    }

    /**
     * Backed by mShowDishType, which only setShowDishType writes.
     */
    @Override
    public boolean isShowAllDish() {
        return mShowDishType;
    }

    /**
     * Returns the same field as getDevicesName, so both names change together through
     * setDevcieName.
     */
    @Override
    public String getDeliverName() {
        return mDevcieName;
    }

    @Override
    public List<IKdsDevicesModel> getBindList() {
        return mBindList;
    }

    @Override
    public void setBindList(List<IKdsDevicesModel> bindKdsDevicesModels) {
        mBindList = bindKdsDevicesModels;
    }

    @Override
    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public boolean getNeedAskBeforeReturnDish() {
        return mNeedAskBeforeReturnDish;
    }

    /**
     * Returns the stored list itself, or null if setIKdsCategoryModels was never called.
     */
    @Override
    public List<IKdsCategoryModel> getShowingCategorys() {
        return mIKdsCategoryModels;
    }

    @Override
    public List<IKdsGoodModel> getShowingGoods() {
        return mIKdsGoodModels;
    }

    public void setDevcieName(String devcieName) {
        this.mDevcieName = devcieName;
    }

    public void setDevicesStatus(boolean devicesStatus) {
        this.mDevicesStatus = devicesStatus;
    }

    public void setShowDishType(boolean showDishType) {
        mShowDishType = showDishType;
    }

    public void setNeedAskBeforeReturnDish(boolean needAskBeforeReturnDish) {
        mNeedAskBeforeReturnDish = needAskBeforeReturnDish;
    }

    public void setIKdsGoodModels(List<IKdsGoodModel> iKdsGoodModels) {
        mIKdsGoodModels = iKdsGoodModels;
    }

    public void setIKdsCategoryModels(List<IKdsCategoryModel> iKdsCategoryModels) {
        mIKdsCategoryModels = iKdsCategoryModels;
    }

    /**
     * Reads the same field as getBindList; the two getters cannot disagree.
     */
    public List<IKdsDevicesModel> getmBindList() {
        return mBindList;
    }

    public void setmBindList(List<IKdsDevicesModel> mBindList) {
        this.mBindList = mBindList;
    }

    @Override
    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    /**
     * Not part of IKdsDevicesModel, so callers holding only the interface cannot reach it.
     */
    public String getFoodIntake() {
        return foodIntake;
    }

    public void setFoodIntake(String foodIntake) {
        this.foodIntake = foodIntake;
    }

    public int getVoiceCallConfig(){
        return voiceCallConfig;
    }

    public void setVoiceCallConfig(int voiceCallConfig){
        this.voiceCallConfig = voiceCallConfig;
    }

    public boolean isOpenVoiceCall(){
        return openVoiceCall;
    }

    public void setOpenVoiceCall(boolean openVoiceCall){
        this.openVoiceCall = openVoiceCall;
    }
}
