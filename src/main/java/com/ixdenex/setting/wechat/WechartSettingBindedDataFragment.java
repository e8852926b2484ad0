/*
 * Read-only fragment that shows payment merchant settings already saved on the server. The app id,
 * merchant id and refund certificate path come from the WechartSetting handed in through
 * setWechartSetting, while both key fields show fixed asterisks. It has no presenter. Its
 * TextViews are filled through @BindView, and initView copies the data into them and shows a toast
 * saying the settings are already set.
 */
package com.ixdenex.setting.wechat;

import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.WechartSetting;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.R;

public class WechartSettingBindedDataFragment extends MVPFragment{


    @BindView(R.id.public_number_tv)
    TextView mPublicNumber;
    @BindView(R.id.merchant_tv)
    TextView mMerchant;
    @BindView(R.id.private_key_tv)
    TextView mPrivateKey;
    @BindView(R.id.secret_key_tv)
    TextView mSecretKey;
    @BindView(R.id.certificate_path_tv)
    TextView mCertificatePath;
    WechartSetting mWechartSetting;

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_wechat_setting_binded_data;
    }

    /**
     * Must be called before initView runs, or initView leaves the fields empty.
     */
    public void setWechartSetting(WechartSetting wechartSetting) {
        mWechartSetting = wechartSetting;
    }

    @Override
    protected void initView() {
        if (mWechartSetting == null) {
            return;
        }
        mPublicNumber.setText(mWechartSetting.getData().getWeixinAppid());
        mMerchant.setText(mWechartSetting.getData().getWeixinMchid());
        // The stored key and secret are never shown; the masks are fixed text and do not depend on
        // their length.
        mPrivateKey.setText("***********************");
        mSecretKey.setText("***********************");
        mCertificatePath.setText(mWechartSetting.getData().getWeixinRefund());
        ToastUtil.showToast(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_had_set_wechat));
    }
}
