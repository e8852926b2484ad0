/*
 * Turns a Retrofit response body into an object of the requested type with fastjson. The whole
 * body is read as UTF-8 text and then parsed. An empty body or any parse failure becomes an
 * ApiException with the same fixed message, so the message alone cannot tell the two cases apart.
 */
package com.ixdenex.base.net.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.framework.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body is read fully into memory and its source closed before parsing, so the
        // connection is released even when parsing then fails.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String res = null;

        res = bufferedSource.readUtf8();

        bufferedSource.close();
        if (TextUtils.isEmpty(res))
        {
            throw new ApiException("数据请求失败了");
        }
        else
        {
            try {
                return JSON.parseObject(res, type);
            } catch (Exception e) {
                throw new ApiException("数据请求失败了");
            }
        }
    }

}
