/*
 * Lets the user create, edit or delete one barcode parsing rule in a dialog fragment, keeping all
 * rules as a JSON array in the business setting for IS_OPEN_GOODS_CODE_RULE. The caller sets the
 * rule to edit (null to add) and a callback before the view is built. onCreateView binds the
 * views, then initView and initData load the stored list and fill the fields from the edited rule.
 * Pop-up lists write the chosen position into goods_index, price_index, price_unit or
 * weight_index. Confirm checks the segment ranges against the code length, merges the rule into
 * the list and saves the whole list on an IO thread; a successful save fires the callback and
 * closes the dialog.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BusinessSetting;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 商品条码规则设置
 */
public class AddGoodsCodeRuleDialogActivity extends BaseDialogFragment {
    @BindView(com.ixdenex.base.R.id.title)
    TitleDialogLayout title;
    /**
     * Total barcode length. Each start index must be below it and each end index at most it. It
     * can only be edited when adding a rule.
     */
    @BindView(com.ixdenex.tablet.R.id.et_code_length)
    EditText etCodeLength;
    @BindView(com.ixdenex.tablet.R.id.iv_goods_rule_type)
    ImageView ivGoosRuleType;
    @BindView(com.ixdenex.tablet.R.id.tv_goods_code_type)
    TextView tvGoodsCodeType;
    /**
     * Start and end of the goods segment inside the code; confirm requires start < end.
     */
    @BindView(com.ixdenex.tablet.R.id.et_goods_start)
    EditText etGoodsStart;
    @BindView(com.ixdenex.tablet.R.id.et_goods_end)
    EditText etGoodsEnd;
    @BindView(com.ixdenex.tablet.R.id.iv_price_rule_type)
    ImageView ivPriceRuleType;
    @BindView(com.ixdenex.tablet.R.id.tv_price_code_type)
    TextView tvPriceCodeType;
    @BindView(com.ixdenex.tablet.R.id.iv_price_rule_type_unit)
    ImageView ivPriceUnit;
    @BindView(com.ixdenex.tablet.R.id.tv_price_code_type_unit)
    TextView tvPriceUnit;
    /**
     * Start and end of the price segment; confirm requires start < end, like the goods pair.
     */
    @BindView(com.ixdenex.tablet.R.id.et_price_start)
    EditText etPriceStart;
    @BindView(com.ixdenex.tablet.R.id.et_price_end)
    EditText etPriceEnd;
    @BindView(com.ixdenex.tablet.R.id.iv_weight_rule_type)
    ImageView ivWeightRuleType;
    @BindView(com.ixdenex.tablet.R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Hidden when adding, because deleting only applies to a rule that already exists.
     */
    @BindView(com.ixdenex.tablet.R.id.btn_delete)
    Button btnDelete;
    @BindView(com.ixdenex.tablet.R.id.tv_weight_code_type)
    TextView tvWeightCodeType;
    /**
     * Weight bounds are optional. Empty text becomes 0, and their order is checked only when a
     * weight type other than position 0 is chosen.
     */
    @BindView(com.ixdenex.tablet.R.id.et_weight_start)
    EditText etWeightStart;
    @BindView(com.ixdenex.tablet.R.id.et_weight_end)
    EditText etWeightEnd;
    @BindView(com.ixdenex.tablet.R.id.btn_cancel1)
    Button mBtnCancel1;
    @BindView(com.ixdenex.tablet.R.id.btn_confirm)
    Button mBtnConfirm;


    /**
     * A new adapter replaces this one each time a pop-up opens.
     */
    private GoodsCodeRuleAdapter adapter;
    /**
     * Invoked after a successful save. It must be set before confirm or delete can succeed, since
     * saveSettingData calls it directly.
     */
    private CallBackListener listener;
    /**
     * The rule being edited. When adding, it stays null until confirm passes validation and
     * creates it.
     */
    private GoodsCodeRuleBean bean;
    private Unbinder unbinder;
    /**
     * Pop-up kinds passed to showGoodsCodeTypePopu. Each one picks the option list, the pop-up
     * width and which index field a choice updates.
     */
    private final int GOODSRULETYPE = 0, WEIGHTRULETYPE = 1, PRICERULETYPE = 2, PRICEUNITRULETYPE = 3;
    /**
     * Selected list positions. -1 means nothing picked yet for goods type and price unit, and
     * confirm rejects that. Weight starts at 0 (first entry, none) and price type at 1 (second
     * entry, total price), following the order of the option lists.
     */
    private int goods_index = -1, weight_index = 0, price_index = 1, price_unit = -1;
    /**
     * Display strings loaded from resources in initData; their order in the pop-up lists defines
     * the stored positions.
     */
    private String PRICE_SING, PRICE_ALL, PRICE_Y, PRICE_J, PRICE_F; //价格规则类型，0 单价，1 总价；价格单位，0 元，1 角，2 分
    private String WEIGHT_N, WEIGHT_G, WEIGHT_KG, WEIGHT_J;//重量规则类型，0 无,1 克g,2 千克kg,3 斤j
    private String GOODS_ID, THIRD_GOODS_ID, GOODS_CODE;//商品条形码规则类型，0 商品ID，1 第三方商品ID，2 商品条码
    /**
     * Every stored rule, parsed from the setting in initData. Confirm and delete change it in
     * memory, and saveSettingData writes it back whole.
     */
    List<GoodsCodeRuleBean> beans = null;
    boolean add = false; //true 新增数据，false 修改
    /**
     * Bounds that MyTextWatcher clamps every numeric field to.
     */
    private final  int MIN_MARK = 1;//最小标识
    private final  int MAX_MARK = 36;//最大标识

    /**
     * 设置要修改的规则，为空时为新增
     *
     * @param bean
     */
    public void setBean(GoodsCodeRuleBean bean) {
        this.bean = bean;
        if (null == this.bean) { //新增数据
            add = true;
        } else { //修改数据
            add = false;
        }
    }

    public void setCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_setting_goods_code_rule, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected void initView() {
        title.setTitle(getActivity().getResources().getString(com.ixdenex.base.R.string.set_goods_code_rule));
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each numeric field gets its own watcher, so clamping writes back into the field that
        // changed.
        etCodeLength.addTextChangedListener(new MyTextWatcher(etCodeLength));
        etGoodsStart.addTextChangedListener(new MyTextWatcher(etGoodsStart));
        etGoodsEnd.addTextChangedListener(new MyTextWatcher(etGoodsEnd));
        etPriceStart.addTextChangedListener(new MyTextWatcher(etPriceStart));
        etPriceEnd.addTextChangedListener(new MyTextWatcher(etPriceEnd));
        etWeightStart.addTextChangedListener(new MyTextWatcher(etWeightStart));
        etWeightEnd.addTextChangedListener(new MyTextWatcher(etWeightEnd));

        // When adding, the length field is focused and delete is hidden. When editing, the length
        // is fixed: the field cannot take focus and is greyed out.
        if (add) {
            etCodeLength.setFocusable(true);
            etCodeLength.setFocusableInTouchMode(true);
            etCodeLength.requestFocus();
            etCodeLength.setBackground(getActivity().getResources().getDrawable(com.ixdenex.base.R.drawable.bg_edit_refund_count));
            btnDelete.setVisibility(View.GONE);
        } else {
            etCodeLength.setFocusable(false);
            etCodeLength.setFocusableInTouchMode(false);
            etCodeLength.setBackgroundColor(getActivity().getResources().getColor(com.ixdenex.tablet.R.color.color_f0ece1));
        }
        initData();
    }

    /**
     * Loads the display strings, parses the stored rule list and, when editing, fills every field
     * and index from bean.
     */
    private void initData() {

        PRICE_SING = getActivity().getResources().getString(com.ixdenex.base.R.string.main_single_price_word);
        PRICE_ALL = getActivity().getResources().getString(com.ixdenex.base.R.string.main_all_price_word);

        PRICE_Y = getActivity().getResources().getString(com.ixdenex.base.R.string.text_yuan);
        PRICE_J = getActivity().getResources().getString(com.ixdenex.base.R.string.pay_jiao);
        PRICE_F = getActivity().getResources().getString(com.ixdenex.base.R.string.pay_fen);

        WEIGHT_N = getActivity().getResources().getString(com.ixdenex.base.R.string.text_nothing);
        WEIGHT_G = getActivity().getResources().getString(com.ixdenex.base.R.string.set_weight_code_type_g);
        WEIGHT_KG = getActivity().getResources().getString(com.ixdenex.base.R.string.text_kg);
        WEIGHT_J = getActivity().getResources().getString(com.ixdenex.base.R.string.set_weight_code_type_j);

        GOODS_ID = getActivity().getResources().getString(com.ixdenex.base.R.string.set_goods_code_type_goods_id);
        THIRD_GOODS_ID = getActivity().getResources().getString(com.ixdenex.base.R.string.set_goods_code_type_third_goods_id);
        GOODS_CODE = getActivity().getResources().getString(com.ixdenex.base.R.string.set_goods_code_type_code);

        // A missing setting, an empty value or JSON that fails to parse all leave beans null. The
        // next step turns that into an empty list, so later add, set and remove calls always have
        // a list.
        BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());
        if (null != businessSetting && !TextUtils.isEmpty(businessSetting.getSettingValue())) {
            try {
                beans = JSON.parseArray(businessSetting.getSettingValue(), GoodsCodeRuleBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null == beans) {
            beans = new ArrayList<>();
        }

        // Each stored position restores both the index field and its label. A position outside the
        // listed cases keeps the index but leaves the label unchanged.
        if (null != bean) {
            etCodeLength.setText(String.valueOf(bean.getCodeLenght()));
            etGoodsStart.setText(String.valueOf(bean.getGoodsStartIndex()));
            etGoodsEnd.setText(String.valueOf(bean.getGoodsEndIndex()));
            goods_index = bean.getGoodsPosition();
            switch (goods_index) {
                case 0:
                    tvGoodsCodeType.setText(GOODS_ID);
                    break;
                case 1:
                    tvGoodsCodeType.setText(THIRD_GOODS_ID);
                    break;
                case 2:
                    tvGoodsCodeType.setText(GOODS_CODE);
                    break;
            }

            etPriceStart.setText(String.valueOf(bean.getPriceStartInex()));
            etPriceEnd.setText(String.valueOf(bean.getPriceEndInex()));
            price_index = bean.getPricePositon();
            switch (price_index) {
                case 0:
                    tvPriceCodeType.setText(PRICE_SING);
                    break;
                case 1:
                    tvPriceCodeType.setText(PRICE_ALL);
                    break;
            }

            price_unit = bean.getPriceUnitPositon();
            switch (price_unit) {
                case 0:
                    tvPriceUnit.setText(PRICE_Y);
                    break;
                case 1:
                    tvPriceUnit.setText(PRICE_J);
                    break;
                case 2:
                    tvPriceUnit.setText(PRICE_F);
                    break;
            }

            weight_index = bean.getWeightPosition();
            etWeightStart.setText(String.valueOf(bean.getWeightStartIndex()));
            etWeightEnd.setText(String.valueOf(bean.getWeightEndIndex()));
            switch (weight_index) {
                case 0:
                    tvWeightCodeType.setText(WEIGHT_N);
                    break;
                case 1:
                    tvWeightCodeType.setText(WEIGHT_G);
                    break;
                case 2:
                    tvWeightCodeType.setText(WEIGHT_KG);
                    break;
                case 3:
                    tvWeightCodeType.setText(WEIGHT_J);
                    break;

            }
        }
    }

    /**
     * One handler serves the three buttons and the pop-up triggers; the icon and the label of each
     * type open the same pop-up.
     */
    @OnClick({com.ixdenex.tablet.R.id.iv_goods_rule_type, com.ixdenex.tablet.R.id.tv_goods_code_type, com.ixdenex.tablet.R.id.iv_price_rule_type, com.ixdenex.tablet.R.id.tv_price_code_type
            , com.ixdenex.tablet.R.id.iv_price_rule_type_unit, com.ixdenex.tablet.R.id.tv_price_code_type_unit, com.ixdenex.tablet.R.id.iv_weight_rule_type, com.ixdenex.tablet.R.id.tv_weight_code_type,
            com.ixdenex.tablet.R.id.btn_cancel1, com.ixdenex.tablet.R.id.btn_confirm, com.ixdenex.tablet.R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.btn_cancel1:
                dismiss();
                break;
            case com.ixdenex.tablet.R.id.btn_confirm:
                // Repeated taps on confirm within the helper's interval are ignored.
                if (ButtonUtils.isFastDoubleClick(com.ixdenex.tablet.R.id.btn_confirm)) {
                    return;
                }
                // Goods type and price unit start at -1 and must be picked explicitly; price type
                // and weight type already have defaults.
                if (goods_index == -1){
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_goods_type_code_rule_tips));
                    return;
                }
                if (price_unit == -1){
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_goods_price_unit_tips));
                    return;
                }
                String lenght_t = etCodeLength.getText().toString().trim();
                if (TextUtils.isEmpty(lenght_t)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_goods_code_lenght_tips));
                    return;
                }
                int lenght = Integer.valueOf(lenght_t);

                String goods_start_t = etGoodsStart.getText().toString().trim();
                if (TextUtils.isEmpty(goods_start_t)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_goods_code_rule_tips));
                    return;
                }
                int goods_start = Integer.valueOf(goods_start_t);

                String goods_end_t = etGoodsEnd.getText().toString().trim();
                if (TextUtils.isEmpty(goods_end_t)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_goods_code_rule_tips));
                    return;
                }
                int goods_end = Integer.valueOf(goods_end_t);

                String price_start_t = etPriceStart.getText().toString().trim();
                if (TextUtils.isEmpty(price_start_t)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_price_code_lenght_tips));
                    return;
                }
                int price_start = Integer.valueOf(price_start_t);

                String price_end_t = etPriceEnd.getText().toString().trim();
                if (TextUtils.isEmpty(price_end_t)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.choose_price_code_lenght_tips));
                    return;
                }
                int price_end = Integer.valueOf(price_end_t);

                // Empty weight text is allowed and leaves the bound at 0.
                String weight_start_t = etWeightStart.getText().toString().trim();
                int weight_start = 0;
                if (!TextUtils.isEmpty(weight_start_t)) {
                    weight_start = Integer.valueOf(weight_start_t);
                }

                String weight_end_t = etWeightEnd.getText().toString().trim();
                int  weight_end = 0;
                if (!TextUtils.isEmpty(weight_end_t)) {
                    weight_end = Integer.valueOf(weight_end_t);
                }

                // Each segment needs start < end. The weight pair is checked only when
                // weight_index is above 0. Example: goods 2..7 passes, goods 7..7 fails; weight
                // 0..0 passes when the type is none.
                if (goods_start >= goods_end || price_start >= price_end || (weight_index > 0 && weight_start >= weight_end)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.check_code_lenght_tips));
                    return;
                }

                // Starts must be below the length and ends at most the length, so ends are
                // exclusive. Example: with length 13, price 7..12 passes and price 7..14 fails.
                // Unused weight bounds of 0 pass whenever the length is positive.
                if (goods_start >= lenght || goods_end > lenght || price_start >= lenght || price_end > lenght
                        || weight_start >= lenght || weight_end > lenght) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.check_code_in_lenght_tips));
                    return;
                }

                // When adding, the rule object is created only after all checks pass, so a
                // rejected confirm leaves bean null.
                if (null == bean) {
                    bean = new GoodsCodeRuleBean();
                    add = true;
                }

                // Names are copied from the visible labels and positions from the index fields;
                // the rule stores both.
                bean.setCodeLenght(lenght);
                String goods_type = tvGoodsCodeType.getText().toString().trim();
                bean.setGoodsCodeName(goods_type);
                bean.setGoodsPosition(goods_index);
                bean.setGoodsStartIndex(goods_start);
                bean.setGoodsEndIndex(goods_end);

                String price_type = tvPriceCodeType.getText().toString().trim();
                bean.setPriceCodeName(price_type);
                bean.setPriceStartInex(price_start);
                bean.setPriceEndInex(price_end);
                bean.setPricePositon(price_index);

                String price_unit_type = tvPriceUnit.getText().toString().trim();
                bean.setPriceUnitName(price_unit_type);
                bean.setPriceUnitPositon(price_unit);

                String weight_type = tvWeightCodeType.getText().toString().trim();
                // An untouched weight label is empty, so the name falls back to the 'nothing'
                // text, which matches position 0.
                if (TextUtils.isEmpty(weight_type)) {
                    weight_type = getActivity().getResources().getString(com.ixdenex.base.R.string.text_nothing);
                }
                bean.setWeightCodeName(weight_type);
                bean.setWeightStartIndex(weight_start);
                bean.setWeightEndIndex(weight_end);
                bean.setWeightPosition(weight_index);

                //添加，且长度没有重复，否则为修改数据比较
                if (add && !beans.contains(bean)) {
                    // Membership is decided by GoodsCodeRuleBean's equals. A new rule is appended
                    // only when no equal entry exists; otherwise the duplicate message is shown
                    // and nothing is saved.
                    beans.add(bean);
                } else if (add && beans.contains(bean)) {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.has_code_lenght_tips));
                    return;
                } else if (!add && beans.contains(bean)) {
                    // When editing, the equal entry is replaced in place, which keeps the list
                    // order. If no equal entry is found, the edit is rejected with the same
                    // message.
                    int index = beans.indexOf(bean);
                    beans.set(index, bean);
                } else {
                    ToastUtil.showShort(getActivity().getResources().getString(com.ixdenex.base.R.string.has_code_lenght_tips));
                    return;
                }
                // Saving runs only after the list has been changed in memory.
                saveSettingData();
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                dismiss();
                break;
            case com.ixdenex.tablet.R.id.iv_goods_rule_type:
            case com.ixdenex.tablet.R.id.tv_goods_code_type:
                // The tapped label is passed in so the pop-up can write the chosen text back into
                // it.
                showGoodsCodeTypePopu(tvGoodsCodeType, GOODSRULETYPE);
                break;
            case com.ixdenex.tablet.R.id.iv_price_rule_type:
            case com.ixdenex.tablet.R.id.tv_price_code_type:
                showGoodsCodeTypePopu(tvPriceCodeType, PRICERULETYPE);
                break;
            case com.ixdenex.tablet.R.id.iv_price_rule_type_unit:
            case com.ixdenex.tablet.R.id.tv_price_code_type_unit:
                showGoodsCodeTypePopu(tvPriceUnit, PRICEUNITRULETYPE);
                break;
            case com.ixdenex.tablet.R.id.iv_weight_rule_type:
            case com.ixdenex.tablet.R.id.tv_weight_code_type:
                showGoodsCodeTypePopu(tvWeightCodeType, WEIGHTRULETYPE);
                break;
            case com.ixdenex.tablet.R.id.btn_delete:
                // Delete applies only to an existing rule. It removes the equal entry and saves;
                // if the list is left empty, the save turns the setting off.
                if (add || null == bean) return;
                beans.remove(bean);
                saveSettingData();
                break;
        }
    }

    /**
     * Serializes the whole list on the calling thread. It then reads or creates the setting and
     * stores it on an IO thread, and handles the result on the main thread.
     */
    private void saveSettingData() {
        String settingValue = JSON.toJSONString(beans);

        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Boolean>() {
            @Override
            public Boolean call() {
                BusinessSetting setting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());
                if (null == setting) {
                    setting = new BusinessSetting();
                }
                // The open flag follows whether any rule remains, so deleting the last rule
                // switches the feature off.
                setting.setIsOpen(beans.size() > 0 ? true : false);
                setting.setName(getActivity().getResources().getString(com.ixdenex.base.R.string.set_goods_code_rule));
                setting.setNameType(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());
                setting.setSettingValue(settingValue);
                setting.setSettingState(1);
                return IManager.ManagerFactory.getService(BusinessSettingBiz.class).saveBusinessSetting(setting);
            }
        }, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Only a successful save notifies the caller and closes the dialog. On failure the
                // dialog stays open, and beans keeps the in-memory change.
                if (aBoolean) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text) + "!");
                    listener.callBack();
                    dismiss();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_request_failed) + "!");
                }
            }
        });
    }


    /**
     * Builds a new drop-down under the tapped label. The list order defines the stored position;
     * for example, picking the third weight entry stores weight_index 2, which is kilograms.
     */
    private void showGoodsCodeTypePopu(final TextView explain, final int type) {
        View view = LayoutInflater.from(getActivity()).inflate(com.ixdenex.tablet.R.layout.popu_goods_code_rule, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        // Price type and price unit get narrower pop-ups; goods and weight types share the wide
        // one.
        if (type == PRICEUNITRULETYPE) {
            popupWindow.setWidth((int) getActivity().getResources().getDimension(com.ixdenex.base.R.dimen.x220));
        } else if (type == PRICERULETYPE) {
            popupWindow.setWidth((int) getActivity().getResources().getDimension(com.ixdenex.base.R.dimen.x210));
        } else {
            popupWindow.setWidth((int) getActivity().getResources().getDimension(com.ixdenex.base.R.dimen.x450));
        }

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus a transparent background and outside touch lets a tap outside the pop-up
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Any type other than goods, price or price unit falls through to the weight list, so
        // WEIGHTRULETYPE needs no branch of its own.
        final List<String> data = new ArrayList<>();
        if (type == GOODSRULETYPE) {
            data.add(GOODS_ID);
            data.add(THIRD_GOODS_ID);
            data.add(GOODS_CODE);
        } else if (type == PRICERULETYPE) {
            data.add(PRICE_SING);
            data.add(PRICE_ALL);
        } else if (type == PRICEUNITRULETYPE) {
            data.add(PRICE_Y);
            data.add(PRICE_J);
            data.add(PRICE_F);
        } else {
            data.add(WEIGHT_N);
            data.add(WEIGHT_G);
            data.add(WEIGHT_KG);
            data.add(WEIGHT_J);
        }
        adapter = new GoodsCodeRuleAdapter(data, getActivity());
        ListView listView = (ListView) view.findViewById(com.ixdenex.tablet.R.id.lv_content);
        listView.setAdapter(adapter);

        int[] location = new int[2];
        explain.getLocationOnScreen(location);

        view.measure(0, 0);
        int popupHeight = view.getMeasuredHeight();
        popupWindow.showAsDropDown(explain);

        // The choice goes to the index field that matches type, and the label shows the chosen
        // text. confirm reads both.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == GOODSRULETYPE) {
                    goods_index = position;
                } else if (type == PRICERULETYPE) {
                    price_index = position;
                } else if (type == PRICEUNITRULETYPE) {
                    price_unit = position;
                } else {
                    weight_index = position;
                }
                explain.setText(data.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the dialog window size from dimension resources each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1260);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x850);
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * Releases the ButterKnife bindings before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Implemented by the opener, which is notified after a save succeeds.
     */
    public interface CallBackListener {
        void callBack();
    }

    //避免输入过大的数值
    class MyTextWatcher implements TextWatcher {
        /**
         * The field this watcher clamps. Calling setText on it fires this watcher again with the
         * new text.
         */
        public EditText edit;

        public MyTextWatcher(EditText edit) {
            this.edit = edit;
        }

        /**
         * Acts only when the change starts past the second character, so the text has at least
         * three characters. The value is then clamped to 1..36 and the cursor moved to the end.
         * Example: typing '100' gives start 2 and number 100 > 36, so the field becomes '36'. The
         * re-entry from setText has start 0 and does nothing here.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (start > 1) {
                double number = NumberUtil.parseDouble(s.toString());
                if (number > MAX_MARK) {
                    s = String.valueOf(MAX_MARK);
                    edit.setText(s);
                } else if (number < MIN_MARK) {
                    s = String.valueOf(MIN_MARK);
                    edit.setText(s);
                }
                edit.setSelection(s.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Catches values above 36 that onTextChanged skips. Example: typing '40' ends with start
         * 1, so only this method sees it and writes '36' with the cursor at the end. Values below
         * 1 are not raised here.
         */
        @Override
        public void afterTextChanged(Editable edable) {
            if (edable != null && !edable.equals("")) {
                double number = NumberUtil.parseDouble(edable.toString());
                if (number > MAX_MARK) {
                    edit.setText(String.valueOf(MAX_MARK));
                    //调用这里输出可以确保光标已经显示最后
                    edit.setSelection(String.valueOf(MAX_MARK).length());
                }
            }
        }
    }
}
