/*
 * Lets the user pick one of three update types with radio buttons and saves the choice to the
 * update_version_setting_type preference on confirm. initData registers the check-change listener
 * before setUpdateType checks the stored type's button, so that check can reach the listener. The
 * listener updates both the hint text and mUpdateType. Confirm writes mUpdateType, shows a toast
 * and finishes; cancel and back finish without saving.
 */
package com.ixdenex.setting.function.system;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

public class UpdateVersionSettingActivity extends BaseActivity{

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout mLlActivityBack;
    @BindView(R.id.rb_auto)
    RadioButton mRbAuto;
    @BindView(R.id.rb_remind)
    RadioButton mRbRemind;
    @BindView(R.id.rb_no)
    RadioButton mRbNo;
    @BindView(R.id.rg_update_type)
    RadioGroup mRgUpdateType;
    @BindView(R.id.tv_update_type_hint)
    TextView mTvUpdateTypeHint;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_cancel1)
    Button mBtnCancel1;
    /**
     * Starts at 1 (remind), matching the preference default and the listener's fallback, so a
     * confirm with no check change saves 1.
     */
    private int mUpdateType = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_version_setting;
    }

    @Override
    protected void updateView() {
        mTvTitle.setText(com.ixdenex.base.R.string.update_version_setting);
        initData();
    }

    private void initData() {
        // The listener is the only place that changes mUpdateType: 0 for auto, 1 for remind, 2 for
        // no update.
        mRgUpdateType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_auto:
                        mTvUpdateTypeHint.setText(getText(com.ixdenex.base.R.string.update_type_auto_hint));
                        mUpdateType = 0;
                        break;
                    case R.id.rb_remind:
                        mTvUpdateTypeHint.setText(getText(com.ixdenex.base.R.string.update_type_remind_hint));
                        mUpdateType = 1;
                        break;
                    case R.id.rb_no:
                        mTvUpdateTypeHint.setText(getText(com.ixdenex.base.R.string.update_type_no_hint));
                        mUpdateType = 2;
                        break;
                    // Any other id, such as -1 when the group's check is cleared, falls back to
                    // remind.
                    default:
                        mTvUpdateTypeHint.setText(getText(com.ixdenex.base.R.string.update_type_remind_hint));
                        mUpdateType = 1;
                }
            }
        });
        // The stored value defaults to 1 when absent.
        setUpdateType(SpUtil.getInt("update_version_setting_type", 1));
    }

    private void setUpdateType(int updateType) {
        switch (updateType) {
            case 0:
                mRbAuto.setChecked(true);
                break;
            case 1:
                mRbRemind.setChecked(true);
                break;
            case 2:
                mRbNo.setChecked(true);
                break;
            // Values outside 0 to 2 select remind.
            default:
                mRbRemind.setChecked(true);
        }
    }

    @OnClick({R.id.btn_confirm,R.id.btn_cancel1,com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // This is the only write of the type. SystemSettingActivity rereads it in
                // onActivityResult to refresh its label.
                SpUtil.putInt("update_version_setting_type", mUpdateType);
                // An exclamation mark is appended to the localized save text.
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text) + "!");
                finish();
                break;
            // Back and cancel both close the screen and leave the stored type unchanged.
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.btn_cancel1:
                finish();
                break;
        }
    }
}
