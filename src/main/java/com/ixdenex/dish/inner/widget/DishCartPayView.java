/*
 * Builds a bottom bar of cart buttons whose layout is chosen by an integer pay type, and turns
 * each tap into a payType, click type and pay code triple sent to an ICartPayListener. initPayView
 * must be called first: it stores the context, type and listener, registers this view with
 * DataListenerCallBack, and then runs initView and updateView. initView inflates one layout per
 * type, wires click listeners and permission checks, and for type 1 fills the pay buttons from the
 * shop's cart pay modes through initPayMenu and setPayButtonTag. Those two methods store each
 * mode's name and code as view tags, and onClick reads the tags back. updateView decides whether
 * the whole bar is shown, and callBack rebuilds it in the same order.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.listener.ICartPayListener;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.DataListenerCallBack;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.PayModeEty;

import java.util.List;

/**
 * 购物车支付按钮栏
 */

public class DishCartPayView extends LinearLayout implements View.OnClickListener, DataListenerCallBack.CallBackListener<String> {

    private TextView tvMorePay;
    private TextView tvCashPay;
    private TextView tvElectronicPay;
    private TextView tvPreOrderAndCheck;
    private TextView tvCancelPay;
    private TextView tvMemberPay;
    private TextView tvCheck;
    private View rootView;
    private TextView tvCheckPad;
    private Context context;
    /**
     * Selects the layout in initView (1 to 8, with 6 and 7 sharing one) and is passed back
     * unchanged in every onPayClick.
     */
    private int payType;

    private ICartPayListener cartPayListener;
    /**
     * Full-width params with a fixed height from a dimension resource, reused each time initView
     * re-adds an inflated root.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Starts true so a type 3 bar first shows the pre-order-and-check label; kept so a rebuild
     * through initView restores the last choice.
     */
    private boolean hasAddItem = true;
    private TextView tvAddFood;
    private TextView tvPay;
    private TextView tvSelfPay;
    private TextView tvCatePay;

    public DishCartPayView(Context context) {
        this(context, null);
    }

