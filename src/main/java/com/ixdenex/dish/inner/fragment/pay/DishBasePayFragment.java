/*
 * Base payment screen fragment that holds the views, adapters and shared lists its payment
 * subclasses build on. updateView runs setup in a fixed order: it registers on the EventBus and
 * creates both presenters, builds the loading dialog and adapters, copies shop config and
 * permission results into the presenter and flags, wires the remark field, and finally builds the
 * discount-type tiles, whose labels depend on those permission flags. initPayModeData,
 * initEraseType and bindKeyBoard are not called by this class and are meant for subclasses. The
 * adapters keep references to payModeList and payDetailList, so those lists must be changed in
 * place rather than replaced.
 */
package com.ixdenex.dish.inner.fragment.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.MyGridView;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ElectronicsPayModeBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.bean.DiscountsTypeBean;
import com.ixdenex.dish.inner.adapter.BlendPayShowAdapter;
import com.ixdenex.dish.inner.adapter.DishDiscountsTypeAdapter;
import com.ixdenex.dish.inner.adapter.DishPayModeAdapter;
import com.ixdenex.dish.inner.presenter.pay.DishMemberPresenter;
import com.ixdenex.dish.inner.presenter.pay.DishPayPresenter;
import com.ixdenex.dish.inner.utils.PayModeHelper;
import com.ixdenex.dish.inner.utils.keyboard.DishPayKeyboardUtil;
import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.dish.inner.widget.PayMemberView;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.memberapi.IPayMsg;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BusinessSetting;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class DishBasePayFragment extends BaseFragment {
    /**
     * Created in initBasicsUI; each dismissal resets dishPayPresenter.isPaying and, when payFlag
     * is true, saves a cancelled pay order.
     */
    protected Dialog loadingDialog;
    /** 打印 **/
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.cb_invoice_print)
    CheckBox cbInvoicePrint;
    @BindView(R.id.et_print)
    EditText etPrint;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.layout_print)
    LinearLayout layoutPrint;
    /** 折扣类型 **/
    @BindView(R.id.gv_discounts_type)
    MyGridView mGvDiscountsType;
    protected DishDiscountsTypeAdapter mDishDiscountsTypeAdapter;
    /** 快捷收款列表 **/
    @BindView(R.id.gv_paytype)
    MyGridView mGridView;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.et_receipts)
    MoneyEditText etReceipts;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.gv_pay_show)
    MyGridView gvPayShow;

    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.btn_pay_confirm)
    Button btnPayConfirm;
    @BindView(R.id.rl_input)
    View rlInput;

    @BindView(R.id.rl_statement_invoice_info)
    RelativeLayout rlStatementInvoiceInfo;
    @BindView(R.id.tv_discounts_detail)
    TextView mTvDiscountsDetail;
    @BindView(R.id.tv_original_money)
    TextView mTvOriginalMoney;
    @BindView(R.id.tv_preferential_money)
    TextView mTvPreferentialMoney;

    /** 抹零部分 **/
    @BindView(R.id.ll_quantity)
    LinearLayout mLlQuantity;
    @BindView(R.id.et_quantity)
    EditText mEtQuantity;
    /** 快捷支付方式列表 **/
    protected DishPayModeAdapter dishPayModeAdapter;
    /** 折扣显示或抹零显示 **/
    @BindView(R.id.tv_no_discount)
    TextView mTvNoDiscount;


    /**********************会员***************************/
    @BindView(R.id.layout_member)
    PayMemberView layoutMember;
    protected DishPayPresenter dishPayPresenter;
    protected DishMemberPresenter dishMemberPresenter;

    protected boolean discountsEnable = true;
    /**
     * Both permission flags default to true and are overwritten in initBasicsData before
     * initDiscountType reads them.
     */
    protected boolean isDiscountPermission = true;
    protected boolean isMoLingPermission = true;
    /**
     * Read by the loading dialog's dismiss listener to decide whether closing the dialog records a
     * cancelled payment.
     */
    protected boolean payFlag = false;
    /** 支付键盘 **/
    @BindView(R.id.keyboard_view)
    RelativeLayout keyboardView;
    /** 订单备注 **/
    @BindView(R.id.et_remark)
    EditText etRemark;

    /** 系统是否开启了的抹零 **/
    protected boolean isOpenErase;
    /**
     * 抹零设置的类型
     * 0:未抹零
     */
    protected int mSystemEraseType = 0;
    /**
     * 抹零的类型
     * 0:未抹零
     */
    protected int mEraseType = 0;

    /**
     * 支付方式列表
     */
    protected List<PayModeEty> payModeList = new ArrayList<>();
    /**
     * Positions in this list are the indices stored in payCodeMap.
     */
    protected List<PayModeEty> oldPayModeList = new ArrayList<>();
    /** 支付方式编码与其在列表中的位置 **/
    protected Map<String, Integer> payCodeMap = new HashMap<>();

    /**
     * blendPayShowAdapter displays this list directly, so entries added here show up after the
     * adapter is notified.
     */
    protected List<OrderPayDetailEty> payDetailList = new ArrayList<>();
    protected List<DiscountsTypeBean> mDiscountsTypeList = new ArrayList<>();

    protected PayModeEty selectPayModeEty;
    protected PayModeEty memberPointsPayMode;

    protected PayMsgBean payMsgBean;
    protected BlendPayShowAdapter blendPayShowAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dish_pay;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Applies the permission checks to this fragment as soon as it is attached.
        JurisdictionService.getInstance().checkPermission(this);//系统权限控制
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 设置键盘隐藏 **/
        if (getActivity() != null) {
            // Keeps the system soft keyboard hidden for the whole window; amounts are entered
            // through the custom keyboard bound in bindKeyBoard.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    protected void updateView() {
        // Must run first: initBasicsUI and initBasicsData both dereference dishPayPresenter, which
        // is only created here.
        intoInitOnce();
        initBasicsUI();
        initBasicsData();
        initOrderRemarkView();
        // 折扣类型
        initDiscountType();
    }

    private void intoInitOnce() {
        // Registration happens on every updateView call, so the fragment starts receiving events
        // only once its view is set up.
        EventBus.getDefault().register(this);
        dishMemberPresenter = new DishMemberPresenter();
        dishPayPresenter = new DishPayPresenter();
    }

    /**
     * 初始化基础UI
     **/
    private void initBasicsUI() {
        loadingDialog = LoadingDialogUtil.create(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_paying_text));
        loadingDialog.setOnDismissListener(dialogInterface -> {
            dishPayPresenter.isPaying = false;
            if (dishPayPresenter != null) {
                if (payFlag) {
                    dishPayPresenter.saveCancelPayOrder();
                }
            }
        });
        gvPayShow.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化基础数据
     **/
    private void initBasicsData() {
        //初始化店铺配置信息
        dishPayPresenter.shopperDetail = BaseApp.getInstance().getShopperDetail();
        //初始化系统本地配置信息
        dishPayPresenter.config = BaseApp.getInstance().getConfigXml();
        //判断收银员是否有抹零权限
        isMoLingPermission = JurisdictionService.getInstance().checkPermission("点餐抹零", false);
        //判断收银员是否有折扣权限
        isDiscountPermission = JurisdictionService.getInstance().checkPermission("点餐折扣", false);
        dishPayPresenter.iPayMsg = IManager.ManagerFactory.getService(IPayMsg.class);
        // 更新快捷支付方式列表
        dishPayModeAdapter = new DishPayModeAdapter(mContext, payModeList);
        // payModeList is empty until initPayModeData fills it, so the grid shows nothing until
        // then and the adapter needs notifying afterwards.
        mGridView.setAdapter(dishPayModeAdapter);

        blendPayShowAdapter = new BlendPayShowAdapter(mContext, payDetailList);
        gvPayShow.setAdapter(blendPayShowAdapter);
    }

    /**
     * 初始化支付方式
     */
    protected void initPayModeData() {
        oldPayModeList = PayModeHelper.getCashierPayMode();
        for (int i = 0; i < oldPayModeList.size(); i++) {
            PayModeEty payMode = oldPayModeList.get(i);
            // Maps each pay code to its index; with codes [A, B] this gives A→0 and B→1, and if a
            // code appears twice, the later index wins.
            payCodeMap.put(payMode.getPay_code(), i);
        }
        // addAll appends, so each call adds the cashier modes to payModeList again while
        // payCodeMap entries are just overwritten.
        payModeList.addAll(oldPayModeList);
        memberPointsPayMode = IManager.ManagerFactory.getService(PayModeBiz.class).findMemberPointsPayMode();
        /** 电子支付方式 **/
        dishPayPresenter.electronicsPayMode = IManager.ManagerFactory.getService(ElectronicsPayModeBiz.class).queryElectronicsPayMode();
    }


    /**
     * 初始化折扣类型
     */
    private void initDiscountType() {
        String orderDiscount = StringXmlUtil.getInstance().getString(R.string.dish_discount_by_order);
        /** 判断是否拥有点餐折扣的权限，如果有，则显示按单折扣，反之，则显示不具折扣权限**/
        if (!isDiscountPermission) {
            orderDiscount = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_empower_discount_by_order);
        }
        String wipeZero = StringXmlUtil.getInstance().getString(R.string.dish_maling_by_order);
        if (!isMoLingPermission) {
            wipeZero = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_empower_maling_by_order);
        }
        DiscountsTypeBean itemDiscountsType = new DiscountsTypeBean(orderDiscount, R.mipmap.icon_dish_discount, "");
        DiscountsTypeBean wipeDiscountsType = new DiscountsTypeBean(wipeZero, R.mipmap.icon_dish_erase, "");
        DiscountsTypeBean activityDiscountsType = new DiscountsTypeBean(getString(com.ixdenex.base.R.string.text_discount_action), R.mipmap.icon_dish_activity, "");
        DiscountsTypeBean memberDiscountsType = new DiscountsTypeBean(getString(com.ixdenex.base.R.string.string_auto_create_hyyh_38467), R.mipmap.icon_pay_member, "");
        // Cleared first so calling updateView again does not duplicate tiles; the order added
        // gives tile positions 0 order discount, 1 wipe zero, 2 activity, 3 member discount.
        mDiscountsTypeList.clear();
        mDiscountsTypeList.add(itemDiscountsType);
        mDiscountsTypeList.add(wipeDiscountsType);
        mDiscountsTypeList.add(activityDiscountsType);
        mDiscountsTypeList.add(memberDiscountsType);
        //更新折扣列表
        mDishDiscountsTypeAdapter = new DishDiscountsTypeAdapter(mContext, mDiscountsTypeList);
        mGvDiscountsType.setAdapter(mDishDiscountsTypeAdapter);
    }

    /**
     * 订单备注
     */
    private TextWatcher textWatcherEtRemark;
    protected void initOrderRemarkView() {
        // When the remark field loses focus, its soft input is hidden; this replaces any earlier
        // focus listener.
        etRemark.setOnFocusChangeListener((View view, boolean focus) -> {
            if (!focus) {
                if (etRemark != null) {
                    InputMethodUtil.hideSoftInput(etRemark);
                }
            }
        });
        // The watcher is created and added only once, so calling this method repeatedly does not
        // stack duplicate listeners on etRemark.
        if (textWatcherEtRemark == null) {
            textWatcherEtRemark = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit writes the trimmed text to the order's pay note, but only once
                    // the presenter has an order; earlier edits are not stored.
                    if (dishPayPresenter != null && dishPayPresenter.mOrder != null && editable != null) {
                        dishPayPresenter.mOrder.setPayNote(editable.toString().trim());
                    }
                }
            };
            etRemark.addTextChangedListener(textWatcherEtRemark);
        }
        //获取焦点时不弹出系统软键盘
        if (Build.VERSION.SDK_INT >= 21) {
            etPrint.setShowSoftInputOnFocus(false);
        }
    }

    /**
     * 初始化抹零类型
     */
    protected void initEraseType() {
        BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.ERASE_SWITCH.getValue());
        // The erase-switch setting must exist; a null result would throw here.
        isOpenErase = businessSetting.getIsOpen();
        if (isOpenErase) {
            // Current and system erase type both take the configured state, so a subclass can
            // change mEraseType later and still restore it from mSystemEraseType; when the switch
            // is off both are 0, not erased.
            mEraseType = mSystemEraseType = businessSetting.getSettingState();
        } else {
            mEraseType = mSystemEraseType = 0;
        }
    }

    /**
     * 绑定键盘
     */
    protected void bindKeyBoard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Only etPrint with a pay mode whose prop_value is 20 depends on the shop setting; for
        // example, with IS_ALLOW_ENTER_MEMBER_INFO set to 0 the keyboard is bound but not
        // operable, and every other field is always operable.
        if (editText.getId() == etPrint.getId()) {
            //支付方式属性值为20时，按店铺是否允许录入会员信息决定键盘是否可操作
            if (selectPayModeEty != null && selectPayModeEty.getProp_value() == 20) {
                boolean openMemberEnter = BaseApp.getInstance().getShopperDetail().getIS_ALLOW_ENTER_MEMBER_INFO() == 1;
                DishPayKeyboardUtil.getInstance().setIsOperable(openMemberEnter);
            } else {
                DishPayKeyboardUtil.getInstance().setIsOperable(true);
            }
        } else {
            DishPayKeyboardUtil.getInstance().setIsOperable(true);
        }
        // The keyboard is bound in every case; the operable flag set above decides whether its
        // keys take effect.
        DishPayKeyboardUtil.getInstance().bindKeyboard(editText, keyboardView);
    }

    private void initCheckOutBtnView() {
    }
}
