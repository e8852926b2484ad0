/*
 * Lets the user choose which dishes of an order to push to the kitchen, then sends a copy of the
 * order holding only those items to OrderActionService.pushKitchen. Selection lives on the Item
 * objects as isSelect (1 or 0), and PushKitchenAdapter reads and changes the same objects.
 * mIsSelectAll mirrors whether every listed item is selected. The select-all row and
 * setSelectAllChanged, called back by the adapter, keep mIsSelectAll and its checkbox icon up to
 * date. Views are bound by ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.ixdenex.order.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.order.inner.adapter.PushKitchenAdapter;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 催菜具体到单品Dialog
 */
public class PushKitchenDialog extends BaseDialogFragment {
    /**
     * The Item objects returned by mOrder.getItems(), minus system goods; selecting or pushing
     * changes these same objects.
     */
    private List<Item> mItemData = new ArrayList<>();
    private Order mOrder;
    private PushKitchenAdapter mAdapter;
    /**
     * True only while the select-all checkbox shows as checked.
     */
    private boolean mIsSelectAll = false;
    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(com.ixdenex.tablet.R.id.tv_back)
    TextView mTvBack;
    @BindView(com.ixdenex.tablet.R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(com.ixdenex.tablet.R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(com.ixdenex.tablet.R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(com.ixdenex.tablet.R.id.tv_push)
    TextView mTvPush;
    @BindView(com.ixdenex.tablet.R.id.ll_select_all)
    LinearLayout mLlSelectAll;

    public static PushKitchenDialog newInstance(Order order) {
        PushKitchenDialog dialog = new PushKitchenDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_push_kitchen, container);
        // Binding must come before init, which uses mIvSelectAll and mRvItem.
        unbinder = ButterKnife.bind(this, v);
        init();
        return v;
    }

    private void init() {
        // Without arguments the list stays empty, but the adapter is still attached.
        if (getArguments() != null) {
            mOrder = (Order) getArguments().get("order");
            int count = 0;
            for (Item it : mOrder.getItems()) {
                if (!ItemHelper.isSystemGoods(it)) {
                    // Items whose isPrint is 3 are listed but start unselected; all other
                    // non-system items start selected.
                    if (3 != it.getIsPrint()) {
                        it.setIsSelect(1);
                        count++;
                    }
                    mItemData.add(it);
                }
            }
            // Example: 4 listed items with 4 preselected gives a checked box, while 3 of 4 gives
            // an unchecked one. An empty list also counts as all selected, because 0 equals 0.
            if (count == mItemData.size()) {
                mIsSelectAll = true;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_checked);
            } else {
                mIsSelectAll = false;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_unchecked);
            }
            // Sorting happens after counting, so it does not affect the select-all result.
            CollectionsUtil.sortAsc(mItemData);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PushKitchenAdapter(getContext(), mItemData);
        // The adapter reports each row toggle here so the select-all state can follow it.
        mAdapter.setIPushKitchenAdapterListener(new PushKitchenAdapter.IPushKitchenAdapterListener() {
            @Override
            public void selectAllChanged(int isSelect) {
                setSelectAllChanged(isSelect);
            }
        });
        mRvItem.setLayoutManager(manager);
        mRvItem.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the superclass has destroyed the view.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, com.ixdenex.tablet.R.id.tv_back, com.ixdenex.tablet.R.id.tv_cancel,
            com.ixdenex.tablet.R.id.ll_select_all, com.ixdenex.tablet.R.id.tv_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case com.ixdenex.tablet.R.id.tv_back:
            case com.ixdenex.tablet.R.id.tv_cancel:
                dismissDialog();
                break;
            case com.ixdenex.tablet.R.id.ll_select_all:
                setSelectAll();
                break;
            case com.ixdenex.tablet.R.id.tv_push:
                pushKitchen();
                break;
        }
    }

    private void setSelectAll() {
        // Toggling forces every item to the new state and redraws the whole list.
        mIsSelectAll = !mIsSelectAll;
        if (mIsSelectAll) {
            mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_checked);
        } else {
            mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_unchecked);
        }
        for (Item it : mItemData) {
            it.setIsSelect(mIsSelectAll ? 1 : 0);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setSelectAllChanged(int isSelect) {
        // Deselecting any row clears select-all at once. Selecting a row recounts and sets
        // select-all only when every item is selected.
        if (isSelect == 0) {
            if (mIsSelectAll) {
                mIsSelectAll = false;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_unchecked);
            }
        } else {
            int count = 0;
            for (Item it : mItemData) {
                if (1 == it.getIsSelect()) {
                    count++;
                }
            }
            if (count == mItemData.size()) {
                mIsSelectAll = true;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_checked);
            }
        }

    }

    private void pushKitchen() {
        Order newOrder = null;
        List<Item> selectItems = new ArrayList<>();
        try {
            // Items are set on this copy rather than on mOrder; if cloning throws, newOrder stays
            // null.
            newOrder = (Order) mOrder.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        for (Item it : mItemData) {
            if (it.getIsSelect() == 1) {
                // Selected items get their print and transfer-print flags reset and a new UUID as
                // item guid before they are sent.
                it.setIsPrint(0);
                it.setIsTransFerPrint(0);
                it.setItemGuid(MyUtil.getUUId());
                selectItems.add(it);
            }
        }
        // With nothing selected, a toast asks the user to choose dishes and the dialog stays open.
        if (DataUtil.isEmpty(selectItems)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_text_select_dish_push));
            return;
        }
        if (newOrder != null) {
            newOrder.setItems(selectItems);
        }
        // The dialog closes before the request is made; the result is shown only as a toast.
        dismissDialog();
        OrderActionService.getInstance().pushKitchen(newOrder, new IOrderActionResultListener() {
            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }

            @Override
            public void onOtherThread(Object o) {
            }

            @Override
            public void onMainThread(Object o) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_already_push_kitchen));
            }
        });
    }
}
