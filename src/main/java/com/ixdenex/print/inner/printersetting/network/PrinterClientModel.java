/*
 * Network layer for the client presenter: each method looks up the UploadApiService through
 * ServiceFactory with the same argument 60 and returns its Observable unchanged, so no request
 * runs until the presenter subscribes. The upload methods pass the shopper id, shop id, a JSON
 * payload built elsewhere and a force flag straight through.
 */
package com.ixdenex.print.inner.printersetting.network;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;

import rx.Observable;

public class PrinterClientModel {


    public Observable<PrinterResultBean> uploadPrinters(String shopperId,String shopId,String printers,String isForece){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadPrinters(shopperId,shopId,printers,isForece);
    }

    public Observable<PrinterResultBean> uploadMachine(String shopperId, String shopId, String machine, String isForce){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadMachine(shopperId,shopId,machine,isForce);
    }

    public Observable<PrinterResultBean> uploadClient(String shopperId,String shopId,String client,String configs,String isForce){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .uploadClient(shopperId,shopId,client,configs,isForce);
    }

    /**
     * Unlike the uploads, deletion takes only the printer record id and yields a plain HttpResult.
     */
    public Observable<HttpResult> deletePrinter(String printerInfoId){

        return ServiceFactory.findApiService(UploadApiService.class,60)
                .deletePrinter(printerInfoId);
    }
}
