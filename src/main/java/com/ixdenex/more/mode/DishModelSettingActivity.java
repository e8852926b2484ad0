/*
 * Settings screen with two tabs: one for the ordering model and one for the text size. The model
 * is stored as one int from 0 to 7 under KEY_DISH_MODEL_TYPE. rgModel picks a pair of values and
 * radioGroup picks the value within that pair. Every change is written through SpUtil at once.
 * initData reads the stored values, initView reflects them in the radio groups, and initEvent
 * attaches the listeners. onCheckedChanged and setPropertyShowSetting then keep modelType, the
 * stored value and the shown preview in step. When the screen closes, an event tagged
 * "drink_model_change" is posted.
 */
package com.ixdenex.more.mode;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

public class DishModelSettingActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llBank;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_modelChange)
    TextView tvModelChange;
    @BindView(R.id.tv_text_size_change)
    TextView tvTextSizeChange;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.rg_model)
    RadioGroup rgModel;
    @BindView(R.id.tv_model_desc_tag)
    TextView tvModelDescTag;

    @BindView(R.id.model_group)
    Group modelGroup;
    @BindView(R.id.bt_big_size)
    TextView btBigSize;
    @BindView(R.id.bt_standard_size)
    TextView btStandardSize;
    @BindView(R.id.text_size_group)
    Group textSizeGroup;
    /**
     * True while the model tab is shown. setViewInfo reads it to decide which set of controls to
     * refresh.
     */
    private boolean isDishModelSetting = true;
    @BindView(R.id.property_group)
    Group propertyGroup;
    @BindView(R.id.tv_model_check_explain)
    TextView tvModelCheckExplain;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;

    /**
     * Preference keys for SpUtil. Only KEY_DISH_MODEL_TYPE and KEY_DISH_IS_BIG_TEXT_SIZE are read
     * or written in this class.
     */
    public static String KEY_DISH_IS_DRINK_MODEL = "KEY_DISH_IS_DRINK_MODEL";
    public static String KEY_DISH_IS_BIG_TEXT_SIZE = "KEY_DISH_IS_BIG_TEXT_SIZE";
    public static String KEY_DISH_MODEL_TYPE = "KEY_DISH_MODEL_TYPE";
    public static String KEY_DISH_DRINK_IS_POP = "KEY_DISH_DRINK_IS_POP";
    public static String KEY_DISH_STANDARD_AUTO = "KEY_DISH_STANDARD_AUTO";
    private int modelType; //0、1 rb_standard  2、3 rb_drink  4、5 rb_cate  6、7 rb_pad，每组两个值由 radioGroup 选择
    private boolean isBigTextSize = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dish_mode_setting;
    }

    @Override
    protected void updateView() {
        // Order matters. initView needs modelType from initData. Listeners are attached last so
        // that the check() calls in initView do not reach onCheckedChanged. If they did, a stored
        // 1 would become 0 when rb_standard gets checked.
        initData();
        initView();
        initEvent();
    }

    private void initData(){
        // With nothing stored this yields 0, the standard model with radioButton2 checked.
        modelType = SpUtil.getInt(KEY_DISH_MODEL_TYPE,0);
        isBigTextSize = SpUtil.getBoolean(KEY_DISH_IS_BIG_TEXT_SIZE);
    }

    private void initView(){
        tvTitle.setText(com.ixdenex.base.R.string.main_more_make_order_type_set);
        tvModelChange.setSelected(true);
        // The button paired with each value differs by model. For standard, 0 maps to radioButton2
        // and 1 to radioButton1. For drink, 2 maps to radioButton1 and 3 to radioButton2. For
        // cate, 4 maps to radioButton1 and 5 to radioButton2. For pad, 6 maps to radioButton2 and
        // 7 to radioButton1. A value outside 0 to 7 matches no case and leaves both groups
        // unchecked.
        switch (modelType){
            case 0:
            case 1:
                rgModel.check(R.id.rb_standard);
                radioGroup.check(modelType == 0 ? R.id.radioButton2 : R.id.radioButton1);
                break;
            case 2:
                rgModel.check(R.id.rb_drink);
                radioGroup.check(R.id.radioButton1);
                break;
            case 3:
                rgModel.check(R.id.rb_drink);
                radioGroup.check(R.id.radioButton2);
                break;
            case 4:
            case 5:
                rgModel.check(R.id.rb_cate);
                radioGroup.check(modelType == 5 ? R.id.radioButton2 : R.id.radioButton1);
                break;
            case 6:
            case 7:
                rgModel.check(R.id.rb_pad);
                radioGroup.check(modelType == 6 ? R.id.radioButton2 : R.id.radioButton1);
                break;
        }
        // isDishModelSetting starts true, so the first refresh fills the model panel.
        setViewInfo();
    }

    private void initEvent(){
        llBank.setOnClickListener(this);
        tvModelChange.setOnClickListener(this);
        tvTextSizeChange.setOnClickListener(this);
        rgModel.setOnCheckedChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        btBigSize.setOnClickListener(this);
        btStandardSize.setOnClickListener(this);
    }

    /**
     * Saves at once, so no separate save step exists for the text size.
     */
    public void setBigTextSize(boolean bigTextSize) {
        isBigTextSize = bigTextSize;
        SpUtil.putBoolean(KEY_DISH_IS_BIG_TEXT_SIZE,isBigTextSize);
    }

    @Override
    public void onClick(View v) {
        // The back row id comes from a different R class than the other ids, so the case labels
        // mix both.
        switch (v.getId()) {
            case R.id.bt_big_size:
                setBigTextSize(true);
                setViewInfo();
                break;
            case R.id.bt_standard_size:
                setBigTextSize(false);
                setViewInfo();
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.tv_modelChange:
                // propertyGroup is not shown here directly. setViewInfo reaches
                // setPropertyShowSetting, which makes it visible for any modelType from 0 to 7.
                modelGroup.setVisibility(View.VISIBLE);
                textSizeGroup.setVisibility(View.GONE);
                isDishModelSetting = true;
                setViewInfo();
                break;
            case R.id.tv_text_size_change:
                // propertyGroup is hidden along with modelGroup. Switching back to the model tab
                // shows it again through setViewInfo.
                modelGroup.setVisibility(View.GONE);
                propertyGroup.setVisibility(View.GONE);
                textSizeGroup.setVisibility(View.VISIBLE);
                isDishModelSetting = false;
                setViewInfo();
                break;
        }
    }

    /**
     * The two tab labels always have opposite selected states, both driven by isDishModelSetting.
     */
    private void setViewInfo(){
        tvModelChange.setSelected(isDishModelSetting);
        tvTextSizeChange.setSelected(!isDishModelSetting);
        if(isDishModelSetting){
            setPropertyShowSetting();
        }else{
            setTextSizeShowSetting();
        }
    }

    private void setTextSizeShowSetting(){
        btBigSize.setSelected(isBigTextSize);
        btStandardSize.setSelected(!isBigTextSize);
    }

    /**
     * Sets the labels, preview image and explanation text for the current pair. Some branches also
     * check a radio button. Doing so can re-enter onCheckedChanged through radioGroup's listener,
     * which recomputes modelType for the same pair before this method runs again.
     */
    public void setPropertyShowSetting(){
        switch (modelType){
            case 0:
            case 1:
                propertyGroup.setVisibility(View.VISIBLE);
                tvModelDescTag.setText(com.ixdenex.base.R.string.main_auto_show_attribute);
                radioButton1.setText(com.ixdenex.base.R.string.takecode_on);
                radioButton2.setText(com.ixdenex.base.R.string.takecode_off);
                if(modelType == 0){
                    Picasso.with(this).load(R.mipmap.preview_dish_standard).into(ivPreview);
                    // When rb_standard sets modelType to 0, this check matches the value to
                    // radioButton2, as in initView.
                    radioButton2.setChecked(true);
                }else{
                    Picasso.with(this).load(R.mipmap.preview_dish_standard_auto).into(ivPreview);
                }
                tvModelCheckExplain.setText(com.ixdenex.base.R.string.main_open_click_buy_car_attribute);
                break;
            case 2:
            case 3:
                propertyGroup.setVisibility(View.VISIBLE);
                tvModelDescTag.setText(com.ixdenex.base.R.string.main_attribute_location);
                radioButton1.setText(com.ixdenex.base.R.string.main_bottom_menu_line);
                radioButton2.setText(com.ixdenex.base.R.string.main_tc_gnq);
                if(modelType == 2){
                    tvModelCheckExplain.setText(com.ixdenex.base.R.string.main_click_product_bottom_detail);
                    Picasso.with(this).load(R.mipmap.preview_dish_menu_drink).into(ivPreview);
                    radioButton1.setChecked(true);
                }else{
                    tvModelCheckExplain.setText(com.ixdenex.base.R.string.main_click_product_tc_sxck);
                    Picasso.with(this).load(R.mipmap.preview_dish_pop_drink).into(ivPreview);
                }
                break;
            case 4:
            case 5:
                propertyGroup.setVisibility(View.VISIBLE);
                // The cate pair has no description tag or explanation, so both texts are cleared.
                // Otherwise text left from another model would remain.
                tvModelDescTag.setText("");
                if(modelType == 5){
                    radioButton2.setChecked(true);
                }else{
                    radioButton1.setChecked(true);
                }
                radioButton1.setText(com.ixdenex.base.R.string.text_routine_mode);
                radioButton2.setText(com.ixdenex.base.R.string.text_canteen_mode);
                tvModelCheckExplain.setText("");
                Picasso.with(this).load(R.mipmap.preview_order_model_cate).into(ivPreview);
                break;
            case 6:
            case 7:
                propertyGroup.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.mipmap.preview_order_model_pad).into(ivPreview);
                tvModelDescTag.setText(com.ixdenex.base.R.string.main_auto_show_attribute);
                radioButton1.setText(com.ixdenex.base.R.string.takecode_on);
                radioButton2.setText(com.ixdenex.base.R.string.takecode_off);
                // Only 6 checks a button here. For 7, the button the user tapped stays checked.
                if(modelType == 6){
                    radioButton2.setChecked(true);
                }
                tvModelCheckExplain.setText(com.ixdenex.base.R.string.main_open_click_buy_car_attribute);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every change was already saved through SpUtil, so the event carries an empty payload and
        // only signals by its tag.
        EventBus.getDefault().post("","drink_model_change");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_standard:
                // Picking a model always starts at the even value of its pair. For example,
                // choosing rb_pad while 7 is stored sets 6.
                modelType = 0;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                setPropertyShowSetting();
                break;
            case R.id.rb_drink:
                modelType = 2;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                setPropertyShowSetting();
                break;
            case R.id.rb_cate:
                modelType = 4;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                setPropertyShowSetting();
                break;
            case R.id.rb_pad:
                modelType = 6;
                SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                setPropertyShowSetting();
                break;
            case R.id.radioButton1:
                switch (modelType){
                    case 0:
                    case 1:
                        modelType = 1;
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        break;
                    case 2:
                    case 3:
                        modelType = 2;
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        break;
                    case 4:
                    case 5:
                        // The machine's canteen flag overrides the user's choice. Example:
                        // modelType is 5 and the flag is 1, and the user taps radioButton1. A
                        // toast appears and 5 is kept. setPropertyShowSetting then checks
                        // radioButton2 again, which re-enters here via the radioButton2 case with
                        // the same result.
                        if(BaseApp.getInstance().getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 1){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_on_backstage_close_canteen_mode));
                            modelType = 5;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        }else{
                            modelType = 4;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        }
                        break;
                    case 6:
                    case 7:
                        modelType = 7;
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        break;
                }
                setPropertyShowSetting();
                break;
            case R.id.radioButton2:
                switch (modelType){
                    case 0:
                    case 1:
                        modelType = 0;
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        break;
                    case 2:
                    case 3:
                        modelType = 3;
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        break;
                    case 4:
                    case 5:
                        // The mirror case: with the flag at 0, tapping radioButton2 keeps 4.
                        // setPropertyShowSetting then checks radioButton1, so the display matches
                        // the stored value.
                        if(BaseApp.getInstance().getMachineDetail().getUI_OPEN_CANTEEM_MODEL() == 0){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_on_backstage_open_canteen_mode));
                            modelType = 4;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        }else{
                            modelType = 5;
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        }
                        break;
                    case 6:
                    case 7:
                        modelType = 6;
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE,modelType);
                        break;
                }
                // Runs after either branch, so the preview and texts always follow the value just
                // stored.
                setPropertyShowSetting();
                break;
        }
    }
}
