package com.ixdenex.base.net;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Creates and caches Retrofit service instances; the overloads differ in timeout, host,
 * request-header type and client setup.
 */
public interface ServiceManager {
    /**
     * 获得ApiService
     *
     * @param service 类名
     * @param <T> 泛型
     * @return 实体类
     */
    <T> T findApiService(Class<T> service);


    /**
     * 获得ApiService
     *
     * @param service 类名
     * @param <T> 泛型
     * @return 实体类
     * @param SocketTimeout 调用socket超时
     */
    <T> T findApiService(Class<T> service, int SocketTimeout);

    /**
     * 获得ApiService
     *
     * @param service 类名
     * @param <T> 泛型
     * @return 实体类
     */
    <T> T findApiService(Class<T> service, int SocketTimeout, String Host);


    /**
     * 使用urlType调取apiService实例
     *
     * @param service 类名
     * @param urlType 用来修改请求头的
     * @param <T>     泛型
     * @return 服务接口的实例
     */
    <T> T findApiService(Class<T> service, UrlEnum urlType);

    /**
     * 根据传入的参数获取 apiService
     *
     * @param name          Key值
     * @param urlType      修改请求头
     * @param url           主机地址
     * @param client        okhttp 客户端
     * @param factory       转换工厂
     * @param callAdpterF   请求适配器工厂
     * @param <T>           泛型
     * @return              服务接口
     */
    <T> T findApiService(Class<T> name, UrlEnum urlType, String url, OkHttpClient client, Converter.Factory
            factory, CallAdapter.Factory callAdpterF);

    <T> T findApiService(Class<T> name, UrlEnum urlType, String url, OkHttpClient client,
                         Converter.Factory factory, CallAdapter.Factory callAdpterF, int readTime);

    /**
     * 移除服务接口的实例，做清理之用
     * @param name
     * @param url
     * @param urlType
     */
    void removeApiService(Class<?> name, String url, UrlEnum urlType);

    /**
     * 获取Viceokhttp的服务接口的实例
     *
     * 用于一次性暴露接口
     * @param name
     * @param <T> 泛型
     * @return 服务接口的实例
     */
    <T> T findViceApiService(Class<T> name);
    /**
     * 获取本地的okhttp对象，
     * 通常用来gson获取json和对json解析
     *
     * @return
     */
    OkHttpClient getLocalOkHttpClient();

    /**
     * 获取网络的okhttp对象
     *
     * @param url
     * @return
     */
    OkHttpClient getNetOkHttpClient(String url);

    /**
     * Same as getNetOkHttpClient(url) with a socket timeout in place of the default.
     */
    OkHttpClient getNetOkHttpClient(String url, int SocketTimeout);
    /**
     * 用过服务后删除主服务,系统会自动重建主服务
     */
    void removeMainVice();
}
