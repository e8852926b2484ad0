/*
 * Shows the store's remaining SMS count and estimated usable time, both taken from the launching
 * Intent. When the shop detail carries a purchase URL, it also draws a QR code for that URL with
 * the store and machine ids appended. All the work happens in updateView, and nothing is fetched
 * from the network here.
 */
package com.ixdenex.more.service.sms;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

/**
 * 短信服务：显示剩余条数和预计可用时间，扫二维码到购买页面买短信包（在手机上付款）。
 */
public class DingSmsActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ding_sms;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sms_service));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        // A missing extra defaults to 0, which takes the non-negative branch below. A negative
        // count selects the overdraft string and is shown by its absolute value, so -5 is
        // displayed as 5 in the overdraft text.
        int msgCount = getIntent().getIntExtra("msgCount", 0);
        String estimate = getIntent().getStringExtra("estimate");
        ((TextView) findViewById(R.id.tv_left_duanxin)).setText(Html.fromHtml(StringXmlUtil.getInstance().getString(
                msgCount >= 0 ? com.ixdenex.base.R.string.left_sms : com.ixdenex.base.R.string.left_sms_overdraft_count, "" + Math.abs(msgCount))));
        ((TextView) findViewById(R.id.tv_estimate)).setText(estimate == null ? "" : estimate);
        String buyUrl = BaseApp.getInstance().getShopperDetail().getSMS_PURCHASE_URl();
        ImageView ivScanCode = findViewById(R.id.iv_scan_code);
        // With no purchase URL, the QR image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(buyUrl)) {
            // The separator depends on whether the URL already has a query: a base without '?'
            // gets '?storeId=…', and one that already has a query gets '&storeId=…'.
            String url = buyUrl + (buyUrl.contains("?") ? "&" : "?")
                    + "storeId=" + BaseApp.getInstance().getShopperDetail().getShopper_id()
                    + "&machineId=" + BaseApp.getInstance().getConfigXml().getMachineId();
            // The dimension is cast to whole pixels and used for both width and height, so the
            // code is square.
            int size = (int) getResources().getDimension(com.ixdenex.base.R.dimen.y316);
            ivScanCode.setImageBitmap(QRCodeUtil.createQRImage(url, size, size));
        }
    }
}
