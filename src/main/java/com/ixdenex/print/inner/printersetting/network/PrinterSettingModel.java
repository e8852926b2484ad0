/*
 * Network layer for the setting presenter: each method returns an unsubscribed Observable from the
 * UploadApiService that ServiceFactory finds with the argument 60. It covers the four endpoints
 * the setting presenter chains (printers, machine, table configuration and goods configuration)
 * and passes the ids, JSON payloads and force flag through unchanged.
 */
package com.ixdenex.print.inner.printersetting.network;

import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;

import rx.Observable;

public class PrinterSettingModel {


    /**
     * Sends the goods configuration JSON and the printer relation JSON as separate arguments.
     */
    public Observable<PrinterResultBean> uploadGoodsConfig(String shopperId, String shopId, String goodsConfig
            , String goodsRelations, String isForce){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadGoodsConfig(shopperId,shopId,goodsConfig,goodsRelations,isForce);
    }

    public Observable<PrinterResultBean> uploadPrinters(String shopperId, String shopId, String printerInfo
            , String isForce){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadPrinters(shopperId,shopId,printerInfo,isForce);
    }

    /**
     * Has the same shape as uploadGoodsConfig: a payload plus a relation string, which the
     * presenter fills with the area relations.
     */
    public Observable<PrinterResultBean> uploadTableConfig(String shopperId, String shopId, String printerInfo
            , String configs,String isForce){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadTableConfig(shopperId,shopId,printerInfo,configs,isForce);
    }

    public Observable<PrinterResultBean> uploadMachine(String shopperId, String shopId, String machine, String isForce){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadMachine(shopperId,shopId,machine,isForce);
    }
}
