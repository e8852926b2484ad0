/*
 * Lets the user pick dishes from an order and sends a reminder print for them. newInstance stores
 * the Order in the arguments. onCreateView binds views through ButterKnife, then init reads the
 * order, builds the selectable item list and wires up a PushKitchenAdapter. The select-all
 * checkbox and the per-item checks stay in step in both directions: setSelectAll pushes the header
 * state down to the items, and the adapter's selectAllChanged callback pushes item changes up to
 * the header. Both write each Item's isSelect flag. Pushing copies the order with only the
 * selected items and posts a ReminderPrintEvent on the EventBus.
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
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.order.inner.adapter.PushKitchenAdapter;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @Describe 催菜
 */
public class UrgeKitchenDialog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(com.ixdenex.tablet.R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(com.ixdenex.tablet.R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(com.ixdenex.tablet.R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(com.ixdenex.tablet.R.id.tv_back)
    TextView mTvBack;
    @BindView(com.ixdenex.tablet.R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(com.ixdenex.tablet.R.id.tv_push)
    TextView mTvPush;

    private Order mOrder;
    /**
     * The adapter receives this same list, so selection flags written here are what the rows show
     * and what pushKitchen reads.
     */
    private List<Item> mItemData = new ArrayList<>();
    private PushKitchenAdapter mAdapter;
    private boolean mIsSelectAll = false;

    Unbinder unbinder;

    public static UrgeKitchenDialog newInstance(Order order) {
        UrgeKitchenDialog urgeKitchenDialog = new UrgeKitchenDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        urgeKitchenDialog.setArguments(bundle);
        return urgeKitchenDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_urge_kitchen, container);
        // Binding must come before init, because init sets the select-all icon through
        // mIvSelectAll.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        if (getArguments() != null) {
            mOrder = (Order) getArguments().get("order");
            int selectCount = 0;
            // System goods are left out of the list entirely. Other items are added, and they are
            // preselected unless their isPrint value is 3. Example: five items, one a system good
            // and one with isPrint 3, give four listed items with three selected.
            for (Item item : mOrder.getItems()) {
                if (!ItemHelper.isSystemGoods(item)) {
                    if (item.getIsPrint() != 3) {
                        item.setIsSelect(1);
                        selectCount++;
                    }
                    mItemData.add(item);
                }
            }
            // In the example above 3 differs from 4, so select-all starts unchecked. An order with
            // no listable items gives 0 equal to 0 and starts checked.
            if (selectCount == mItemData.size()) {
                mIsSelectAll = true;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_checked);
            } else {
                mIsSelectAll = false;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_unchecked);
            }
            // Sorting runs after the counting, so it changes only the display order.
            CollectionsUtil.sortAsc(mItemData);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PushKitchenAdapter(getContext(), mItemData);
        mAdapter.setIPushKitchenAdapterListener(new PushKitchenAdapter.IPushKitchenAdapterListener() {
            @Override
            public void selectAllChanged(int isSelect) {
                setSelectAllChanged(isSelect);
            }
        });
        mRvItem.setLayoutManager(linearLayoutManager);
        mRvItem.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; calling unbind a second time
        // throws.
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
            default:
                break;
        }
    }

    private void setSelectAll() {
        // Toggles the header, forces every item to the same state and then redraws all rows.
        mIsSelectAll = !mIsSelectAll;
        if (mIsSelectAll) {
            mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_checked);
        } else {
            mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_unchecked);
        }
        for (Item item : mItemData) {
            item.setIsSelect(mIsSelectAll ? 1 : 0);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setSelectAllChanged(int isSelect) {
        // Unchecking any single item clears select-all. Checking one recounts and sets select-all
        // only when every listed item is selected, for example 4 of 4.
        if (isSelect == 0) {
            if (mIsSelectAll) {
                mIsSelectAll = false;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_unchecked);
            }
        } else {
            int selectCount = 0;
            for (Item item : mItemData) {
                if (1 == item.getIsSelect()) {
                    selectCount++;
                }
            }
            if (selectCount == mItemData.size()) {
                mIsSelectAll = true;
                mIvSelectAll.setImageResource(R.mipmap.icon_checkbox_checked);
            }
        }
    }

    private void pushKitchen() {
        List<Item> items = new ArrayList<>();
        Order checkout = null;
        try {
            // setItems is later called on this clone rather than on mOrder.
            checkout = (Order) mOrder.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        for (Item item : mItemData) {
            if (item.getIsSelect() == 1) {
                items.add(item);
            }
        }
        // With nothing selected, a prompt is shown and the dialog stays open.
        if (DataUtil.isEmpty(items)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_text_select_dish_urge));
            return;
        }

        if (checkout != null) {
            checkout.setItems(items);
        }
        dismissDialog();

        // The event is posted under the tag print_after_other, so only subscribers registered for
        // that tag receive it.
        ReminderPrintEvent reminderPrintEvent = new ReminderPrintEvent(checkout, 0);
        EventBus.getDefault().post(reminderPrintEvent, "print_after_other");

        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_cui_meal));
    }
}
