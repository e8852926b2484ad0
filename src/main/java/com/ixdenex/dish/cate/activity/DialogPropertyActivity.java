/*
 * Lets the user edit one order line (an Item passed in the Intent): count, price, discount,
 * remark, size spec and properties, then returns the edits as a result map. initView reads the
 * extras, fills the fields, builds the property list and spec buttons, and applies permission
 * checks. On each resume the presenter reloads the property lists and hands them back through
 * setData. onClick sends each tap to the keyboard panel, the spec buttons or confirm. confirm
 * checks the stock estimate, writes the edits into the shared Item and returns it under "params".
 */
package com.ixdenex.dish.cate.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DecimalTextWatcher;
import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.dish.inner.adapter.DishPropertyAdapter;
import com.ixdenex.dish.inner.presenter.DishPropertyPresenter;
import com.ixdenex.dish.inner.utils.CouponUtil;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.dish.inner.view.IDishPropertyView;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;
import calsavel.bean.PromotionRecords;
import calsavel.bean.SizePromotion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 说明：选择属性操作页面
 */

public class DialogPropertyActivity extends MVPActivity<IDishPropertyView, DishPropertyPresenter> implements IDishPropertyView {

    @BindView(R.id.rl_property)
    RelativeLayout rlProperty;
    @BindView(R.id.tv_not_taste)
    TextView tvNotTaste;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_clear)
    DrawableSizeTextView tvClear;
    @BindView(R.id.fl_keyboard)
    FrameLayout flKeyboard;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.foot_layout)
    RelativeLayout footLayout;
    @BindView(R.id.attribute)
    TextView attribute;
    @BindView(R.id.attribute_layout)
    LinearLayout attributeLayout;
    @BindView(R.id.count_layout)
    LinearLayout countLayout;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.discount_layout)
    LinearLayout discountLayout;
    @BindView(R.id.discount)
    EditText discount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.ll_private_public)
    LinearLayout llPrivatePublic;
    @BindView(R.id.rb_private)
    RadioButton rbPrivate;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.keyboardView)
    KeyboardView keyboardView;
    @BindView(R.id.textView11)
    TextView textView11;

    /**
     * Shows whichever property list the radio group or setData picks; its clicks go to the
     * presenter through onItemClickListener.
     */
    private DishPropertyAdapter mPropertyAdapter;

    /**
     * The two lists start empty and are replaced by setData; showKeyboardView reads their sizes to
     * decide between the property area and the empty-hint text.
     */
    private List<GoodsPropEty> privatePromotionList = new ArrayList<>();
    private List<GoodsPropEty> publicPromotionList = new ArrayList<>();

    /**
     * Registered in initView and unregistered in onDestroy, so each registration is paired with
     * one removal.
     */
    private EventBus mEventBus = EventBus.getDefault();
    private Item mItem;//当前编辑的Item
    /**
     * Read from SpUtil in initView; it gates whether the price field can be edited and whether
     * confirm turns a changed price into a temporary price.
     */
    private boolean isChangePrice = false;
    /**
     * Not used here except to pass it back unchanged in the result map under "isDishCompulsory".
     */
    private boolean isDishC;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.initPropsList(false,false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dish_property;
    }

    @Override
    protected void initView() {
        mEventBus.register(this);

        // The "send_item" extra must be present: several lines below call methods on mItem with no
        // null check.
        mItem = (Item) getIntent().getSerializableExtra("send_item");
        itemList = (ArrayList<Item>) getIntent().getSerializableExtra("itemList");
        // For weighed items the count row is labelled as a weight instead of a number.
        if (mItem != null && mItem.getIsWeight() == 1) {
            textView11.setText(com.ixdenex.base.R.string.dish_text_weight_single);
        } else {
            textView11.setText(com.ixdenex.base.R.string.text_num);
        }

        isDishC = getIntent().getBooleanExtra("isDishCompulsory", false);
        // -1 when no position was passed; it is returned as-is in the result map so the caller can
        // find the edited row.
        position = getIntent().getIntExtra("position", -1);
        // The count, spec and promotion records are saved at open time so confirm and setPrice can
        // compare against or restore them after the user switches specs.
        originalNum = mItem.getBuyConut();
        isChangePrice = SpUtil.getBoolean(Constants.SHOW_CHANGE_PRICE);
        compulsory=mItem.getType();
        originalRecordsJson = mItem.getPromotion_records_json();

        setValueForViews();

        // The count, price and discount fields take input only from the in-page number keyboard,
        // not the system keyboard.
        InputMethodUtil.disableShowInput(count);
        InputMethodUtil.disableShowInput(price);
        InputMethodUtil.disableShowInput(discount);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);

        // Separate cache limits for view types 1 and 2 that the adapter produces, so switching
        // between lists can reuse holders.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //设置各item类型缓存的最大ViewHolder个数
        recycledViewPool.setMaxRecycledViews(1, 50);
        recycledViewPool.setMaxRecycledViews(2, 30);
        recyclerView.setRecycledViewPool(recycledViewPool);

        recyclerView.setLayoutManager(layoutManager);
        mPropertyAdapter = new DishPropertyAdapter(this, true, onItemClickListener);
        recyclerView.setAdapter(mPropertyAdapter);

        // initSizePromotion may make the spec row visible, so initPackBoxAndTableWare must run
        // after it to be able to hide the row again.
        initSizePromotion();

        initPackBoxAndTableWare();

        // An item that already has an autoid opens with the price locked; only items without one
        // can have their price edited.
        setViewEnabled(mItem.getAutoid()!=null?false:true);

        initEvent();

        // The custom keyboard starts attached to the count field and is shown at once.
        NumberKeyBoardUtil.getInstance().initKeyBoard(R.xml.property_keyboard, keyboardView, this, count).showKeyboard();
        // Switching tabs tells the presenter which list is active before the adapter swaps data,
        // so later item clicks are applied to the right list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_private:
                        //私有属性
                        presenter.setIsPrivate(true);
                        mPropertyAdapter.replaceData(privatePromotionList, recyclerView);
                        break;
                    case R.id.rb_public:
                        //公有属性
                        presenter.setIsPrivate(false);
                        mPropertyAdapter.replaceData(publicPromotionList, recyclerView);
                        break;
                }
            }
        });
        // Without the discount permission the discount field stays disabled for the whole session.
        if (!JurisdictionService.getInstance().checkPermission("点餐折扣", false)) {
            discount.setEnabled(false);
        }
    }

    /**
     * Adds an upper bound to the decimal watcher: after the parent applies the decimal scale, any
     * value above maxValue is replaced by maxValue.
     */
    private class MyTextWatcher extends DecimalTextWatcher {

        private double maxValue;

        MyTextWatcher(EditText editText, int scale, double maxValue) {
            super(editText, scale);
            this.maxValue = maxValue;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String tempStr = editText.getText().toString().trim();
            // Example: with maxValue 1000, typing 1500 sets the text to "1000.0", because
            // String.valueOf is applied to a double.
            if (!TextUtils.isEmpty(tempStr) && NumberUtil.parseDouble(tempStr) > maxValue) {
                editText.setText(String.valueOf(maxValue));
            }
        }
    }

    private void initEvent() {
        // Count: 2 decimals, max 1000. Price: 2 decimals, max 100000. Discount: 1 decimal, max 10.
        count.addTextChangedListener(new MyTextWatcher(count, 2, 1000));
        price.addTextChangedListener(new MyTextWatcher(price, 2, 100000));
        discount.addTextChangedListener(new MyTextWatcher(discount, 1, 10));

    }

    /**
     * Price the field showed before the user touched it; confirm treats any other value as a
     * manual price change.
     */
    private double baselinePrice;//基准价格

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the baseline becomes whatever the price
        // field holds at that moment.
        baselinePrice = NumberUtil.parseDouble(price.getText().toString().trim());
    }

    /**
     * True when the item has no autoid. It also gates deletion at zero count in confirm and is
     * returned as "isUpdateProp".
     */
    private boolean isUpdateProp;

    /**
     * Price is editable only when all three hold: state is true, the change-price setting is on,
     * and the temporary-price permission check passes. The permission check runs last and can lock
     * the field.
     */
    private void setViewEnabled(boolean state) {
        isUpdateProp = state;
        if (isUpdateProp) {
            if (isChangePrice) {
                price.setEnabled(true);
                priceLayout.setEnabled(true);
            } else {
                price.setEnabled(false);
                priceLayout.setEnabled(false);
            }

        } else {
            price.setEnabled(false);
            priceLayout.setEnabled(false);
        }
        if (!JurisdictionService.getInstance().checkPermission("点餐临时改价", false)) {
            price.setEnabled(false);
            priceLayout.setEnabled(false);
        }
    }

    private void initPackBoxAndTableWare() {
        // For these two fixed goods ids the spec row and the count row are both hidden.
        if (mItem != null && (69949358L == mItem.getGoodsId() || 69949357L ==  mItem.getGoodsId())) {
            llTasteSpec.setVisibility(View.GONE);
            countLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null or holding a single entry means no spec choice; confirm also checks size() > 1 before
     * renaming the goods.
     */
    private List<SizePromotion> sizePromotions;

    /**
     * The currently chosen spec type, "小", "中" or "大". It starts as the item's type and is written
     * back to the item in confirm.
     */
    private String compulsory;

    /**
     * Kept so setPrice can restore the item's own records when the user returns to its original
     * spec.
     */
    private String originalRecordsJson;//打开时商品自带的优惠记录

    @BindView(R.id.ll_taste_spec)
    LinearLayout llTasteSpec;
    @BindView(R.id.tv_taste_smal)
    TextView tvTasteSmal;
    @BindView(R.id.tv_taste_middle)
    TextView tvTasteMiddle;
    @BindView(R.id.tv_taste_big)
    TextView tvTasteBig;

    /**
     * The spec row is shown only when the goods has more than one spec. In that case the current
     * spec is highlighted and priced, and only the buttons for types that exist are shown.
     */
    private void initSizePromotion() {
        //获取该商品的规格列表
        sizePromotions = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(mItem.getGoodsId());
        if (sizePromotions != null && sizePromotions.size() > 1) {
            llTasteSpec.setVisibility(View.VISIBLE);
            // These are called before the loop hides the three buttons; visibility and highlight
            // are set separately.
            setSpec(compulsory);
            setPrice(compulsory);//设置其价格
            tvTasteSmal.setVisibility(View.GONE);
            tvTasteMiddle.setVisibility(View.GONE);
            tvTasteBig.setVisibility(View.GONE);
            for (int i = 0; i < sizePromotions.size(); i++) {
                if (sizePromotions.get(i).getType().equals("大")) {
                    tvTasteBig.setVisibility(View.VISIBLE);
                } else if (sizePromotions.get(i).getType().equals("中")) {
                    tvTasteMiddle.setVisibility(View.VISIBLE);
                } else if (sizePromotions.get(i).getType().equals("小")) {
                    tvTasteSmal.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llTasteSpec.setVisibility(View.GONE);
        }
    }

    /**
     * 设置规格对应的价格
     */
    private void setPrice(String compulsory) {
        for (int i = 0; i < sizePromotions.size(); i++) {
            if (!sizePromotions.get(i).getType().isEmpty() && sizePromotions.get(i).getType().equals(compulsory)) {
                if (sizePromotions.get(i).getDsize() == 2) {


                    try {
                        // countPromotion works from the spec's id and base price, and the
                        // resulting price is what the field shows. Any exception here leaves the
                        // item and the field unchanged for this spec.
                        double price = CouponUtil.countPromotion(mItem, sizePromotions.get(i).getId(), sizePromotions.get(i).getPrice());

                        mItem.setOriginalPrice(sizePromotions.get(i).getPrice());
                        List<PromotionRecords> promotionRecordsList = CouponUtil.PromotionRecords(sizePromotions.get(i).getId(), sizePromotions.get(i).getPrice(), price);
                        // Promotion records are written when the list is not empty; otherwise the
                        // item keeps its own records only on its own spec, so no records of an
                        // earlier spec are kept.
                        if (promotionRecordsList != null && promotionRecordsList.size() > 0) {
                            mItem.setPromotion_records_json(JSON.toJSONString(promotionRecordsList));
                        } else {
                            mItem.setPromotion_records_json(compulsory.equals(mItem.getType()) ? originalRecordsJson : null);
                        }
                        this.price.setText(price + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //用数据库中的规格价格
                    mItem.setOriginalPrice(sizePromotions.get(i).getPrice());
                    mItem.setMemberPrice(sizePromotions.get(i).getMemberPrice());
                    mItem.setPromotion_records_json(compulsory.equals(mItem.getType()) ? originalRecordsJson : null);
                    // The member price is only displayed; both original and member prices are
                    // stored on the item either way.
                    if (!"".equals(BaseApp.memberAccount)) {
                        this.price.setText(sizePromotions.get(i).getMemberPrice() + "");
                    } else {
                        this.price.setText(sizePromotions.get(i).getPrice() + "");
                    }
                }
            }

        }
        // Resetting the baseline to the price just filled in means a spec switch alone is not
        // counted as a manual price change in confirm.
        baselinePrice = NumberUtil.parseDouble(this.price.getText().toString().trim());
    }

    @Override
    public void refreshPropsMenu(int position) {
        presenter.confirmChoice();
        attribute.setText(mItem.getPropdesc());//刷新属性
        if (mPropertyAdapter == null) {
            return;
        }
        mPropertyAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the button for the given type and clears the other two. Any other value leaves
     * all three unchanged.
     */
    private void setSpec(String compulsory) {
        switch (compulsory) {
            case "小":
                tvTasteBig.setBackgroundResource(0);
                tvTasteBig.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_333333));
                tvTasteMiddle.setBackgroundResource(0);
                tvTasteMiddle.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_333333));
                tvTasteSmal.setBackgroundResource(com.ixdenex.base.R.drawable.circle_red_p_res);
                tvTasteSmal.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
                break;
            case "中":
                tvTasteSmal.setBackgroundResource(0);
                tvTasteSmal.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_333333));
                tvTasteBig.setBackgroundResource(0);
                tvTasteBig.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_333333));

                tvTasteMiddle.setBackgroundResource(com.ixdenex.base.R.drawable.circle_red_p_res);
                tvTasteMiddle.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
                break;
            case "大":
                tvTasteSmal.setBackgroundResource(0);
                tvTasteSmal.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_333333));
                tvTasteMiddle.setBackgroundResource(0);
                tvTasteMiddle.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_333333));

                tvTasteBig.setBackgroundResource(com.ixdenex.base.R.drawable.circle_red_p_res);
                tvTasteBig.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ffffff));
                break;
        }

    }

    /**
     * Returned as "originalNum" so the caller can compare it with the new count.
     */
    private double originalNum;//原始输入的数量

    /**
     * Fills the fields once from the item; the price shown comes from
     * PriceHelper.getItemCalculatePrice, not the raw original price.
     */
    private void setValueForViews() {
        if (mItem != null) {
            count.setText(String.valueOf(mItem.getBuyConut()));
            count.setSelection(String.valueOf(mItem.getBuyConut()).length());
            price.setText(String.valueOf(PriceHelper.getItemCalculatePrice(mItem)));
            discount.setText(String.valueOf(mItem.getDiscount()));
            if (!StringUtils.isBlank(mItem.getPropdesc()))
                attribute.setText(mItem.getPropdesc());
            etRemark.setText(mItem.getGoodsRemark());
        }
    }

    /**
     * Every field is refocused first so only selectEditText stays focusable. Then the number
     * keyboard and the property area swap places: the keyboard is shown for numeric fields, and
     * the property list or the empty hint otherwise.
     */
    private void showKeyboardView(boolean isShow) {
        setEditTextFocus(count);
        setEditTextFocus(price);
        setEditTextFocus(discount);
        setEditTextFocus(etRemark);
        InputMethodUtil.hideSoftInput(this);
        if (isShow) {
            flKeyboard.setVisibility(View.VISIBLE);
            rlProperty.setVisibility(View.GONE);
            tvNotTaste.setVisibility(View.GONE);
        } else {
            // With no properties in either list, the empty hint replaces the property area.
            if (privatePromotionList.size() > 0 || publicPromotionList.size() > 0) {
                rlProperty.setVisibility(View.VISIBLE);
                tvNotTaste.setVisibility(View.GONE);
            } else {
                rlProperty.setVisibility(View.GONE);
                tvNotTaste.setVisibility(View.VISIBLE);
            }
            flKeyboard.setVisibility(View.GONE);
            // The attribute row background differs when the summary text is exactly "无".
            if (attribute.getText().equals("无")) {
                attributeLayout.setBackgroundResource(com.ixdenex.base.R.color.color_f7f7f7);
            } else {
                attributeLayout.setBackgroundResource(com.ixdenex.base.R.color.color_fedcd9);
            }
        }
    }

    private EditText selectEditText;

    /**
     * Only the field equal to selectEditText gets focus. With selectEditText null, every field
     * loses focusability.
     */
    private void setEditTextFocus(EditText edittext) {
        if (selectEditText != null && edittext == selectEditText) {
            selectEditText.setFocusable(true);
            selectEditText.setFocusableInTouchMode(true);
            selectEditText.requestFocus();
        } else {
            edittext.setFocusable(false);
        }
    }

    /**
     * Filled from the "position" extra in initView; the -1 here is only the value before that.
     */
    private int position = -1;

    /**
     * Other lines of the same order, used only for the stock check in confirm; null or empty skips
     * that check.
     */
    private ArrayList<Item> itemList;

    /**
     * 确定按钮
     */
    private void confirm() {

        // A blank count or price closes the screen with no result set, so nothing is changed.
        if (StringUtils.isBlank(count.getText().toString()) || StringUtils.isBlank(price.getText().toString())) {
            finish();
            return;
        }
        double currentNameNum = NumberUtil.parseDouble(count.getText().toString());
        if (!DataUtil.isEmpty(itemList)) {
            //估清数量校验
            boolean isOpenEstimate = 1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
            // Example: the list holds two lines of this goods with counts 2 and 3, this one being
            // the 2. A new count of 5 gives 5 + 2 + 3 - 2 = 8; a surplus of 7 stops the save.
            double totalNum = currentNameNum;
            for (Item itemTemp : itemList) {
                if (isOpenEstimate) {
                    // Lines are matched by sid when spec-level estimates are on, otherwise by
                    // goods id; the estimate lookup below follows the same choice.
                    if (itemTemp.getSid().longValue() == mItem.getSid().longValue()) {
                        totalNum = totalNum + itemTemp.getBuyConut();
                    }
                }else{
                    if (itemTemp.getGoodsId()==mItem.getGoodsId()) {
                        totalNum = totalNum + itemTemp.getBuyConut();
                    }
                }
            }
            //去掉被修改的数量
            totalNum = totalNum - mItem.getBuyConut();
            GoodsEstimateEty estimate;
            if (isOpenEstimate) {
                estimate = IManager.ManagerFactory.getService(GoodsEstimateBiz.class)
                        .queryEstimateBySizeId(mItem.getSizeId());
            } else {
                estimate = IManager.ManagerFactory.getService(GoodsEstimateBiz.class)
                        .queryEstimateById(mItem.getGoodsId());
            }
            // A missing estimate means no limit. On shortage the screen stays open with the user's
            // input.
            if (estimate != null && estimate.getSurplusNum() < totalNum) {
                ToastUtil.show(DialogPropertyActivity.this,"剩余商品不足，请重新设置估清！");
                return;
            }
        }

        // Keys read back by the caller: position, originalNum, isDelete, and on save also item,
        // isDishCompulsory and isUpdateProp.
        Map map = new HashMap();
        map.put("position", position);
        map.put("originalNum", originalNum);
        // A zero count on an editable, non-weighed item is returned as a delete (isDelete 0) and
        // the item is left unmodified.
        if (currentNameNum == 0 && mItem.getIsWeight() != 1 && isUpdateProp) {
            map.put("isDelete", 0);
        } else {
            mItem.setBuyConut(currentNameNum);
            String discountStr = discount.getText().toString();
            // A blank discount is stored as -1. An unchanged value leaves the item's discount as
            // it was.
            if (StringUtils.isBlank(discountStr)) {
                mItem.setDiscount(-1D);
            } else {
                double currentDiscount = NumberUtil.parseDouble(discountStr);
                if (currentDiscount != mItem.getDiscount()) {
                    // When the item already carries a temporary price (not -1), a changed discount
                    // is stored as 10 instead of the typed value. Any changed discount also clears
                    // noMemberPrice.
                    mItem.setDiscount(mItem.getTemp_price() != -1 ? 10 : currentDiscount);
                    mItem.setNoMemberPrice(0);
                }
            }
            double currentPrice = NumberUtil.parseDouble(price.getText().toString());
            // baselinePrice is read in onStart and again whenever setPrice fills the field, so
            // only an edit by the user differs from it and leads to a temporary price.
            if (isChangePrice && currentPrice != baselinePrice) {
                ItemHelper.removeItemDiscount(mItem);
                mItem.setTemp_price(currentPrice);
            }

            //更新属性选择
            presenter.confirmChoice();

            if (!TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                mItem.setGoodsRemark(etRemark.getText().toString().trim());
            } else {
                mItem.setGoodsRemark("");
            }
            if (sizePromotions != null && sizePromotions.size() > 1) {
                // The name must contain "(" and ")"; the text between them becomes the chosen
                // spec, for example "Rice(小)" becomes "Rice(大)".
                String goodsName = mItem.getGoodsNameAndSpec();
                if (!StringUtils.isBlank(goodsName)) {
                    StringBuilder stringBuilder = new StringBuilder(goodsName);
                    stringBuilder.replace(goodsName.indexOf("(") + 1, goodsName.indexOf(")"), compulsory);
                    mItem.setGoodsName(stringBuilder.toString());
                }
            }
            // Written after the rename so the item's type always matches the spec shown in its
            // name.
            mItem.setType(compulsory);

            map.put("item", mItem);
            map.put("isDishCompulsory", isDishC);
            map.put("isUpdateProp", isUpdateProp);
            map.put("isDelete", 1);
        }
        Intent intent = new Intent();
        // HashMap is Serializable, so the whole map goes back in one extra.
        intent.putExtra("params", (Serializable) map);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.attribute_layout, R.id.cancel, R.id.confirm, R.id.count, R.id.count_layout, R.id.price_layout, R.id.discount_layout,R.id.discount,
            R.id.layout_remark,R.id.et_remark, R.id.price, R.id.tv_clear, R.id.tv_taste_big, R.id.tv_taste_middle, R.id.tv_taste_smal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                confirm();
                break;
            case R.id.attribute_layout:
                // Clearing the selection makes showKeyboardView drop focus from every field.
                selectEditText = null;
                showKeyboardView(false);
                break;
            case R.id.tv_clear:
                presenter.clearAllProps();
                break;
            case R.id.layout_remark:
            case R.id.et_remark:
                selectEditText = etRemark;
                showKeyboardView(false);
                InputMethodUtil.showSoftInput(this);
                break;
            case R.id.count:
            case R.id.count_layout:
                selectEditText = count;
                // changeFocus must run before showKeyboardView so the keys type into the newly
                // chosen field.
                NumberKeyBoardUtil.getInstance().changeFocus(selectEditText);
                showKeyboardView(true);
                break;
            case R.id.price:
            case R.id.price_layout:
                selectEditText = price;
                NumberKeyBoardUtil.getInstance().changeFocus(selectEditText);
                showKeyboardView(true);
                break;
            case R.id.discount:
            case R.id.discount_layout:
                selectEditText = discount;
                NumberKeyBoardUtil.getInstance().changeFocus(selectEditText);
                showKeyboardView(true);
                break;
            // setPrice runs before setSpec. It updates the item's prices and records for the new
            // spec, and can change the field and the baseline.
            case R.id.tv_taste_smal:
                compulsory = "小";
                setPrice(compulsory);
                setSpec(compulsory);
                break;
            case R.id.tv_taste_middle:
                compulsory = "中";
                setPrice(compulsory);
                setSpec(compulsory);
                break;
            case R.id.tv_taste_big:
                compulsory = "大";
                setPrice(compulsory);
                setSpec(compulsory);
                break;
        }
    }


    @Override
    protected DishPropertyPresenter createPresenter() {
        return new DishPropertyPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void setData(List<GoodsPropEty> privateList, List<GoodsPropEty> publicList) {
        // With no properties at all the whole property area is hidden.
        if (publicList.size() == 0 && privateList.size() == 0) {
            flKeyboard.setVisibility(View.GONE);
            rlProperty.setVisibility(View.GONE);
            tvNotTaste.setVisibility(View.VISIBLE);
        } else if (privateList.size() == 0) {

            // Only public properties: the private tab is hidden, and the public list is shown and
            // marked active in the presenter.
            flKeyboard.setVisibility(View.GONE);
            rlProperty.setVisibility(View.VISIBLE);
            tvNotTaste.setVisibility(View.GONE);
            rbPrivate.setVisibility(View.GONE);

            this.publicPromotionList = publicList;
            mPropertyAdapter.replaceData(publicList, recyclerView);
            presenter.setIsPrivate(false);
            rbPublic.setChecked(true);
        } else {

            // With private properties present, both lists are stored and the private tab is shown
            // first.
            flKeyboard.setVisibility(View.GONE);
            rlProperty.setVisibility(View.VISIBLE);
            tvNotTaste.setVisibility(View.GONE);
            rbPrivate.setVisibility(View.VISIBLE);

            this.privatePromotionList = privateList;
            this.publicPromotionList = publicList;
            mPropertyAdapter.replaceData(privateList, recyclerView);
            // setIsPrivate(true) is called here because the private list is shown; checking
            // rbPrivate does not fire the radio listener when that button was checked already.
            presenter.setIsPrivate(true);
            rbPrivate.setChecked(true);
        }
    }

    @Override
    public Item getItem() {
        return mItem;
    }

    /**
     * Only the click with a view is forwarded to the presenter; the plain click and the long click
     * do nothing.
     */
    OnRecyclerItemClickListener onItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onRecyclerItemClick(int position, View view) {
            presenter.onRecyclerItemClick(position, view);
        }

        @Override
        public void onRecyclerItemClick(int position) {

        }

        @Override
        public void onRecyclerLongItemClick(int position) {

        }
    };

}
