/*
 * An OkHttp interceptor that adds the stored access token to each request and handles a 401. On
 * 401 it closes that response and asks ITokenHelper to refresh the token and re-send the request.
 * If the helper returns null, the same request is sent once more and that response is returned.
 */
package com.ixdenex.token;

import android.app.Application;
import android.content.Context;

import com.ixdenex.tokenapi.ITokenInterceptor;
import com.ixdenex.tokenapi.LoginCallback;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求带上保存的访问令牌；服务端回 401（令牌过期）时刷新令牌并重发一次。
 */
public class TokenInterceptorImpl implements ITokenInterceptor {

    private final Application app;
    private final ITokenHelper helper;

    public TokenInterceptorImpl(LoginCallback callback, Application app) {
        this.app = app;
        // The helper comes from the ITokenHelper factory and is given the same callback and
        // Application.
        this.helper = ITokenHelper.Factory.newHelper(callback, app);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = app.getSharedPreferences(TokenHelperImpl.SP_NAME, Context.MODE_PRIVATE)
                .getString(TokenHelperImpl.KEY_ACCESS, null);
        // A header the caller set explicitly is kept. Without a stored token the request goes out
        // unchanged.
        if (token != null && request.header(TokenHelperImpl.HEADER_TOKEN) == null) {
            request = request.newBuilder().header(TokenHelperImpl.HEADER_TOKEN, token).build();
        }
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            // The 401 body is closed before another call runs on this chain, which releases its
            // connection.
            response.close();
            Response retried = helper.refreshToken(chain, request);
            if (retried != null) {
                return retried;
            }
            // Reached when the refresh failed and the tokens are already cleared. The request
            // still carries the header added above.
            return chain.proceed(request);
        }
        return response;
    }
}
