/*
 * Model for area and table management. Each method gets a service interface from ServiceFactory
 * and returns that call's Observable; nothing is subscribed here, so the caller decides when the
 * request runs. Area listing and table sync go through SyncApiService, area and table writes
 * through UploadApiService, and Koubei auth info through ServerApiService. syncTable2Koubei is the
 * only method that reshapes the response: it turns the HttpResult into true or into an
 * ApiException error.
 */
package com.ixdenex.setting.table.model;

import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ServerApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.setting.table.view.TableManageContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class TableManageModel implements TableManageContract.IModel {
    @Override
    public Observable<AreaInfo> getTableData(String shopId, String pageSize, String pageNo) {
        SyncApiService service = ServiceFactory.findApiService(SyncApiService.class);
        Observable<AreaInfo> tableArea = service.getAllAreas(shopId, pageSize, pageNo);
        return tableArea;
    }

    @Override
    public Observable<String> addTableArea(String name, String introduce, String shopId) {
        UploadApiService service = ServiceFactory.findApiService(UploadApiService.class);
        Observable<String> observable = service.addArea(name, introduce, shopId);
        return observable;
    }

    @Override
    public Observable<String> deleteTableArea(String appId, String secret, int areaId) {
        UploadApiService service = ServiceFactory.findApiService(UploadApiService.class);
        Observable<String> observable = service.deleteAreaById(appId, secret, areaId);
        return observable;
    }

    @Override
    public Observable<String> addOrUpdateTable(Map<String, Object> map) {
        UploadApiService service = ServiceFactory.findApiService(UploadApiService.class);
        Observable<String> observable = service.addOrUpdateTable(map);
        return observable;
    }

    @Override
    public Observable<String> updateArea(String appId, String secret, String id, String name) {
        UploadApiService service = ServiceFactory.findApiService(UploadApiService.class);
        // Argument order differs: this method takes id before name, but the service call receives
        // name before id.
        Observable<String> observable = service.updateArea(appId, secret, name, id);
        return observable;
    }

    @Override
    public Observable<String> addBatchTable(Map<String, Object> map) {
        UploadApiService service = ServiceFactory.findApiService(UploadApiService.class);
        Observable<String> observable = service.addBatchTable(map);
        return observable;
    }

    /**
     * Not part of TableManageContract.IModel, so callers need a TableManageModel reference to
     * reach it.
     */
    public Observable<KoubeiInfo> getKoubeiAuthInfo(String shopId, String qrcode) {
        ServerApiService service = ServiceFactory.findApiService(ServerApiService.class);
        return service.getKoubeiAuthInfo(shopId, qrcode);
    }

    public Observable<Boolean> syncTable2Koubei(String shopId) {
        // Starting from just(shopId) and using flatMap delays both the service lookup and the
        // request until subscription, and repeats them for each subscriber.
        return Observable.just(shopId).flatMap(new Func1<String, Observable<HttpResult>>() {
            @Override
            public Observable<HttpResult> call(String shopId) {
                SyncApiService apiService = ServiceFactory.findApiService(SyncApiService.class);
                Observable<HttpResult> observable = apiService.syncTable2Koubei(shopId);
                return observable;
            }
        }).map(new Func1<HttpResult, Boolean>() {
            @Override
            public Boolean call(HttpResult result) {
                // A null or unsuccessful result becomes an error, so the stream emits only true,
                // never false. For example, a result with isSuccess false and message "x" fails
                // with ApiException("x"), and a null result fails with an empty message.
                boolean isSuccess = result != null && result.isSuccess();
                if (isSuccess) {
                    return true;
                }
                String msg = result != null ? result.getMsg() : "";
                throw new ApiException(msg);
            }
        });
    }

}
