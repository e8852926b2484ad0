/*
 * Implements ServiceManager with two caches. One holds built Retrofit services keyed by interface
 * name, base URL and key. The other holds OkHttp clients keyed by socket timeout. Every
 * findApiService overload funnels into the seven-argument one, which resolves the base URL and
 * returns a cached service when no client is given; otherwise it builds and stores a new one.
 * Sub-device services take a separate path on the local client with host rewriting. removeMainVice
 * drops the services of the main machine's URL so they are rebuilt.
 */
package com.ixdenex.base.net;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.net.converter.FastJsonConverterFactory;
import com.ixdenex.base.net.interceptor.HostSelectionInterceptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services: each one at the base URL of the UrlEnum its @YUrl names (or the
 * one asked for), with the app's OkHttp client, fastjson converters and the RxJava call adapter.
 * Services are kept per interface, base URL and key, so switching the environment or the main
 * machine's address builds new ones.
 */
public class ServiceManagerImpl implements ServiceManager {

    /**
     * Seconds, like every timeout in this class.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 15;
    public static final int DEFAULT_SOCKET_TIMEOUT = 30;
    private static final int LOCAL_TIMEOUT = 10;

    /**
     * Passes each request through the host interceptor the app has set at that moment.
     */
    private static final Interceptor APP_HOST_INTERCEPTOR = new Interceptor() {
        // The interceptor is looked up on every request, not when the client is built, so setting
        // or clearing the app's hostInterceptor also affects clients already built. With no app or
        // no interceptor the request passes through unchanged.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Interceptor hostInterceptor = BaseAppication.baseApp == null ? null : BaseAppication.baseApp.hostInterceptor;
            return hostInterceptor == null ? chain.proceed(chain.request()) : hostInterceptor.intercept(chain);
        }
    };

    /**
     * Concurrent maps, so lookups and removals from several threads see a consistent map.
     */
    private final Map<String, Object> services = new ConcurrentHashMap<>();
    private final Map<Integer, OkHttpClient> netClients = new ConcurrentHashMap<>();
    private OkHttpClient localClient;

    @Override
    public <T> T findApiService(Class<T> service) {
        return findApiService(service, null, null, null, null, null);
    }

    @Override
    public <T> T findApiService(Class<T> service, int socketTimeout) {
        return findApiService(service, socketTimeout, null);
    }

    @Override
    public <T> T findApiService(Class<T> service, int socketTimeout, String host) {
        // With no host the key encodes the timeout. For example, 60 gives "timeout60", so a
        // service built with a 60 s timeout is never returned for a 30 s request.
        String key = host == null ? "timeout" + socketTimeout : host;
        return findApiService(service, null, key, null, null, null, socketTimeout);
    }

    @Override
    public <T> T findApiService(Class<T> service, UrlEnum urlType) {
        return findApiService(service, urlType, null, null, null, null);
    }

    @Override
    public <T> T findApiService(Class<T> name, UrlEnum urlType, String url, OkHttpClient client,
                                Converter.Factory factory, CallAdapter.Factory callAdpterF) {
        // The default overloads use 30 s and, with a null url, an empty key, so they share one
        // instance per interface and base URL.
        return findApiService(name, urlType, url, client, factory, callAdpterF, DEFAULT_SOCKET_TIMEOUT);
    }

    /**
     * url is the base URL when it starts with "http"; any other text only keys a separate instance
     * (e.g. "xml" for a service with another converter). A null client takes the net client with
     * readTime as its socket timeout; a given client always builds a new instance, which then
     * replaces the one kept under the same key.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T findApiService(Class<T> name, UrlEnum urlType, String url, OkHttpClient client,
                                Converter.Factory factory, CallAdapter.Factory callAdpterF, int readTime) {
        String baseUrl = baseUrl(name, urlType, url);
        String cacheKey = cacheKey(name, baseUrl, url);
        Object cached = services.get(cacheKey);
        // A cached service ignores readTime, factory and callAdpterF; only a given client forces a
        // rebuild.
        if (cached != null && client == null) {
            return (T) cached;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client != null ? client : getNetOkHttpClient(baseUrl, readTime))
                .addConverterFactory(factory != null ? factory : FastJsonConverterFactory.create())
                .addCallAdapterFactory(callAdpterF != null ? callAdpterF : RxJavaCallAdapterFactory.create())
                .build();
        T created = retrofit.create(name);
        services.put(cacheKey, created);
        return created;
    }

    @Override
    public void removeApiService(Class<?> name, String url, UrlEnum urlType) {
        String baseUrl = baseUrl(name, urlType, url);
        services.remove(cacheKey(name, baseUrl, url));
    }

    /**
     * Services for the sub devices: the host each request names in its HOSTSTRINGKEY parameter
     * replaces the main machine's address.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T findViceApiService(Class<T> name) {
        String baseUrl = UrlEnum.KDSVICE_URL.getUrl();
        // The fixed "vice" key keeps these apart from ordinary services of the same interface at
        // the same base URL.
        String cacheKey = cacheKey(name, baseUrl, "vice");
        Object cached = services.get(cacheKey);
        if (cached != null) {
            return (T) cached;
        }
        // newBuilder shares the local client's connection pool and dispatcher and adds only the
        // host rewrite.
        OkHttpClient client = getLocalOkHttpClient().newBuilder()
                .addInterceptor(new HostSelectionInterceptor())
                .build();
        T created = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(name);
        services.put(cacheKey, created);
        return created;
    }

    @Override
    public synchronized OkHttpClient getLocalOkHttpClient() {
        if (localClient == null) {
            localClient = new OkHttpClient.Builder()
                    .connectTimeout(LOCAL_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_SOCKET_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_SOCKET_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return localClient;
    }

    @Override
    public OkHttpClient getNetOkHttpClient(String url) {
        return getNetOkHttpClient(url, DEFAULT_SOCKET_TIMEOUT);
    }

    /**
     * The client of the cloud and main machine requests; it passes them through the app's host
     * interceptor, which answers the main machine's own requests locally.
     */
    @Override
    public synchronized OkHttpClient getNetOkHttpClient(String url, int socketTimeout) {
        // One client per socket timeout, shared by every base URL; synchronized so each timeout
        // gets exactly one client.
        OkHttpClient client = netClients.get(socketTimeout);
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(socketTimeout, TimeUnit.SECONDS)
                    .writeTimeout(socketTimeout, TimeUnit.SECONDS)
                    .addInterceptor(APP_HOST_INTERCEPTOR)
                    .build();
            netClients.put(socketTimeout, client);
        }
        return client;
    }

    @Override
    public void removeMainVice() {
        String mainViceUrl = UrlEnum.MAINVICE_URL.getUrl();
        // A ConcurrentHashMap allows removal through its key-set iterator while others add. The
        // match needs the URL between two separators, as cacheKey writes it.
        for (Iterator<String> iterator = services.keySet().iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            if (key.contains("|" + mainViceUrl + "|")) {
                iterator.remove();
            }
        }
    }

    private static String baseUrl(Class<?> name, UrlEnum urlType, String url) {
        String baseUrl;
        // A url starting with http wins over urlType and the annotation. Otherwise an explicit
        // urlType wins over @YUrl, and an interface without @YUrl fails with
        // IllegalArgumentException.
        if (url != null && url.startsWith("http")) {
            baseUrl = url;
        } else {
            UrlEnum type = urlType;
            if (type == null) {
                YUrl yUrl = name.getAnnotation(YUrl.class);
                if (yUrl == null) {
                    throw new IllegalArgumentException(name.getName() + " names no @YUrl base URL");
                }
                type = yUrl.value();
            }
            baseUrl = type.getUrl();
        }
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    private static String cacheKey(Class<?> name, String baseUrl, String key) {
        return name.getName() + "|" + baseUrl + "|" + (key == null ? "" : key);
    }
}
