/*
 * Settings screen with two rows, Alipay and Koubei, that each open their own activity. A
 * permission check runs when the fragment attaches, and no presenter is created.
 */
package com.ixdenex.setting.alipay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.alipay.activity.AliPayConfigActivity;
import com.ixdenex.setting.alipay.activity.AliPayConfigResultActivity;
import com.ixdenex.setting.alipay.activity.KoubeiSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class AliPaySettingFragment extends MVPFragment {

    @OnClick({R.id.ll_alipay_setting, R.id.ll_koubei_setting})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_alipay_setting:
                // Only the exact string "1" counts as already configured and leads to the
                // read-only result screen. Any other value, including null, opens the editable
                // form; calling equals on the literal means a null value causes no dereference.
                if ("1".equals(BaseApp.getInstance().getShopperDetail().getAlipayConfig())){
                    startActivity(new Intent(getContext(), AliPayConfigResultActivity.class));
                }else{
                    startActivity(new Intent(getContext(), AliPayConfigActivity.class));
                }
                break;

            case R.id.ll_koubei_setting:
                startActivity(new Intent(getContext(), KoubeiSettingActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, after super.onAttach, and passes this fragment to the shared
        // permission service.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_alipay_setting;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
