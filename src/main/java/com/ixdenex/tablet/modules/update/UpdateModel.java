/*
 * Thin data layer for updates. Each method only builds and returns an Rx Observable from a network
 * service, so no request happens until the presenter subscribes. The presenter chains these calls
 * in order: gray-release check, then the update descriptor fetch, then the APK or patch download.
 */
package com.ixdenex.tablet.modules.update;

import com.ixdenex.base.bean.GrayInfo;
import com.ixdenex.base.bean.UpdataInfo;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.modules.download.ProgressListener;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpdateModel implements UpdateContract.IModel {

    /**
     * 检测版本
     * @param key
     * @param version_name
     * @param shopperId
     * @return
     */
    public Observable<GrayInfo> getChkGrayRelease(String key, String version_name, String shopperId) {
        return ServiceFactory.findApiService(SyncApiService.class)
                .getChkGrayRelease(key,version_name,shopperId);
    }

    /**
     * 获取更新信息
     * @param url
     * @return
     */
    public Observable<UpdataInfo> getUpdateInfo(String url) {
        return ApiManager.getXmlApiService().getUpdateInfo(url);
    }

    /**
     * 下载
     * @param url
     * @param listener
     * @return
     */
    public Observable<ResponseBody> downLoadApk(String url,ProgressListener listener) {
        // The listener goes to the download service so progress can be reported while the body
        // streams.
        return ApiManager.getDownLoadService(listener).downloadFile(url);
    }


}
