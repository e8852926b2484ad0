/*
 * Declares refreshToken, which turns an OkHttp interceptor chain and request into a Response, and
 * a handlerTokenOver hook; the nested Factory builds the implementation.
 */
package com.ixdenex.token;

import android.app.Application;

import com.ixdenex.tokenapi.LoginCallback;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface ITokenHelper {
    @SuppressWarnings("unused")
    Response refreshToken(Interceptor.Chain chain, Request request);
    @SuppressWarnings("unused")
    void handlerTokenOver();

    class Factory{
        @SuppressWarnings("unused")
        public static ITokenHelper newHelper(LoginCallback callback, Application app){
            // Each call creates a new TokenHelperImpl instance.
            return new TokenHelperImpl(callback, app);
        }
    }
}
