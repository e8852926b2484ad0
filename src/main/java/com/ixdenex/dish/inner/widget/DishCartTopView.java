/*
 * Builds the cart's top bar inside this RelativeLayout in one of three layouts chosen by
 * styleType, and turns taps on its buttons into numeric operation codes for ICartTopListener.
 * initTopView must run first: it stores the context, style and listeners and inflates the layout.
 * Inflation fills only the child-view fields that layout has, so the later update methods check
 * those fields or the style before use. The more button opens DishCartTopMorePopup, whose chosen
 * option goes to the same listener. In style 3, text typed in the number box is forwarded to
 * ICartTopEditListener after each change.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.KeyboardEditText;
import com.ixdenex.dish.inner.listener.ICartTopEditListener;
import com.ixdenex.dish.inner.listener.ICartTopListener;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.more.mode.DishModelSettingActivity;

/**
 * describe: 购物车顶部自定义view
 */
public class DishCartTopView extends RelativeLayout implements View.OnClickListener, TextWatcher {

    /**
     * Set by initTopView, not by the constructors; inflation and the popup both use it.
     */
    private Context context;
    //暂存/更多
    private TextView tvTemporaryMore;
    //预订单
    private TextView tvPreOrder;
    //下单
    private TextView tvTakeOrder;
    //挂单数量提示
    private TextView tvOrderNum;
    //返桌
    private ImageButton ibReturnTable;
    //桌台号
    private TextView tvTableName;
    //就餐人数
    private TextView tvPeopleNum;
    //订单状态
    private TextView tvOrderState;
    //牌号输入框
    private KeyboardEditText etNum;
    //样式类型
    private int styleType;
    //布局高度
    private int height;
    //布局参数
    private RelativeLayout.LayoutParams params;
    //点击事件监听
    private ICartTopListener cartTopListener;
    //编辑 监听
    private ICartTopEditListener cartTopEditListener;
    //更多按钮里的弹窗
    private DishCartTopMorePopup cartTopMorePopup;


    public DishCartTopView(Context context) {
        this(context, null);
    }

    public DishCartTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishCartTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Bar height in pixels from the y109 dimension; params reuses it so every inflated layout
        // fills the width at this fixed height.
        height = context.getResources().getDimensionPixelOffset(R.dimen.y109);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Must be called before updateView, refreshOnLoadCashier and the other update methods, since
     * they read fields that only initView fills. Calling it again with another style rebuilds the
     * bar.
     */
    public void initTopView(Context context, int styleType,
                            ICartTopListener cartTopListener, ICartTopEditListener cartTopEditListener) {
        setVisibility(VISIBLE);
        this.context = context;
        this.styleType = styleType;
        this.cartTopListener = cartTopListener;
        this.cartTopEditListener = cartTopEditListener;

        initView();
    }

    private void initView() {
        //根据 topView 样式创建View
        removeAllViews();

        // Style 1 has order buttons, style 2 shows table info with a return button, and style 3
        // adds the number edit box. Each case wires only the views its layout has.
        View topView = null;
        switch (styleType) {
            case 1:
                topView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_top, null);

                tvTemporaryMore = topView.findViewById(com.ixdenex.tablet.R.id.tv_temporary_more);
                tvPreOrder = topView.findViewById(com.ixdenex.tablet.R.id.tv_pre_order);
                tvTakeOrder = topView.findViewById(com.ixdenex.tablet.R.id.tv_take_order);
                tvOrderNum = topView.findViewById(com.ixdenex.tablet.R.id.tv_order_num);

                tvTemporaryMore.setOnClickListener(this);
                tvPreOrder.setOnClickListener(this);
                tvTakeOrder.setOnClickListener(this);

                break;
            case 2:
                topView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_table_top, null);

                ibReturnTable = topView.findViewById(com.ixdenex.tablet.R.id.iv_return_table);
                tvTableName = topView.findViewById(com.ixdenex.tablet.R.id.tv_table_name);
                tvPeopleNum = topView.findViewById(com.ixdenex.tablet.R.id.tv_people_num);
                tvOrderState = topView.findViewById(com.ixdenex.tablet.R.id.tv_order_state);
                tvTemporaryMore = topView.findViewById(com.ixdenex.tablet.R.id.tv_temporary_more);

                // Model types 6 and 7, read from shared preferences, hide both the return-table
                // and the more buttons, so no taps reach onClick from them.
                int storeType=SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
                if(storeType==6||storeType==7){
                    ibReturnTable.setVisibility(GONE);
                    tvTemporaryMore.setVisibility(GONE);
                }

                tvTemporaryMore.setOnClickListener(this);
                ibReturnTable.setOnClickListener(this);

