/*
 * Hands out Retrofit proxies for backend endpoints, each built on a copy of the OkHttpClient from
 * ServiceFactory's service manager with its own timeouts, converter or interceptor. The order
 * service is rebuilt on every request with a caller-chosen timeout. The XML and download services
 * go through ServiceFactory.findApiService under their own keys. The vice-machine service is
 * looked up the same way, after a possible removal when the stored address no longer matches
 * BaseApp's.
 */
package com.ixdenex.tablet.api;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.converter.FastJsonConverterFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.service.SmoApiService;
import com.ixdenex.tablet.modules.download.ProgressListener;
import com.ixdenex.tablet.modules.download.ProgressResponseBody;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 后台接口的网络请求
 */
@Deprecated
public class ApiManager {

    /**
     * Holds only the proxy from the latest call below; each call overwrites it instead of reusing
     * it.
     */
    private static SmoApiService koubeiApiService;

    /**
     * Builds a new proxy every call against the SMOAPI_URL base URL, with FastJson bodies and
     * RxJava Observables; the timeout is in seconds.
     */
    public static SmoApiService getKoubeiApiServiceApi(int timeuot) {

        koubeiApiService = new Retrofit.Builder()
                .client(getClient(timeuot))
                .baseUrl(UrlEnum.SMOAPI_URL.getUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(SmoApiService.class);
        return koubeiApiService;
    }

    private static OkHttpClient getClient(int timeuot) {
        // Retries on connection failure are turned off. The connect timeout gets one special case:
        // 60 gives a 70-second connect and 60-second read/write, while any other value, e.g. 30,
        // is used for all three.
        return ServiceFactory.getServiceManager().getNetOkHttpClient("").newBuilder()
                .retryOnConnectionFailure(false)
                .connectTimeout(timeuot==60? 70 : timeuot, TimeUnit.SECONDS)
                .readTimeout(timeuot, TimeUnit.SECONDS)
                .writeTimeout(timeuot, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Registered under the "xml" key with a SimpleXml converter, so response bodies are read as
     * XML.
     */
    public static SyncApiService getXmlApiService() {
        return ServiceFactory.findApiService(SyncApiService.class, null, "xml", null,
                SimpleXmlConverterFactory.create(), null);
    }

    public static SyncApiService getDownLoadService(ProgressListener progressListener) {
        // The interceptor below holds the listener only weakly, so the client does not keep it
        // reachable; ProgressResponseBody receives this reference, not the listener.
        final WeakReference<ProgressListener> listenerRef = new WeakReference<>(progressListener);
        // Uses its own client under the "download" key, with 15-second timeouts and a
        // progress-reporting network interceptor.
        return ServiceFactory.findApiService(SyncApiService.class, null, "download",
                ServiceFactory.getServiceManager().getNetOkHttpClient("").newBuilder()
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // Each response keeps its code and headers, but its body is
                                // wrapped so reading it reports progress to the listener.
                                Response originalResponse = chain.proceed(chain.request());
                                return originalResponse.newBuilder()
                                        .body(new ProgressResponseBody(originalResponse.body(), listenerRef))
                                        .build();
                            }
                        })
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .build(),
                null, null);
    }

    /**
     * 副机接口
     */
    public static ViceMachineService doPostLocalIP() {
        // When the address stored under "fistIP" differs from BaseApp.getMainviceUrl(), the
        // ViceMachineService entry in ServiceFactory is removed before the lookup below.
        if (!SpUtil.getString("fistIP").equals(BaseApp.getMainviceUrl())) {
            ServiceFactory.removeApiService(ViceMachineService.class, null, null);
        }
        return ServiceFactory.findApiService(ViceMachineService.class);
    }
}
