/*
 * Reads the shop id from the app on each request, so a changed shop takes effect without
 * rebuilding clients. With no app or no shop id the request goes out unchanged.
 */
package com.ixdenex.base.net.interceptor;

import com.ixdenex.base.BaseAppication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks the main machine's requests to its sub devices with the shop's shop_id header; a sub
 * device answers only requests of its own shop.
 */
public class MainNanoHttpdInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String shopId = BaseAppication.baseApp == null ? null : BaseAppication.baseApp.shop_id;
        if (shopId == null) {
            return chain.proceed(request);
        }
        // header replaces any shop_id already set instead of adding a second one.
        return chain.proceed(request.newBuilder().header("shop_id", shopId).build());
    }
}
