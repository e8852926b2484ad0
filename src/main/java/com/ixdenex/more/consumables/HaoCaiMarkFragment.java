/*
 * Opens the consumables market page inside a WebView and passes the store id and machine id as
 * query parameters. The page then loads with script and DOM storage on. Every link it follows
 * stays inside this same view, so the back control can step through the page's history before it
 * closes the screen.
 */
package com.ixdenex.more.consumables;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.yhz.dinner.R;

/**
 * 耗材市场：在页面里打开耗材商城（带门店和机器号），下单、付款都在网页内完成。
 */
public class HaoCaiMarkFragment extends BaseActivity {

    /** 耗材商城页面（相对 WEB_URL） */
    private static final String MARKET_PATH = "material/market.htm";

    TextView tvTitle;
    LinearLayout llActivityBack;
    WebView webView;

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_haocai_mark;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_hcsc));
        WebSettings settings = webView.getSettings();
        // Both settings are turned on before the first loadUrl, so the very first page already
        // runs with script and local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps navigation in this WebView
                // instead of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });
        // MARKET_PATH has no leading slash, so WEB_URL must end with one. For example, store 12
        // and machine M1 give <WEB_URL>material/market.htm?storeId=12&machineId=M1, with the
        // values appended as they are.
        String url = UrlEnum.WEB_URL.getUrl() + MARKET_PATH
                + "?storeId=" + BaseApp.getInstance().getShopperDetail().getShopper_id()
                + "&machineId=" + BaseApp.getInstance().getConfigXml().getMachineId();
        webView.loadUrl(url);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_activity_back) {
            // Goes back one page while page history remains and closes the screen only once there
            // is none.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }
}
