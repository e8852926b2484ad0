/*
 * Shows a dialog that lists pending pre-orders and stored orders in two tabs. The selected order's
 * items and totals appear on the right, and the user can take, retire, delete, bind to a table or
 * push to the kitchen. The field type picks the tab (1 for pre-orders, 2 for stored orders);
 * sourceList mirrors orderList or storeList for the grid adapter; selectIndex and selectOrder
 * track the highlighted order that the actions read. TakeOrderPresenter loads the lists and runs
 * the retire, delete and bind requests, and the onLoad callbacks trim the local lists at
 * selectIndex and refresh the right panel. Retiring may pass through a reason dialog, an
 * unpaid-order cancel by CancelOrderByUnPayPresenter and the voucher check of
 * CancelVerifyVoucherHelper, whose callbacks end in a presenter retire with the stored reason.
 * Taking an order can merge a linked pre-order and stored order before handing the result to
 * ITakeOrderListener and closing.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.action.ItemUtil;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.dish.inner.adapter.TakeOrderAdapter;
import com.ixdenex.dish.inner.adapter.TakeOrderItemAdapter;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.dish.inner.listener.ITakeOrderListener;
import com.ixdenex.dish.inner.presenter.CancelOrderByUnPayPresenter;
import com.ixdenex.dish.inner.presenter.TakeOrderPresenter;
import com.ixdenex.dish.inner.view.ICancelOrderView;
import com.ixdenex.dish.inner.view.ITakeOrderView;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.order.inner.widget.PushKitchenDialog;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;
import calsavel.bean.BusinessSetting;
import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 取单
 */
