/*
 * OkHttp interceptor type for token handling, whose nested Factory creates a TokenInterceptorImpl
 * from a LoginCallback and Application.
 */
package com.ixdenex.tokenapi;

import android.app.Application;

import com.ixdenex.token.TokenInterceptorImpl;

import okhttp3.Interceptor;

public interface ITokenInterceptor extends Interceptor {
    @SuppressWarnings("unused")
    class Factory{
        @SuppressWarnings("unused")
        public static ITokenInterceptor newInstance(LoginCallback callback, Application app){
            // Each call creates a new instance.
            return new TokenInterceptorImpl(callback, app);
        }
    }
}
