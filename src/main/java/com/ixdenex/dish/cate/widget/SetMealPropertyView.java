/*
 * Shows the property choices and remark for one set-meal sub-item as the view half of
 * SetMealPropertyPresenter. Property taps and the clear button are passed to the presenter. List
 * contents arrive through setData, and redraws through refreshPropsView, the two
 * ISetMealPropertyView callbacks. A two-tab flex list shows one of the two lists at a time, and a
 * remark box reports user edits to the ISetMealPropertyListener. bindDataAndRefresh must be called
 * first: until it stores a non-null item, refreshPropsView does nothing.
 */
package com.ixdenex.dish.cate.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.dish.cate.listener.ISetMealPropertyListener;
import com.ixdenex.dish.cate.presenter.SetMealPropertyPresenter;
import com.ixdenex.dish.cate.view.ISetMealPropertyView;
import com.ixdenex.dish.inner.adapter.DishPropertyAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐子品的属性与备注面板：私有属性/公共属性两页，点选后立即算出子品的属性与价格并通知监听
 */
public class SetMealPropertyView extends LinearLayout implements ISetMealPropertyView {

    /**
     * 0 私有属性 1 公共属性
     */
    private int propertyType = 0;
    /**
     * These hold the lists passed to setData themselves, not copies; neither is null once setData
     * has run.
     */
    private List<GoodsPropEty> privateList = new ArrayList<>();
    private List<GoodsPropEty> publicList = new ArrayList<>();

    private TextView tvPrivateProperty;
    private TextView tvPublicProperty;
    private RecyclerView rvProperty;
    private EditText etRemark;
    private DishPropertyAdapter propertyAdapter;
    /**
     * Built in the constructor before initView, so every listener created there forwards to an
     * existing presenter that was handed this view.
     */
    private final SetMealPropertyPresenter presenter;
    private ISetMealPropertyListener propertyListener;
    private Item item;
    /**
     * 绑定新的子品时设置备注，不当作用户输入
     */
    private boolean isBinding;

    public SetMealPropertyView(Context context) {
        this(context, null);
    }

    public SetMealPropertyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        presenter = new SetMealPropertyPresenter(this);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true puts the layout's children inside this LinearLayout,
        // and the returned view is this same object.
        View view = LayoutInflater.from(context).inflate(R.layout.view_set_meal_property, this, true);
        tvPrivateProperty = (TextView) view.findViewById(R.id.tv_private_property);
        tvPublicProperty = (TextView) view.findViewById(R.id.tv_public_property);
        rvProperty = (RecyclerView) view.findViewById(R.id.rv_property);
        etRemark = (EditText) view.findViewById(R.id.et_remark);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvProperty.setLayoutManager(layoutManager);
        // Only the click that carries a view is forwarded; plain and long clicks are ignored.
        propertyAdapter = new DishPropertyAdapter(context, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
            }

            @Override
            public void onRecyclerItemClick(int position, View v) {
                presenter.onPropertyItemClick(position, v);
            }

            @Override
            public void onRecyclerLongItemClick(int position) {
            }
        });
        rvProperty.setAdapter(propertyAdapter);

        tvPrivateProperty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
            }
        });
        tvPublicProperty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(1);
            }
        });
        view.findViewById(R.id.tv_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearAllProps();
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by bindDataAndRefresh is skipped through isBinding, so only user typing
                // reports a remark; with no listener set, the edit stays in the box but is
                // reported nowhere.
                if (!isBinding && propertyListener != null) {
                    // Leading and trailing spaces are trimmed, so a remark of only spaces is
                    // reported as an empty string.
                    propertyListener.refreshRemarkInfo(s.toString().trim());
                }
            }
        });
    }

    public void setIPropertyListener(ISetMealPropertyListener propertyListener) {
        this.propertyListener = propertyListener;
    }

    /**
     * 绑定要设置属性的子品并加载它的属性
     */
    public void bindDataAndRefresh(Item item) {
        this.item = item;
        // The flag must wrap setText exactly, because setText fires afterTextChanged
        // synchronously; a null item or a null remark clears the box.
        isBinding = true;
        etRemark.setText(item == null || item.getGoodsRemark() == null ? "" : item.getGoodsRemark());
        isBinding = false;
        presenter.bindData(item);
        presenter.initPropsList(false, false);
    }

    private void changeTab(int type) {
        propertyType = type;
        tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), type == 0 ? R.color.color_fa6a28 : R.color.color_5f5245));
        tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.color_fa6a28 : R.color.color_5f5245));
        // propertyType is updated before the adapter swaps lists, so getPropertyType always agrees
        // with the list on screen.
        propertyAdapter.replaceData(type == 0 ? privateList : publicList, rvProperty);
    }

    @Override
    public void setData(List<GoodsPropEty> propEtyList, List<GoodsPropEty> itemPropList) {
        // Null lists become empty ones, so the later isEmpty checks and tab switches never see
        // null.
        privateList = propEtyList == null ? new ArrayList<GoodsPropEty>() : propEtyList;
        publicList = itemPropList == null ? new ArrayList<GoodsPropEty>() : itemPropList;
        // With no private properties, the private tab is hidden and the public tab opens. For
        // example, an empty private list and 3 public entries shows tab 1 with 3 entries; any
        // non-empty private list opens tab 0.
        tvPrivateProperty.setVisibility(privateList.isEmpty() ? View.GONE : View.VISIBLE);
        changeTab(privateList.isEmpty() ? 1 : 0);
    }

    @Override
    public void refreshPropsView(int refreshCount) {
        // Nothing is redrawn or reported until bindDataAndRefresh has stored an item.
        if (item == null) {
            return;
        }
        presenter.confirmChoice();
        // A negative refreshCount redraws the whole list; otherwise it is the adapter position of
        // the single entry to redraw, so 2 redraws only the third entry.
        if (refreshCount < 0) {
            propertyAdapter.notifyDataSetChanged();
        } else {
            propertyAdapter.notifyItemChanged(refreshCount);
        }
        if (propertyListener != null) {
            propertyListener.onLoadProperty(item);
        }
    }

    @Override
    public int getPropertyType() {
        return propertyType;
    }
}
