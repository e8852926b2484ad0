/*
 * Checks the token helper against the local Backend. Setup points UrlEnum.TOKEN at the
 * EMPLOYEE_MANAGER URL and seeds the backend with user boss and refresh token r0. The first case
 * stores r0 locally, has the helper refresh through an OkHttp interceptor, and checks that the
 * stored access token is the one the backend now holds; a second call goes through the app's own
 * interceptor. The second case starts from a refresh token the backend does not hold and expects a
 * null response, one reLogin and emptied preferences.
 */
package com.ixdenex.token;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tokenapi.ITokenInterceptor;
import com.ixdenex.tokenapi.LoginCallback;
import com.ixdenex.tokenapi.TokenApiService;
import com.ixdenex.tokenapi.bean.CommonResult;
import com.ixdenex.tokenapi.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The token service: a refresh token is changed for a new token at the user system (the backend stand-in),
 * kept, and sent with the app's later requests; a refused refresh drops the tokens and asks for a new log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenHelperTest {
    private Backend backend;
    /**
     * JUnit builds a new instance per test, so each case starts from zero: the first expects no
     * reLogin call and the second exactly one.
     */
    private int reLogins;
    private final Application app = RuntimeEnvironment.getApplication();
    private final LoginCallback callback = new LoginCallback() {
        @Override
        public Observable<CommonResult<TokenBean>> refreshToken(RequestBody reqBody, Map<String, String> heads) {
            // The helper trades the refresh token through the app's own TokenApiService, so the
            // request travels the same way the app sends it.
            return ServiceFactory.findApiService(TokenApiService.class).refreshToken(reqBody, heads);
        }

        @Override
        public void reLogin() {
            reLogins++;
        }
    };

    @Before
    public void userSystem() throws Exception {
        backend = Backend.start(null);
        // the setting: the token service's base URL is the user system's cloud host, never the office address the code names
        String url = UrlEnum.EMPLOYEE_MANAGER.getUrl();
        // The same URL goes into all four arguments, so any one of them leads to the backend's
        // host.
        UrlEnum.TOKEN.setUrl(url, url, url, url);
        // The backend knows only r0, which the first case stores locally; the second case's
        // "unknown" finds no match there.
        Shops.put(backend, null, "tokens", "{username:'boss', accessToken:'a0', refreshToken:'r0'}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private SharedPreferences tokens() {
        return app.getSharedPreferences(TokenHelperImpl.SP_NAME, Context.MODE_PRIVATE);
    }

    /** The user system's user info, asked through a client with the given interceptor. */
    private String userInfo(Interceptor interceptor) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Request request = new Request.Builder().url(UrlEnum.TOKEN.getUrl() + "sysuser/userInfo").get().build();
        try (Response response = client.newCall(request).execute()) {
            // The user name is taken from the data field of the JSON body, and try-with-resources
            // closes the response.
            return response == null ? null : JSON.parseObject(response.body().string()).getString("data");
        }
    }

    @Test
    public void tokenIsRenewedAndSentWithLaterRequests() throws Exception {
        tokens().edit().putString(TokenHelperImpl.KEY_REFRESH, "r0").commit();
        ITokenHelper helper = ITokenHelper.Factory.newHelper(callback, app);
        // The lambda routes the call through helper.refreshToken, so "boss" comes back only if the
        // renewed token was accepted.
        assertEquals("boss", userInfo(chain -> helper.refreshToken(chain, chain.request())));
        String access = tokens().getString(TokenHelperImpl.KEY_ACCESS, null);
        // The backend issues the new access token, so the locally stored one must equal the first
        // tokens entry in its snapshot.
        assertEquals(backend.state().snapshot().getJSONArray("tokens").getJSONObject(0).getString("accessToken"), access);

        // The app's interceptor sends the stored token without refreshing again, and no reLogin
        // may happen.
        assertEquals("boss", userInfo(ITokenInterceptor.Factory.newInstance(callback, app)));
        assertEquals(0, reLogins);
    }

    @Test
    public void refusedRefreshAsksForANewLogIn() throws Exception {
        tokens().edit().putString(TokenHelperImpl.KEY_ACCESS, "old").putString(TokenHelperImpl.KEY_REFRESH, "unknown").commit();
        ITokenHelper helper = ITokenHelper.Factory.newHelper(callback, app);
        // A null chain is enough: when the refresh is refused the helper returns null without
        // calling on the chain.
        assertNull(helper.refreshToken(null, new Request.Builder().url(UrlEnum.TOKEN.getUrl()).build()));
        assertEquals(1, reLogins);
        // The refusal clears every key in TokenHelperImpl.SP_NAME, not only the two set above.
        assertTrue(tokens().getAll().isEmpty());
    }
}
