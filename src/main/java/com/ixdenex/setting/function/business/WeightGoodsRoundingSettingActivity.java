/*
 * Lets the user pick one of four rounding modes for weighed-goods quantities and stores it in the
 * business setting keyed by NAME_TYPE. updateView labels the four radio buttons, checks the one
 * whose STATES entry equals the cached settingState, and wires the commit button to save. save
 * maps the checked button back to its state and updates the cached BusinessSetting in place. It
 * then queues the database write on an IO thread and returns RESULT_OK so the calling screen can
 * refresh.
 */
package com.ixdenex.setting.function.business;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BusinessSetting;

/**
 * 称重商品数量位数设置：不取整、四舍五入、去尾、进位（0/1/2/3）。
 * 选项存在营业设置 SHOW_WEIGHT_GOODS_SETTING 的 settingState 里，保存后返回营业设置页刷新显示。
 */
public class WeightGoodsRoundingSettingActivity extends BaseActivity {

    private static final String NAME_TYPE = BusinessSettingHelp.BusinessSettingEnum.SHOW_WEIGHT_GOODS_SETTING.getValue();
    /** 各选项对应的 settingState */
    private static final int[] STATES = {0, 1, 2, 3};

    private RadioButton[] options;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_weight_goods_rounding_setting;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_weight_goods_setting));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        options = new RadioButton[]{findViewById(R.id.rb_weight_rounding), findViewById(R.id.rb_weight_rounding_kaiqi), findViewById(R.id.rb_weight_rounding_entry), findViewById(R.id.rb_weight_rounding_multiply)};
        String[] labels = {StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_weight_rounding), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_weight_rounding_KaiQi), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_weight_rounding_entry), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_weight_rounding_multiply)};
        for (int i = 0; i < options.length; i++) {
            options[i].setText(labels[i]);
        }
        BusinessSetting setting = BaseApp.getInstance().getBusinessSettingMap().get(NAME_TYPE);
        // With no cached setting the first option (state 0) is shown, and a stored state outside
        // STATES leaves every button unchecked.
        int state = setting != null ? setting.getSettingState() : STATES[0];
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i] == state) {
                options[i].setChecked(true);
            }
        }
        findViewById(R.id.btn_commit).setOnClickListener(v -> save());
    }

    private void save() {
        // Falls back to state 0 if nothing is checked, and if several are checked the last one in
        // the array wins.
        int state = STATES[0];
        for (int i = 0; i < options.length; i++) {
            if (options[i].isChecked()) {
                state = STATES[i];
            }
        }
        final int newState = state;
        BusinessSetting setting = BaseApp.getInstance().getBusinessSettingMap().get(NAME_TYPE);
        // A missing setting is written as open; otherwise the existing open flag is passed
        // through, so only the state changes.
        final boolean isOpen = setting == null || setting.getIsOpen();
        if (setting != null) {
            // Changing the in-memory object lets other screens that read the same map see the new
            // state without reloading.
            setting.setSettingState(newState);
        }
        // The write runs asynchronously, so the toast, the result and finish all happen before the
        // database update is known to complete.
        RxjavaHelper.switchThreadToIo(() -> IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                .updateBusinessSetting(NAME_TYPE, isOpen, newState, ""));
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
        setResult(RESULT_OK);
        finish();
    }
}
