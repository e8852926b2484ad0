/*
 * Serializes any value with fastjson's toJSONBytes, which writes UTF-8 to match the charset in
 * MEDIA_TYPE.
 */
package com.ixdenex.base.net.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a request body as fastjson JSON; the main machine's interceptor recognises such bodies by
 * MEDIA_TYPE.
 */
public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Parsed once; it is public so other code can compare a body's content type against it.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
