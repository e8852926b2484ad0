/*
 * Static front for one ServiceManagerImpl created when the class loads. Every method forwards its
 * arguments unchanged, so the caching and base URL rules are those of ServiceManagerImpl.
 */
package com.ixdenex.base.net;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Entry point of the app's Retrofit services (see ServiceManagerImpl).
 */
public class ServiceFactory {

    private static final ServiceManager SERVICE_MANAGER = new ServiceManagerImpl();

    public static ServiceManager getServiceManager() {
        return SERVICE_MANAGER;
    }

    public static <T> T findApiService(Class<T> service) {
        return SERVICE_MANAGER.findApiService(service);
    }

    public static <T> T findApiService(Class<T> service, int socketTimeout) {
        return SERVICE_MANAGER.findApiService(service, socketTimeout);
    }

    public static <T> T findApiService(Class<T> service, int socketTimeout, String key) {
        // key is passed on as the host: text starting with http becomes the base URL, other text
        // only keys the instance, and null keys it by timeout.
        return SERVICE_MANAGER.findApiService(service, socketTimeout, key);
    }

    public static <T> T findApiService(Class<T> service, UrlEnum urlType) {
        return SERVICE_MANAGER.findApiService(service, urlType);
    }

    /**
     * The service with the given converter; key keeps it apart from the same service with the
     * default converter.
     */
    public static <T> T findApiService(Class<T> service, Converter.Factory factory, String key) {
        // key goes into the url slot, so a key starting with http would also replace the base URL.
        return SERVICE_MANAGER.findApiService(service, null, key, null, factory, null);
    }

    public static <T> T findApiService(Class<T> service, UrlEnum urlType, String url, OkHttpClient client,
                                       Converter.Factory factory, CallAdapter.Factory callAdapterFactory) {
        return SERVICE_MANAGER.findApiService(service, urlType, url, client, factory, callAdapterFactory);
    }

    public static <T> T findViceApiService(Class<T> service) {
        return SERVICE_MANAGER.findViceApiService(service);
    }

    /**
     * The next lookup with the same service, url and urlType builds a new instance.
     */
    public static void removeApiService(Class<?> service, String url, UrlEnum urlType) {
        SERVICE_MANAGER.removeApiService(service, url, urlType);
    }
}
