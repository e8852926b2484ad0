/*
 * Lets staff pick a discount for a store order. It reads the previously chosen item and order
 * rules, plus an optional automatic order rule, from its arguments and loads the manual rules from
 * PropListEntityBiz. It splits these rules into an item list and an order list, each shown by its
 * own PromotionAdapter. Picking a rule in either list updates the matching New field and enables
 * confirm, while one shared number keyboard follows focus between the adapters' edit fields.
 * Confirm hands both current choices to the IDiscountListener and cancel promotion asks it to
 * revoke; if no listener has been set, both clicks do nothing.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.PromotionUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.dish.inner.adapter.PromotionAdapter;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.PropListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：折扣(INNER)
 */
public class StoreItemDiscountDialog extends BaseDialogFragment {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.keyboardView)
    KeyboardView mKeyboardView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.btn_cancel_promotion)
    Button mBtnCancelPromotion;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private PromotionAdapter mItemAdapter;
    private PromotionAdapter mOrderAdapter;

    /**
     * Both maps are keyed by rule id, so a rule seen more than once is added to its list only
     * once. The lists beside them keep insertion order for the adapters.
     */
    private HashMap<Long, PropListEntity> mItemDataMap = new HashMap<>();
    private HashMap<Long,PropListEntity> mOrderDataMap = new HashMap<>();

    /**
     * The New fields hold the current choice and start equal to the Old ones, which are the
     * selections passed to newInstance. Either may be null when nothing was chosen.
     */
    public PropListEntity mSelectedItemRuleNew;
    public PropListEntity mSelectedOrderRuleNew;
    public PropListEntity mSelectedItemRuleOld;
    public PropListEntity mSelectedOrderRuleOld;
    private List<PropListEntity> manualRuleList = new ArrayList<>();
    private List<PropListEntity> orderRuleList = new ArrayList<>();
    private List<PropListEntity> itemRuleList = new ArrayList<>();
    private IDiscountListener discountListener;

    public void setIDiscountListener(IDiscountListener discountListener) {
        this.discountListener = discountListener;
    }


    /**
     * Any of the three rules may be null. They travel as serializable arguments and are read back
     * in updateView, which runs from onCreateView.
     */
    public static StoreItemDiscountDialog newInstance(PropListEntity selectedItemRule, PropListEntity selectedOrderRule, PropListEntity autoOrderRule) {
        StoreItemDiscountDialog fragment = new StoreItemDiscountDialog();
        Bundle b = new Bundle();
        b.putSerializable("selectedItemRule", selectedItemRule);
        b.putSerializable("selectedOrderRule", selectedOrderRule);
        b.putSerializable("autoOrderRule", autoOrderRule);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_store_item_discount, container);
        ButterKnife.bind(this, contentView);
        updateView();
        return contentView;
    }

    private void updateView() {
        // Relies on the bundle set in newInstance; creating the dialog without it leaves
        // getArguments null here.
        mSelectedItemRuleOld = (PropListEntity) getArguments().getSerializable("selectedItemRule");
        mSelectedOrderRuleOld = (PropListEntity) getArguments().getSerializable("selectedOrderRule");
        PropListEntity autoRule = (PropListEntity) getArguments().getSerializable("autoOrderRule");

        mSelectedItemRuleNew = mSelectedItemRuleOld;
        mSelectedOrderRuleNew = mSelectedOrderRuleOld;

        // The automatic rule, when present, goes first in the order list, so a manual rule with
        // the same id is skipped below. For example, an automatic rule with id 5 and a manual
        // order rule with id 5 leave a single entry.
        if (autoRule != null) {
            mOrderDataMap.put(autoRule.getId(), autoRule);
            orderRuleList.add(autoRule);
        }
        manualRuleList = IManager.ManagerFactory.getService(PropListEntityBiz.class).findLastValidOrderPropListEntityManual();
        for (PropListEntity prop : manualRuleList) {
            // isItemPromotion decides the list by promotion type, and every other type is treated
            // as an order rule.
            if (PromotionUtil.isItemPromotion(prop.getPromotionType())) {
                if (!mItemDataMap.containsKey(prop.getId())) {
                    mItemDataMap.put(prop.getId(), prop);
                    itemRuleList.add(prop);
                }
            } else {
                if (!mOrderDataMap.containsKey(prop.getId())) {
                    mOrderDataMap.put(prop.getId(), prop);
                    orderRuleList.add(prop);
                }
            }
        }

        // Both refresh steps must come after the lists are filled: refreshView checks whether they
        // are empty, and refreshAdapter hands them to the adapters.
        refreshView();
        refreshAdapter();
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_cancel_promotion, R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close: //关闭
                dismissDialog();
                break;
            case R.id.btn_cancel_promotion: //取消折扣
                if (discountListener != null) {
                    discountListener.revokeDiscount();
                }
                break;
            case R.id.btn_confirm: //确定
                if (discountListener != null) {
                    discountListener.confirmDiscount(mSelectedOrderRuleNew,mSelectedItemRuleNew);
                }
                break;
            case R.id.btn_cancel: //取消
                dismissDialog();
                break;
        }
    }

    private void refreshView() {
        // Binds the shared number keyboard to this dialog's keyboard view; the adapters' focus
        // callbacks later tell it which edit field receives the keys.
        NumberKeyBoardUtil.getInstance()
                .initKeyBoard(R.xml.dish_promotion_keyboard, mKeyboardView, getContext(), null).showKeyboard();
        tvTitle.setText(getString(com.ixdenex.base.R.string.text_discount_sale));
        // Only the manual list decides the empty state. With no manual rules, the rule area is
        // hidden and confirm is disabled, even when an automatic order rule was passed.
        if (DataUtil.isEmpty(manualRuleList)) {
            mScrollView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mBtnConfirm.setEnabled(false);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);

            if (DataUtil.isEmpty(orderRuleList)) {
                mLlOrder.setVisibility(View.GONE);
            } else {
                mLlOrder.setVisibility(View.VISIBLE);
            }
            if (DataUtil.isEmpty(itemRuleList)) {
                mLlItem.setVisibility(View.GONE);
            } else {
                mLlItem.setVisibility(View.VISIBLE);
            }
            // Confirm starts enabled only if a rule was passed in; the adapter callbacks enable it
            // once the user picks one.
            if (mSelectedItemRuleNew == null && mSelectedOrderRuleNew == null) {
                mBtnConfirm.setEnabled(false);
            } else {
                mBtnConfirm.setEnabled(true);
            }
        }
        // Cancel promotion depends on the Old selections, so it is shown only when an item or
        // order rule was passed in.
        if (mSelectedItemRuleOld == null && mSelectedOrderRuleOld == null) {
            mBtnCancelPromotion.setVisibility(View.GONE);
        } else {
            mBtnCancelPromotion.setVisibility(View.VISIBLE);
        }
    }

    private void refreshAdapter() {
        // Each RecyclerView needs its own layout manager, which is why a second one is built for
        // the order list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mItemAdapter = new PromotionAdapter(getContext(), itemRuleList);
        mItemAdapter.setSelectRuleOld(mSelectedItemRuleOld);
        mItemAdapter.setOnPromotionAdapterListener(new PromotionAdapter.OnPromotionAdapterListener() {
            @Override
            public void focusEditText(EditText editText, boolean hasFocus) {
                // Moving focus into an edit field routes the shared keyboard's input to that
                // field; losing focus clears the target.
                if (hasFocus) {
                    NumberKeyBoardUtil.getInstance().changeFocus(editText);
                } else {
                    NumberKeyBoardUtil.getInstance().changeFocus(null);
                }
            }

            @Override
            public void setSelectRule(PropListEntity prop) {
                // Choosing an item rule leaves the order choice untouched, so one rule from each
                // list can be confirmed together.
                mSelectedItemRuleNew = prop;
                mBtnConfirm.setEnabled(true);
            }
        });
        mRvItem.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        mRvItem.setNestedScrollingEnabled(false);
        mRvItem.setAdapter(mItemAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderAdapter = new PromotionAdapter(getContext(), orderRuleList);
        mOrderAdapter.setSelectRuleOld(mSelectedOrderRuleOld);
        mOrderAdapter.setOnPromotionAdapterListener(new PromotionAdapter.OnPromotionAdapterListener() {
            @Override
            public void focusEditText(EditText editText, boolean hasFocus) {
                if (hasFocus) {
                    NumberKeyBoardUtil.getInstance().changeFocus(editText);
                } else {
                    NumberKeyBoardUtil.getInstance().changeFocus(null);
                }
            }

            @Override
            public void setSelectRule(PropListEntity prop) {
                mSelectedOrderRuleNew = prop;
                mBtnConfirm.setEnabled(true);
            }
        });
        mRvOrder.setLayoutManager(linearLayoutManager2);
        mRvOrder.setNestedScrollingEnabled(false);
        mRvOrder.setAdapter(mOrderAdapter);
    }

    public interface IDiscountListener {
        void revokeDiscount();

        /**
         * The order rule comes first, then the item rule, and either may be null.
         */
        void confirmDiscount(PropListEntity orderSelectRule, PropListEntity itemSelectRule);
    }
}
