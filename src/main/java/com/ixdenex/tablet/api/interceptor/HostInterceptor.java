/*
 * Intercepts OkHttp requests whose URL contains the main-device IP. On the main device (isVice
 * false), such a request is turned into a parameter map and answered in-process by
 * MainNanoHttpd.handlerSession. Its string becomes a synthetic 200 JSON response, and no network
 * call is made. On a vice device, the request is copied with headers from BaseApp.addHeader and
 * sent on. Other requests, and requests that yield a null or empty map, go to the network
 * unchanged.
 */
package com.ixdenex.tablet.api.interceptor;

import com.ixdenex.base.net.converter.FastJsonRequestBodyConverter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 后台IP拦截器
 *
 */
public class HostInterceptor implements Interceptor {
    /**
     * Fallback charset for reading a JSON body whose content type names no charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request originalRequest = chain.request();
        String str = originalRequest.url().toString();
        // A plain substring test on the whole URL string. The final else pairs with this outer if,
        // because the inner if already has its own else.
        if (str.contains(BaseApp.getInstance().MAINVICE_IP + ""))
            if (!BaseApp.getInstance().isVice) {
                Map<String, Object> map = createParamMap(originalRequest);
                // Null comes back for methods other than GET/POST or unsupported POST bodies. An
                // empty map comes from a GET with no query. Both fall through to the network.
                if (map != null && map.size() > 0) {
                    // Whatever string handlerSession returns is sent as a 200 OK JSON body; no
                    // error status is ever produced on this path.
                    String value = MainNanoHttpd.handlerSession(map, null, 1);
                    response = new Response.Builder()
                            .code(200)
                            .message("OK")
                            .protocol(Protocol.HTTP_1_1)
                            .request(originalRequest)
                            .body(ResponseBody.create(MediaType.parse("application/json; charset=UTF-8"), value))
                            .build();
                } else
                    response = chain.proceed(originalRequest);
            } else {
                // Vice path: the original request is copied and headers are added, and only the
                // copy is sent.
                Request.Builder builder = originalRequest.newBuilder();
                BaseApp.getInstance().addHeader(builder);
                Request compressedRequest = builder.build();
                response = chain.proceed(compressedRequest);
            }
        else
            response = chain.proceed(originalRequest);

        return response;
    }

    /**
     * GET maps the query parameters. A form POST maps the query first, then the form fields, so a
     * form field replaces a query key of the same name. A POST whose content type equals the
     * FastJson converter's exactly maps "URL" to the path, then the query, then the raw body as
     * "postData". Any other POST returns null.
     */
    private Map<String, Object> createParamMap(Request request) {
        Map<String, Object> map = null;
        if ("GET".equalsIgnoreCase(request.method())) {
            String paramString = request.url().encodedQuery();
            map = new HashMap<>();
            putParam2Map(map, paramString);
        } else if ("POST".equalsIgnoreCase(request.method())) {
            RequestBody requestBody = request.body();
            String paramString;
            if (requestBody instanceof FormBody) {
                map = new HashMap<>();
                paramString = request.url().encodedQuery();
                putParam2Map(map, paramString);

                FormBody body = (FormBody) requestBody;
                int count = body.size();
                for (int i = 0; i < count; i++) {
                    map.put(body.name(i), body.value(i));
                }
            } else if (requestBody.contentType() != null && requestBody.contentType().equals(FastJsonRequestBodyConverter.MEDIA_TYPE)) {
                map = new HashMap<>();
                // Stored before the query is parsed, so a query parameter named "URL" replaces the
                // path, e.g. "/ajax/a.htm?URL=x" leaves "x".
                map.put("URL", request.url().url().getPath());
                paramString = request.url().encodedQuery();
                putParam2Map(map, paramString);

                // If writing the body fails, the map keeps "URL" and the query entries but has no
                // "postData".
                Buffer b = new Buffer();
                try {
                    request.body().writeTo(b);
                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        // The content type's own charset wins; UTF8 is used only when it names
                        // none.
                        charset = contentType.charset(UTF8);
                    }
                    map.put("postData", b.readString(charset));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * Splits on '&' and cuts each token at its first '='. Keys are trimmed but values are not, and
     * a later duplicate key replaces an earlier one. For example, "a=1&b&c=x%3Dy" gives a→"1",
     * b→"" and c→"x=y". A null query adds nothing.
     */
    private void putParam2Map(Map<String, Object> map, String paramString) {
        if (paramString != null) {
            StringTokenizer st = new StringTokenizer(paramString, "&");
            while (st.hasMoreTokens()) {
                String tmp = st.nextToken();
                int eq = tmp.indexOf('=');
                if (eq >= 0) {
                    String key = decodePercent(tmp.substring(0, eq)).trim();
                    String value = decodePercent(tmp.substring(eq + 1));
                    map.put(key, value);
                } else {
                    map.put(decodePercent(tmp).trim(), "");
                }
            }
        }
    }

    /**
     * URLDecoder turns '+' into a space and "%3D" into '='. It returns null only when the charset
     * is unsupported. A malformed escape such as "%G1" throws IllegalArgumentException, which is
     * not caught here and leaves intercept.
     */
    protected String decodePercent(String str) {
        String decoded = null;
        try {
            decoded = URLDecoder.decode(str, "UTF8");
        } catch (UnsupportedEncodingException ignored) {

        }
        return decoded;
    }

    private static int resultClassCode(Map<String, Object> map) {
        int classCode = 0;
        try {
            if (map.containsKey("classCode"))
                classCode = Integer.valueOf(map.get("classCode") + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return classCode;
    }
}
