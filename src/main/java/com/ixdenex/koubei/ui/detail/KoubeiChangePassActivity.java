/*
 * Shows a titled screen whose body is a WebView that loads an HTML page bundled in the app's
 * assets. updateView calls showWb, which sets the title, configures the WebView (JavaScript, DOM
 * storage, file access, default caching, no zoom), loads the page and attaches a client. The back
 * row is wired through @OnClick and finishes the activity.
 */
package com.ixdenex.koubei.ui.detail;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.yhz.dinner.R;

public class KoubeiChangePassActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.wv_koubei)
    WebView webView;

    private String url1 = "file:///android_asset/index.html";

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_koubei_changepass;
    }

    @Override
    protected void updateView() {
        showWb();
    }

    @OnClick(R.id.ll_activity_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_back:
                finish();
                break;
        }
    }

    private void showWb() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_changepass));
        WebSettings settings = webView.getSettings();
        //设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置是否使用WebView推荐的缩放窗口
        settings.setUseWideViewPort(false);
        //设置是否支持缩放
        settings.setSupportZoom(false);
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(false);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // DOM storage is turned on so scripts in the page can use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url1);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }
}
