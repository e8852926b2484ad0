/*
 * All three public calls share one private post method, which form-encodes the parameters, sends
 * them with fixed timeouts and reads the whole answer as UTF-8 text. Failures never throw to the
 * caller. Any exception and any status other than 200 both come back as null, so callers cannot
 * tell them apart. The connection is disconnected in every case.
 */
package com.ixdenex.base.net.HttpUrlConnect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking form posts for the takeout endpoints; call them off the main thread. Each returns the
 * answer's body, or null when the request fails or the server answers with an error status.
 */
public class HttpUrlConnection {

    /**
     * Milliseconds, as HttpURLConnection expects: 15 s to connect and 30 s to wait for data.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private static final HttpUrlConnection INSTANCE = new HttpUrlConnection();

    /**
     * One shared instance; post keeps no fields, so each call works only on its own connection.
     */
    public static HttpUrlConnection getInstance() {
        return INSTANCE;
    }

    /**
     * 外卖订单处理
     */
    public String httpUrlConnectionWaimai(Map<String, String> params, String url) {
        return post(params, url);
    }

    /**
     * 券验证/核销
     */
    public static String httpUrlConnectionVery(Map<String, Object> params, String url) {
        return post(params, url);
    }

    /**
     * 券查询
     */
    public static String httpUrlConnectionQuery(Map<String, Object> params, String url) {
        return post(params, url);
    }

    private static String post(Map<String, ?> params, String url) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                // Pairs follow the map's iteration order, and a null value is sent as an empty
                // string, so {a="x y", b=null} becomes a=x+y&b= with URLEncoder's plus for spaces.
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.flush();
            out.close();
            // Only 200 counts as success; a 201 or 204 also returns null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // The bytes are gathered before decoding, so a multibyte character split between two
            // reads stays intact.
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            return result.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
