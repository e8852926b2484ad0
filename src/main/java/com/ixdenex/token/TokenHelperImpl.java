/*
 * Refreshes an expired access token and re-sends the rejected request with it. The refresh token
 * from the private "token" preferences is posted as JSON through LoginCallback, and the call
 * blocks until it answers. On success both new tokens are saved and the request is re-sent with
 * the new Authorization header. On any failure both tokens are cleared, reLogin is called, and
 * null is returned so TokenInterceptorImpl can decide what to send. The constants are shared with
 * TokenInterceptorImpl, which reads the same preferences file and key.
 */
package com.ixdenex.token;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.tokenapi.LoginCallback;
import com.ixdenex.tokenapi.bean.CommonResult;
import com.ixdenex.tokenapi.bean.TokenBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 令牌过期时用刷新令牌换新令牌，保存后带新令牌重发原请求；换不到就让用户重新登录。
 */
public class TokenHelperImpl implements ITokenHelper {

    /**
     * Preferences file, keys and header name, package-visible so the interceptor reads exactly the
     * values this class writes.
     */
    static final String SP_NAME = "token";
    static final String KEY_ACCESS = "accessToken";
    static final String KEY_REFRESH = "refreshToken";
    static final String HEADER_TOKEN = "Authorization";

    private final LoginCallback callback;
    private final Application app;

    public TokenHelperImpl(LoginCallback callback, Application app) {
        this.callback = callback;
        this.app = app;
    }

    private SharedPreferences sp() {
        return app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Throws any Throwable unchecked. The generic cast is erased, so the original exception object
     * leaves the method unchanged, even a checked IOException that the caller doesn't declare.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /**
     * synchronized, so several requests that get 401 at once refresh one after another. Each later
     * caller sends whatever refresh token the previous one stored.
     */
    @Override
    public synchronized Response refreshToken(Interceptor.Chain chain, Request request) {
        Request retry;
        try {
            JSONObject body = new JSONObject();
            body.put(KEY_REFRESH, sp().getString(KEY_REFRESH, ""));
            RequestBody reqBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toJSONString());
            Map<String, String> heads = new HashMap<>();
            // Blocks the calling network thread until the first result of the refresh call
            // arrives.
            CommonResult<TokenBean> result = callback.refreshToken(reqBody, heads).toBlocking().first();
            // A null result, a code other than 200, or missing data all count as failure: tokens
            // are cleared and the user is sent to log in again.
            if (result == null || !result.isSuccess() || result.getData() == null) {
                handlerTokenOver();
                return null;
            }
            TokenBean token = result.getData();
            // Both tokens are written before the retry, so requests started afterwards already
            // pick up the new access token. apply() writes asynchronously.
            sp().edit().putString(KEY_ACCESS, token.getAccessToken())
                    .putString(KEY_REFRESH, token.getRefreshToken()).apply();
            retry = request.newBuilder().header(HEADER_TOKEN, token.getAccessToken()).build();
        } catch (RuntimeException e) {
            handlerTokenOver();
            return null;
        }
        try {
            // The retry is outside the first try, so a network failure here is not taken for a
            // failed refresh and does not log the user out.
            return chain.proceed(retry);
        } catch (IOException e) {
            // The IOException from the retried call reaches intercept's caller unchanged, as if it
            // had been declared.
            throw TokenHelperImpl.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public void handlerTokenOver() {
        // Both keys are removed before reLogin, so the interceptor stops attaching the old access
        // token at once.
        sp().edit().remove(KEY_ACCESS).remove(KEY_REFRESH).apply();
        callback.reLogin();
    }
}
