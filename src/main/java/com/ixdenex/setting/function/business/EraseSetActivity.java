/*
 * Shows and saves the bill erase setting and the round switch. updateView loads the cached
 * ERASE_SWITCH and ROUND_SWITCH settings from BaseApp and pushes them into the radio buttons. Only
 * after that does it attach the listeners in initEvent, so those programmatic checks do not run
 * the handlers. The listeners keep isOpen, eraseState and lastEraseState in step with the UI,
 * which lets closing and reopening erase bring back the previous mode. Saving copies these values
 * into the cached setting, writes both settings through BusinessSettingBiz inside an Rx Observable
 * and reports the result with a toast.
 */
package com.ixdenex.setting.function.business;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BusinessSetting;

import rx.Observable;
import rx.functions.Func1;

public class EraseSetActivity extends BaseActivity{

    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout layoutBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.rg_erase_switch)
    RadioGroup rhEraseSwitch;
    @BindView(com.ixdenex.tablet.R.id.rb_erase_open)
    RadioButton rbEraseOpen;
    @BindView(com.ixdenex.tablet.R.id.rb_erase_close)
    RadioButton rbEraseClose;
    @BindView(com.ixdenex.tablet.R.id.rg_round_switch)
    RadioGroup rgRoundWwitch;
    @BindView(com.ixdenex.tablet.R.id.rb_round_open)
    RadioButton rbRefundOpen;
    @BindView(com.ixdenex.tablet.R.id.rb_round_close)
    RadioButton rbRefundClose;
    @BindView(com.ixdenex.tablet.R.id.tv_round_desc)
    TextView tvRoundDesc;
    @BindView(com.ixdenex.tablet.R.id.rg_erase_condition)
    RadioGroup rgEraseCondition;
    @BindView(com.ixdenex.tablet.R.id.rb_erase_unit)
    RadioButton rbEraseUnit;
    @BindView(com.ixdenex.tablet.R.id.rb_erase_decimal)
    RadioButton rbEraseDecimal;
    @BindView(com.ixdenex.tablet.R.id.rb_erase_cent)
    RadioButton rbEraseCent;
    @BindView(com.ixdenex.tablet.R.id.rb_round_off_jiao)
    RadioButton rbRoundOffJiao;
    @BindView(com.ixdenex.tablet.R.id.rb_round_off_yuan)
    RadioButton rbRoundOffYuan;
    @BindView(com.ixdenex.tablet.R.id.ll_erase)
    LinearLayout llErase;
    @BindView(com.ixdenex.tablet.R.id.tv_desc)
    TextView tvDesc;
    @BindView(com.ixdenex.tablet.R.id.btn_save)
    Button btnSave;
    /**
     * Mirrors the erase open/close group; loaded in updateView, changed by the rhEraseSwitch
     * listener, and written as the isOpen flag of ERASE_SWITCH.
     */
    private boolean isOpen = false;
    /**
     * Mirrors the round open/close group and is saved as the isOpen flag of ROUND_SWITCH, always
     * paired with state 0.
     */
    private boolean roundOpen = false;
    // 0 none, 1 cent, 2 decimal, 3 unit, 4 round off jiao, 5 round off yuan
    private int eraseState = 2;
    /**
     * Mode remembered when erase is closed so that reopening can restore it; it stays 0 until the
     * first close, so reopening a setting loaded as closed with state 0 gives 0 again, which
     * saveEraseState then turns into 2.
     */
    private int lastEraseState = 0;

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_erase_set;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(getString(com.ixdenex.base.R.string.text_erase_act_title));
        // The cached object's getSettingState value becomes the current mode, e.g. a stored 3
        // checks rbEraseUnit through changeEraseState.
        BusinessSetting eraseSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue());
        isOpen = eraseSetting.getIsOpen();
        eraseState = eraseSetting.getSettingState();
        changeEraseSwitch(isOpen);
        changeEraseState(eraseState);

        roundOpen = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.ROUND_SWITCH.getValue()).getIsOpen();
        changeRoundSwitch(roundOpen);
        // Listeners are attached last on purpose: had they been registered first,
        // rbEraseClose.setChecked(true) above would run the close branch and overwrite
        // lastEraseState and eraseState while loading.
        initEvent();
    }

    private void initEvent() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Open/close handler. Example: mode 3 is open; the user closes (lastEraseState 3,
        // eraseState 0) and then opens again, and the eraseState == 0 check restores 3.
        rhEraseSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case com.ixdenex.tablet.R.id.rb_erase_open:
                        isOpen = true;
                        // Only a zeroed mode is restored, so a mode picked in rgEraseCondition
                        // after closing (non-zero) is kept as it is.
                        if(eraseState == 0){
                            eraseState = lastEraseState;
                        }
                        changeEraseSwitch(isOpen);
                        break;
                    case com.ixdenex.tablet.R.id.rb_erase_close:
                        isOpen = false;
                        // Closing erase resets the mode to 0; reopening restores the previous
                        // mode, which is still the checked button.
                        lastEraseState = eraseState;
                        eraseState = 0;
                        changeEraseSwitch(isOpen);
                        break;
                    default:
                        break;
                }
            }
        });
        // Only updates roundOpen and the checked button; nothing is stored until btnSave is
        // pressed.
        rgRoundWwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case com.ixdenex.tablet.R.id.rb_round_open:
                        roundOpen = true;
                        changeRoundSwitch(roundOpen);
                        break;
                    case com.ixdenex.tablet.R.id.rb_round_close:
                        roundOpen = false;
                        changeRoundSwitch(roundOpen);
                        break;
                    default:
                        break;
                }
            }
        });
        // Maps each mode button to the codes listed on eraseState; any other id, such as -1 from a
        // cleared group, leaves eraseState unchanged.
        rgEraseCondition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case com.ixdenex.tablet.R.id.rb_erase_unit:
                        eraseState = 3;
                        break;
                    case com.ixdenex.tablet.R.id.rb_erase_decimal:
                        eraseState = 2;
                        break;
                    case com.ixdenex.tablet.R.id.rb_erase_cent:
                        eraseState = 1;
                        break;
                    case com.ixdenex.tablet.R.id.rb_round_off_jiao:
                        eraseState = 4;
                        break;
                    case com.ixdenex.tablet.R.id.rb_round_off_yuan:
                        eraseState = 5;
                        break;
                    default:
                        break;
                }
            }
        });
        // Saving happens only here; leaving through layoutBack calls finish and discards unsaved
        // choices.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveEraseState();
            }
        });
    }

    /**
     * Shows the erase options, their description and the round switch only while erase is open,
     * and checks the matching button; when called from the listener that button is already the
     * checked one, so RadioGroup reports no new change.
     */
    private void changeEraseSwitch(boolean isOpen){
       if(isOpen){
           llErase.setVisibility(View.VISIBLE);
           tvDesc.setVisibility(View.VISIBLE);
           rgRoundWwitch.setVisibility(View.VISIBLE);
           tvRoundDesc.setVisibility(View.VISIBLE);
           rbEraseOpen.setChecked(true);
       }else{
           llErase.setVisibility(View.GONE);
           tvDesc.setVisibility(View.GONE);
           rgRoundWwitch.setVisibility(View.GONE);
           tvRoundDesc.setVisibility(View.GONE);
           rbEraseClose.setChecked(true);
       }
    }

    /**
     * Checks the round button matching the argument, which shadows the isOpen field.
     */
    private void changeRoundSwitch(boolean isOpen){
        if(isOpen){
            rbRefundOpen.setChecked(true);
        }else{
            rbRefundClose.setChecked(true);
        }
    }

    /**
     * Checks the mode button for a stored state; 0 and any unknown value leave the group as the
     * layout set it.
     */
    private void changeEraseState(int state){
        switch (state){
            case 0:
                break;
            case 2:
                rbEraseDecimal.setChecked(true);
                break;
            case 3:
                rbEraseUnit.setChecked(true);
                break;
            case 1:
                rbEraseCent.setChecked(true);
                break;
            case 4:
                rbRoundOffJiao.setChecked(true);
                break;
            case 5:
                rbRoundOffYuan.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Save button entry point; normalizes the mode, then hands off to updateBusinessSetting.
     */
    private void saveEraseState() {
        // Open with no mode chosen would store an inconsistent pair, so decimal (2) is used, for
        // example when no mode was ever chosen.
        if(isOpen && eraseState == 0){
            eraseState = 2;
        }
        updateBusinessSetting();
    }


    /**
     * The cached BaseApp object is changed before the database write, so the cache holds the new
     * values whatever the write returns; the ROUND_SWITCH cache object is not changed here.
     */
    private void updateBusinessSetting() {
        BusinessSetting setting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue());
        setting.setIsOpen(isOpen);
        setting.setSettingState(eraseState);

        // The map body runs when SubscriptionManager subscribes and reads isOpen, eraseState and
        // roundOpen at that moment, not when the Observable is built.
        Observable<Boolean> moerling = Observable.just(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        boolean bSuc = IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                                .updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue(), isOpen, eraseState, "");
                        // The results are AND-ed, so success is reported only if both writes
                        // succeed; the round setting always stores state 0.
                        bSuc &= IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                                .updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.ROUND_SWITCH.getValue(), roundOpen, 0, "");
                        return bSuc;
                    }
                });

        SubscriptionManager.getInstance().addSubscription(moerling, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // A false result is sent to onFailure with the update-failed text, so it shows
                // through the same toast path as a failure.
                if(aBoolean){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_setting_success));
                }else{
                    onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }
}
