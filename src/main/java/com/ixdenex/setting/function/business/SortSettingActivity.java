/*
 * Lets the user choose how product categories are shown, stored as the settingState of the
 * SHOW_SORT_SETTING business setting. updateView labels three radio buttons and checks the one
 * whose STATES entry matches the cached setting. save maps the checked button back through STATES,
 * updates the in-memory setting, writes it to storage in the background and returns RESULT_OK.
 * options and STATES are parallel arrays, so their orders must stay matched.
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
 * 商品分类显示设置：只显示一级分类、只显示二级分类、一二级分类都显示。
 * 选项存在营业设置 SHOW_SORT_SETTING 的 settingState 里，保存后返回营业设置页刷新显示。
 */
public class SortSettingActivity extends BaseActivity {

    private static final String NAME_TYPE = BusinessSettingHelp.BusinessSettingEnum.SHOW_SORT_SETTING.getValue();
    /** 各选项对应的 settingState */
    private static final int[] STATES = {1, 0, 2};

    private RadioButton[] options;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sort_setting;
    }

    @Override
    protected void updateView() {
        ((TextView) findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_sort_setting));
        findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back).setOnClickListener(v -> finish());
        options = new RadioButton[]{findViewById(R.id.rb_first_sort), findViewById(R.id.rb_second_sort), findViewById(R.id.rb_first_second_sort)};
        String[] labels = {StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.show_first_sort), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.show_second_sort), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.show_finrst_second_sort)};
        for (int i = 0; i < options.length; i++) {
            options[i].setText(labels[i]);
        }
        // With no cached setting the first option (state 1) is checked; a state not found in
        // STATES leaves every button unchecked.
        BusinessSetting setting = BaseApp.getInstance().getBusinessSettingMap().get(NAME_TYPE);
        int state = setting != null ? setting.getSettingState() : STATES[0];
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i] == state) {
                options[i].setChecked(true);
            }
        }
        findViewById(R.id.btn_commit).setOnClickListener(v -> save());
    }

    private void save() {
        // Defaults to state 1 when nothing is checked; otherwise the last checked button in order
        // decides.
        int state = STATES[0];
        for (int i = 0; i < options.length; i++) {
            if (options[i].isChecked()) {
                state = STATES[i];
            }
        }
        final int newState = state;
        BusinessSetting setting = BaseApp.getInstance().getBusinessSettingMap().get(NAME_TYPE);
        // With no cached setting, the stored setting is written as open.
        final boolean isOpen = setting == null || setting.getIsOpen();
        // The cached map is updated at once, so code reading it sees the new state before the
        // background write finishes.
        if (setting != null) {
            setting.setSettingState(newState);
        }
        // The database write runs on an IO thread without being awaited, so the toast and finish
        // follow straight away.
        RxjavaHelper.switchThreadToIo(() -> IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                .updateBusinessSetting(NAME_TYPE, isOpen, newState, ""));
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
        // RESULT_OK tells the calling business settings page to refresh its display.
        setResult(RESULT_OK);
        finish();
    }
}
