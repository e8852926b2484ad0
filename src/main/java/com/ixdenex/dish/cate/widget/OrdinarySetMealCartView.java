/*
 * Displays a set-meal cart as a list with an empty placeholder, a status line for the pack and
 * equal-call flags, and a total price label. The layout is inflated once in the constructor, and a
 * single adapter is built over the internal cartList. Callers feed in new items through
 * bindDataAndRefresh, which refills that list in place and notifies the adapter. The two flags are
 * stored separately, and the status text is recomputed from both whenever either changes.
 */
package com.ixdenex.dish.cate.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.cate.adapter.OrdinarySetMealCartAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.ArrayList;
import java.util.List;

public class OrdinarySetMealCartView extends LinearLayout {
    private Context context;
    private TextView tvStatus;
    private ListView lvCart;
    private TextView tvEmpty;
    private TextView tvTotalPrice;
    private LayoutParams params;
    private OrdinarySetMealCartAdapter cartAdapter;
    /**
     * This list instance is handed to the adapter once and never reassigned, so updates must
     * change its contents rather than replace it.
     */
    private List<GroupPackageItem> cartList = new ArrayList<>();
    
    private boolean isPack;
    private boolean isEqualCall;
    
    public OrdinarySetMealCartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must be set before initView, which uses it to add the inflated layout so it fills this
        // view.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // initView must run first because updateView attaches the adapter to lvCart.
        initView();
        updateView();
    }
    
    public OrdinarySetMealCartView(Context context) {
        this(context, null);
    }
    
    public OrdinarySetMealCartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    private void initView() {
        // Inflated without a parent, so the layout takes its size from params when it is added
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ordinary_set_meal_cart_view, null);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        lvCart = (ListView) view.findViewById(R.id.lv_cart);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
        addView(view, params);
    }
    
    private void updateView() {
        cartAdapter = new OrdinarySetMealCartAdapter(context, cartList);
        lvCart.setFooterDividersEnabled(false);
        lvCart.setAdapter(cartAdapter);
    }
    
    /**
     * 设置 合计总价
     */
    public void setGoodsPrice(double totalPrice) {
        // The total passes through DoubleUtil.maybe and String.valueOf before it is inserted into
        // the dish_heji format string.
        tvTotalPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_heji, String.valueOf(DoubleUtil.maybe(totalPrice))));
    }
    
    /**
     * 设置 是否打包
     */
    public void setPack(boolean isPack) {
        this.isPack = isPack;
        setTextStatus();
    }
    
    /**
     * 设置 是否等叫
     */
    public void setEqualCall(boolean isEqualCall) {
        this.isEqualCall = isEqualCall;
        setTextStatus();
    }
    
    private void setTextStatus() {
        // The status comes from both flags at once: setPack(true) then setEqualCall(true) shows
        // the combined text, and a later setPack(false) drops back to the equal-call text.
        if (isPack && isEqualCall) {
            tvStatus.setText(com.ixdenex.base.R.string.dish_wait_package);
        } else if (isPack) {
            tvStatus.setText(R.string.text_package);
        } else if (isEqualCall) {
            tvStatus.setText(com.ixdenex.base.R.string.text_equal_call);
        } else {
            tvStatus.setText("");
        }
    }
    
    /**
     * 绑定本地数据源的方法
     */
    public void bindDataAndRefresh(List<GroupPackageItem> dataList) {
        // Visibility is chosen from the new data before the list is refilled, so an empty list
        // shows only the placeholder.
        if (DataUtil.isEmpty(dataList)) {
            tvEmpty.setVisibility(VISIBLE);
            lvCart.setVisibility(GONE);
        } else {
            lvCart.setVisibility(VISIBLE);
            tvEmpty.setVisibility(GONE);
        }
        cartList.clear();
        cartList.addAll(dataList);
        cartAdapter.notifyDataSetChanged();
    }
    
    /**
     * 刷新数据
     */
    public void notifyData() {
        // Redraws rows from the current cartList without touching the placeholder's visibility, so
        // it suits edits to existing items but not a change between empty and non-empty.
        cartAdapter.notifyDataSetChanged();
    }
}
