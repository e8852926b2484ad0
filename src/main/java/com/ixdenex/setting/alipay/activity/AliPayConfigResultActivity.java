/*
 * Read-only screen shown once Alipay is configured. It sets a title, fills the three fields with
 * masked text and closes on back.
 */
package com.ixdenex.setting.alipay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

public class AliPayConfigResultActivity extends BaseActivity{

    @BindView(R.id.head_layout_back_tv)
    TextView mHeadBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTiele;
    @BindView(R.id.et_alipay_account)
    EditText mEtAccount;
    @BindView(R.id.et_alipay_uid)
    EditText mEtUid;
    @BindView(R.id.et_alipay_pid)
    EditText mEtPid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alipay_config_result;
    }

    @Override
    protected void updateView() {
        mTvTiele.setText(com.ixdenex.base.R.string.main_alipay_setting);

        // The texts are fixed literals; no saved account, UID or PID is read here.
        mEtAccount.setText("**********");
        mEtPid.setText("201***********");
        mEtUid.setText("2088**********");
    }

    /**
     * Only the header back text is wired, and it simply finishes the activity.
     */
    @OnClick({R.id.head_layout_back_tv})
    public void click(View view){
        switch (view.getId()){
            case R.id.head_layout_back_tv:
                finish();
                break;
        }
    }

}
