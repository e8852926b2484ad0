/*
 * Hosts two fragments in one container and switches between them with a radio group. Both
 * fragments are added once when the view is set up, with the table-code page hidden. Each tab
 * change hides one and shows the other, so neither is recreated and each keeps its state. Before
 * the first transaction, the intro fragment is given the table-code fragment and the radio group.
 */
package com.ixdenex.setting.online.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.setting.online.fragment.OnlineFunctionIntroFragment;
import com.ixdenex.setting.online.fragment.OnlineTableCodeSettingFragment;
import com.ixdenex.tablet.R;

/**
 * 扫码点餐设置：“功能介绍”和“桌台码”两页（fl_container 中切换）。
 */
public class OnlineSettingActivity extends BaseActivity {

    /**
     * Both fields are created in updateView and reused by the tab listener, so show() always
     * receives the same two instances.
     */
    private OnlineFunctionIntroFragment introFragment;
    private OnlineTableCodeSettingFragment tableCodeFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_setting;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_setting));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        introFragment = new OnlineFunctionIntroFragment();
        tableCodeFragment = new OnlineTableCodeSettingFragment();
        introFragment.setmFragmentTwo(tableCodeFragment);
        introFragment.setmRadioGroup(rgTab);
        // Both fragments go into the same container in one transaction and the table-code page is
        // hidden at once, so the intro page is what the user sees first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, introFragment)
                .add(R.id.fl_container, tableCodeFragment)
                .hide(tableCodeFragment)
                .commit();
        // Checked IDs other than the two tabs fall through both branches and leave visibility
        // unchanged.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_check_msg) {
                show(introFragment, tableCodeFragment);
            } else if (checkedId == R.id.rb_check_subscribe) {
                show(tableCodeFragment, introFragment);
            }
        });
    }

    private void show(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets a tab switch go through even after the activity state has
        // been saved; such a switch may not survive a restore.
        transaction.hide(hidden).show(shown).commitAllowingStateLoss();
    }
}