public class TakeOrderDialog extends BaseDialogFragment implements View.OnClickListener, ITakeOrderView, OnRecyclerItemClickListener,
        CancelVerifyVoucherHelper.ICancelVerifyDialogListener, ICancelOrderView {
    private View rootView;
    private ImageView ivClose;
    private TextView tvTitle;
    private LinearLayout layoutOrder;
    private TextView tvPreOrder;
    private TextView tvPreOrderNum;
    private View viewOrderLine;
    private LinearLayout layoutStore;
    private TextView tvStore;
    private TextView tvStoreNum;
    private View viewStoreLine;
    private EditText etSearch;
    private RecyclerView rvOrder;
    private TextView tvSeq;
    private TextView tvTable;
    private TextView tvBind;
    private TextView tvOrderNo;
    private ListView lvItem;
    private TextView tvTotal;
    private TextView tvKitchenPush;
    private TextView tvRefund;
    private TextView tvTake;
    private TextView tvTakeAndPreOrder;
    private TextView tvTit;
    /**
     * Backing list of the order grid adapter, refilled from orderList or storeList for the active
     * tab, so the result handlers remove entries from both it and the tab list.
     */
    private List<Order> sourceList = new ArrayList<>();
    /**
     * Pre-orders from the last onLoadPreOrder; its size feeds the pre-order count badge.
     */
    private List<Order> orderList = new ArrayList<>();
    /**
     * Stored orders from the last onLoadStoreOrder; its size feeds the stored-order count badge.
     */
    private List<Order> storeList = new ArrayList<>();
    /**
     * Items of the selected order shown in lvItem; refilled by updateRightView and cleared by
     * clearRightView.
     */
    private List<Item> itemList = new ArrayList<>();
    private TakeOrderAdapter orderAdapter;
    private TakeOrderItemAdapter orderItemAdapter;
    private TakeOrderPresenter orderPresenter;
    private ITakeOrderListener takeOrderListener;
    private PromptDialog promptDialog;
    private RetireOrderDialog retireOrderDialog;
    /**
     * Order shown on the right panel, set only by updateRightView; the bind, box fee and delete
     * steps read it rather than indexing sourceList again.
     */
    private Order selectOrder;
    /**
     * Created on the first bind and then reused, so its listener reads the current selectOrder and
     * type fields when a table is picked, not the values from when it was built.
     */
    private BindTableDialog bindTableDialog;
    /**
     * Active tab: 1 shows pre-orders and 2 shows stored orders; tabSwitch, the search watcher,
     * onClick, updateRightView and most result handlers branch on it.
     */
    private int type = 1;
    /**
     * Position of the selected order in sourceList; reset to 0 by tabSwitch, set by
     * updateRightView, and used by the result handlers to decide which entry to remove.
     */
    private int selectIndex = 0;
    private CancelOrderByUnPayPresenter mPresenter;
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;
    //退单原因
    private String mCause = "";

    public static TakeOrderDialog newInstance() {
        return new TakeOrderDialog();
    }

    /**
     * Receives the order handed out by takeOrder; without a listener the dialog still closes but
     * the taken order is not passed anywhere.
     */
    public void setITakeOrderListener(ITakeOrderListener takeOrderListener) {
        this.takeOrderListener = takeOrderListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initView, initEvent and processLogic must run in this order: initEvent wires the views
        // found by initView, and processLogic creates the adapters and presenter that tabSwitch
        // and the search watcher use.
        rootView = inflater.inflate(R.layout.dialog_take_order, container);
        initView();
        initEvent();
        processLogic();
        return rootView;
    }

    private void initView() {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvTitle = rootView.findViewById(R.id.tv_title);
        layoutOrder = rootView.findViewById(R.id.layout_order);
        tvPreOrder = rootView.findViewById(R.id.tv_pre_order);
        tvPreOrderNum = rootView.findViewById(R.id.tv_pre_order_num);
        viewOrderLine = rootView.findViewById(R.id.view_order_line);
        layoutStore = rootView.findViewById(R.id.layout_store);
        tvStore = rootView.findViewById(R.id.tv_store);
        tvStoreNum = rootView.findViewById(R.id.tv_store_num);
        viewStoreLine = rootView.findViewById(R.id.view_store_line);
        etSearch = rootView.findViewById(R.id.et_search);
        rvOrder = rootView.findViewById(R.id.rv_order);
        tvSeq = rootView.findViewById(R.id.tv_seq);
        tvTable = rootView.findViewById(R.id.tv_table);
        tvBind = rootView.findViewById(R.id.tv_bind);
        tvOrderNo = rootView.findViewById(R.id.tv_order_no);
        lvItem = rootView.findViewById(R.id.lv_item);
        tvTotal = rootView.findViewById(R.id.tv_total);
        tvKitchenPush = rootView.findViewById(R.id.tv_kitchen_push);
        tvRefund = rootView.findViewById(R.id.tv_refund);
        tvTake = rootView.findViewById(R.id.tv_take);
        tvTakeAndPreOrder = rootView.findViewById(R.id.tv_take_and_pre_order);
        tvTit = rootView.findViewById(R.id.tv_tit);
        // Attached here and detached in onDestroyView; it runs the unpaid-order cancel that
        // retireOrder uses for type 5 orders when the hand POS link is on and OTG is off.
        mPresenter = new CancelOrderByUnPayPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    private void initEvent() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.text_withdrawal));
        ivClose.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        tvKitchenPush.setOnClickListener(this);
        tvRefund.setOnClickListener(this);
        tvTake.setOnClickListener(this);
        tvTakeAndPreOrder.setOnClickListener(this);
        layoutOrder.setOnClickListener(this);
        layoutStore.setOnClickListener(this);
        // Each text change reloads the active tab's list filtered by the trimmed text;
        // orderPresenter is created in processLogic, which finishes before the user can type.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = s.toString().trim();
                if (type == 1) {
                    orderPresenter.onLoadOrderList(searchStr);
                } else {
                    orderPresenter.onLoadStoreOrderList(searchStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Hands the bind button to JurisdictionService together with its permission key.
        JurisdictionService.getInstance().checkPermission(tvBind, "点餐绑定桌台");
    }

    private void processLogic() {
        int spacingOrder = getResources().getDimensionPixelOffset(R.dimen.y20);
        // Two-column order grid with y20 pixel spacing between cells.
        rvOrder.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvOrder.addItemDecoration(new GridSpacingItemDecoration(2, spacingOrder, false));
        // The adapter is given sourceList itself, so tabSwitch and the result handlers change that
        // list in place and then call notifyDataSetChanged.
        orderAdapter = new TakeOrderAdapter(getContext(), sourceList, this);
        rvOrder.setAdapter(orderAdapter);

        orderItemAdapter = new TakeOrderItemAdapter(getContext(), itemList);
        lvItem.setAdapter(orderItemAdapter);

        orderPresenter = new TakeOrderPresenter(getContext(), this);
        // Read once per dialog; without this permission the refund button gets the empower label
        // and its click opens ApplyEmpowerDialog instead of retiring directly.
        isRefundPermission = JurisdictionService.getInstance().
                checkPermission("TakeOrderDialog_retireOrder", false);
        // Must follow the adapter setup because tabSwitch uses orderAdapter; at this point both
        // tab lists are still empty, so the panel starts cleared until the lists are loaded.
        tabSwitch();
        orderPresenter.queryPreOrder();

        // The helper's callbacks (noVerify, retireAndBack, retire, cancel) are handled by this
        // dialog.
        mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(getContext(), true);
        mCancelVerifyVoucherHelper.setCancelVerifyDialogListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only set type and rebuild through tabSwitch; the refund button retires in the
        // pre-order tab and deletes in the stored-order tab.
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.layout_order:
                type = 1;
                tabSwitch();
                break;
            case R.id.layout_store:
                type = 2;
                tabSwitch();
                break;
            case R.id.tv_bind:
                showBindTable();
                break;
            case R.id.tv_kitchen_push:
                showPushKitchenDialog();
                break;
            case R.id.tv_refund:
                // retireOrder does not check permission itself, so the empower path reaches the
                // same retire logic once the user confirms.
                if (type == 1) {
                    if (isRefundPermission) {
                        retireOrder();
                    } else {
                        showApplyEmpowerDialog();
                    }
                } else {
                    deleteStore();
                }
                break;
            case R.id.tv_take:
                takeOrder(false);
                break;
            case R.id.tv_take_and_pre_order:
                takeOrder(true);
                break;
        }
    }

    private void showPushKitchenDialog() {
        // Guards against an empty grid and against a selectIndex left past the end of the list
        // after removals.
        if (DataUtil.isEmpty(sourceList) || selectIndex >= sourceList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_select_order_please));
            return;
        }
        // Pushes the order at selectIndex, which matches selectOrder once updateRightView has run.
        PushKitchenDialog.newInstance(sourceList.get(selectIndex)).show(getFragmentManager(), "PushKitchenDialog");
    }

    /**
     * 绑定桌台
     */
    private void showBindTable() {
        // Checks run in order: empty list, out-of-range selection, then takeaway orders (getIsOut
        // 1), which cannot be bound to a table.
        if (DataUtil.isEmpty(sourceList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_select_order_please));
            return;
        } else if (selectIndex >= sourceList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_order_no_cz));
            return;
        } else if (selectOrder.getIsOut() == 1) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_order_takepageage_cannot_bind_table));
            return;
        }
        if (bindTableDialog == null) {
            bindTableDialog = BindTableDialog.newInstance(1, "");
            bindTableDialog.setIBindTable(new BindTableDialog.IBindTable() {
                @Override
                public void onLoadTable(DiningArea diningArea) {
                    // Runs when a table is picked; the table label is updated before the presenter
                    // request, whatever its outcome.
                    tvTable.setText(StringXmlUtil.getInstance().getString(R.string.text_card_num2) + diningArea.getName());
                    // 包厢费处理：启用包厢费时，修改原价、总价
                    double ctr_BOX_PRICE = BaseApp.getInstance().getShopperDetail().getCTR_BOX_PRICE();
                    // maxPrice sums the buy price of every item that is not returned and whose
                    // goods id differs from 69949358, so any existing fee line is left out before
                    // the new fee is added.
                    double maxPrice = 0;
                    if (ctr_BOX_PRICE > 0) {
                        // Builds the fee item for the chosen area's headcount; its single price,
                        // without property prices, is added to the item sum.
                        Item tmpCJFItem = ItemUtil.getSystemGoodsItem("cjf", diningArea.getPersons());
                        double tmpCjfPrice = PriceHelper.getSinglePriceNoPropPrice(tmpCJFItem);

                        for (Item orderItem : selectOrder.getItems()) {
                            // 非退菜
                            if (orderItem.getIsBack() != 1 && orderItem.getGoodsId() != 69949358L) {
                                double tmpItemGoodsCount = ItemPriceHelper.calcItemBuyPrice(orderItem);
                                maxPrice = DoubleUtil.add(maxPrice, tmpItemGoodsCount);
                            }
                        }

                        // Example: non-returned items priced 30 and 20 with a fee price of 10 give
                        // 60, which becomes the original total, the original price and the total
                        // price.
                        double tmpCal = DoubleUtil.add(DoubleUtil.maybe(maxPrice), tmpCjfPrice);

                        selectOrder.setOriginalTotalPrice(tmpCal);
                        selectOrder.setOriginalPrice(tmpCal);
                        selectOrder.setTotalPrices(tmpCal);

                        // Rebuilds the item list without any line carrying the fee goods id,
                        // keeping the last such line found so its identity can be reused.
                        List<Item> tmpItemList = new ArrayList<>();
                        // 先获取现有的包厢费信息
                        Item tmpLastCJFItem = null;
                        for (Item orderItem : selectOrder.getItems()) {
                            if (orderItem.getGoodsId() != 69949358L) {
                                tmpItemList.add(orderItem);
                            } else {
                                tmpLastCJFItem = orderItem;
                            }
                        }

                        // When an earlier fee line exists, the new fee item takes its autoid and
                        // _id and gets a fresh create time, so it carries the old line's ids.
                        if (tmpLastCJFItem != null) {
                            tmpCJFItem.setAutoid(tmpLastCJFItem.getAutoid());
                            tmpCJFItem.set_id(tmpLastCJFItem.get_id());
                            tmpCJFItem.setCreateTime(System.currentTimeMillis());
                        }
                        tmpItemList.add(tmpCJFItem);

                        // The current item list is cleared before the rebuilt list is set.
                        selectOrder.getItems().clear();
                        selectOrder.setItems(tmpItemList);

                    }


                    // Pre-orders and stored orders are bound through separate presenter calls,
                    // both with the box fee changes already applied to selectOrder.
                    if (type == 1) {
                        orderPresenter.orderBindTable(selectOrder, diningArea);
                    } else if (type == 2) {
                        orderPresenter.storeBindTable(selectOrder, diningArea);
                    }
                }
            });
        }
        // A tap while the bind dialog is already attached closes it instead of showing it again.
        if (bindTableDialog.isAdded()) {
            bindTableDialog.dismissDialog();
        } else {
            bindTableDialog.show(getFragmentManager(), "bindtable");
        }
    }

    /**
     * Resets the selection to the first order, restyles the two tabs, copies the tab's list into
     * sourceList and swaps the kitchen push and take-and-pre-order buttons.
     */
    private void tabSwitch() {
        selectIndex = 0;
        if (type == 1) {
            tvPreOrder.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            tvStore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            tvPreOrderNum.setBackgroundResource(R.drawable.round_15_fa6a28_fa6a28_bg);
            tvStoreNum.setBackgroundResource(R.drawable.round_15_ac9d88_ac9d88_bg);
            viewOrderLine.setVisibility(View.VISIBLE);
            viewStoreLine.setVisibility(View.GONE);
            sourceList.clear();
            sourceList.addAll(orderList);
            tvKitchenPush.setVisibility(View.VISIBLE);
            tvTakeAndPreOrder.setVisibility(View.GONE);
        } else {
            tvPreOrder.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            tvStore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            tvPreOrderNum.setBackgroundResource(R.drawable.round_15_ac9d88_ac9d88_bg);
            tvStoreNum.setBackgroundResource(R.drawable.round_15_fa6a28_fa6a28_bg);
            viewOrderLine.setVisibility(View.GONE);
            viewStoreLine.setVisibility(View.VISIBLE);
            sourceList.clear();
            sourceList.addAll(storeList);
            tvKitchenPush.setVisibility(View.GONE);
            tvTakeAndPreOrder.setVisibility(View.VISIBLE);
        }
        orderAdapter.setSelectedIndex(selectIndex);
        orderAdapter.setCheckType(type);
        orderAdapter.notifyDataSetChanged();
        // An empty tab clears the right panel; otherwise the first order is shown and selectIndex
        // stays 0.
        if (!DataUtil.isEmpty(sourceList)) {
            updateRightView(0);
        } else {
            clearRightView();
        }
    }

    @Override
    public void onLoadPreOrder(List<Order> orders) {
        orderList.clear();
        orderList.addAll(orders);
        tvPreOrderNum.setText(String.valueOf(orderList.size()));
        if (type == 1) {
            sourceList.clear();
            sourceList.addAll(orderList);
            orderAdapter.notifyDataSetChanged();
            if (!DataUtil.isEmpty(sourceList)) {
                updateRightView(0);
            }
        }
    }

    @Override
    public void onLoadStoreOrder(List<Order> orders) {
        storeList.clear();
        storeList.addAll(orders);
        tvStoreNum.setText(String.valueOf(storeList.size()));
        if (type == 2) {
            sourceList.clear();
            sourceList.addAll(storeList);
            orderAdapter.notifyDataSetChanged();
            if (!DataUtil.isEmpty(sourceList)) {
                updateRightView(0);
            }
        }
    }

    /**
     * Starts as true and is overwritten in processLogic from the TakeOrderDialog_retireOrder
     * permission check.
     */
    boolean isRefundPermission = true;

    /**
     * Refuses orders with payStatus 2 and orders that already have payment details. If the
     * back-reason or bill-pay-password setting is open it asks for a reason through
     * RetireOrderDialog; otherwise it continues with an empty reason.
     */
    private void retireOrder() {
        if (DataUtil.isEmpty(sourceList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_select_order_please));
            return;
        } else if (selectIndex >= sourceList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_order_no_cz));
            return;
        }
        Order retireOrder = sourceList.get(selectIndex);
        if (retireOrder.getPayStatus() == 2) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_order_payed_cannot_return));
            return;
        } else if (!DataUtil.isEmpty(retireOrder.getPayDetails())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_please_return_price_first));
            return;
        }
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue()) ||
                BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())) {
            showRetireOrderDialog();
        } else {
            // Clears any reason left from an earlier retire. For order type 5 with
            // CTR_HAND_POS_LINK set to "1", the unpaid order is cancelled first when IS_OPEN_OTG
            // is missing or off, and cancelOrderSuccess then runs the voucher check. In every
            // other case the voucher check runs at once.
            mCause = "";
            // 系统单且联动掌中宝时，未开启OTG则先撤销未支付订单
            if (retireOrder.getOrderType() == 5 && "1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
                BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
                if (businessSetting != null && businessSetting.getIsOpen()) {
                    mCancelVerifyVoucherHelper.checkCancelVerify(retireOrder, retireOrder.getItems());
                } else {
                    mPresenter.cancelOrderByUnPay(retireOrder.getOrderNum());
                }
            } else {
                mCancelVerifyVoucherHelper.checkCancelVerify(retireOrder, retireOrder.getItems());
            }
        }
    }

    /**
     * A new RetireOrderDialog is built on each call; the chosen cause goes into mCause, and then
     * the same type 5 branching as retireOrder runs.
     */
    private void showRetireOrderDialog() {
        retireOrderDialog = RetireOrderDialog.newInstance();
        retireOrderDialog.setIRetireOrder(new RetireOrderDialog.IRetireOrder() {
            @Override
            public void onRetireOrder(BoxShopCause boxShopCause) {
                // Reads the order at callback time, so it follows whatever selection is current
                // when the reason is chosen.
                Order order = sourceList.get(selectIndex);
                if (order == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_exception_order_text));
                    return;
                }
                mCause = boxShopCause.getCause_des();
                if (order.getOrderType() == 5 && "1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
                    BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
                    if (businessSetting != null && businessSetting.getIsOpen()) {
                        mCancelVerifyVoucherHelper.checkCancelVerify(order, order.getItems());
                    } else {
                        mPresenter.cancelOrderByUnPay(order.getOrderNum());
                    }
                } else {
                    mCancelVerifyVoucherHelper.checkCancelVerify(order, order.getItems());
                }
            }
        });
        retireOrderDialog.show(getFragmentManager(), "retireOrder");
    }

    @Override
    public void noVerify(Order order) {
        String orderReason = mCause;
        orderPresenter.retireOrder(order, orderReason);
    }

    @Override
    public void retireAndBack(Order order) {
        String orderReason = mCause;
        mCancelVerifyVoucherHelper.cancelVerifyVoucherList();
        orderPresenter.retireOrder(order, orderReason);
    }

    @Override
    public void retire(Order order) {
        String orderReason = mCause;
        orderPresenter.retireOrder(order, orderReason);
    }

    private void deleteStore() {
        // Needs the deleteStore permission for this class. The PromptDialog is created once, but
        // its listener is set again on each call and deletes by selectOrder's store id at confirm
        // time.
        if (!JurisdictionService.getInstance().checkPermission(this.getClass(), "deleteStore")) {
            return;
        }
        if (DataUtil.isEmpty(sourceList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_select_order_please));
            return;
        } else if (selectIndex >= sourceList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_order_no_cz));
            return;
        }
        if (promptDialog == null) {
            promptDialog = PromptDialog.newInstance(StringXmlUtil.getInstance().getString(R.string.text_delete_tips),
                    StringXmlUtil.getInstance().getString(R.string.dish_text_delete_content));
        }
        promptDialog.setIConfirmListener(new IConfirmListener() {
            @Override
            public void onConfirmClick(Map<String, Object> resultMap) {
                orderPresenter.deleteStoreOrder(selectOrder.getStoreId());
                promptDialog.dismissDialog();
            }
        });
        promptDialog.show(getFragmentManager(), "promptDialog");
    }

    /**
     * 提取点单
     */
    private void takeOrder(boolean isPreOrder) {
        // Validates the selection like the other actions; isPreOrder is true only from the
        // take-and-pre-order button.
        if (DataUtil.isEmpty(sourceList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_select_order_please));
            return;
        } else if (selectIndex >= sourceList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_order_no_cz));
            return;
        }
        Order takeOrder = sourceList.get(selectIndex);
        if (takeOrder != null) {
            long storeId = takeOrder.getStoreId();
            // Pre-order tab: a pre-order with storeId above 0 absorbs the first stored order
            // carrying the same storeId. Totals add (50 + 20 gives 70), the stored items are
            // appended, and storeId is replaced by the stored order's _id.
            if (type == 1) {
                // 合并关联的存单
                if (storeId > 0) {
                    List<Order> tempStoreOrders = orderPresenter.getStoreOrderList();
                    for (Order tmpOrder : tempStoreOrders) {
                        if (tmpOrder.getStoreId() == storeId) {
                            takeOrder.setTotalPrices(takeOrder.getTotalPrices() + tmpOrder.getTotalPrices());
                            takeOrder.getItems().addAll(tmpOrder.getItems());
                            takeOrder.setStoreId(tmpOrder.get_id());
                            break;
                        }
                    }
                }
            } else {
                // 存单合并到关联的点单
                if (takeOrder.getOrderSeq() > 0) {
                    // Stored-order tab: when the stored order has an order sequence, the first
                    // pre-order sharing its storeId absorbs it in the same way and becomes the
                    // order handed out.
                    List<Order> tmpPreOrders = orderPresenter.getOrderList();
                    for (Order tmpOrder : tmpPreOrders) {
                        if (tmpOrder.getStoreId() == storeId) {
                            tmpOrder.setTotalPrices(takeOrder.getTotalPrices() + tmpOrder.getTotalPrices());
                            tmpOrder.getItems().addAll(takeOrder.getItems());
                            tmpOrder.setStoreId(takeOrder.get_id());
                            takeOrder = tmpOrder;
                            break;
                        }
                    }
                }

                // Only the stored-order tab sets orderFlag 1, on whichever order is handed out,
                // merged or not.
                if (isPreOrder && takeOrder != null) {
                    takeOrder.setOrderFlag(1); // 标记为预结
                }
            }
            // The dialog closes even when no listener is set or the selected entry is null.
            if (takeOrderListener != null) {
                takeOrderListener.onLoadTakeOrder(takeOrder);
            }
        }
        dismissDialog();
    }

    @Override
    public void onLoadRetireResult(boolean success, String msg) {
        // On success it removes the entry at selectIndex from orderList, sourceList and the
        // presenter's order list, each with its own bounds check. It also removes the first stored
        // order with the removed order's orderSeq from the presenter's store list and storeList.
        if (success) {
            if (selectIndex < orderList.size()) {
                orderList.remove(selectIndex);
            }
            if (selectIndex < sourceList.size()) {
                sourceList.remove(selectIndex);
            }
            List<Order> tempPreOrders = orderPresenter.getOrderList();
            if (selectIndex < tempPreOrders.size()) {
                Order deleteOrder = tempPreOrders.remove(selectIndex);
                long deleteOrderSeq = deleteOrder.getOrderSeq();
                List<Order> tempStoreOrders = orderPresenter.getStoreOrderList();
                for (Order tmpOrder : tempStoreOrders) {
                    if (tmpOrder.getOrderSeq() == deleteOrderSeq) {
                        tempStoreOrders.remove(tmpOrder);
                        storeList.remove(tmpOrder);
                        tvStoreNum.setText(String.valueOf(storeList.size()));
                        break;
                    }
                }
            }

            orderAdapter.notifyDataSetChanged();
            // The badge takes sourceList's size, which matches the pre-order list because retiring
            // is only offered in the pre-order tab.
            tvPreOrderNum.setText(String.valueOf(sourceList.size()));
            // An empty list resets the panel fields directly; otherwise selecting position 0
            // refreshes the grid highlight, selectIndex and the panel together.
            if (DataUtil.isEmpty(sourceList)) {
                tvSeq.setText("");
                tvOrderNo.setText("");
                tvTotal.setText("");
                tvTable.setText(StringXmlUtil.getInstance().getString(R.string.text_card_num2));
                itemList.clear();
                orderItemAdapter.notifyDataSetChanged();
            } else {
                onRecyclerItemClick(0);
            }
        }
        // The toast and the refresh_take_order_num event are sent whether or not the retire
        // succeeded.
        ToastUtil.showShort(msg);
        EventBus.getDefault().post("refresh", "refresh_take_order_num");
    }

    @Override
    public void onLoadDeleteResult(boolean success, String msg) {
        // On success it removes the stored order at selectIndex from storeList, sourceList and the
        // presenter's store list. If that order had an orderSeq, the first pre-order whose storeId
        // equals the removed order's storeId gets storeId 0, so it is no longer linked.
        if (success) {
            if (selectIndex < storeList.size()) {
                storeList.remove(selectIndex);
            }
            if (selectIndex < sourceList.size()) {
                sourceList.remove(selectIndex);
            }
            List<Order> tempStoreOrders = orderPresenter.getStoreOrderList();
            if (selectIndex < tempStoreOrders.size()) {
                Order deleteOrder = tempStoreOrders.remove(selectIndex);
                if (deleteOrder.getOrderSeq() > 0) {
                    List<Order> tempOrders = orderPresenter.getOrderList();
                    long deleteOrderSeq = deleteOrder.getStoreId();
                    for (Order tmpOrder : tempOrders) {
                        if (tmpOrder.getStoreId() == deleteOrderSeq) {
                            tmpOrder.setStoreId(0);
                            break;
                        }
                    }
                }
            }

            orderAdapter.notifyDataSetChanged();
            tvStoreNum.setText(String.valueOf(storeList.size()));
            // Remaining entries show the first order; the check below also clears the panel when
            // the list is empty after a failed delete.
            if (!DataUtil.isEmpty(sourceList)) {
                updateRightView(0);
            }
        }
        if (DataUtil.isEmpty(sourceList)) {
            clearRightView();
        }
        ToastUtil.showShort(msg);
        EventBus.getDefault().post("refresh", "refresh_take_order_num");
    }

    @Override
    public void onLoadBindTableResult(boolean success, String msg) {
        // On success the bound order at selectIndex leaves the active tab's list and sourceList;
        // these removals need selectIndex to be valid in both, which showBindTable checked before
        // opening. Then the panel, badge and refresh event follow.
        if (type == 1) {
            if (success) {
                orderList.remove(selectIndex);
                sourceList.remove(selectIndex);
                orderAdapter.notifyDataSetChanged();
            }
            ToastUtil.showShort(msg);
            if (DataUtil.isEmpty(sourceList)) {
                clearRightView();
            } else {
                updateRightView(0);
            }
            tvPreOrderNum.setText(String.valueOf(sourceList.size()));
            EventBus.getDefault().post("refresh", "refresh_take_order_num");
        } else if (type == 2) {
            if (success) {
                storeList.remove(selectIndex);
                sourceList.remove(selectIndex);
                orderAdapter.notifyDataSetChanged();
            }
            ToastUtil.showShort(msg);
            if (DataUtil.isEmpty(sourceList)) {
                clearRightView();
            } else {
                updateRightView(0);
            }
            tvStoreNum.setText(String.valueOf(sourceList.size()));
            EventBus.getDefault().post("refresh", "refresh_take_order_num");
        }

    }

    /**
     * Only the one-argument click is handled; this variant and the long click do nothing.
     */
    @Override
    public void onRecyclerItemClick(int position, View view) {
    }

    @Override
    public void onRecyclerItemClick(int position) {
        // Highlights the clicked order and shows it on the right; updateRightView also moves
        // selectIndex to this position.
        orderAdapter.setSelectedIndex(position);
        orderAdapter.setCheckType(type);
        orderAdapter.notifyDataSetChanged();
        updateRightView(position);
    }

    @Override
    public void onRecyclerLongItemClick(int position) {

    }

    private void updateRightView(int index) {
        // Sets selectIndex and the adapter highlight before the bounds check, so an invalid index
        // still moves the selection but leaves the panel and selectOrder unchanged.
        double totalNum = 0;
        double totalPrices = 0;
        selectIndex = index;
        orderAdapter.setSelectedIndex(index);
        if (sourceList == null || sourceList.size() <= index || sourceList.get(index) == null) {
            return;
        }
        selectOrder = sourceList.get(index);
        if (type == 1) {
            // The bind button and its label show only when the machine's CTR_DINNER_GUI is
            // non-zero; INVISIBLE keeps their layout space.
            boolean openBind = BaseApp.getInstance().getMachineDetail().getCTR_DINNER_GUI() != 0;
            if (openBind) {
                tvBind.setVisibility(View.VISIBLE);
                tvTit.setVisibility(View.VISIBLE);
            } else {
                tvBind.setVisibility(View.INVISIBLE);
                tvTit.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(selectOrder.getTableNum())) {
                tvTable.setVisibility(View.VISIBLE);
            } else {
                tvTable.setVisibility(View.INVISIBLE);
            }
            // The refund label tells the user whether retiring is direct or needs authorization.
            if (isRefundPermission) {
                tvRefund.setText(StringXmlUtil.getInstance().getString(R.string.text_retire_order));
            } else {
                tvRefund.setText(StringXmlUtil.getInstance().getString(R.string.text_empower_retire_order));
            }
            tvSeq.setText(StringXmlUtil.getInstance().getString(R.string.text_already_pre_order) + "：" + selectOrder.getOrderSeq());
            tvTable.setText(StringXmlUtil.getInstance().getString(R.string.text_card_num2) + (TextUtils.isEmpty(selectOrder.getTableNum()) ? "" : selectOrder.getTableNum()));
            tvOrderNo.setText(StringXmlUtil.getInstance().getString(R.string.order_numbers) + "：" + (TextUtils.isEmpty(selectOrder.getOrderNum()) ? "" : selectOrder.getOrderNum()));
        } else {
            // Stored orders use the same bind and table visibility rules, but show their store id
            // as the number and their order date as yyyy-MM-dd HH:mm.
            boolean openBind = BaseApp.getInstance().getMachineDetail().getCTR_DINNER_GUI() != 0;
            if (openBind) {
                tvBind.setVisibility(View.VISIBLE);
                tvTit.setVisibility(View.VISIBLE);
            } else {
                tvBind.setVisibility(View.INVISIBLE);
                tvTit.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(selectOrder.getTableNum())) {
                tvTable.setVisibility(View.VISIBLE);
            } else {
                tvTable.setVisibility(View.INVISIBLE);
            }
            tvRefund.setText(StringXmlUtil.getInstance().getString(R.string.text_delete));
            tvSeq.setText(StringXmlUtil.getInstance().getString(R.string.text_temporary_store2) + selectOrder.getStoreId());
            tvTable.setText(StringXmlUtil.getInstance().getString(R.string.text_card_num2) + (TextUtils.isEmpty(selectOrder.getTableNum()) ? "" : selectOrder.getTableNum()));
            tvOrderNo.setText(StringXmlUtil.getInstance().getString(R.string.dish_time_date_order) +
                    DateUtils.formatDate(selectOrder.getOrderDate().longValue(), "yyyy-MM-dd HH:mm"));
        }
        // Count and total skip returned items (isBack 1). A weighed item counts as one piece
        // whatever its weight, and other items add getBuyConut; for example, 2 portions plus one
        // weighed item give 3.
        for (Item item : selectOrder.getItems()) {
            if (item.getIsBack() != 1) {
                // 非退货
                if (item.getIsWeight() == 1) {
                    // 是否称重菜
                    totalNum += 1;
                } else {
                    totalNum += item.getBuyConut();
                }
                totalPrices = totalPrices + ItemPriceHelper.calcItemBuyPrice(item);
            }
        }
        tvTotal.setText(StringXmlUtil.getInstance().getString(R.string.dish_total_num_and_price, DoubleUtil.numConvert(totalNum),
                DoubleUtil.priceCovert(totalPrices)));
        // The item list shows every item, including returned ones, even though the totals exclude
        // them.
        itemList.clear();
        itemList.addAll(selectOrder.getItems());
        orderItemAdapter.notifyDataSetChanged();
    }

    private void clearRightView() {
        // Resets the panel to placeholder text and zero totals; the stored-order tab hides the
        // table, bind button and label with GONE, while the pre-order tab shows them.
        tvSeq.setText(R.string.text_already_pre_order2);
        tvTable.setText(StringXmlUtil.getInstance().getString(R.string.text_card_num2));
        tvOrderNo.setText(R.string.dish_num_order_with_three_point);
        tvTotal.setText(StringXmlUtil.getInstance().getString(R.string.dish_total_num_and_price, "0", "￥0"));
        itemList.clear();
        if (type == 1) {
            tvTable.setVisibility(View.VISIBLE);
            tvBind.setVisibility(View.VISIBLE);
            tvTit.setVisibility(View.VISIBLE);
        } else {
            tvTable.setVisibility(View.GONE);
            tvBind.setVisibility(View.GONE);
            tvTit.setVisibility(View.GONE);
        }
        orderItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void cancelOrderSuccess() {
        Order retireOrder = sourceList.get(selectIndex);
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue()) ||
                BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())) {
            mCancelVerifyVoucherHelper.checkCancelVerify(retireOrder, retireOrder.getItems());
        } else {
            mCancelVerifyVoucherHelper.checkCancelVerify(retireOrder, retireOrder.getItems());
        }
    }

    /**
     * 申请退单授权对话框
     */
    private void showApplyEmpowerDialog() {
        // Requests retire authorization under the key shown; confirming runs retireOrder, which
        // applies the same payment and selection checks as a direct retire.
        ApplyEmpowerDialog operateEmpowerDialog = ApplyEmpowerDialog.newInstance("点餐退单");
        operateEmpowerDialog.setIConfirm(new ApplyEmpowerDialog.IConfirm() {
            @Override
            public void onConfirm() {
                retireOrder();
            }

        });
        operateEmpowerDialog.show(getFragmentManager(), "OperateEmpowerDialog");
    }
}
