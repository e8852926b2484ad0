/*
 * Builds one Retrofit instance with a Gson converter from an ApiConfig. It then hands out
 * interface implementations from that instance.
 */
package com.norlarix.common.service;

import com.norlarix.common.ApiConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按接口配置创建 Retrofit 接口实例
 */
public class ApiServiceImpl {

    private final Retrofit retrofit;

    private ApiServiceImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public static ApiServiceImpl createApiServiceImpl(ApiConfig apiConfig) {
        // Retrofit requires a base URL whose path ends in "/". A null or malformed URL makes build
        // setup throw here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return new ApiServiceImpl(retrofit);
    }

    public <T> T create(Class<T> service) {
        // Returns a Retrofit proxy for the interface. Every call to this method builds a new
        // proxy.
        return retrofit.create(service);
    }
}