                break;
            case 3:
                topView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_not_table_top, null);

                tvTemporaryMore = topView.findViewById(com.ixdenex.tablet.R.id.tv_temporary_more);
                tvPreOrder = topView.findViewById(com.ixdenex.tablet.R.id.tv_pre_order);
                tvTakeOrder = topView.findViewById(com.ixdenex.tablet.R.id.tv_take_order);
                tvOrderNum = topView.findViewById(com.ixdenex.tablet.R.id.tv_order_num);
                etNum = topView.findViewById(com.ixdenex.tablet.R.id.et_num);

                // initEditText prepares the keyboard box before this view registers as its text
                // watcher.
                etNum.initEditText(context);

                tvTemporaryMore.setOnClickListener(this);
                tvPreOrder.setOnClickListener(this);
                tvTakeOrder.setOnClickListener(this);
                etNum.addTextChangedListener(this);
                break;
        }

        addView(topView, params);

        // Hides the number box when the permission named by this key is denied; etNum is non-null
        // only after a style 3 layout.
        if (!JurisdictionService.getInstance().checkPermission("\u70b9\u9910\u724c\u53f7", false)) {
            if (etNum != null) {
                etNum.setVisibility(GONE);
            }
        }

        // Applies the permission check for the second key to the pre-order button.
        JurisdictionService.getInstance().checkPermission(tvPreOrder, "\u70b9\u9910\u4e0b\u5355");

    }

    /**
     * Table name, people count and state view change only in style 2. For example, peopleNum 4
     * shows "(4)", and any orderState other than 0 shows the state view. The held-order badge
     * shows orderNum when it is above 0 and hides at 0 or below.
     */
    public void updateView(String tableName, int peopleNum, int orderState, int orderNum) {
        //桌台名字更新,状态更新
        if (styleType == 2) {
            tvTableName.setText(tableName);
            tvPeopleNum.setText("(" + peopleNum + ")");
            if (orderState == 0) {
                tvOrderState.setVisibility(GONE);
            } else {
                tvOrderState.setVisibility(VISIBLE);
            }
        }

        //挂单数量更新
        if (tvOrderNum != null) {
            if (orderNum > 0) {
                tvOrderNum.setText(String.valueOf(orderNum));
                tvOrderNum.setVisibility(VISIBLE);
            } else {
                tvOrderNum.setVisibility(GONE);
            }
        }
    }

    /**
     * Disables the bar's buttons while the cashier is open; style 2 has only the more button to
     * toggle.
     */
    public void refreshOnLoadCashier(boolean isOpenCashier) {
        switch (styleType) {
            case 1:
                tvPreOrder.setEnabled(!isOpenCashier);
                tvTakeOrder.setEnabled(!isOpenCashier);
                tvTemporaryMore.setEnabled(!isOpenCashier);
                break;
            case 2:
                tvTemporaryMore.setEnabled(!isOpenCashier);
                break;
            case 3:
                tvPreOrder.setEnabled(!isOpenCashier);
                tvTakeOrder.setEnabled(!isOpenCashier);
                tvTemporaryMore.setEnabled(!isOpenCashier);

                // While the cashier is open this returns true, consuming each touch so the box
                // cannot be focused or edited. Otherwise the event goes to the box's own
                // onTouchEvent, whose result decides consumption. isOpenCashier is captured here,
                // so a later call replaces this listener.
                etNum.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return isOpenCashier || etNum.onTouchEvent(event);
                    }
                });
                break;
        }
    }

    /**
     * Setting the text also fires afterTextChanged, so the edit listener receives it too.
     */
    public void updateEditNumber(String number) {
        if (etNum != null) {
            etNum.setText(number);
        }
    }

    /**
     * 刷新 下单数量
     *
     * @param takeOrderNum 数量
     */
    public void refreshTakeOrderNum(int takeOrderNum) {
        // Same badge rule as updateView: shown with the count when positive, hidden otherwise.
        if (tvOrderNum != null) {
            if (takeOrderNum > 0) {
                tvOrderNum.setText(String.valueOf(takeOrderNum));
                tvOrderNum.setVisibility(VISIBLE);
            } else {
                tvOrderNum.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (cartTopListener == null) {
            return;
        }

        // A second tap on the same view within 1000 ms shows a toast and is dropped.
        if (ButtonUtils.isFastDoubleClick(v.getId(), 1000L)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_please_click_too_fast));
            return;
        }

        if (v.getId() == com.ixdenex.tablet.R.id.tv_temporary_more) {
            //展示更多的弹窗
            showMorePopup();
        } else {
            // Default code 4 covers any other view, such as the take-order button. Return table
            // maps to 1, temporary store to 2 and pre-order to 3, and the style is sent alongside
            // the code.
            int topOpeYpe = 4;
            //根据 topType 点击类型
            int id = v.getId();
            if (id == com.ixdenex.tablet.R.id.iv_return_table) {
                //返桌
                topOpeYpe = 1;
            } else if (id == com.ixdenex.tablet.R.id.tv_pre_order) {
                //预订单
                topOpeYpe = 3;
            } else if (id == com.ixdenex.tablet.R.id.tv_temporary_store) {
                //暂存
                topOpeYpe = 2;
            }
            cartTopListener.onTopClick(styleType, topOpeYpe);
        }

    }


    /**
     * 显示更多弹窗
     */
    private void showMorePopup() {
        // The popup is created once and reused. Its callback is reset on each show so it forwards
        // the chosen option as the operation code and then closes the popup.
        if (cartTopMorePopup == null) {
            cartTopMorePopup = new DishCartTopMorePopup(context);
        }

        cartTopMorePopup.setICartTopMore(option -> {
            cartTopListener.onTopClick(styleType, option);
            cartTopMorePopup.dismiss();
        });

        // Places the popup's top-left corner at the button's right edge and top: a button at
        // screen (100, 40) that is 80 px wide gives (180, 40).
        int width = tvTemporaryMore.getMeasuredWidth();

        int[] options = new int[2];
        tvTemporaryMore.getLocationOnScreen(options);

        cartTopMorePopup.showAtLocation(tvTemporaryMore, Gravity.NO_GRAVITY, options[0] + width, options[1]);
    }


    //编辑框监听

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after every change in the style 3 number box, the only view registered with this
        // watcher, passing the box and its full text.
        cartTopEditListener.onTopViewEditChange(etNum, s.toString());
    }
}
