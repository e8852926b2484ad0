package com.ixdenex.tablet.ui.main.view;

import com.ixdenex.base.bean.MachineValidBean;

/**
 * Callbacks MainPresenter uses to drive the main screen.
 */
public interface IMainView {

    /**
     * 短信余额不足提示
     */
    void showSmsNotEnoughDialog(String createTime, int balance, String buyUrl, String countersSign);

    /**
     * 有新公告时弹出公告
     */
    void showNoticeDialog();

    /**
     * 设备有效性校验结果；validateBean 为 null 表示设备不可用，msg 为服务端提示
     */
    void handleMachineValid(MachineValidBean validateBean, String msg);

    /**
     * MQTT 配置请求结束
     */
    void onLoadMqttResp();

    /**
     * 交班
     */
    void startShiftingDutyActivity();
}
