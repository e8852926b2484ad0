/*
 * Dialog that sets the range of order serial numbers and their format. updateView reads the first
 * stored user info to fill the start and end fields. It reads the CRT_ORDER_SEQ_TPE business
 * setting to pick one of three format radio buttons, defaulting to "3". The radio listener keeps
 * seqTypeValue in step with the checked button. Saving validates the numbers on the UI side, then
 * passes the writes to RxjavaHelper. Its callback shows a success or failure toast, and on success
 * dismisses and calls IConfirm.onSave.
 */
package com.ixdenex.setting.function.receipt.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BusinessSetting;
import calsavel.bean.UserInfo;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 依赖模块
 * 功能描述:设置订单序号弹框
 */

public class SettingOrderSeqDialog extends BaseDialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private TextView tvTitle;
    private ImageView ivClose;
    private View view;

    //订单流水号
    private EditText etSeqStart;
    private EditText etSeqEnd;
    private RadioButton rbSeqTwo;
    private RadioButton rbSeqThree;
    private RadioButton rbSeqFour;
    private Button btnCancel;
    private Button btnSave;

    /**
     * Assigned in updateView and read in saveOrderSeq. If no user info was found it stays null,
     * and setIndex1 then throws inside the first try, so the save reports failure.
     */
    private UserInfo userInfo;
    /**
     * Called without a null check after a successful save, so it must be set before the user
     * saves.
     */
    private IConfirm iConfirm;
    //订单序号样式值
    private String seqTypeValue = "3";

    public static SettingOrderSeqDialog newInstance() {
        SettingOrderSeqDialog settingOrderSeqDialog = new SettingOrderSeqDialog();
        return settingOrderSeqDialog;
    }

    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_update_order_seq, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        etSeqStart = view.findViewById(R.id.et_seq_start);
        etSeqEnd = view.findViewById(R.id.et_seq_end);
        rbSeqTwo = view.findViewById(R.id.rb_seq_two);
        rbSeqThree = view.findViewById(R.id.rb_seq_three);
        rbSeqFour = view.findViewById(R.id.rb_seq_four);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSave = view.findViewById(R.id.btn_admit);
    }

    /**
     * The radio group is taken as rbSeqTwo's parent, so the three buttons must sit directly in one
     * RadioGroup or the cast fails.
     */
    private void initEvent() {
        ((RadioGroup) rbSeqTwo.getParent()).setOnCheckedChangeListener(this);
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.update_order_seq_set));
        // With no user info the method returns early, leaving both fields empty and no button
        // checked, while seqTypeValue keeps its default.
        userInfo = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
        if(null==userInfo) {
            ToastUtil.show(getContext(),StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_user_info_null_tips));
            return;
        }
        // The field shows the stored index2 plus one. Saving stores start minus one, so entering 5
        // saves index2 as 4 and shows 5 again next time.
        etSeqStart.setText(String.valueOf(userInfo.getIndex2() + 1));
        etSeqStart.setSelection(String.valueOf(userInfo.getIndex2() + 1).length());
        if (null != userInfo.getIndex_end()) {
            etSeqEnd.setText(String.valueOf(userInfo.getIndex_end()));
            etSeqEnd.setSelection(String.valueOf(userInfo.getIndex_end()).length());
        }
        // The stored value replaces the default only when the setting exists and its value is
        // non-empty.
        BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.CRT_ORDER_SEQ_TPE.getValue());
        if(null!=businessSetting&&!TextUtils.isEmpty(businessSetting.getSettingValue())){
            seqTypeValue=businessSetting.getSettingValue();
        }
        // Values "1", "2" and "3" check the two, three and four buttons. The listener is already
        // registered by initEvent, so setChecked also runs onCheckedChanged, which writes back the
        // same value. Any other value checks nothing but is kept and saved unchanged.
        switch (seqTypeValue) {
            case "1":
                rbSeqTwo.setChecked(true);
                break;
            case "2":
                rbSeqThree.setChecked(true);
                break;
            case "3":
                rbSeqFour.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_admit) {
            saveOrderSeq();
        } else {
            dismissDialog();
        }
    }

    /**
     * Only updates seqTypeValue when this listener is registered on the radio group; initEvent
     * registers it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Inverse of the mapping in updateView. An unknown id leaves seqTypeValue as it was.
        switch (checkedId) {
            case R.id.rb_seq_two:
                seqTypeValue = "1";
                break;
            case R.id.rb_seq_three:
                seqTypeValue = "2";
                break;
            case R.id.rb_seq_four:
                seqTypeValue = "3";
                break;

        }
    }

    /**
     * 保存订单配置
     */
    private void saveOrderSeq() {
        // Both values are final because the Func0 below reads them. Start must parse to 1 through
        // 9999 and end to at most 9999; for example, start 10 with end 10 is rejected, while start
        // 10 with an empty end passes.
        final String seqStart=etSeqStart.getText().toString().trim();
        final String seqEnd=etSeqEnd.getText().toString().trim();
        //此处为了检测是否符合
        if (NumberUtil.parseInt(seqStart)<=0) {
            ToastUtil.showCenterToast(getContext(),  StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_default_num_start_1_input_again));
            return;
        }

        if (NumberUtil.parseInt(seqStart)>9999) {
            ToastUtil.showCenterToast(getContext(),  StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_num_start_too_great));
            return;
        }

        if (NumberUtil.parseInt(seqEnd)>9999) {
            ToastUtil.showCenterToast(getContext(),  StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_end_num_too_great));
            return;
        }
        // Start must be strictly below end; an empty end leaves no upper bound and is not
        // compared.
        if(!TextUtils.isEmpty(seqEnd)&&NumberUtil.parseInt(seqStart)>=NumberUtil.parseInt(seqEnd)){
            ToastUtil.showCenterToast(getContext(),  StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_start_num_must_less_than_end));
            return;
        }

        // The Func0 does both writes and returns whether the user info save succeeded. The Action1
        // receives that result.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                boolean saved = true;
                try {
                    // Both counters are set to start minus one, which is what updateView adds one
                    // back to.
                    userInfo.setIndex1(NumberUtil.parseInt(seqStart)-1);
                    userInfo.setIndex2(NumberUtil.parseInt(seqStart)-1);
                    if (!TextUtils.isEmpty(seqEnd)) {
                        userInfo.setIndex_end(NumberUtil.parseInt(seqEnd));
                    }else {
                        // An empty end stores null, clearing any earlier upper bound.
                        userInfo.setIndex_end(null);
                    }
                    // User info and business setting are saved in separate try blocks, so one
                    // failing does not stop the other; a user info failure is not reported as success.
                    IManager.ManagerFactory.getService(UserInfoBiz.class).saveUserInfo(userInfo);
                }catch (Exception e){
                    e.printStackTrace();
                    saved = false;
                }

                try{
                    // An existing setting is reused; otherwise a new one is created. Name, type,
                    // open flag, value and state are written on every save, so a new row gets all
                    // of them.
                    BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.CRT_ORDER_SEQ_TPE.getValue());
                    if(null==businessSetting){
                        businessSetting=new BusinessSetting();
                    }
                    businessSetting.setIsOpen(true);
                    businessSetting.setName("订单序号格式");
                    businessSetting.setNameType(BusinessSettingHelp.BusinessSettingEnum.CRT_ORDER_SEQ_TPE.getValue());
                    businessSetting.setSettingValue(seqTypeValue);
                    businessSetting.setSettingState(1);
                    IManager.ManagerFactory.getService(BusinessSettingBiz.class).saveBusinessSetting(businessSetting);
                }catch (Exception e){
                    // A failure here is only printed. The returned result reflects the user info
                    // save alone.
                    e.printStackTrace();
                }

                return saved;
            }
        }, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Boolean.TRUE.equals treats a null result as failure as well.
                if (!Boolean.TRUE.equals(aBoolean)) {
                    ToastUtil.showCenterToast(BaseApp.getInstance(),StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_failed_retry_later));
                    return;
                }
                ToastUtil.showCenterToast(BaseApp.getInstance(),StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_order_list_num_set_success));
                // Dismisses before notifying the listener. Both steps are skipped when the save
                // fails, so the dialog stays open for a retry.
                dismissDialog();
                iConfirm.onSave();
            }
        });
    }

    public interface IConfirm {
        void onSave();
    }
}