    public DishCartPayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the layout params are built here; no buttons exist until initPayView runs.
     */
    public DishCartPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int cateMenuHeight = context.getResources().getDimensionPixelOffset(R.dimen.x188);
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, cateMenuHeight);
    }

    public void initPayView(Context context, int payType, ICartPayListener cartPayListener) {
        this.context = context;
        this.payType = payType;
        this.cartPayListener = cartPayListener;

        // Registers under the DishCartPayView key so a later callBack rebuilds the buttons; the
        // rebuild uses the context and payType stored just above.
        DataListenerCallBack.getInstance().setCallBackListener(DataListenerCallBack.CallBackListener.CallBackKey.DishCartPayView, this);

        initView();

        updateView();
    }

    private void initView() {
        // Clears the previous layout so a rebuild from callBack does not stack a second bar under
        // the first.
        removeAllViews();

        switch (payType) {
            case 1:
                // A POS link value of "1" picks the POS layout, which binds no more-pay button, so
                // tvMorePay stays unset on this path.
                if ("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
                    rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_pos_cart_pay, null);
                    tvCashPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_cash_pay);
                    tvCheck = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_create_order);
                    tvElectronicPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_electronic_pay);
                    tvCashPay.setOnClickListener(this);
                    tvCheck.setOnClickListener(this);

                    initPayMenu();
                } else {
                    rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_pay, null);

                    tvMorePay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_more_pay);
                    tvCashPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_cash_pay);
                    tvElectronicPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_electronic_pay);
                    tvMorePay.setOnClickListener(this);
                    tvCashPay.setOnClickListener(this);
                    tvElectronicPay.setOnClickListener(this);

                    // With the money-pay flag at 1 the bar is hidden only on a vice device;
                    // otherwise it and the cash button are made visible. updateView runs
                    // afterwards and may set the root visibility again.
                    if (BaseApp.getInstance().getMachineDetail().getCTR_IS_MONEYPAY() == 1) {
                        if (BaseApp.getInstance().isVice) {
                            rootView.setVisibility(GONE);
                        }
                    } else {
                        rootView.setVisibility(VISIBLE);
                        tvCashPay.setVisibility(View.VISIBLE);
                    }
                    initPayMenu();
                }
                JurisdictionService.getInstance().checkPermission(tvMorePay, "DishPayFragment");//其他付款按钮权限
                JurisdictionService.getInstance().checkPermission(tvCashPay, "DishPayFragment");//人工现金屏蔽
                JurisdictionService.getInstance().checkPermission(tvElectronicPay, "DishPayFragment");//电子支付屏蔽
                break;
            case 2:
                rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_member_pay, null);
                tvCancelPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_cancel_pay);
                tvMemberPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_member_pay);
                tvCancelPay.setOnClickListener(this);
                tvMemberPay.setOnClickListener(this);
                JurisdictionService.getInstance().checkPermission(tvMemberPay, "DishPayFragment");
                break;
            case 3:
                rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_table_pay, null);
                tvPreOrderAndCheck = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_pre_order_and_check);
                // Must follow the lookup of tvPreOrderAndCheck, because changeAddItem sets that
                // view's text when payType is 3.
                changeAddItem(hasAddItem);
                tvCheck = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_check);
                tvPreOrderAndCheck.setOnClickListener(this);
                tvCheck.setOnClickListener(this);

                JurisdictionService.getInstance().checkPermission(tvPreOrderAndCheck, "DishPayFragment");
                JurisdictionService.getInstance().checkPermission(tvCheck, "\u70b9\u9910\u4e0b\u5355");
                break;
            case 4:
                rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_add_cart, null);
                tvAddFood = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_add_food);
                tvAddFood.setOnClickListener(this);

                JurisdictionService.getInstance().checkPermission(tvAddFood, "\u70b9\u9910\u4e0b\u5355");
                break;
            case 5:
                rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_self, null);
                tvPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_pay);
                tvSelfPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_self_pay);
                tvPay.setOnClickListener(this);
                tvSelfPay.setOnClickListener(this);
                break;
            case 6:
            case 7:
                rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cate, null);
                tvPay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_pay);
                tvCatePay = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_cate_pay);

                // Types 6 and 7 differ only in this label and in the click type onClick sends (20
                // or 21).
                if (payType == 6) {
                    tvCatePay.setText(R.string.text_cate_mode2);
                } else {
                    tvCatePay.setText(R.string.text_pad_model);
                }

                tvPay.setOnClickListener(this);
                tvCatePay.setOnClickListener(this);
                break;
            case 8:
                rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_pad_dish_cart_pay, null);
                tvCheckPad = (TextView) rootView.findViewById(com.ixdenex.tablet.R.id.tv_create_order_pad);
                tvCheckPad.setOnClickListener(this);
                break;
        }

        // Adds the inflated layout with the fixed-height params from the constructor.
        addView(rootView, params);
    }

    /**
     * Maps the cart pay modes onto the buttons by list size: one mode shows only the electronic
     * button, two use cash and electronic, and three use more, cash and electronic in list order.
     * A null or empty list, or one with more than three modes, leaves the buttons as inflated.
     */
    private void initPayMenu() {
        List<PayModeEty> payList = PayModelUtil.getInstanse().getShoppingCarPay();
        if (payList == null || payList.size() == 0) {
            return;
        }

        if (payList.size() == 1) {
            //只有一种支付方式，只显示电子支付按钮
            if (tvMorePay != null) {
                tvMorePay.setVisibility(View.GONE);
            }
            tvCashPay.setVisibility(View.GONE);
            setPayButtonTag(payList, 0, tvElectronicPay, 1);
        } else if (payList.size() == 2) {
            //两种支付方式，隐藏其他支付按钮
            if (tvMorePay != null) {
                tvMorePay.setVisibility(View.GONE);
            }

            setPayButtonTag(payList, 0, tvCashPay, 2);

            //设置电子支付按钮的宽度
            int menuHeight = context.getResources().getDimensionPixelOffset(R.dimen.x128);
            // Width 0 with weight 1 makes the electronic button share the row by weight instead of
            // keeping its layout width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, menuHeight);
            lp.weight = 1;
            tvElectronicPay.setLayoutParams(lp);

            setPayButtonTag(payList, 1, tvElectronicPay, 2);
        } else if (payList.size() == 3) {
            //三种支付方式，三个按钮全部使用
            setPayButtonTag(payList, 0, tvMorePay, 3);
            setPayButtonTag(payList, 1, tvCashPay, 3);
            setPayButtonTag(payList, 2, tvElectronicPay, 3);
        }
    }

    /**
     * Stores the mode's name and code as tags on the button, which onClick reads back; a null
     * button is skipped, as happens for tvMorePay on the POS layout.
     */
    private void setPayButtonTag(List<PayModeEty> payList, int index, TextView btnPay, int count) {
        if (btnPay == null) {
            return;
        }
        String otherPay = StringXmlUtil.getInstance().getString(R.string.text_other_pay);

        int propValue = payList.get(index).getProp_value();
        String moduleName = payList.get(index).getModule_name();
        // When prop_value is 0 the name tag holds the shared other-pay string instead of the
        // module name, and getKey later compares that tag.
        btnPay.setTag(com.ixdenex.tablet.R.id.pay_name, propValue != 0 ? moduleName : otherPay);
        btnPay.setTag(com.ixdenex.tablet.R.id.pay_code, payList.get(index).getPay_code());

        // On the POS layout the label text is left as inflated; only the tags are set.
        if (!"1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
            moduleName = (String) btnPay.getTag(com.ixdenex.tablet.R.id.pay_name);
            // Labels are cut to four characters; for example, a six-character name keeps only its
            // first four.
            if (moduleName.length() > 4) {
                moduleName = moduleName.substring(0, 4);
            }

            // In three-button mode a four-character label on index 0 or 1 is split into two lines
            // of two, so "ABCD" becomes "AB\nCD"; index 2 and shorter labels stay on one line.
            if (count == 3 && index != 2 && moduleName.length() == 4) {
                btnPay.setText(moduleName.substring(0, 2) + "\n" + moduleName.substring(2, 4));
            } else {
                btnPay.setText(moduleName);
            }
        }
    }

    /**
     * A cash box flag of 1 shows the bar for any type. Otherwise types 5 and 3 are shown, with
     * type 3 also hiding its pre-order button, and every other type is shown only when the POS
     * link value is "1".
     */
    private void updateView() {
        if (BaseApp.getInstance().getMachineDetail().getIsCashBox() == 1) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            if (payType == 5) {
                rootView.setVisibility(View.VISIBLE);
            } else if (payType == 3) {
                rootView.setVisibility(View.VISIBLE);

                tvPreOrderAndCheck.setVisibility(View.GONE);//这按钮就不需要显示了。
            } else {
                if ("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
                    rootView.setVisibility(View.VISIBLE);
                } else {
                    rootView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored.
        if (cartPayListener == null) {
            return;
        }

        // A second tap on the same view id within 1000 ms shows a toast and is not forwarded.
        if (ButtonUtils.isFastDoubleClick(view.getId(), 1000)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_please_click_too_fast));
            return;
        }

        // An id not matched below is sent as click type -1 with an empty code.
        String payCode = "";
        int clickType = -1;
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.tv_cancel_pay:
                clickType = 11;
                break;
            case com.ixdenex.tablet.R.id.tv_member_pay:
                payCode = "0810668fcbbd435382dfdfe5af9ec927";
                clickType = 12;
                break;
            case com.ixdenex.tablet.R.id.tv_more_pay:
                payCode = (String) tvMorePay.getTag(com.ixdenex.tablet.R.id.pay_code);
                clickType = 13;
                break;
            case com.ixdenex.tablet.R.id.tv_cash_pay:
                if (tvCashPay != null) {
                    // In POS mode the cash button sends click type 15. Whenever tvElectronicPay is
                    // bound, the code ends up as the fixed value below, whatever that button's tag
                    // held.
                    if ("1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
                        clickType = 15;
                        if (tvElectronicPay != null) {
                            payCode = (String) tvElectronicPay.getTag(com.ixdenex.tablet.R.id.pay_code);
                            if (!TextUtils.equals(payCode, "e439cd9215dc424b8dc754ced5fbee3e"))
                                payCode = "e439cd9215dc424b8dc754ced5fbee3e";//设置pos机
                        }
                    } else {
                        // Otherwise the click type comes from the name tag through getKey, and the
                        // code comes from the tag that setPayButtonTag stored.
                        String payName = (String) tvCashPay.getTag(com.ixdenex.tablet.R.id.pay_name);
                        payCode = (String) tvCashPay.getTag(com.ixdenex.tablet.R.id.pay_code);
                        clickType = getKey(payName);
                    }
                }
                break;
            case com.ixdenex.tablet.R.id.tv_pre_order_and_check:
                if (tvElectronicPay != null) {
                    payCode = (String) tvElectronicPay.getTag(com.ixdenex.tablet.R.id.pay_code);
                }
                clickType = 16;
                break;
            case com.ixdenex.tablet.R.id.tv_create_order:
            case com.ixdenex.tablet.R.id.tv_create_order_pad://PAD生成订单
            case com.ixdenex.tablet.R.id.tv_check://生成账单
                clickType = 17;
                break;
            case com.ixdenex.tablet.R.id.tv_add_food:
                clickType = 18;
                break;
            case com.ixdenex.tablet.R.id.tv_electronic_pay:
                String payName = (String) tvElectronicPay.getTag(com.ixdenex.tablet.R.id.pay_name);
                clickType = getKey(payName);
                payCode = (String) tvElectronicPay.getTag(com.ixdenex.tablet.R.id.pay_code);
                break;
            case com.ixdenex.tablet.R.id.tv_pay:
                clickType = 15;
                break;

            case com.ixdenex.tablet.R.id.tv_self_pay:
                clickType = 19;
                break;
            case com.ixdenex.tablet.R.id.tv_cate_pay:
                // 20 for type 6 and 21 for type 7.
                clickType = payType == 6 ? 20 : 21;
                break;
        }

        // payType goes with each click so the listener knows which layout produced it.
        cartPayListener.onPayClick(payType, clickType, payCode);
    }

    /**
     * Compares the name with three fixed strings and returns 15, 6 or 12; any other name,
     * including the other-pay label or null, gives 13.
     */
    private int getKey(String payName) {
        int clickType;
        if ("\u7535\u5b50\u652f\u4ed8".equals(payName)) {
            clickType = 15;
        } else if ("\u4eba\u5de5\u73b0\u91d1".equals(payName)) {
            clickType = 6;
        } else if ("\u4f1a\u5458\u5361".equals(payName)) {
            clickType = 12;
        } else {
            clickType = 13;
        }
        return clickType;
    }

    /**
     * Always stores the flag, but changes the label only for type 3: true shows the
     * pre-order-and-check text, false shows the check-out text.
     */
    public void changeAddItem(boolean hasAddItem) {
        this.hasAddItem = hasAddItem;
        if (payType == 3) {
            if (hasAddItem) {
                tvPreOrderAndCheck.setText(R.string.text_pre_order_and_check);
            } else {
                tvPreOrderAndCheck.setText(R.string.diningarea_check_out);
            }
        }
    }

    /**
     * initView replaces the button on each rebuild, so a reference taken before callBack points to
     * the detached old view.
     */
    public TextView getBtnPreOrderAndCheck() {
        return tvPreOrderAndCheck;
    }

    public TextView getBtnCheck() {
        return tvCheck;
    }

    //收到回调后重新加载按钮布局
    @Override
    public void callBack(String type) {
        // The type argument is not used; every callback rebuilds the layout and then reapplies
        // visibility.
        initView();

        updateView();
    }

    //根据isSelfBtnClickble切换自助支付与支付按钮的样式
    public void setSelfEnable() {
        if (tvSelfPay == null) {
            return;
        }

        tvSelfPay.setBackgroundResource(!BaseApp.getInstance().isSelfBtnClickble ? R.drawable.gradient_8_d2d2d2_f0f0f0_c7bfa1_bg : R.drawable.gradient_8_fa6a28_f57e07_c7bfa1_bg);
        tvPay.setBackgroundResource(!BaseApp.getInstance().isSelfBtnClickble ? R.drawable.gradient_8_fa6a28_f57e07_c7bfa1_bg : R.drawable.gradient_8_d2d2d2_f0f0f0_c7bfa1_bg);
        if (BaseApp.getInstance().isSelfBtnClickble) {
            tvSelfPay.setEnabled(true);
            tvSelfPay.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvPay.setTextColor(getResources().getColor(R.color.color_60543b));
        } else {
            tvSelfPay.setEnabled(false);
            tvSelfPay.setTextColor(getResources().getColor(R.color.color_60543b));
            tvPay.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }
}
