/*
 * Runs a sized settings window where the user types a store code on an on-screen keypad, checks
 * it, picks a delivery machine and chooses a display mode. Checking the code calls
 * presenter.goBind, either from the check button or from onResume when BaseApp.isRegister is set.
 * The LoginSetView callback checkResult then shows the outcome and unlocks machine selection.
 * itemClick stores the chosen machine in machineListBean, which save requires before it calls
 * presenter.saveData, and gotoLogin closes the window with RESULT_OK. The mode is one int,
 * modelType, saved through SpUtil: the four tabs pick a pair of values, the radio group picks one
 * value within the pair, and setPropertyShowSetting redraws the views from it.
 */
package com.ixdenex.tablet.ui.launch.login.widget.setting;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.bind.GetShopperCodeActivity;
import com.ixdenex.tablet.ui.launch.bind.MachinListPop;

import calsavel.bean.ShopDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the item-click interface makes itemClick the one place where a machine becomes
 * selected, whether the user picks it from the dropdown or checkResult picks it automatically.
 */
public class LoginSetActivity extends MVPActivity<LoginSetView,LoginSetPresenter> implements LoginSetView, MachinListPop.ItemClickListener{

    /**
     * Created on the first showDialog call and reused after that, so the activity holds at most
     * one loading dialog.
     */
    private Dialog loadingDialog = null;

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_checked)
    ImageView iv_checked;
    @BindView(R.id.ll_login_check_result)
    View ll_login_check_result;
    @BindView(R.id.tv_loginShopperName)
    TextView loginShopperName;
    @BindView(R.id.tv_checked)
    TextView tv_checked;
    @BindView(R.id.tv_machinImg)
    View tv_machinImg;
    @BindView(R.id.tv_machinName)
    TextView tv_machinName;
    @BindView(R.id.tv_model_desc_tag)
    TextView mTvModelDescTag;
    @BindView(R.id.radioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.radioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.tv_drink)
    TextView mTvDrink;
    @BindView(R.id.tv_cate)
    TextView mTvCate;
    @BindView(R.id.tv_pad)
    TextView mTvPad;
    @BindView(R.id.tv_model_check_explain)
    TextView mTvModelCheckExplain;
    @BindView(R.id.ll_machin_name)
    View ll_machin_name;
    @BindView(R.id.tv_how_getcode)
    TextView tv_how_getcode;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tv_title;

    private CommonDropDown dropDown;
    private BindShopperInfo bindShopperInfo = null;
    /**
     * The selected machine. It stays null until a machine is picked, and it is set back to null
     * before every new code check, so save cannot send a machine left over from a different store.
     */
    private BindShopperInfo.MachineListBean machineListBean = null;

    /**
     * SpUtil key under which modelType is stored, so the chosen mode survives restarts.
     */
    public static String KEY_DISH_MODEL_TYPE = "KEY_DISH_MODEL_TYPE";
    /**
     * Pairs of values encode the mode: 0/1 for the standard tab, 2/3 for drink, 4/5 for cate and
     * 6/7 for pad. The radio group chooses which member of the pair is used.
     */
    private int modelType = 0;
    //餐站版模式
    private int modelCateCanteen = 0;

    @Override
    protected void initView() {
        tv_title.setText(StringXmlUtil.getInstance().getString(R.string.string_auto_create_sypz_82347));
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The multiply runs before the integer divide, so precision is kept: a dimension of 1000
        // px gives 1000*8/5 = 1600 px of width.
        layoutParams.width = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y1658)*8/5;
        layoutParams.height = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.x1060);
        this.getWindow().setAttributes(layoutParams);
        // Turns off the system keyboard, so the code can only be typed with the on-screen digit
        // buttons below.
        InputMethodUtil.disableShowInput(et_code);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field hides the old check result and shows the how-to-get-code link
                // again. Typing new text does not bring the result back; only checkResult does.
                if(TextUtils.isEmpty(editable.toString().trim())){
                    ll_login_check_result.setVisibility(View.GONE);
                    tv_how_getcode.setVisibility(View.VISIBLE);
                }
            }
        });

        mTvStandard.setSelected(true);
        mRadioGroup.check(R.id.radioButton2);
        // The defaults on the two lines above are overwritten as soon as the stored mode is loaded
        // and drawn.
        modelType = SpUtil.getInt(KEY_DISH_MODEL_TYPE, 0);

        setPropertyShowSetting();
        // The listener is attached only after the first setPropertyShowSetting call. Because of
        // this, the radio button checked while drawing the stored mode does not write modelType
        // back.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                        // Stays in the same pair and takes its radioButton1 value. For example, a
                        // stored 0 becomes 1, and a stored 3 becomes 2.
                        if (modelType == 0 || modelType == 1) {
                            modelType = 1;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                        } else if (modelType == 2 || modelType == 3) {
                            modelType = 2;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                        }else if(modelType == 4 || modelType == 5){
                            // If canteen mode is on, the value is kept at 5. Redrawing then checks
                            // radioButton2 again, which runs this listener a second time and stays
                            // at 5.
                            if(modelCateCanteen==1){
                                modelType =  5;
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_please_on_backstage_close_canteen_mode));
                                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                            }else {
                                modelType =  4;
                                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                            }
                        } else if (modelType == 6 || modelType == 7) {
                            modelType = 7;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                        }
                        // Redraws labels and the radio state. If the value was kept by a canteen
                        // rule, the redraw checks the other button, and the listener runs once
                        // more until the value is stable.
                        setPropertyShowSetting();
                        break;
                    case R.id.radioButton2:
                        if (modelType == 0 || modelType == 1) {
                            modelType = 0;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                        } else if (modelType == 2 || modelType == 3) {
                            modelType = 3;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                        }else if(modelType == 4 || modelType == 5){
                            // If canteen mode is off, picking radioButton2 keeps the value at 4.
                            // The redraw re-checks radioButton1, so the selection springs back.
                            if(modelCateCanteen==0){
                                modelType =  4;
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_please_on_backstage_open_canteen_mode));
                                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                            }else {
                                modelType = 5;
                                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                            }
                        } else if (modelType == 6 || modelType == 7) {
                            modelType = 6;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                        }
                        setPropertyShowSetting();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from GetShopperCodeActivity. If the
        // register JSON is malformed or has no store_info, the exception is caught and only
        // logged, and no check starts.
        if (BaseApp.isRegister){
            try {
                JSONObject regJsonObject = (JSONObject) JSONObject.parse(BaseApp.resultRegister);
                BaseApp.shopCode = regJsonObject.getJSONObject("store_info").getString("shop_code");
                et_code.setText( BaseApp.shopCode);
                goCheckShopCode();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.btn_save, R.id.tv_how_getcode, R.id.tv_check, R.id.btn_cancel, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_one,
            R.id.btn_two, R.id.btn_three, R.id.btn_zero, R.id.btn_delete, R.id.btn_point, R.id.ll_machin_name, com.ixdenex.base.R.id.iv_close, R.id.tv_standard, R.id.tv_drink, R.id.tv_pad,R.id.tv_cate})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                setStringBufferValue("1");
                break;
            case R.id.btn_two:
                setStringBufferValue("2");
                break;
            case R.id.btn_three:
                setStringBufferValue("3");
                break;
            case R.id.btn_four:
                setStringBufferValue("4");
                break;
            case R.id.btn_five:
                setStringBufferValue("5");
                break;
            case R.id.btn_six:
                setStringBufferValue("6");
                break;
            case R.id.btn_seven:
                setStringBufferValue("7");
                break;
            case R.id.btn_eight:
                setStringBufferValue("8");
                break;
            case R.id.btn_nine:
                setStringBufferValue("9");
                break;
            case R.id.btn_zero:
                setStringBufferValue("0");
                break;
            case R.id.btn_point:
                setStringBufferValue(".");
                break;
            case R.id.btn_delete:
                deleteBufferText();
                break;
            case R.id.btn_cancel:
            case com.ixdenex.base.R.id.iv_close:
                finish();
                break;
            case R.id.btn_save:
                // Saving requires a successful code check, which is what gives the presenter its
                // bind info, and a selected machine. Each missing step shows its own toast.
                if(presenter.getBindShopperInfo()==null){
                    ToastUtil.showToast(LoginSetActivity.this, StringXmlUtil.getInstance().getString(R.string.main_check_store_num));
                    return;
                }
                if (machineListBean != null) {
                    presenter.saveData(machineListBean);
                } else {
                    ToastUtil.showToast(LoginSetActivity.this, StringXmlUtil.getInstance().getString(R.string.main_select_deliver)+"!");
                }
                break;
            case R.id.tv_check:
                final String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(LoginSetActivity.this, StringXmlUtil.getInstance().getString(R.string.main_input_store_num));
                    return;
                }else {
                    // The old machine choice is cleared before a new check, so it cannot outlive a
                    // code change.
                    tv_machinName.setText("");
                    machineListBean = null;
                    presenter.goBind(code);
                }
                break;
            case R.id.tv_how_getcode:
                startActivity(new Intent(LoginSetActivity.this, GetShopperCodeActivity.class));
                break;
            case R.id.ll_machin_name: //点击选择切换送货机
                // tv_machinImg becomes visible only after a successful check, so the machine list
                // cannot be opened before that.
                if (tv_machinImg.getVisibility() == View.VISIBLE) {
                    showMachinName();
                }
                break;
            case R.id.tv_standard:
                // The tabs always start at the first value of their pair (0, 2, 6 or 4). The radio
                // group then moves within that pair.
                modelType = 0;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                setPropertyShowSetting();
                break;
            case R.id.tv_drink:
                modelType = 2;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                setPropertyShowSetting();
                break;
            case R.id.tv_pad:
                modelType = 6;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                setPropertyShowSetting();
                break;
            case R.id.tv_cate:
                modelType = 4;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, modelType);
                setPropertyShowSetting();
                break;
        }
    }

    /**
     * The dropdown is built on first use and kept. Its items are rebuilt from the presenter's
     * current list each time it opens, so they match the latest check.
     */
    private void showMachinName() {
        if(presenter.getBindShopperInfo()!=null) {
            if (dropDown == null) {
                dropDown = new CommonDropDown(this, new NotifyT<Integer>() {
                    @Override
                    public void notify(Integer position) {
                        // The position is an index into convertData's list, which keeps the
                        // presenter's order, so it selects the same element in getMachineList.
                        itemClick(position);
                    }
                });
            }
            dropDown.showBelow(ll_machin_name, convertData());
        }else {
            ToastUtil.showToast(LoginSetActivity.this, StringXmlUtil.getInstance().getString(R.string.main_check_store_num));
        }
    }

    /**
     * Gives an empty list when the presenter has no machines, so the dropdown shows nothing.
     * Otherwise it returns the names in list order, one entry per machine.
     */
    private List<String> convertData() {
        List<BindShopperInfo.MachineListBean> machineList = presenter.getMachineList();
        if (machineList == null) {
            return new ArrayList<>();
        }
        List<String> tempList = new ArrayList<>();
        for (BindShopperInfo.MachineListBean tempData : machineList) {
            tempList.add(tempData.getName());
        }
        return tempList;
    }

    private void setStringBufferValue(String value) {
        // Input is limited to 20 characters after trimming. Once the field holds 20, further key
        // presses are ignored.
        if (et_code.getText().toString().trim().length() < 20) {
            // The character is inserted at the cursor rather than appended, so the user can edit
            // in the middle of the code.
            et_code.getText().insert(et_code.getSelectionStart(), value);
        }
    }

    private void deleteBufferText() {
        Editable editable = et_code.getText();
        int start = et_code.getSelectionStart();
        // Works like backspace and removes the character before the cursor. With the cursor at 0
        // or an empty field, nothing happens.
        if (!TextUtils.isEmpty(editable) && start > 0) {
            editable.delete(start - 1, start);
        }
    }

    /**
     * Sets the tab highlight, radio labels and explanation text from modelType. Each type also
     * checks the radio button that matches it.
     */
    public void setPropertyShowSetting() {
        // A modelType outside 0 to 7 matches no case and leaves every view as it was.
        switch (modelType) {
            case 0:
            case 1:
                mTvModelDescTag.setText(R.string.main_auto_show_attribute);
                mRadioButton1.setText(R.string.takecode_on);
                mRadioButton2.setText(R.string.takecode_off);
                mTvStandard.setSelected(true);
                mTvDrink.setSelected(false);
                mTvCate.setSelected(false);
                mTvPad.setSelected(false);
                if(modelType == 0){
                    mRadioButton2.setChecked(true);
                }else {
                    mRadioButton1.setChecked(true);
                }
                mTvModelCheckExplain.setText(R.string.main_open_click_buy_car_attribute);
                break;
            case 2:
            case 3:
                mTvModelDescTag.setText(R.string.main_attribute_location);
                mRadioButton1.setText(R.string.main_bottom_menu_line);
                mRadioButton2.setText(R.string.main_tc_gnq);
                mTvStandard.setSelected(false);
                mTvDrink.setSelected(true);
                mTvCate.setSelected(false);
                mTvPad.setSelected(false);
                // In the drink pair, the explanation text depends on the chosen value as well as
                // the radio button.
                if (modelType == 2) {
                    mTvModelCheckExplain.setText(R.string.main_click_product_bottom_detail);
                    mRadioButton1.setChecked(true);
                } else {
                    mTvModelCheckExplain.setText(R.string.main_click_product_tc_sxck);
                    mRadioButton2.setChecked(true);
                }
                break;
            case 4:
            case 5:
                // The cate pair has no attribute tag or explanation, so both texts are cleared.
                mTvModelDescTag.setText("");
                mTvStandard.setSelected(false);
                mTvDrink.setSelected(false);
                mTvCate.setSelected(true);
                mTvPad.setSelected(false);
                if (modelType == 5) {
                    mRadioButton2.setChecked(true);
                } else {
                    mRadioButton1.setChecked(true);
                }
                mRadioButton1.setText(R.string.text_routine_mode);
                mRadioButton2.setText(R.string.text_canteen_mode);
                mTvModelCheckExplain.setText("");
                break;
            case 6:
            case 7:
                mTvModelDescTag.setText(R.string.main_auto_show_attribute);
                mRadioButton1.setText(R.string.takecode_on);
                mRadioButton2.setText(R.string.takecode_off);
                mTvStandard.setSelected(false);
                mTvDrink.setSelected(false);
                mTvCate.setSelected(false);
                mTvPad.setSelected(true);
                if(modelType == 6){
                    mRadioButton2.setChecked(true);
                }else {
                    mRadioButton1.setChecked(true);
                }
                mTvModelCheckExplain.setText(R.string.main_open_click_buy_car_attribute);
                break;
        }
    }

    @Override
    public void showDialog() {
        // The first call creates and shows the dialog. Later calls show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(LoginSetActivity.this, StringXmlUtil.getInstance().getString(R.string.text_loading));
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        // Dismissing only when the dialog is showing makes extra calls, or calls before
        // showDialog, harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void checkResult(boolean result, String info) {
        ll_login_check_result.setVisibility(View.VISIBLE);
        if (result) {
            // The nickname is preferred, and the username is used when the nickname is empty. If
            // there is no bind info or shopper, the previous name stays.
            if(presenter!=null&&presenter.getBindShopperInfo()!=null&&presenter.getBindShopperInfo().getShopper()!=null){
                if(!TextUtils.isEmpty(presenter.getBindShopperInfo().getShopper().getNick())){
                    loginShopperName.setText(presenter.getBindShopperInfo().getShopper().getNick());
                }else {
                    loginShopperName.setText(presenter.getBindShopperInfo().getShopper().getUsername());
                }
            }
            tv_machinImg.setVisibility(View.VISIBLE);
            tv_checked.setText(StringXmlUtil.getInstance().getString(R.string.main_check_success));
            iv_checked.setImageResource(R.mipmap.ic_circle_ok);
            tv_how_getcode.setVisibility(View.GONE);

            // If the store has exactly one machine, it is selected at once, so the user can save
            // without opening the dropdown.
            if(presenter.getMachineList()!=null&& presenter.getMachineList().size()==1){
                itemClick(0);
            }
         } else {
            tv_checked.setText(info);
            loginShopperName.setText("");
            iv_checked.setImageResource(R.mipmap.ic_circle_faild);
            // Hiding the icon also blocks the machine dropdown, because the ll_machin_name click
            // checks that the icon is visible.
            tv_machinImg.setVisibility(View.INVISIBLE);
            tv_how_getcode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resultShopDevices(List<ShopDevice> shopDevices) {
       // With a saved code present, the first device's name is shown, so the list must hold at
       // least one device. The code is restored with the cursor at its end, where keypad input
       // continues.
       if(!TextUtils.isEmpty(presenter.getSaveCode())) {
           tv_machinName.setText(shopDevices.get(0).getName());
           et_code.setText(presenter.getSaveCode());
           et_code.setSelection(presenter.getSaveCode().length());
           loginShopperName.setText(presenter.getShopName());
       }
        et_code.requestFocus();
        // Machine selection stays locked until a fresh check succeeds, even when a saved code is
        // shown.
        tv_machinImg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void gotoLogin() {
        // Tells the starting activity that setup finished. Closing through cancel or iv_close does
        // not set this result.
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    public void goCheckShopCode() {
        // Does the same as the check button, but only while BaseApp.isRegister is set. It is
        // called from onResume after the register code is filled in.
        if (BaseApp.isRegister){
            final String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(LoginSetActivity.this,StringXmlUtil.getInstance().getString(R.string.main_input_store_num));
                return;
            }
            tv_machinName.setText("");
            machineListBean = null;
            presenter.goBind(code);
        }
    }

    @Override
    public void itemClick(int position) {
        // If the presenter has no list, machineListBean keeps its earlier value. The position must
        // be a valid index in the list.
        if(presenter.getMachineList()!=null) {
            machineListBean = presenter.getMachineList().get(position);
        }
        if(machineListBean!=null){
            tv_machinName.setText(machineListBean.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dropdown and drops the machine reference when the activity is destroyed.
        if (dropDown != null) {
            dropDown.destroy();
            dropDown = null;
        }
        machineListBean = null;
    }

    @Override
    protected LoginSetPresenter createPresenter() {
        return new LoginSetPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_loginset_layout;
    }
}
