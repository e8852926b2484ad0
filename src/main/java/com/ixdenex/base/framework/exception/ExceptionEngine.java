/*
 * Maps any Throwable from a request to a single ApiException by checking its type in order, and
 * keeps the original as the cause so the stack trace survives.
 */
package com.ixdenex.base.framework.exception;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any error of a request chain into an ApiException whose message can be shown.
 */
public class ExceptionEngine {

    /**
     * Codes 1000 to 1003 lie above every HTTP status code, so they never clash with the codes
     * HttpException passes on.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            // An ApiException is returned as it is rather than wrapped again.
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status becomes the code; for example, 404 gives code 404 and the message
            // "网络错误(404)".
            return new ApiException(httpException.code(), "网络错误(" + httpException.code() + ")", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "网络连接超时", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败", e);
        }
        // Covers parse failures from both fastjson and Gson.
        if (e instanceof JSONException || e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        // Any other type falls through to UNKNOWN.
        return new ApiException(UNKNOWN, "未知错误", e);
    }
}
