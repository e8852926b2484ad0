package com.ixdenex.setting.online.view;

import android.content.Context;

import calsavel.bean.DiningArea;

import java.util.List;

/**
 * View contract for the table code settings screen, covering area/table data, the store ID and
 * export by email or USB disk.
 */
public interface OnlineTableCodeSettingView {

    /**
     * 更新列表
     */
    void updateListView();

    /**
     * 清除选定桌位
     */
    void clearSelectedTable();

    /**
     * 设置口碑门店ID
     * @param koubeiId
     */
    void setKoubeiId(String koubeiId);

    /**
     * 设置口碑桌位码基本信息
     * @param areas
     */
    void setTableMsg(List<DiningArea> areas);

    /**
     * 初始化右侧桌位值
     * @param areas
     */
    void initListView(List<DiningArea> areas);

    /**
     * 获取Context
     * @return
     */
    Context getContext();

    /**
     * 导出并使用邮箱推送
     * @param content
     */
    void gotoEmail(String content);

    /**
     * 导出并使用U盘拷贝
     */
    void gotoUDisk();




}
