/*
 * Shows this machine's service type and remaining days and the store's serial numbers, all taken
 * from the launching Intent, and offers two actions. Activation opens JihuoDialog with no
 * callback, so nothing on this screen refreshes after it. Renewal opens BuyXlhWithType, whose mode
 * depends on whether the shop detail has a service id.
 */
package com.ixdenex.more.service.xlh;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.dish.inner.widget.servicepopup.BuyXlhWithType;
import com.ixdenex.dish.inner.widget.servicepopup.JihuoDialog;
import com.ixdenex.dish.inner.widget.servicepopup.SelectXlhAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 序列号（软件服务）：本机服务类型和剩余天数，门店已有的序列号；可激活序列号或扫码续费。
 * 激活、续费都走原有的激活/购买弹窗，由服务端校验。
 */
public class XuliehaoActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xuliehao;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.serial_number));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        String machineType = getIntent().getStringExtra("machineType");
        String leftDays = getIntent().getStringExtra("leftDays");
        ((TextView) findViewById(R.id.tv_left_days)).setText(TextUtils.isEmpty(leftDays) ? "0" : leftDays);
        ((TextView) findViewById(R.id.tv_machine_type)).setText(machineType == null ? "" : machineType);
        List<ShopLicense> licenses = new ArrayList<>();
        // The extra is checked element by element. Anything that is not a List yields an empty
        // list, and entries that are not ShopLicense are skipped, so the adapter only receives
        // ShopLicense items.
        Object extra = getIntent().getSerializableExtra("shopLicense");
        if (extra instanceof List) {
            for (Object o : (List<?>) extra) {
                if (o instanceof ShopLicense) {
                    licenses.add((ShopLicense) o);
                }
            }
        }
        ListView lvLicense = findViewById(R.id.lv_license);
        lvLicense.setAdapter(new SelectXlhAdapter(this, licenses));
        findViewById(R.id.tv_jihuo).setOnClickListener(v -> {
            JihuoDialog dialog = new JihuoDialog();
            dialog.setCallBack(null);
            dialog.show(getSupportFragmentManager(), "JihuoDialog");
        });
        findViewById(R.id.tv_buy).setOnClickListener(v ->
                BuyXlhWithType.newInstance(TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getServiceId()) ? 0 : 1)
                        .show(getSupportFragmentManager(), "BuyXlhWithType"));
    }
}
