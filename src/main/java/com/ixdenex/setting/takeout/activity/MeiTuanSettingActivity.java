/*
 * Hosts the Meituan takeout settings screen as the view of an MVP pair with
 * MeiTuanSettingPresenter. bindMeiTuan asks the presenter for a binding URL, and onLoadMeiTuanUrl
 * takes a URL in: an empty one shows a failure toast, and any other reveals the WebView container
 * and loads it through initWebView. showBindOrMeiTuanInfoOrRetry and showMeiTuanInfo switch and
 * fill the account and retry sections, and retry calls the presenter's queryMeiTuanInfo. onDestroy
 * empties and detaches the WebView before destroying it.
 */
package com.ixdenex.setting.takeout.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.takeout.presenter.MeiTuanSettingPresenter;
import com.ixdenex.setting.takeout.view.MeiTuanSettingView;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.eleme.utils.AndroidBug5497Workaround;

public class MeiTuanSettingActivity extends MVPActivity<MeiTuanSettingView, MeiTuanSettingPresenter> implements MeiTuanSettingView {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_webview)
    FrameLayout flWebView;
    @BindView(R.id.dashLine1)
    View dashLine1;
    @BindView(R.id.dashLine2)
    View dashLine2;
    @BindView(R.id.tv_meituan_account)
    TextView tvMeituanAccount;
    @BindView(R.id.tv_meituan_name)
    TextView tvMeituanName;
    @BindView(R.id.ll_meituan_info)
    LinearLayout llMeituanInfo;
    @BindView(R.id.ll_retry)
    LinearLayout llRetry;
    @BindView(R.id.wb_meituan)
    WebView webView;
    @BindView(R.id.pb_common)
    ProgressBar progressBar;
    @BindView(R.id.rl_meituan_account)
    RelativeLayout rlMeituanAccount;
    @BindView(R.id.rl_meituan_name)
    RelativeLayout rlMeituanName;
    /**
     * Keeps only the latest dialog; showing twice before a close leaves the first one out of reach
     * of closeLoadingDialog.
     */
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_meituan_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(com.ixdenex.base.R.string.meituan_title);
    }

    @Override
    protected MeiTuanSettingPresenter createPresenter() {
        return new MeiTuanSettingPresenter();
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.btn_retry:
                presenter.queryMeiTuanInfo();
                break;
        }
    }

    @Override
    public void bindMeiTuan() {
        // Only forwards to the presenter; nothing changes on screen until onLoadMeiTuanUrl is
        // called.
        presenter.getBindMeituanUrl();
    }

    @Override
    public void showBindOrMeiTuanInfoOrRetry(boolean toBindMeiTuan, boolean showMeiTuanInfo, boolean toRetry) {
        // llMeituanInfo wraps both account rows and the retry row, so it is visible when either
        // showMeiTuanInfo or toRetry is true; e.g. (false, false, true) shows it with only the
        // retry row.
        flWebView.setVisibility(toBindMeiTuan ? View.VISIBLE : View.GONE);
        llMeituanInfo.setVisibility(showMeiTuanInfo || toRetry ? View.VISIBLE : View.GONE);
        rlMeituanAccount.setVisibility(showMeiTuanInfo ? View.VISIBLE : View.GONE);
        rlMeituanName.setVisibility(showMeiTuanInfo ? View.VISIBLE : View.GONE);
        llRetry.setVisibility(toRetry ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMeiTuanInfo(String account, String name) {
        tvMeituanAccount.setText(account);
        tvMeituanName.setText(name);
    }

    @Override
    public void onLoadMeiTuanUrl(String url) {
        // Null and empty URLs are both treated as a failed request, and the WebView container is
        // left as it was.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_request_failure_retry));
        } else {
            // The container is made visible before configuring and loading, even if
            // showBindOrMeiTuanInfoOrRetry had hidden it.
            flWebView.setVisibility(View.VISIBLE);
            initWebView(url);
        }
    }

    @Override
    public void showLoadingDialog(String txt) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, txt);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    /**
     * Each call installs fresh settings and clients before loading, so calling it again replaces
     * the earlier handlers.
     */
    private void initWebView(String urlStr) {
        //获取焦点
        webView.requestFocusFromTouch();
        webView.requestFocus();
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setSupportZoom(true);
        //支持缩放，默认为true。是下面那个的前提。
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        //多窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is consumed by returning true. A valid URL is reloaded in this
                // WebView, and an invalid one, such as a custom scheme that URLUtil rejects, goes
                // nowhere.
                if (URLUtil.isValidUrl(url)) {
                    view.loadUrl(url);
                    view.requestFocus();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Network images are blocked while a page loads and unblocked in onPageFinished,
                // so text and layout can appear first; the field check covers callbacks after
                // onDestroy has nulled it.
                if (null != webView) {
                    webView.getSettings().setBlockNetworkImage(true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != webView) {
                    webView.getSettings().setBlockNetworkImage(false);
                }
                // The bar is hidden one second after the page finishes. The Handler is created on
                // the thread running this callback, and that is where the delayed hide runs.
                Handler handler = new Handler();
                handler.postDelayed(() -> progressBar.setVisibility(View.GONE), 1000);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once, and the default handling then decides the return
                // value.
                result.confirm();// 点击确认
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100, a hidden bar is brought back; at 100, only the value is set, and the
                // hide is left to onPageFinished's delayed post.
                if (newProgress < 100) {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(urlStr);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Same teardown order as the Eleme screen: blank page, cleared history, removal from
            // the parent, then destroy. Nulling the field makes onPageStarted and onPageFinished
            // skip their settings changes.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
