/*
 * Settings screen for self-checkout that keeps five switches in SpUtil preferences. Three of them
 * are CheckBoxes and two are TextViews that use their selected state as on/off. updateView first
 * restores every switch from its stored key and only then attaches listeners. Each listener writes
 * the new value back under the same key. Changing any CheckBox also asks the secondary-screen
 * presentation, if one is showing, to redraw.
 */
package com.ixdenex.setting.checkout;

import android.app.Presentation;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.selfcheckout.ViceSelfCheckOutActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class SelfCheckOutSettingFragment extends BaseFragment {
    @BindView(R.id.cb_electronic_set_use)
    CheckBox cb_electronic_set_use;
    @BindView(R.id.cb_member_set_use)
    CheckBox cb_member_set_use;
    @BindView(R.id.cb_smile_set_use)
    CheckBox cb_smile_set_use;
    @BindView(R.id.tv_switch_create_model)
    TextView tv_switch_create_model;
    @BindView(R.id.tv_switch_unattended_operation)
    TextView tv_switch_unattended_operation;
    /**
     * Read from BaseApp each time updateView runs, so refreshVicePayModel works on the
     * presentation held at that moment.
     */
    private Presentation mPresentation;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_self_checkout_setting;
    }

    @Override
    protected void updateView() {
        //mPresentation用于刷新副屏显示内容
        mPresentation = BaseApp.getInstance().mPresentation;

        // Each key defaults to false when nothing is stored, so on first use the boxes are left as
        // the layout inflated them.
        boolean isUseElectronicBanCancel = SpUtil.getBoolean("cb_electronic_use_checked", false);
        boolean isMainUseMember = SpUtil.getBoolean("cb_member_use_checked", false);
        boolean isMainUseSamileThanks = SpUtil.getBoolean("cb_smile_use_checked", false);

        //恢复已保存的开关状态
        if (isUseElectronicBanCancel) {
            cb_electronic_set_use.setChecked(true);
        }
        if (isMainUseMember) {
            cb_member_set_use.setChecked(true);
        }
        if (isMainUseSamileThanks) {
            cb_smile_set_use.setChecked(true);
        }
        //恢复创建模式开关
        tv_switch_create_model.setSelected(SpUtil.getBoolean("is_create_model", false));

        //恢复无人值守操作开关
        tv_switch_unattended_operation.setSelected(SpUtil.getBoolean("cb_auto_take_photo", false));

        // Listeners are attached after the restore above, so setChecked while restoring does not
        // write preferences back or trigger a redraw of the secondary screen.
        cb_electronic_set_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.putBoolean("cb_electronic_use_checked", isChecked);
                refreshVicePayModel();
            }
        });

        cb_member_set_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.putBoolean("cb_member_use_checked", isChecked);
                refreshVicePayModel();
            }
        });

        cb_smile_set_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.putBoolean("cb_smile_use_checked", isChecked);
                refreshVicePayModel();
            }
        });

        tv_switch_create_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle by reading the stored value, not the view, and then writing and showing
                // its negation. For example, stored false becomes stored true and selected true.
                // This switch does not refresh the secondary screen.
                boolean is_create_model = SpUtil.getBoolean("is_create_model", false);
                SpUtil.putBoolean("is_create_model", !is_create_model);
                tv_switch_create_model.setSelected(!is_create_model);
            }
        });

        tv_switch_unattended_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This switch keeps its state under the key cb_auto_take_photo and toggles the
                // same way as the switch above.
                boolean cb_auto_take_photo = SpUtil.getBoolean("cb_auto_take_photo", false);
                SpUtil.putBoolean("cb_auto_take_photo", !cb_auto_take_photo);
                tv_switch_unattended_operation.setSelected(!cb_auto_take_photo);
            }
        });
    }

    /**
     * 刷新副屏支付方式
     */
    private void refreshVicePayModel() {
        // The redraw happens only when the secondary screen flag is on and the held presentation
        // is a ViceSelfCheckOutActivity. In every other case the change is only saved.
        if (AppConfig.isViceScreenShow && mPresentation instanceof ViceSelfCheckOutActivity) {
            ViceSelfCheckOutActivity activity = (ViceSelfCheckOutActivity) mPresentation;
            activity.refreshView();
        }
    }
}
