/*
 * Hosts the Eleme takeout settings screen as the IView of an MVP pair with EleSettingPresenter.
 * Its callbacks load a page into the WebView (setUrl), choose which section is visible
 * (showBindOrElemeInfoOrRetry), fill in the account rows (showElemeInfo), and show or close a
 * loading dialog. The retry button calls back into the presenter's queryElemeInfo. onDestroy
 * empties and detaches the WebView before destroying it.
 */
package com.ixdenex.setting.takeout.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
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
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.takeout.presenter.EleSettingPresenter;
import com.ixdenex.setting.takeout.view.EleSettingView;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.eleme.utils.AndroidBug5497Workaround;

public class EleSettingActivity extends MVPActivity<EleSettingView.IView, EleSettingPresenter> implements EleSettingView.IView {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb_ele)
    WebView wbEle;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.fl_eleme_bind)
    FrameLayout flElemeBind;
    @BindView(R.id.dashLine1)
    View dashLine1;
    @BindView(R.id.dashLine2)
    View dashLine2;
    @BindView(R.id.tv_eleme_account)
    TextView tvElemeAccount;
    @BindView(R.id.tv_eleme_name)
    TextView tvElemeName;
    @BindView(R.id.ll_eleme_info)
    LinearLayout llElemeInfo;
    @BindView(R.id.ll_retry)
    LinearLayout llRetry;
    @BindView(R.id.rl_eleme_account)
    RelativeLayout rlElemeAccount;
    @BindView(R.id.rl_eleme_name)
    RelativeLayout rlElemeName;
    /**
     * Holds only the latest dialog from showLoadingDialog; a second show before a close replaces
     * the reference, so closeLoadingDialog then closes only the newer one.
     */
    private Dialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ele_setting;
    }

    @Override
    protected EleSettingPresenter createPresenter() {
        return new EleSettingPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.eleme));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wbEle.setLayoutParams(layoutParams);
        dashLine1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dashLine2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setUrl(String url) {
        // A null or empty url leaves the WebView untouched, with no page loaded and no clients
        // set.
        if(!TextUtils.isEmpty(url)){
            WebSettings tvElemeAccountSettings = wbEle.getSettings();
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            int height = windowManager.getDefaultDisplay().getHeight();
            int width    =    windowManager.getDefaultDisplay().getWidth();
            // The starting zoom depends only on the display height in pixels: for example, a
            // 1200-pixel-high screen starts at 200 percent and an 800-pixel one at 130.
            if(height>800) {
                wbEle.setInitialScale(200);
            }
            else{
                wbEle.setInitialScale(130);
            }
            //支持javascript
            tvElemeAccountSettings.setJavaScriptEnabled(true);
            tvElemeAccountSettings.setUseWideViewPort(false);
            tvElemeAccountSettings.setSupportZoom(false);
            tvElemeAccountSettings.supportMultipleWindows();
            tvElemeAccountSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            tvElemeAccountSettings.setAllowFileAccess(true);
            tvElemeAccountSettings.setNeedInitialFocus(true);
            tvElemeAccountSettings.setBuiltInZoomControls(true);
            tvElemeAccountSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            tvElemeAccountSettings.setLoadWithOverviewMode(false);
            tvElemeAccountSettings.setLoadsImagesAutomatically(true);
            // setLoadWithOverviewMode is called twice; this later true is the value that stays.
            tvElemeAccountSettings.setLoadWithOverviewMode(true);

            wbEle.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView webView, int i) {

                    // The null check covers progress events that arrive after unbind has cleared
                    // the bound views.
                    if (EleSettingActivity.this.myProgressBar != null) {
                        // At 100 the bar is hidden but keeps its space (INVISIBLE); any lower
                        // value shows it again and sets the progress, e.g. 40 after a new page
                        // starts reveals the bar at 40.
                        if(i == 100){
                            EleSettingActivity.this.myProgressBar.setVisibility(View.INVISIBLE);
                        }else {
                            if (View.INVISIBLE == EleSettingActivity.this.myProgressBar.getVisibility()) {
                                EleSettingActivity.this.myProgressBar.setVisibility(View.VISIBLE);
                            }
                            EleSettingActivity.this.myProgressBar.setProgress(i);
                        }
                    }

                    super.onProgressChanged(webView, i);
                }
            });

            wbEle.loadUrl(url);

            //设置Web视图
            wbEle.setWebViewClient(new WebViewClient() {
                // Loading the url into this same WebView and returning true keeps every followed
                // link inside the screen instead of handing it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                /*
                处理https证书错误：拒绝加载
                 */
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
        }
    }

    @Override
    public void showBindOrElemeInfoOrRetry(boolean toBindEleme, boolean showElemeInfo, boolean toRetry) {
        // Each flag controls its own section, and llElemeInfo is the shared container for the
        // account rows and the retry row: (false, true, false) shows the container with both
        // account rows and hides retry, while (false, false, true) shows the container with only
        // the retry row.
        flElemeBind.setVisibility(toBindEleme ? View.VISIBLE : View.GONE);
        llElemeInfo.setVisibility(showElemeInfo || toRetry ? View.VISIBLE : View.GONE);
        rlElemeAccount.setVisibility(showElemeInfo ? View.VISIBLE : View.GONE);
        rlElemeName.setVisibility(showElemeInfo ? View.VISIBLE : View.GONE);
        llRetry.setVisibility(toRetry ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showElemeInfo(String account, String name) {
        tvElemeAccount.setText(account);
        tvElemeName.setText(name);
    }


    @Override
    public void showLoadingDialog(String txt) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, txt);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            // Retry re-runs the presenter's account query rather than reloading the page.
            case R.id.btn_retry:
                presenter.queryElemeInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Loading blank data and clearing history stops the current page first. The WebView is
        // removed from its parent before destroy, and the field is nulled so this teardown cannot
        // run twice.
        if (wbEle != null) {
            wbEle.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wbEle.clearHistory();

            ((ViewGroup) wbEle.getParent()).removeView(wbEle);
            wbEle.destroy();
            wbEle = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }
}
