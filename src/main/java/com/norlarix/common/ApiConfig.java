/*
 * Holds the base URL that ApiServiceImpl passes to the Retrofit builder. It must be set before
 * that builder runs.
 */
package com.norlarix.common;

/**
 * 接口配置：服务地址
 */
public class ApiConfig {

    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
