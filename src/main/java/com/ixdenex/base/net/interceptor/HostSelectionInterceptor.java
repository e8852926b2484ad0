/*
 * OkHttp interceptor that adds shop_id and shopper_id headers, taken from BaseAppication.baseApp,
 * to every outgoing request. It can also redirect a request to another host. When the URL carries
 * a HOSTSTRINGKEY query parameter, that parameter's value supplies the new host and port. The rest
 * of the URL, including that parameter, is kept.
 */
package com.ixdenex.base.net.interceptor;

import com.ixdenex.base.BaseAppication;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {

    public static final String HOSTSTRINGKEY = "HOSTSTRINGKEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so a request that already has shop_id ends up
        // with two.
        Request.Builder builder = request.newBuilder().addHeader("shop_id", BaseAppication.baseApp.shop_id)
                .addHeader("shopper_id", BaseAppication.baseApp.shopper_id);
        HttpUrl httpUrl = request.url();
        // 参数值形如 host:port，存在时替换请求的主机和端口
        String host = httpUrl.queryParameter(HOSTSTRINGKEY);
        if(host != null) {
            String[] strings = host.split(":");
            // Example: "mainhost:8080" gives host mainhost and port 8080. A value without a colon
            // makes strings[1] throw ArrayIndexOutOfBoundsException, and a non-numeric port throws
            // NumberFormatException.
            HttpUrl newHttpUrl = httpUrl.newBuilder().host(strings[0]).port(Integer.valueOf(strings[1])).build();
            builder.url(newHttpUrl);
        }
        Request build = builder.build();
        Response response = chain.proceed(build);
        return response;
    }
}
