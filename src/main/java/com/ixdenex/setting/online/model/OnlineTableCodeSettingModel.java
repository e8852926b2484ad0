/*
 * Supplies table lists and QR images for the table-code settings screen. Six methods delegate
 * straight to the DiningTableBiz service, fetched from IManager on every call, and return its list
 * synchronously. The remaining methods render a QR bitmap, hand back a list unchanged, or call a
 * remote API that returns an Observable.
 */
package com.ixdenex.setting.online.model;

import android.graphics.Bitmap;

import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ServerApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;

import calsavel.bean.DiningArea;

import java.util.List;

import rx.Observable;

public class OnlineTableCodeSettingModel {

    public OnlineTableCodeSettingModel() {
    }

    public List<DiningArea> findOpenTableAndEndTable(String startTime,String endTime){
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findOpenTableAndEndTable(startTime, endTime);
    }

    public Bitmap generateBitmap(String tableAndAreaId) {
        // Encodes the given string into a QR bitmap of a fixed 260 by 260 pixels; callers cannot
        // choose the size.
        return QRCodeUtil.generateBitmap(tableAndAreaId, 260, 260);
    }

    /**
     * 取出当前关联的桌台分类
     */
    public List<DiningArea> findAllTableCatgarea(){
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableCatgarea();
    }

    // 参数不参与查询
    public List<DiningArea> findAllTableCatgarea(String area) {
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableCatgarea();
    }

    /**
     * 当前分类下的所有桌台
     */
    public List<DiningArea> findAllTableByCategares(String showTable) {
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares(showTable);
    }

    /**
     * 区上面所有的桌台
     */
    public List<DiningArea> findAllTableByCategares(String showTable, String areas) {
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares(showTable,areas);
    }

    /**
     * 取出所有桌台
     */
    public List<DiningArea> findAllTable() {
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable();
    }

    public List<DiningArea> findChooseTable(List<DiningArea> list) {
        // Returns the very list passed in, so changes the caller makes to the result also show in
        // the argument.
        return list;
    }

    public Observable<KoubeiInfo> getKoubeiAuthInfo(String appAuthUrl, String appAuthToken) {
        // Both arguments go to the server API as given, and the Observable is returned without
        // subscribing.
        return ServiceFactory.findApiService(ServerApiService.class).getKoubeiAuthInfo(appAuthUrl,appAuthToken);
    }
}
