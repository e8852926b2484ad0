/*
 * Lets the user choose a dish display mode and a sub-option, and updates labels, explanation text
 * and a preview image to match. Both choices are stored as one integer in SpUtil under
 * KEY_DISH_MODEL_TYPE, mirrored in modelType. Each of the four modes owns a pair of values (0/1,
 * 2/3, 4/5, 6/7), and the sub-option radio picks one value of that pair. initView restores both
 * radio groups from the stored value, onCheckedChanged writes each new value,
 * setPropertyShowSetting redraws from modelType, and back and next are forwarded to the
 * DishModeListener.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.R;

/**
 * The fragment implements the checked-change listener itself, so the mode group and the sub-option
 * group share one handler.
 */
public class SettingDishModelFragment extends MVPFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.radioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.radioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.rg_model)
    RadioGroup mRgModel;
    @BindView(R.id.rb_standard)
    RadioButton mRbStandard;
    @BindView(R.id.rb_drink)
    RadioButton mRbDrink;
    @BindView(R.id.rb_cate)
    RadioButton mRbCate;
    @BindView(R.id.rb_pad)
    RadioButton mRbPad;
    @BindView(R.id.tv_model_desc_tag)
    TextView mTvModelDescTag;
    @BindView(R.id.tv_model_check_explain)
    TextView mTvModelCheckExplain;
    @BindView(R.id.iv_preview)
    ImageView mIvPreview;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Preference key under which the combined mode-and-option value is written and read.
     */
    public static String KEY_DISH_MODEL_TYPE = "KEY_DISH_MODEL_TYPE";
    private int modelType = 0; //模式 0/1：标准模式；2/3：饮品模式；4/5：餐饮模式；6/7：pad模式
    /**
     * Decides what a sub-option pick does in catering mode. With 0, choosing the second option is
     * refused and 4 is kept; with 1, choosing the first option is refused and 5 is kept.
     */
    private int modelCateCanteen = 0; //1: 餐厅模式已开启 0: 未开启

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_setting_dish_model;
    }

    @Override
    protected void initView() {
        // The stored mode is read first and its radios are checked before the listeners are
        // attached, so the checks do not overwrite the stored mode.
        modelType = SpUtil.getInt(KEY_DISH_MODEL_TYPE, 0);
        // Both values of a pair map to the same mode radio. Any value outside 2 to 7, including
        // the default 0 for a missing preference, falls to standard.
        switch (modelType) {
            case 2:
            case 3:
                mRgModel.check(R.id.rb_drink);
                break;
            case 4:
            case 5:
                mRgModel.check(R.id.rb_cate);
                break;
            case 6:
            case 7:
                mRgModel.check(R.id.rb_pad);
                break;
            default:
                mRgModel.check(R.id.rb_standard);
                break;
        }
        // Standard and pad use their odd value (1, 7) for the first sub-option, while drink and
        // catering use their even value (2, 4). Example: a stored 3 checks rb_drink and
        // radioButton2.
        boolean firstOption = modelType == 1 || modelType == 2 || modelType == 4 || modelType == 7;
        mRadioGroup.check(firstOption ? R.id.radioButton1 : R.id.radioButton2);
        // Runs before the listeners are attached, so its setChecked calls cannot re-enter
        // onCheckedChanged during restore.
        setPropertyShowSetting();

        mRgModel.setOnCheckedChangeListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // mListener is used directly, so setDishModeListener must be called before either
                // button can be clicked.
                mListener.back();
                break;
            case R.id.tv_next:
                mListener.next();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The branch is chosen by the checked button id. A mode radio resets the value to that
        // mode's base (0, 2, 4 or 6) and drops the old sub-option, while a sub-option radio maps
        // the current pair to one of its two values.
        switch (checkedId) {
            case R.id.radioButton1:
                // Example: in drink mode (2 or 3) the first option stores 2, while in pad mode (6
                // or 7) it stores 7.
                switch (modelType) {
                    case 0:
                    case 1:
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 1);
                        modelType = 1;
                        break;
                    case 2:
                    case 3:
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 2);
                        modelType = 2;
                        break;
                    case 4:
                    case 5:
                        // With the canteen flag at 1 the regular option is refused: a toast is
                        // shown, 5 is stored, and setPropertyShowSetting then re-checks the second
                        // radio.
                        if (modelCateCanteen == 1) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_please_on_backstage_close_canteen_mode));
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, 5);
                            modelType = 5;
                            // This break leaves only the inner switch, so setPropertyShowSetting
                            // below still runs.
                            break;
                        }

                        //餐饮常规
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 4);
                        modelType = 4;
                        break;
                    case 6:
                    case 7:
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 7);
                        modelType = 7;
                        break;
                    default:
                        break;
                }
                // Its setChecked calls can fire this handler again. The second pass stores the
                // same value and checks an already checked radio, so it stops there.
                setPropertyShowSetting();
                break;
            case R.id.radioButton2:
                switch (modelType) {
                    case 0:
                    case 1:
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 0);
                        modelType = 0;
                        break;
                    case 2:
                    case 3:
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 3);
                        modelType = 3;
                        break;
                    case 4:
                    case 5:
                        // The mirror case: with the flag at 0 the canteen option is refused, 4 is
                        // stored, and setPropertyShowSetting re-checks the first radio.
                        if (modelCateCanteen == 0) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_please_on_backstage_open_canteen_mode));
                            SpUtil.putInt(KEY_DISH_MODEL_TYPE, 4);
                            modelType = 4;
                            break;
                        }
                        //餐厅模式
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 5);
                        modelType = 5;
                        break;
                    case 6:
                    case 7:
                        SpUtil.putInt(KEY_DISH_MODEL_TYPE, 6);
                        modelType = 6;
                        break;
                    default:
                        break;
                }
                setPropertyShowSetting();
                break;
            // Catering always starts at 4. The redraw then checks the first sub-option radio, and
            // that re-enters this handler, which turns the value into 5 when the canteen flag is
            // 1.
            case R.id.rb_cate:
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, 4);
                modelType = 4;
                setPropertyShowSetting();
                break;
            case R.id.rb_drink:
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, 2);
                modelType = 2;
                setPropertyShowSetting();
                break;
            case R.id.rb_pad:
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, 6);
                modelType = 6;
                setPropertyShowSetting();
                break;
            // Standard stores 0, and the redraw then checks the second sub-option radio to match.
            case R.id.rb_standard:
                SpUtil.putInt(KEY_DISH_MODEL_TYPE, 0);
                modelType = 0;
                setPropertyShowSetting();
                break;
        }
    }

    /**
     * Redraws the tag, option labels, explanation and preview from modelType alone. It also checks
     * the matching sub-option radio for 0, 2, 4, 5 and 6, and leaves the radios as they are for 1,
     * 3 and 7. Values outside 0 to 7 change nothing.
     */
    public void setPropertyShowSetting() {
        switch (modelType) {
            case 0:
            case 1:
                mTvModelDescTag.setText(R.string.main_auto_show_attribute);
                mRadioButton1.setText(R.string.takecode_on);
                mRadioButton2.setText(R.string.takecode_off);

                if (modelType == 0) {
                    // Each mode loads its preview into the same ImageView through Picasso, and
                    // every new load for that view replaces any earlier one.
                    Picasso.with(mContext).load(R.mipmap.preview_dish_standard).into(mIvPreview);
                    mRadioButton2.setChecked(true);
                } else {
                    Picasso.with(mContext).load(R.mipmap.preview_dish_standard_auto).into(mIvPreview);
                }

                mTvModelCheckExplain.setText(R.string.main_open_click_buy_car_attribute);
                break;
            case 2:
            case 3:
                mTvModelDescTag.setText(R.string.main_attribute_location);
                mRadioButton1.setText(R.string.main_bottom_menu_line);
                mRadioButton2.setText(R.string.main_tc_gnq);
                if (modelType == 2) {
                    mTvModelCheckExplain.setText(R.string.main_click_product_bottom_detail);
                    Picasso.with(mContext).load(R.mipmap.preview_dish_menu_drink).into(mIvPreview);
                    mRadioButton1.setChecked(true);
                } else {
                    mTvModelCheckExplain.setText(R.string.main_click_product_tc_sxck);
                    Picasso.with(mContext).load(R.mipmap.preview_dish_pop_drink).into(mIvPreview);
                }
                break;
            case 4:
            case 5:
                // Catering has no tag or explanation text, so both are cleared instead of keeping
                // the previous mode's text.
                mTvModelDescTag.setText("");
                if (modelType == 5) {
                    mRadioButton2.setChecked(true);
                } else {
                    mRadioButton1.setChecked(true);
                }
                mRadioButton1.setText(R.string.text_routine_mode);
                mRadioButton2.setText(R.string.text_canteen_mode);
                mTvModelCheckExplain.setText("");
                Picasso.with(mContext).load(R.mipmap.preview_order_model_cate).into(mIvPreview);
                break;
            case 6:
            case 7:
                Picasso.with(mContext).load(R.mipmap.preview_order_model_pad).into(mIvPreview);
                mTvModelDescTag.setText(R.string.main_auto_show_attribute);
                mRadioButton1.setText(R.string.takecode_on);
                mRadioButton2.setText(R.string.takecode_off);
                if (modelType == 6) {
                    mRadioButton2.setChecked(true);
                }
                mTvModelCheckExplain.setText(R.string.main_open_click_buy_car_attribute);
                break;
        }
    }

    /**
     * Receives the back and next clicks and must be set before either is clicked.
     */
    private DishModeListener mListener;

    public void setDishModeListener(DishModeListener listener) {
        this.mListener = listener;
    }

    /**
     * Neither callback passes the chosen mode, which is kept only in SpUtil under
     * KEY_DISH_MODEL_TYPE.
     */
    public interface DishModeListener {
        void back();

        void next();
    }
}
