/*
 * Shows when the store's takeout service expires, plus a QR code that opens the renewal page on a
 * phone. updateView builds the QR URL from the takeout base URL plus the store id, machine id, a
 * fixed invoke source and the service code. It then asks the sync API for the store's service
 * record under the same code, and the reply is written into tvEndTime. onDestroy unsubscribes, so
 * a reply that arrives after the activity closes is not delivered.
 */
package com.ixdenex.more.service.takeout;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.TakeOutServiceEty;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 外卖服务：查询外卖服务到期时间，扫二维码到购买页面续费（在手机上付款）。
 */
public class TakeOutServiceActivity extends BaseActivity {

    /**
     * Sent both in the QR URL and in the lookup body, so the renewal page and the lookup refer to
     * the same service.
     */
    private static final String SERVICE_CODE = "MEITUANI_WAIMAI";

    private TextView tvEndTime;
    /**
     * Held only so onDestroy can unsubscribe; it stays null if updateView never ran.
     */
    private Subscription subscription;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_takeout_service;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.takeout_service));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        tvEndTime = findViewById(R.id.tv_end_time);
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // The base URL is joined directly to "storeId=", so it is expected to already end with '?'
        // or '&'.
        String url = UrlEnum.getTakeOutServiceUrl() + "storeId=" + storeId + "&machineId=" + machineId
                + "&invokeSource=" + 1301 + "&serviceCode=" + SERVICE_CODE;
        int size = (int) getResources().getDimension(com.ixdenex.base.R.dimen.y316);
        ((ImageView) findViewById(R.id.iv_scan_code)).setImageBitmap(QRCodeUtil.createQRImage(url, size, size));

        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", storeId);
        map.put("serviceCode", SERVICE_CODE);
        subscription = ServiceFactory.findApiService(SyncApiService.class).shopperWaimaiService(map)
                .compose(new SwitchSchedulers<HttpResult<TakeOutServiceEty>>())
                .subscribe(new RxSubscriber<HttpResult<TakeOutServiceEty>>() {
                    @Override
                    protected void onSuccess(HttpResult<TakeOutServiceEty> result) {
                        TakeOutServiceEty ety = result == null ? null : result.getData();
                        // An end time of 0 is treated the same as no record, so the service is
                        // shown as not opened.
                        if (ety == null || ety.getEnd_time() == 0) {
                            tvEndTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.takeout_service_not_open));
                        } else {
                            // Otherwise the end time is formatted as a date only, dropping the
                            // time of day.
                            tvEndTime.setText(DateUtils.formatDate(ety.getEnd_time(), "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure the error message takes the place of the date, so the field
                        // shows why no date is known.
                        tvEndTime.setText(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
