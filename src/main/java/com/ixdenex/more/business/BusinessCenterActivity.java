/*
 * Opens a web page in a WebView and signs the user in to it automatically. updateView sets the
 * title, clears the cache and configures the WebView, which then loads the login URL from UrlEnum.
 * One second after the first page finishes, gotoH5Login passes the stored credentials to a page
 * function. The same delayed task hides the progress bar, which onProgressChanged shows and
 * advances while pages load. onDestroy empties, detaches and destroys the WebView and sets the
 * field to null, which the delayed task checks before acting.
 */
package com.ixdenex.more.business;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.yhz.dinner.R;

import org.json.JSONObject;

public class BusinessCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.tablet.R.id.web_view)
    WebView mWebView;
    @BindView(com.ixdenex.tablet.R.id.pb_common)
    ProgressBar progressBar;
    /**
     * Set after the first login script is sent, so later page loads, including any the login
     * itself triggers, don't send the credentials again.
     */
    boolean isAlreadyLogin = false;

    @Override
    protected void updateView() {
        mTvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.more_business_center));
        // Clearing before the first load means the LOAD_CACHE_ELSE_NETWORK mode set below starts
        // with an empty cache.
        mWebView.clearCache(true);
        initWebViewSetting();
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_business_center;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewSetting() {
        //对webView进行全面配置设置
        WebSettings webSetting = mWebView.getSettings();
        // JavaScript must be enabled for the clientLogin call in gotoH5Login to run.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cached content is used whenever present, even if it is stale, and the network only on a
        // miss.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setDomStorageEnabled(true);
        //设置WebViewClient与WebChromeClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A Handler built without a looper uses the current thread's looper, and
                // onPageFinished runs on the UI thread, so this task runs there one second later.
                new Handler().postDelayed(() -> {
                    // Guards a task that fires after onDestroy has nulled mWebView or after
                    // unbinding has cleared the views.
                    if (mWebView == null || progressBar == null) {
                        return;
                    }
                    if (!isAlreadyLogin) {
                        gotoH5Login();
                        isAlreadyLogin = true;
                    }
                    progressBar.setVisibility(View.GONE);
                }, 1000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView, and returning true keeps it from
                // being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert result is confirmed before the default handling runs.
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the bar again on any progress below 100, so each new load brings it back
                // after the delayed task has hidden it.
                if (newProgress < 100) {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.loadUrl(UrlEnum.getLoginUrl());
    }

    @OnClick({R.id.ll_activity_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 自动登录 业务中心
     */
    final void gotoH5Login() {
        // Reads the stored user name and password by key; the page's clientLogin function receives
        // them as two string arguments.
        String username = SpUtil.getString("user_name");
        String password = SpUtil.getString("pass_word");
        // 转义为JS字符串字面量，避免引号等字符破坏脚本
        mWebView.loadUrl("javascript:clientLogin(" + JSONObject.quote(username) + "," + JSONObject.quote(password) + ");");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the WebView.
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loads an empty page first so the current page stops before the view is torn down.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // The WebView is removed from its parent first because destroy() is meant to be called
            // only after the view has left the view system.
            mWebView.destroy();
            // Setting the field to null lets a pending delayed task detect the teardown and return
            // early.
            mWebView = null;
        }
        super.onDestroy();
    }
}
